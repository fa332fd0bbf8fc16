// Stand-in for ExoPlayer's TrackSelector, written for this project (not the real library).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector {
}
