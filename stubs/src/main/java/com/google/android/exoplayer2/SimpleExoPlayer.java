// Stand-in for ExoPlayer's SimpleExoPlayer, written for this project (not the real library):
// it decodes and renders nothing, it only keeps what it is told.
package com.google.android.exoplayer2;

import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private long position;
    private SurfaceView surfaceView;
    private boolean released;

    /**
     * Only stores the source; the real player starts loading it.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void clearVideoSurface() {
        surfaceView = null;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
