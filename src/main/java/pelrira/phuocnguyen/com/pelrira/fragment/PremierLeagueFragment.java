/*
 * Supplies the BasicFragment screen for one league. The constructor sets matchGroup to the pl
 * code, and getInstance lazily creates and then reuses one shared instance.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import pelrira.phuocnguyen.com.pelrira.model.Video;

public class PremierLeagueFragment extends BasicFragment {
    /* Generate instance of fragment */
    private static PremierLeagueFragment instance;

    /* Return singleton object of PremierLeagueFragment */
    public static PremierLeagueFragment getInstance() {
        if (instance == null) {
            instance = new PremierLeagueFragment();
        }
        return instance;
    }

    public PremierLeagueFragment() {
        matchGroup = Video.matchGroupType.pl.name();
    }
}
