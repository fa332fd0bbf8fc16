/*
 * Shared base for the league video fragments: it loads a league map from Firebase, then shows one
 * group's public videos in a two-column grid that fills page by page as the outer scroll view is
 * scrolled. Setup is chained: onCreateView starts loadMasterLeague, whose callback runs
 * initLayoutAfterMasterLoad, which binds the views, starts initData and shows a skeleton
 * placeholder until the query answers. listAllVideo holds every fetched video and videoList holds
 * the part shown, which the adapter reads; pagingData copies slices from the first to the second.
 * Subclasses set matchGroup to pick the database child and may override initData, adControl and
 * controlLayout.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.adapter.VideoAdapter;
import pelrira.phuocnguyen.com.pelrira.helper.EndlessParentScrollListener;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public abstract class BasicFragment extends Fragment {
    /**
     * Captured in onAttach and set back to null in onDetach.
     */
    public FragmentActivity atv;
    public Context ctx;

    /**
     * Number of items loaded per page
     */
    static public int item_per_load = 16;

    /**
     * League group key of the videos shown by this fragment
     */
    public String matchGroup = null;

    /**
     * Created in initLayoutAfterMasterLoad; the refresh listener calls resetState on it so page
     * numbers start over for the reloaded list.
     */
    public EndlessParentScrollListener scrollListener;

    /**
     * The list the adapter wraps; pagingData grows it by slices copied from listAllVideo.
     */
    public List<Video> videoList = new LinkedList<>();
    /**
     * Every fetched video for this fragment, filled in initData's callback; onLoadMore compares
     * its size with videoList's to tell when nothing is left to show.
     */
    public List<Video> listAllVideo = new LinkedList<>();

    /**
     * MAP data master League
     */
    public Map<String, String> masterLeague = new HashMap<>();

    /**
     * DATABASE
     */
    public DatabaseReference mDatabase;

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public LinearLayoutManager mLayoutManager;

    /**
     * Refresh
     */
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public NestedScrollView scrollView;

    /**
     * Slider top match
     */
    public View slider;


    /**
     * View Pager slider top match
     */
    public ViewPager viewPager;
    public TabLayout indicator;

    /**
     * Ad view of the video list
     */
    public AdView adViewList;

    /**
     * Resources
     */
    public Resources resources;

    /**
     * fragment view
     */
    public View fragmentView;

    /**
     * Set by showSkeleton and used by hideSkeleton, so showSkeleton has to run before any
     * hideSkeleton call.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.content_main, container, false);
        // Root reference that loadMasterLeague and initData build their paths from; keepSynced
        // asks Firebase to keep this location cached on the device.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase.keepSynced(true);

        // The rest of the view is set up only after this read returns data.
        loadMasterLeague();

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the next view loads its lists afresh.
        videoList.clear();
        listAllVideo.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resources are kept here for dpToPx, which runs during list setup after attach.
        ctx = context;
        atv = getActivity();
        resources = getResources();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ctx = null;
        atv = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showSkeleton() {
        // Shows four shimmering rows from item_skeleton over the list in place of the adapter
        // until hideSkeleton puts the adapter back.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(true)
                .angle(30)
                .duration(500)
                .frozen(false)
                .count(4)
                .load(R.layout.item_skeleton)
                .show();
    }

    public void hideSkeleton() {
        // Called from initData's callbacks once data or an error arrives.
        skeletonScreen.hide();
    }

    public void initLayoutAfterMasterLoad(){
        // Views are looked up only now, after the league map has loaded, so none of these fields
        // are set before that.
        mSwipeRefreshLayout = fragmentView.findViewById(R.id.simpleSwipeRefreshLayout);
        slider = fragmentView.findViewById(R.id.slider_topmatch);
        scrollView = fragmentView.findViewById(R.id.scrollView_match);
        adViewList = fragmentView.findViewById(R.id.adViewList);
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        viewPager = fragmentView.findViewById(R.id.viewPager);
        indicator = fragmentView.findViewById(R.id.indicator);

        // load data to video list
        initData();

        // init ad control
        adControl();

        // initial adapter
        adapter = new VideoAdapter(getContext(), videoList, masterLeague);

        // 2 Columns
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        // With nested scrolling off, the RecyclerView lays out all its rows inside the
        // NestedScrollView and the outer view does the scrolling, which is why paging listens to
        // scrollView rather than to the list.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // padding item of video list
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(7), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter holds videoList itself, so pagingData only has to add to that list and
        // notify.
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
        recyclerView.setItemViewCacheSize(20);

        // Runs after initData has started its query; this relies on the query callback, which
        // calls hideSkeleton, arriving after this method returns.
        showSkeleton();
        // Refresh listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // clear data
                videoList.clear();
                listAllVideo.clear();

                scrollListener.resetState();
                // reload
                initData();

                // load ad control
                adControl();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Scroll listener
        scrollListener = new EndlessParentScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Check if loading completed
                if (listAllVideo.size() == videoList.size()) return;

                // Returns early once every fetched video is shown. Page n covers items n*16 up to
                // (n+1)*16, cut at the list end; with 40 videos page 1 is 16..32 and page 2 is
                // 32..40.
                int startLoad = page * item_per_load;
                int endLoad = page * item_per_load + item_per_load;

                if (endLoad > listAllVideo.size()) {
                    endLoad = listAllVideo.size();
                }
                pagingData(startLoad, endLoad);
            }
        };
        // Paging is driven by the outer scroll view because the list itself does not scroll.
        scrollView.setOnScrollChangeListener(scrollListener);

    }

    public void loadMasterLeague() {

        // Reads the matchGroup node once; its value becomes masterLeague, which the adapter
        // receives.
        mDatabase.child("matchGroup")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // When the node is missing, or the read is cancelled,
                        // initLayoutAfterMasterLoad never runs and the view has no list, refresh
                        // or paging.
                        if (dataSnapshot.exists()) {
                            masterLeague = (Map) dataSnapshot.getValue();

                            initLayoutAfterMasterLoad();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }

                });
    }

    public void initData() {
        // Collects the query results, which are then passed to FunctionUtilities.sortVideo
        // together with listAllVideo.
        final List<Video> tmpListAllVideo = new LinkedList<>();
        // Reads 20182019/match_video/<matchGroup> once, keeping only children whose public field
        // equals the string True.
        mDatabase.child("20182019").child("match_video")
                .child(matchGroup)
                .orderByChild("public").equalTo("True")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        Map mapData = new HashMap<>();

                        if (dataSnapshot.exists()) {
                            // Each Video is built from the child's field map and the child's key.
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                Map videoInfo = (Map) snapshot.getValue();
                                Video video = new Video(videoInfo, snapshot.getKey());
                                tmpListAllVideo.add(video);
                            }
                        }

                        FunctionUtilities.sortVideo(listAllVideo, tmpListAllVideo);
                        tmpListAllVideo.clear();

                        // First page: at most item_per_load videos, for example 16 of 40, or all 5
                        // when only 5 came back.
                        int countItem = listAllVideo.size() > item_per_load ? item_per_load : listAllVideo.size();
                        pagingData(0, countItem);
                        hideSkeleton();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // Ends the loading state as an empty result does.
                        pagingData(0, 0);
                        hideSkeleton();
                    }

                });
    }


    /**
     * Appends listAllVideo entries from start inclusive to end exclusive onto videoList, so end
     * must not exceed listAllVideo's size. It also stops the refresh spinner and redraws the list,
     * which is why pagingData(0, 0) is used to just finish a load.
     */
    public void pagingData(int start, int end) {
        for (int i = start; i < end; i++) {
            videoList.add(listAllVideo.get(i));
        }

        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hook for subclasses to set up ads
     */
    public void adControl() {
    }

    /**
     * Hook for subclasses to adjust the layout
     */
    public void controlLayout() {
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Insets split the spacing so that every gap is the same width. With spanCount 2 and
            // spacing 14 px and includeEdge set, column 0 gets left 14 and right 7, and column 1
            // gets left 7 and right 14, so both edges are 14 and the middle gap is 7+7=14.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                // Only the first row gets a top inset while every row gets a bottom one, so
                // vertical gaps also equal spacing.
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges and with spacing 14, column 0 gets left 0 and right 7, and column
                // 1 gets left 7 and right 0; rows after the first get a top inset instead.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    public int dpToPx(int dp) {
        // Scales by the display density and rounds, so 7 dp at density 2.0 gives 14 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
