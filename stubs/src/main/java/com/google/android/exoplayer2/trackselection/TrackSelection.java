// Stand-in for ExoPlayer's TrackSelection, written for this project (not the real library).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
