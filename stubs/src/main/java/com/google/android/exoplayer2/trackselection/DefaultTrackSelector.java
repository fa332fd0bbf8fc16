// Stand-in for ExoPlayer's DefaultTrackSelector, written for this project (not the real library).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector implements TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
