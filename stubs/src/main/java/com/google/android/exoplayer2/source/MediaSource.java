// Stand-in for ExoPlayer's MediaSource, written for this project (not the real library).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
