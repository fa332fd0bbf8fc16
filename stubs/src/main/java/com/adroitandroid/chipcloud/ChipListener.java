// Replacement for ChipCloud's ChipListener, written for this project (not the real library).
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
