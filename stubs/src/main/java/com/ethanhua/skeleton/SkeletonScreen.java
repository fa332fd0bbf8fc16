// Replacement for the Skeleton library's SkeletonScreen, written for this project (not the real library).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    /** Restores what show() replaced; calls after the first do nothing. */
    void hide();
}
