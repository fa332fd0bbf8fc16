/*
 * Shows match videos from leagues other than the five fixed ones, with chip tabs to filter them by
 * group and paging as the page scrolls. onCreateView sets up the database reference and layout,
 * then calls loadMasterLeague; initLayoutAfterMasterLoad starts initData and wires the grid,
 * chips, swipe refresh and scroll paging. initData reads the "20182019/match_video" node once and
 * fills listAllGroupVideo. listAllVideo is the list currently being paged: either that whole list
 * or one chip's group. videoList holds the items handed to the adapter.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.annimon.stream.Stream;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.adapter.VideoAdapter;
import pelrira.phuocnguyen.com.pelrira.helper.EndlessParentScrollListener;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public class OtherLeagueFragment extends BasicFragment {
    /* Generate instance of fragment */
    private static OtherLeagueFragment instance;
    /* List of fixed league code */
    private static List<String> listFixedLeague = Arrays.asList(Video.matchGroupType.ll.name(), Video.matchGroupType.sa.name(), Video.matchGroupType.bdl.name(), Video.matchGroupType.pl.name(), Video.matchGroupType.l1.name());
    /* List of all videos of other leagues */
    public List<Video> listAllGroupVideo = new LinkedList<>();
    /* List chip(tab name) match group of other league */
    public LinkedList<String> listGroupName;
    /* Store chip view */
    private ChipCloud chipCloud;
    private View chipContent;
    /* Array of chip title in other league tab */
    public String[] chipData;

    /* Return singleton object of OtherLeagueFragment */
    public static OtherLeagueFragment getInstance() {
        // Lazily creates one shared fragment and returns that same object on later calls.
        if (instance == null) {
            instance = new OtherLeagueFragment();
        }
        return instance;
    }

    /**
     * Returns a new fragment on each call, separate from the one getInstance caches.
     */
    public static OtherLeagueFragment newInstance(String param1, String param2) {
        OtherLeagueFragment fragment = new OtherLeagueFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase.keepSynced(true);
        fragmentView = inflater.inflate(R.layout.content_main, container, false);
        loadMasterLeague();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the list so that when the view is created again, initData refills it from
        // nothing.
        listAllGroupVideo.clear();
    }

    @Override
    public void initData() {
        // A fresh local list per load; it is final so the anonymous listener can add to it.
        final List<Video> tmpListAllVideo = new LinkedList<>();
        DatabaseReference childRef = mDatabase.child("20182019")
                .child("match_video");
        // Keeps this node cached locally as well as the root reference.
        childRef.keepSynced(true);
        childRef.orderByChild("createdDate")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            // Each child is itself a map from key to video fields; the key becomes
                            // the Video's second constructor argument.
                            HashMap<String, Object> mapOfVideo = (HashMap<String, Object>) child.getValue();
                            for (Map.Entry<String, Object> entry :
                                    mapOfVideo.entrySet()) {
                                Video video = new Video((Map<String, Object>) entry.getValue(), entry.getKey());
                                // Only public videos outside the fixed leagues are kept.
                                if (video.isPublicStatus() && !listFixedLeague.contains(video.getMatchGroup().toLowerCase())) {
                                    tmpListAllVideo.add(video);

                                }
                            }
                        }
                        // Old chips are removed first so that a refresh does not add a second set.
                        chipCloud.removeAllViews();

                        FunctionUtilities.sortVideo(listAllGroupVideo, tmpListAllVideo);
                        listGroupName = FunctionUtilities.listGroup(listAllGroupVideo);
                        // chipData indices match chip indices, which chipSelected relies on when
                        // reading chipData[index].
                        chipData = FunctionUtilities.getListGroupName(masterLeague, listGroupName);
                        chipCloud.addChips(chipData);
                        // listAllVideo now refers to the same list object as listAllGroupVideo,
                        // not a copy.
                        listAllVideo = listAllGroupVideo;

                        // First page is capped at item_per_load; with 3 videos only indices 0 to 3
                        // are paged.
                        int numberDisplayOfVideo = listAllVideo.size() > item_per_load ? item_per_load : listAllVideo.size();
                        pagingData(0, numberDisplayOfVideo);
                    }

                    // A cancelled read changes nothing, so the lists and chips keep their previous
                    // content.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    @Override
    public void initLayoutAfterMasterLoad() {
        /* initialize data first */
        initData();

        mSwipeRefreshLayout = fragmentView.findViewById(R.id.simpleSwipeRefreshLayout);
        scrollView = fragmentView.findViewById(R.id.scrollView_match);
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        indicator = fragmentView.findViewById(R.id.indicator);
        // The adapter is built on videoList, the list that is cleared before each new first page.
        adapter = new VideoAdapter(ctx, videoList, masterLeague);
        mLayoutManager = new GridLayoutManager(ctx, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the outer scrollView does the scrolling; the paging
        // listener is attached to it below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.addItemDecoration(new BasicFragment.GridSpacingItemDecoration(2, dpToPx(7), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
        recyclerView.setItemViewCacheSize(20);

        // list tab chip
        chipCloud = fragmentView.findViewById(R.id.list_match_group);
        chipContent = fragmentView.findViewById(R.id.chip_content);
        chipContent.setVisibility(View.VISIBLE);
        chipCloud.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int index) {
                // Finds the masterLeague key whose value equals the chip title. If several keys
                // share it, the first in iteration order wins. If none match, groupCode is "".
                String groupCode = Stream.of(masterLeague.entrySet())
                        .filter(x -> x.getValue().equals(chipData[index]))
                        .map(x -> x.getKey())
                        .findFirst().orElse("");
                // Only listAllVideo is replaced; listAllGroupVideo stays whole so chipDeselected
                // can restore it.
                listAllVideo = FunctionUtilities.listGroupByCode(listAllGroupVideo, groupCode);
                videoList.clear();
                // Resets the load-more state so paging starts from page 0 for the new list.
                scrollListener.resetState();
                int numberDisplayOfVideo = listAllVideo.size() > item_per_load ? item_per_load : listAllVideo.size();
                pagingData(0, numberDisplayOfVideo);
            }

            @Override
            public void chipDeselected(int i) {
                // Deselecting returns to the full list and pages it again from the start.
                listAllVideo = listAllGroupVideo;
                videoList.clear();
                scrollListener.resetState();
                int numberDisplayOfVideo = listAllVideo.size() > item_per_load ? item_per_load : listAllVideo.size();
                pagingData(0, numberDisplayOfVideo);
            }
        });

        //Implement swipe to refresh layout
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Clears all three lists before reloading. When no chip is selected,
                        // listAllVideo is the same object as listAllGroupVideo.
                        listAllGroupVideo.clear();
                        videoList.clear();
                        listAllVideo.clear();
                        scrollListener.resetState();
                        initData();
                    }
                }
        );
        //Setting the colour of the loading animation
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );

        //Implement scroll view event
        scrollListener = new EndlessParentScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Nothing more to load once every video of the current list is shown.
                if (listAllVideo.size() == videoList.size()) {
                    return;
                }
                // For example, with item_per_load 16, page 2 starts at index 32.
                int start = page * item_per_load;
                // With item_per_load 16, page 1 and 25 videos, start is 16 and the end is capped
                // at 25.
                int numberDisplayOfVideo = ((start + item_per_load) > listAllVideo.size()) ? listAllVideo.size() : (start + item_per_load);
                pagingData(start, numberDisplayOfVideo);
            }
        };
        // Attached to the scrollView rather than the recycler, because the recycler does not
        // scroll on its own.
        scrollView.setOnScrollChangeListener(scrollListener);

    }
}
