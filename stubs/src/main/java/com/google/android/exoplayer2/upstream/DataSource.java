// Stand-in for ExoPlayer's DataSource, written for this project (not the real library).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
