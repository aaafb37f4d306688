package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The language list's item animations.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
}
