package pelrira.phuocnguyen.com.pelrira;

import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    @Test
    public void pullToRefreshReloadsTheSameListWithoutDuplicates() throws Exception {
        TestApp.start();
        TestApp.idle();
        AllLeagueFragment all = AllLeagueFragment.getInstance();
        List<String> before = TestApp.texts(all.recyclerView, R.id.title);

        // what the swipe gesture calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        all.mSwipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(all.mSwipeRefreshLayout)).onRefresh();
        TestApp.idle();

        assertEquals(16, before.size());
        assertEquals(before, TestApp.texts(all.recyclerView, R.id.title));
        assertEquals(2, all.viewPager.getAdapter().getCount());
        assertFalse(all.mSwipeRefreshLayout.isRefreshing());
    }
}
