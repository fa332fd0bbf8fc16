// Stand-in for ExoPlayer's DefaultExtractorsFactory, written for this project (not the real library).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
