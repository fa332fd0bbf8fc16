/*
 * Lists the public videos from every group under 20182019/match_video whose match group is none of
 * five fixed names, using one shared fragment instance. It keeps the base class's layout,
 * skeleton, paging and refresh flow and replaces only initData. Because of that, pull-to-refresh
 * and load-more both work on this wider list.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public class OtherFragment extends BasicFragment {


    private static OtherFragment instance;
    /**
     * Compared with each video's match group after that value is lower-cased.
     */
    private static List<String> listFixedLeague = Arrays.asList(
            Video.matchGroupType.ll.name(),
            Video.matchGroupType.sa.name(),
            Video.matchGroupType.bdl.name(),
            Video.matchGroupType.pl.name(),
            Video.matchGroupType.l1.name()
    );

    public static OtherFragment getInstance() {
        if (instance == null) instance = new OtherFragment();
        return instance;
    }

    public OtherFragment() {
        this.matchGroup = Video.matchGroupType.ot.name();
    }

    @Override
    public void initData() {
        final List<Video> tmpListAllVideo = new LinkedList<>();
        DatabaseReference childRef = mDatabase.child("20182019").child("match_video");
        childRef.keepSynced(true);
        // Reads the whole match_video node once. Each child is a group whose entries are videos,
        // so this scans every group rather than one.
        childRef.orderByChild("createdDate")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot dataGroupMatchSnapshot : dataSnapshot.getChildren()) {
                            // Each group's value is read as a map from video key to that video's
                            // field map.
                            HashMap<String, Map> mapGroup = (HashMap) dataGroupMatchSnapshot.getValue();

                            for (Map.Entry<String, Map> matchGroupEntry : mapGroup.entrySet()) {
                                String key = matchGroupEntry.getKey();
                                Map videoInfo = matchGroupEntry.getValue();

                                Video video = new Video(videoInfo, key);
                                // keep public videos outside the fixed leagues
                                if (video.isPublicStatus()) {
                                    // Public videos are kept only when their lower-cased group is
                                    // not among the fixed names.
                                    if(!listFixedLeague.contains(video.getMatchGroup().toLowerCase())) {
                                        tmpListAllVideo.add(video);
                                    }
                                }
                            }
                        }

                        // The filtered videos go through the same FunctionUtilities.sortVideo step
                        // as in the base class before paging.
                        FunctionUtilities.sortVideo(listAllVideo, tmpListAllVideo);

                        // Same first-page rule as the base class: at most item_per_load videos are
                        // shown at first.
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

}
