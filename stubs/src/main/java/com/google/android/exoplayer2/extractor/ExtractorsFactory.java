// Stand-in for ExoPlayer's ExtractorsFactory, written for this project (not the real library).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
