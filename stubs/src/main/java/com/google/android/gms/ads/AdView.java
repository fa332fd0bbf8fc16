// Stand-in for the Mobile Ads AdView, written for this project (not the real library): it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Answers the listener set at this moment, later on the main looper, with no fill (code 3). */
    public void loadAd(AdRequest request) {
        final AdListener current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onAdFailedToLoad(3));
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
