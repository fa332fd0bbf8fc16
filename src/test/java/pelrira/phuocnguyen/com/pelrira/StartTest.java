package pelrira.phuocnguyen.com.pelrira;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.BasicFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.BundesligaFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.LaligaFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.LeagueOneFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.OtherLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.PremierLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.SerieAFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void showsSevenTabsEachBuiltWithTheLeagueNames() {
        MainActivity activity = TestApp.start();
        List<BasicFragment> fragments = Arrays.asList(AllLeagueFragment.getInstance(), PremierLeagueFragment.getInstance(),
                LaligaFragment.getInstance(), BundesligaFragment.getInstance(), SerieAFragment.getInstance(),
                LeagueOneFragment.getInstance(), OtherLeagueFragment.getInstance());
        TestApp.idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("All", "Premier League", "La Liga", "Bundesliga", "Serie A", "Ligue 1", "Others"), titles);

        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < fragments.size(); i++) {
            BasicFragment fragment = fragments.get(i);
            assertSame(fragment, ((FragmentPagerAdapter) pager.getAdapter()).getItem(i));
            assertEquals("Premier League", fragment.masterLeague.get("pl"));
            assertNotNull(fragment.adapter);
        }
    }
}
