package com.bumptech.glide;

/**
 * Screen sizes in pixels the player lays out with: e the screen width, f the height without the
 * status and navigation bars.
 */
public final class d_2 {
    public static int e;
    public static int f;
}
