/*
 * Declares a final BarView subclass with no members of its own.
 */
package layout;

import views.BarView;

public final class TopBarView extends BarView {
}
