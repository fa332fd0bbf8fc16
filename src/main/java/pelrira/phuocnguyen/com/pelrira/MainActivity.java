package pelrira.phuocnguyen.com.pelrira;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.BundesligaFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.LaligaFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.LeagueOneFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.OtherLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.PremierLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.fragment.SerieAFragment;

/**
 * Launcher: one tab per league fragment over a view pager.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final Fragment[] fragments = {
                AllLeagueFragment.getInstance(),
                PremierLeagueFragment.getInstance(),
                LaligaFragment.getInstance(),
                BundesligaFragment.getInstance(),
                SerieAFragment.getInstance(),
                LeagueOneFragment.getInstance(),
                OtherLeagueFragment.getInstance()
        };
        final String[] titles = getResources().getStringArray(R.array.tab_titles);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Every tab keeps its view, so going back to a tab does not load it again.
        viewPager.setOffscreenPageLimit(fragments.length - 1);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }
}
