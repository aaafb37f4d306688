package com.elbedex.tiktok.nowatermark.videcrop.view;

/**
 * Hears the range chosen on a VideoSliceSeekBarH, in its units.
 */
public interface SliceSeekListener {
    void onSlicedListener(long left, long right);
}
