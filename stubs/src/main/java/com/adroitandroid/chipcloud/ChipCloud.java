// Replacement for ChipCloud, written for this project (not the real library): a horizontal row
// of tappable TextView chips with at most one selected at a time.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChipCloud extends LinearLayout {
    private ChipListener listener;
    private int selected = -1;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setChipListener(ChipListener listener) {
        this.listener = listener;
    }

    public void addChips(String[] labels) {
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            paint(chip, false);
            chip.setOnClickListener(v -> tap(indexOfChild(v)));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, pad / 2, 0);
            addView(chip, params);
        }
    }

    @Override
    public void removeAllViews() {
        selected = -1;
        super.removeAllViews();
    }

    /** Deselects the selected chip, then selects the tapped one unless it was the selected one. */
    private void tap(int index) {
        int previous = selected;
        if (previous >= 0) {
            selected = -1;
            paint((TextView) getChildAt(previous), false);
            if (listener != null) {
                listener.chipDeselected(previous);
            }
        }
        if (previous != index) {
            selected = index;
            paint((TextView) getChildAt(index), true);
            if (listener != null) {
                listener.chipSelected(index);
            }
        }
    }

    private static void paint(TextView chip, boolean on) {
        // Colors are fixed here, whereas the ChipCloud library lets the selected and deselected
        // colors be set through attributes.
        chip.setBackgroundColor(on ? Color.rgb(13, 71, 161) : Color.rgb(224, 224, 224));
        chip.setTextColor(on ? Color.WHITE : Color.rgb(33, 33, 33));
    }
}
