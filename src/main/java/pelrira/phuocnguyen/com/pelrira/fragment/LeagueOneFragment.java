/*
 * Single shared fragment whose matchGroup is the name of Video.matchGroupType.l1, so the base
 * initData reads that group's public videos.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import pelrira.phuocnguyen.com.pelrira.model.Video;

public class LeagueOneFragment extends BasicFragment {


    private static LeagueOneFragment instance;

    public static LeagueOneFragment getInstance() {
        if (instance == null) instance = new LeagueOneFragment();
        return instance;
    }

    public LeagueOneFragment() {
        this.matchGroup = Video.matchGroupType.l1.name();
    }
}
