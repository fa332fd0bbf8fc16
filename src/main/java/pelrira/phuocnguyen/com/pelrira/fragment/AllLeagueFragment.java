/*
 * Fills the all-leagues screen: a slider of top matches above a paged list of all public videos,
 * plus a banner ad. initData shows a slider placeholder and reads top_match once from the
 * database. Its result goes to loadAllMatch, which reads every video once, keeps the public ones,
 * moves the top matches into the slider list and leaves the rest in listAllVideo. controlLayout
 * then builds the slider and starts a timer that advances it, and the first page of the list is
 * shown. Fields and helpers used here without a declaration are inherited.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.adapter.SliderAdapter;
import pelrira.phuocnguyen.com.pelrira.model.TopMatch;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public class AllLeagueFragment extends BasicFragment {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static AllLeagueFragment instance = null;
    private List<Video> listTopMatchSlider;
    private SkeletonScreen skeletonSlider;
    /**
     * Replaced in controlLayout rather than reused, because a cancelled Timer cannot take new
     * tasks.
     */
    private Timer timer = new Timer();

    public static AllLeagueFragment getInstance() {
        if (instance == null) {
            instance = new AllLeagueFragment();
        }

        return instance;
    }

    @Override
    public void controlLayout() {
        // With no slider items, the slider placeholder stays on screen and no timer starts.
        if (listTopMatchSlider == null || listTopMatchSlider.isEmpty()) return;
        hideSliderSkeleton();

        viewPager.setAdapter(new SliderAdapter(atv, listTopMatchSlider, masterLeague));
        indicator.setupWithViewPager(viewPager, true);

        if (viewPager != null) {
            timer.cancel();
            timer = new Timer();
            // The first slide change comes 5 s after setup, then one every 7 s.
            timer.scheduleAtFixedRate(new SliderTimer(), 5000, 7000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops slide changes once the views are gone, so the task no longer drives the destroyed
        // pager.
        timer.cancel();
    }

    @Override
    public void adControl() {
        if (!isAdded() || ctx == null) return;
        if (!FunctionUtilities.isOnline(ctx)) return;

        // Skips loading when the ad view is already visible, e.g. after onAdLoaded ran on an
        // earlier call.
        if (adViewList.isShown()) return;
        adViewList.setFocusable(false);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.test_id)).build();
        adViewList.loadAd(adRequest);
        adViewList.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adViewList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Only the error code is logged; the ad view's visibility is left unchanged.
                Log.i("onAdFailedToLoad", String.valueOf(i));
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void initData() {
        slider.setVisibility(View.VISIBLE);
        showSliderSkeleton();

        mDatabase.child("top_match").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Both reads are single, so no listener stays registered; a read that arrives once
                // videos are loaded is ignored.
                if (!listAllVideo.isEmpty()) return;

                List<TopMatch> listTopMatch = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Each child of top_match is read as a field map; a child that is not a map
                    // fails this cast with ClassCastException.
                    TopMatch topMatch = new TopMatch((Map<String, Object>) child.getValue());
                    listTopMatch.add(topMatch);
                }

                loadAllMatch(listTopMatch);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Ends the loading state as an empty result does.
                hideSliderSkeleton();
                pagingData(0, 0);
                hideSkeleton();
            }
        });
    }

    private void loadAllMatch(final List<TopMatch> listTopMatch) {
        final List<Video> tmpListAllVideo = new LinkedList<>();
        // Videos are stored under 20182019/match_video, grouped one level deep: each child is a
        // group whose entries map a video key to its fields.
        mDatabase.child("20182019").child("match_video")
                .orderByChild("createdDate")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (!listAllVideo.isEmpty()) return;

                        for (DataSnapshot groupSnapshot : dataSnapshot.getChildren()) {
                            Map<String, Object> map = (Map<String, Object>) groupSnapshot.getValue();
                            Iterator it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry pair = (Map.Entry) it.next();
                                Video video = new Video((Map<String, Object>) pair.getValue(), (String) pair.getKey());
                                // Videos without public status never reach the slider or the list.
                                if (video.isPublicStatus())
                                    tmpListAllVideo.add(video);
                            }
                        }

                        // sortVideo receives listAllVideo together with the collected videos. The
                        // temporary list is then cleared, since the videos are read from
                        // listAllVideo from here on.
                        FunctionUtilities.sortVideo(listAllVideo, tmpListAllVideo);
                        tmpListAllVideo.clear();

                        listTopMatchSlider = new LinkedList<>();
                        listTopMatchSlider.addAll(FunctionUtilities.getTopVideo(listTopMatch, listAllVideo));
                        // listAllVideo is replaced by what removeTopVideo returns for the slider
                        // items, and only that result is paged below.
                        listAllVideo = FunctionUtilities.removeTopVideo(listTopMatchSlider, listAllVideo);

                        // load banner when finish prepare and sort array
                        controlLayout();

                        // The first page holds at most item_per_load items, e.g. 7 videos give 7.
                        int numItemPage = listAllVideo.size() > item_per_load ? item_per_load : listAllVideo.size();
                        pagingData(0, numItemPage);
                        hideSkeleton();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Ends the loading state as an empty result does.
                        hideSliderSkeleton();
                        pagingData(0, 0);
                        hideSkeleton();
                    }
                });
    }

    public void showSliderSkeleton() {
        // Once slider items exist, the placeholder is not bound again and the earlier
        // skeletonSlider is kept.
        if (listTopMatchSlider != null && !listTopMatchSlider.isEmpty()) return;

        skeletonSlider = Skeleton.bind(slider)
                .load(R.layout.item_slider)
                .angle(30)
                .duration(500)
                .show();
    }

    public void hideSliderSkeleton() {
        // Needs showSliderSkeleton to have bound skeletonSlider at least once before.
        skeletonSlider.hide();
    }

    /**
     * Runs on the Timer's own thread, so it posts the page change to the UI thread, where the
     * pager must be changed.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            if (atv == null) return;

            atv.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Moves one page forward and wraps from the last page to the first; with 3
                    // slides, page 2 goes back to 0.
                    if (viewPager.getCurrentItem() < listTopMatchSlider.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }
}
