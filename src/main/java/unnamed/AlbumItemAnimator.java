package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The album's item animations.
 */
public final class AlbumItemAnimator extends DefaultItemAnimator {
}
