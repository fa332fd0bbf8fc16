package pelrira.phuocnguyen.com.pelrira;

import android.support.v4.widget.NestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreTest {

    @Test
    public void scrollingToTheBottomAddsTheNextPageUntilAllAreShown() {
        TestApp.start();
        TestApp.idle();
        AllLeagueFragment all = AllLeagueFragment.getInstance();
        assertEquals(16, all.recyclerView.getAdapter().getItemCount());

        scrollToBottom(all.scrollView);
        assertEquals(17, all.recyclerView.getAdapter().getItemCount());
        assertEquals(TestApp.title("pl9"), TestApp.texts(all.recyclerView, R.id.title).get(16));

        scrollToBottom(all.scrollView);
        assertEquals(17, all.recyclerView.getAdapter().getItemCount());
    }

    private static void scrollToBottom(NestedScrollView scrollView) {
        scrollView.scrollTo(0, 0);
        scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
        TestApp.idle();
    }
}
