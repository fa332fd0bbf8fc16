/*
 * Builds the pages of a ViewPager slider from a list of Video objects, one page per video. Each
 * page is inflated from item_slider and gets a cover image loaded through Glide, either from a
 * full URL or from a Firebase Storage path. It also gets a league name looked up in masterLeague
 * by the video's match group, and a "home score away" title. Tapping a page starts PlayerActivity
 * with the video and the whole league map as extras. The pager adds and removes the pages, and
 * each page view also serves as its own page key.
 */
package pelrira.phuocnguyen.com.pelrira.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.PlayerActivity;
import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

public class SliderAdapter extends PagerAdapter {
    private Context context;
    private RequestOptions requestOptions;
    private List<Video> listVideo;
    private Map<String, String> masterLeague;
    private StorageReference storageReference;

    public SliderAdapter(Context context, List<Video> listVideo, Map<String, String> masterLeague) {
        this.context = context;
        this.listVideo = listVideo;
        this.masterLeague = masterLeague;

        requestOptions = new RequestOptions();
        // Makes Glide load images at their source pixel size instead of downsizing them to the
        // target view.
        requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    @Override
    public int getCount() {
        return listVideo.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // inflating the item_slider layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_slider, null);

        float scale = context.getResources().getDisplayMetrics().density;
        // Padding is given in dp and converted to pixels: on a density of 2.0 this is 12 px at the
        // sides and 6 px at top and bottom.
        final int paddingLeftRight = (int) (6 * scale);
        final int paddingTopBottom = (int) (3 * scale);

        // Root of the default Firebase Storage bucket; relative image names below are resolved
        // against it. It is fetched again for each page.
        storageReference = FirebaseStorage.getInstance().getReference();

        RelativeLayout slider_thumbnail = itemView.findViewById(R.id.slider_thumbnail);
        ImageView sliderImageView = itemView.findViewById(R.id.slider_image);

        TextView league_name = itemView.findViewById(R.id.league_name);
        league_name.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

        TextView match_name = itemView.findViewById(R.id.match_name);
        match_name.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

        final Video video = listVideo.get(position);
        // A name containing "https" is loaded as a web address; any other value is taken as a file
        // name under match_image/ in Storage.
        if (video.getImage().contains("https"))
            Glide.with(context).load(video.getImage()).apply(requestOptions).into(sliderImageView);
        else Glide.with(context).load(storageReference.child("match_image/" + video.getImage())).apply(requestOptions).into(sliderImageView);

        // The score text from FunctionUtilities.convertScore sits between the home and away names,
        // with no separator added here.
        String title = video.getHome() + FunctionUtilities.convertScore(video.getHomeScore(), video.getAwayScore()) + video.getAway();
        league_name.setText(masterLeague.get(video.getMatchGroup()));
        match_name.setText(title);

        slider_thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), PlayerActivity.class);
                intent.putExtra("video", video);
                // The cast requires the map passed to the constructor to be Serializable;
                // otherwise the tap throws ClassCastException.
                intent.putExtra("masterLeague", (Serializable) masterLeague);
                context.startActivity(intent);
            }
        });

        // adding the view to the ViewPager
        // The returned view is also the key object, which isViewFromObject relies on.
        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // removes the page view from the pager
        container.removeView((View) object);
    }
}
