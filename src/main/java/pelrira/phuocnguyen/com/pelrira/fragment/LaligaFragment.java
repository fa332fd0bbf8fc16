/*
 * Single shared fragment whose matchGroup is the name of Video.matchGroupType.ll, so the base
 * initData reads that group's public videos.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import pelrira.phuocnguyen.com.pelrira.model.Video;

public class LaligaFragment extends BasicFragment {


    private static LaligaFragment instance;

    public static LaligaFragment getInstance() {
        if (instance == null) instance = new LaligaFragment();
        return instance;
    }

    public LaligaFragment() {
        this.matchGroup = Video.matchGroupType.ll.name();
    }

}
