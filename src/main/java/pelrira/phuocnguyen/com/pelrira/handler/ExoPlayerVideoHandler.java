/*
 * Keeps one shared ExoPlayer for the app and binds it to a ThumbNailPlayerView.
 * prepareExoPlayerForUri builds a new player only when there is none or the URI has changed, and
 * releases any old player first; otherwise it reuses the current one and only re-attaches the
 * surface. goToBackground saves the play flag and pauses, and goToForeground restores it, so the
 * two are meant to be called in pairs. releaseVideoPlayer clears the player, so the next prepare
 * call builds a new one.
 */
package pelrira.phuocnguyen.com.pelrira.handler;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import pelrira.phuocnguyen.com.pelrira.R;
import pelrira.phuocnguyen.com.pelrira.custom.ThumbNailPlayerView;

public class ExoPlayerVideoHandler {
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static ExoPlayerVideoHandler instance;
    private SimpleExoPlayer player;
    /**
     * Play-when-ready flag saved by goToBackground and restored by goToForeground; it stays false
     * until the first goToBackground call.
     */
    private boolean isPlayerPlaying;
    /**
     * URI the current player was prepared with; the next request is compared with it to decide
     * whether to rebuild.
     */
    private Uri playerUri;

    public static ExoPlayerVideoHandler getInstance() {
        if (instance == null) {
            instance = new ExoPlayerVideoHandler();
        }
        return instance;
    }

    private ExoPlayerVideoHandler() {
    }

    public void prepareExoPlayerForUri(Context context, String uri, ThumbNailPlayerView thumbNailPlayerView) {
        // A null argument makes the call do nothing and leaves any existing player untouched.
        if (context == null || uri == null || thumbNailPlayerView == null)
            return;
        // Rebuilds when no URI is recorded, the URI string differs, or the player was released;
        // for example, calling again with the same URI after releaseVideoPlayer rebuilds because
        // player is null.
        if (playerUri == null || !uri.equals(this.playerUri.toString()) || player == null) {

            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // The previous player, if any, is released before a new one takes its place.
            if (player != null) player.release();
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            thumbNailPlayerView.setPlayer(player);
            player.setPlayWhenReady(true);

            DataSource.Factory manifestDataSourceFactory;
            manifestDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getString(R.string.app_name)), new DefaultBandwidthMeter());

            this.playerUri = Uri.parse(uri);
            // The HLS source is the default and is replaced below when the mp4 check matches.
            MediaSource videoSource = new HlsMediaSource(playerUri,
                    manifestDataSourceFactory, 1, null, null);

            // plain .mp4 files are played through an extractor source, everything else as HLS
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Compares the last four characters exactly: "a/clip.mp4" uses the extractor source,
            // while "a/index.m3u8", "a/clip.MP4" and "a/clip.mp4?x=1" all stay HLS.
            videoSource = ".mp4".equals(uri.substring(uri.length() - 4, uri.length()))
                    ? new ExtractorMediaSource(this.playerUri, manifestDataSourceFactory, extractorsFactory, null, null) : videoSource;

            player.prepare(videoSource);
        }

        // setup view for the player
        player.clearVideoSurface();
        // Runs on both the rebuild and the reuse paths, so a reused player moves onto the surface
        // of the view passed in this call.
        player.setVideoSurfaceView((SurfaceView) thumbNailPlayerView.getVideoSurfaceView());
        // Seeks one millisecond past the current position, for example 5000 to 5001, so playback
        // continues from almost where it was.
        long newPosition = player.getCurrentPosition() + 1;
        player.seekTo(newPosition);
        thumbNailPlayerView.setPlayer(player);
    }

    public void releaseVideoPlayer() {
        if (player != null)
            player.release();
        // Nulling the field makes the next prepareExoPlayerForUri call build a new player, even
        // for the same URI.
        player = null;
    }

    public void goToBackground() {
        if (player != null) {
            // The flag is read before pausing, so goToForeground resumes only if playback was on.
            isPlayerPlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void goToForeground() {
        if (player != null) {
            player.setPlayWhenReady(isPlayerPlaying);
        }
    }
}
