// Stand-in for ExoPlayer's DefaultBandwidthMeter, written for this project (not the real library).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
