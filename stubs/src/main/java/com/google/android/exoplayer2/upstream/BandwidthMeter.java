// Stand-in for ExoPlayer's BandwidthMeter, written for this project (not the real library).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
