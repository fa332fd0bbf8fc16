// Stand-in for ExoPlayer's Util, written for this project (not the real library).
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        // Fixed suffix; the real one adds app and platform versions.
        return applicationName + "/stand-in";
    }
}
