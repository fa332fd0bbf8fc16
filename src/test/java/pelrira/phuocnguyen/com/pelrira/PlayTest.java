package pelrira.phuocnguyen.com.pelrira;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pelrira.phuocnguyen.com.pelrira.custom.ThumbNailPlayerView;
import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;
import pelrira.phuocnguyen.com.pelrira.model.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void tappingACardOrSlidePlaysItsVideoUntilTheScreenCloses() {
        MainActivity main = TestApp.start();
        TestApp.idle();
        AllLeagueFragment all = AllLeagueFragment.getInstance();

        all.recyclerView.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cl1", ((Video) intent.getSerializableExtra("video")).getKey());

        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        assertEquals(TestApp.title("cl1"), TestApp.texts(player.getWindow().getDecorView(), R.id.match_title).get(0));
        assertEquals("Champions League", TestApp.texts(player.getWindow().getDecorView(), R.id.league_name).get(0));
        SimpleExoPlayer exoPlayer = ((ThumbNailPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // an .mp4 link plays as a plain file
        assertEquals("https://video.example.com/cl1.mp4", ((ExtractorMediaSource) exoPlayer.getMediaSource()).getUri().toString());
        assertTrue(exoPlayer.getPlayWhenReady());

        controller.pause();
        assertFalse(exoPlayer.getPlayWhenReady());
        controller.resume();
        assertTrue(exoPlayer.getPlayWhenReady());
        player.finish();
        controller.pause().stop().destroy();
        assertTrue(exoPlayer.isReleased());

        // a slider page; any other link plays as HLS
        View page = all.viewPager.getChildAt(0);
        page.findViewById(R.id.slider_thumbnail).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        String key = ((Video) intent.getSerializableExtra("video")).getKey();
        assertEquals(TestApp.texts(page, R.id.match_name).get(0), TestApp.title(key));
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        exoPlayer = ((ThumbNailPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        assertFalse(exoPlayer.isReleased());
        assertEquals("https://video.example.com/" + key + ".m3u8", ((HlsMediaSource) exoPlayer.getMediaSource()).getUri().toString());

        // another video opened while this screen is still there takes the place of its player
        all.recyclerView.getChildAt(1).findViewById(R.id.card_view).performClick();
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(exoPlayer.isReleased());
        assertFalse(((ThumbNailPlayerView) player.findViewById(R.id.player_view)).getPlayer().isReleased());
    }
}
