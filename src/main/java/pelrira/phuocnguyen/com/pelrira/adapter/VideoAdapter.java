/*
 * Feeds a RecyclerView with one card per Video. onCreateViewHolder inflates video_card and looks
 * up the card's views once in MyViewHolder. onBindViewHolder fills in the teams and score, a time
 * converted by FunctionUtilities, the league name from masterLeague by match group, a background
 * colour and the cover image. Images come either from the URL itself or from Firebase Storage
 * under match_image/. A tap on the card starts PlayerActivity with the video and the league map.
 */
package pelrira.phuocnguyen.com.pelrira.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.PlayerActivity;
import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    private Context mContext;
    private List<Video> videoList;
    private Map<String, String> masterLeague;
    private StorageReference storageReference;

    /**
     * Holds the views of one card, so binding does not search the layout again for each item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time, league;
        public CardView cv;
        public ImageView coverImg;
        public View viewCover;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            league = view.findViewById(R.id.league);
            cv = view.findViewById(R.id.card_view);
            coverImg = view.findViewById(R.id.cover_image);
            viewCover = view.findViewById(R.id.thumbnail);
        }
    }

    public VideoAdapter(Context mContext, List<Video> videoList, Map<String, String> masterLeague) {
        this.mContext = mContext;
        this.videoList = videoList;
        this.masterLeague = masterLeague;
    }

    @NonNull
    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View videoCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_card, parent, false);
        // onBindViewHolder reads this field, so it relies on a holder having been created before
        // any bind, which RecyclerView guarantees.
        storageReference = FirebaseStorage.getInstance().getReference();

        return new VideoAdapter.MyViewHolder(videoCard);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapter.MyViewHolder myViewHolder, int i) {
        // The final local is captured by the click listener below. Every bind replaces the
        // listener, so a recycled card always opens the video it currently shows.
        final Video video = videoList.get(i);
        myViewHolder.title.setText(video.getHome() + FunctionUtilities.convertScore(video.getHomeScore(), video.getAwayScore()) + video.getAway());
        myViewHolder.time.setText(FunctionUtilities.convertTimeByTimezone(video.getTime()));
        myViewHolder.league.setText(masterLeague.get(video.getMatchGroup()));

        // lazy load image
        myViewHolder.viewCover.setBackgroundColor(Color.parseColor(video.getImageColor()));

        // Color.parseColor just above throws IllegalArgumentException on a colour string it cannot
        // read. Here a name containing "https" loads as a URL, and anything else loads from
        // Storage under match_image/.
        if (video.getImage().contains("https"))
            Glide.with(mContext).load(video.getImage()).into(myViewHolder.coverImg);
        else Glide.with(mContext).load(storageReference.child("match_image/" + video.getImage())).into(myViewHolder.coverImg);

        // get link and play video
        myViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), PlayerActivity.class);
                intent.putExtra("video", video);
                intent.putExtra("masterLeague", (Serializable) masterLeague);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
