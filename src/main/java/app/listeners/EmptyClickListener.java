package app.listeners;

import android.view.View;

/**
 * Click listener that intentionally does nothing.
 */

public final class EmptyClickListener implements View.OnClickListener {

    /**
     * Set on the hidden ad card in VideoListAdapter, so taps there have no effect.
     */
    @Override
    public final void onClick(View v) {
        // Intentionally empty.
    }
}
