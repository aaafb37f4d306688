/* Stand-in for drawer-behavior's Advance3DDrawerLayout (not served here): a DrawerLayout that keeps
 * a style per drawer gravity (scale, scrim, elevation, radius, rotation) and applies it to the
 * content view while a drawer slides. Members are those the app calls. */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class Advance3DDrawerLayout extends DrawerLayout {
    /** How the content looks while the drawer of one gravity is open. */
    public static class Setting {
        public float scale = 1.0f;
        public int scrimColor;
        public float drawerElevation;
        public float elevation;
        public float radius;
        public float rotation;
    }

    public final HashMap<Integer, Setting> styles = new HashMap<>();
    public final HashMap<Integer, Setting> settings = new HashMap<>();

    public Advance3DDrawerLayout(Context context) {
        this(context, null);
    }

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                applyStyle(drawerView, slideOffset);
            }
        });
    }

    /** The key of a gravity: START and END resolved against the layout direction. */
    public int gravityKey(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public Setting newSetting() {
        return new Setting();
    }

    /** Closes every drawer at once. */
    public void closeDrawersNow() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                closeDrawer(child, false);
            }
        }
    }

    /** The drawer child laid out at the gravity, or null. */
    public View findDrawer(int gravity) {
        int key = gravityKey(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != Gravity.NO_GRAVITY && gravityKey(childGravity) == key) {
                return child;
            }
        }
        return null;
    }

    private void applyStyle(View drawerView, float offset) {
        int key = gravityKey(((LayoutParams) drawerView.getLayoutParams()).gravity);
        Setting style = styles.get(key);
        Setting turn = settings.get(key);
        View content = getChildAt(0);
        if (content == null || content == drawerView) {
            return;
        }
        if (style != null) {
            float scale = 1.0f - (1.0f - style.scale) * offset;
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setTranslationX(drawerView.getWidth() * offset * (key == Gravity.LEFT ? 1 : -1));
            ViewCompat.setElevation(content, style.elevation * offset);
            setScrimColor(style.scrimColor);
        }
        if (turn != null) {
            content.setRotationY(turn.rotation * offset * (key == Gravity.LEFT ? -1 : 1));
        }
    }
}
