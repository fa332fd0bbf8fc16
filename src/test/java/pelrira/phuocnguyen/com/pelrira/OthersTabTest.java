package pelrira.phuocnguyen.com.pelrira;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelrira.phuocnguyen.com.pelrira.fragment.OtherLeagueFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OthersTabTest {

    @Test
    public void aChipFiltersToItsGroupAndDeselectingShowsAllAgain() {
        TestApp.start();
        TestApp.idle();
        OtherLeagueFragment others = OtherLeagueFragment.getInstance();
        ViewGroup chips = others.getView().findViewById(R.id.list_match_group);

        assertEquals(2, chips.getChildCount());
        assertEquals("Champions League", ((TextView) chips.getChildAt(0)).getText());
        assertEquals("Europa League", ((TextView) chips.getChildAt(1)).getText());
        assertEquals(TestApp.titles("cl1", "el1"), TestApp.texts(others.recyclerView, R.id.title));

        chips.getChildAt(0).performClick();
        TestApp.idle();
        assertEquals(TestApp.titles("cl1"), TestApp.texts(others.recyclerView, R.id.title));

        chips.getChildAt(1).performClick();
        TestApp.idle();
        assertEquals(TestApp.titles("el1"), TestApp.texts(others.recyclerView, R.id.title));

        chips.getChildAt(1).performClick();
        TestApp.idle();
        assertEquals(TestApp.titles("cl1", "el1"), TestApp.texts(others.recyclerView, R.id.title));
    }
}
