// Stand-in for ExoPlayer's ExoPlayerFactory, written for this project (not the real library).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    /**
     * Both arguments are ignored; the real factory builds renderers and uses the track selector.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
