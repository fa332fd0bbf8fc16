/*
 * Single shared fragment whose matchGroup is the name of Video.matchGroupType.bdl, so the base
 * initData reads that group's public videos.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import pelrira.phuocnguyen.com.pelrira.model.Video;

public class BundesligaFragment extends BasicFragment {


    private static BundesligaFragment instance;

    public static BundesligaFragment getInstance() {
        if (instance == null) instance = new BundesligaFragment();
        return instance;
    }

    public BundesligaFragment() {
        this.matchGroup = Video.matchGroupType.bdl.name();
    }
}
