package pelrira.phuocnguyen.com.pelrira;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.Map;

import pelrira.phuocnguyen.com.pelrira.custom.ThumbNailPlayerView;
import pelrira.phuocnguyen.com.pelrira.handler.ExoPlayerVideoHandler;
import pelrira.phuocnguyen.com.pelrira.model.Video;
import pelrira.phuocnguyen.com.pelrira.util.FunctionUtilities;

/**
 * Plays the video handed in the "video" extra, titled like its card.
 */
public class PlayerActivity extends AppCompatActivity {
    private ThumbNailPlayerView playerView;
    private Video video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        video = (Video) getIntent().getSerializableExtra("video");
        Map<String, String> masterLeague = (Map<String, String>) getIntent().getSerializableExtra("masterLeague");

        TextView matchTitle = findViewById(R.id.match_title);
        matchTitle.setText(video.getHome() + FunctionUtilities.convertScore(video.getHomeScore(), video.getAwayScore()) + video.getAway());
        TextView leagueName = findViewById(R.id.league_name);
        leagueName.setText(masterLeague.get(video.getMatchGroup()));

        // Full width, 16:9
        playerView = findViewById(R.id.player_view);
        int width = getResources().getDisplayMetrics().widthPixels;
        playerView.setDimensions(width, width * 9 / 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores play/pause before prepare: a new player starts playing, a kept one is re-attached.
        ExoPlayerVideoHandler.getInstance().goToForeground();
        ExoPlayerVideoHandler.getInstance().prepareExoPlayerForUri(this, video.getLink(), playerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ExoPlayerVideoHandler.getInstance().goToBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) ExoPlayerVideoHandler.getInstance().releaseVideoPlayer();
    }
}
