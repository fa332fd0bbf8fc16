package pelrira.phuocnguyen.com.pelrira;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AllTabTest {

    @Test
    public void sliderHoldsTheTopMatchesAndTheGridTheRestNewestFirst() {
        ActivityController<MainActivity> first = TestApp.launch();
        TestApp.idle();
        assertShown();

        // closed with back and opened again: the kept fragment loads its new view the same way
        first.get().finish();
        first.pause().stop().destroy();
        TestApp.start();
        TestApp.idle();
        assertShown();
    }

    private static void assertShown() {
        AllLeagueFragment all = AllLeagueFragment.getInstance();

        List<View> pages = new ArrayList<>();
        for (int i = 0; i < all.viewPager.getChildCount(); i++) pages.add(all.viewPager.getChildAt(i));
        pages.sort(Comparator.comparingInt(View::getLeft));
        List<String> slider = new ArrayList<>();
        for (View page : pages) slider.addAll(TestApp.texts(page, R.id.match_name));
        // top matches in their order; the one whose video is missing is passed over
        assertEquals(TestApp.titles("el1", "ll1"), slider);
        assertEquals(View.VISIBLE, all.slider.getVisibility());

        // public videos only, without the top matches, newest first, one page of 16
        assertEquals(TestApp.titles("cl1", "pl1", "sa1", "pl2", "bdl1", "pl3", "ll2", "fr1", "pl4", "sa2", "pl5", "bdl2",
                "ll3", "pl6", "pl7", "pl8"), TestApp.texts(all.recyclerView, R.id.title));
        // the skeleton is gone
        assertSame(all.adapter, all.recyclerView.getAdapter());
    }
}
