/*
 * A PlayerView whose measured size is always the pair last passed to setDimensions, whatever the
 * layout offers. Before any such call it measures as 0 by 0.
 */
package pelrira.phuocnguyen.com.pelrira.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class ThumbNailPlayerView extends PlayerView {
    private int mForceWidth = 0;
    private int mForceHeight = 0;

    public ThumbNailPlayerView(Context context) {
        super(context);
    }

    public ThumbNailPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbNailPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the sizes; they take effect on the next measure pass.
     */
    public void setDimensions(int w, int h) {
        this.mForceHeight = h;
        this.mForceWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mForceWidth, mForceHeight);

    }
}
