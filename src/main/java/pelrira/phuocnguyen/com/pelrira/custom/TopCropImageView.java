/*
 * An image view that scales its drawable to cover the whole padded area while keeping its aspect
 * ratio. The image is anchored top-left, so any overflow is cut at the right or bottom. The scale
 * matrix is recomputed when the frame is set and again after layout.
 */
package pelrira.phuocnguyen.com.pelrira.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void recomputeImgMatrix() {
        final Matrix matrix = getImageMatrix();
        float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int drawableWidth, drawableHeight;
        if (getDrawable() != null) {
            drawableWidth = getDrawable().getIntrinsicWidth();
            drawableHeight = getDrawable().getIntrinsicHeight();
        } else {
            // Without a drawable, a 480 by 400 shape is assumed for choosing the scale.
            drawableWidth = 480;
            drawableHeight = 400;
        }

        // Use matrix to scale the image.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            // Here the drawable is relatively wider than the view, so it is fitted by height and
            // cut at the right. For example, a 200x100 image in a 400x300 view gives 200*300 >
            // 100*400, so the scale is 3 and it is drawn at 600x300.
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            // Otherwise it is fitted by width, so any extra height runs off the bottom and the top
            // stays visible.
            scale = (float) viewWidth / (float) drawableWidth;
        }
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
