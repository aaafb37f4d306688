/*
 * Overrides the drawer's slide, open and close callbacks with empty bodies.
 */
package app.ui.listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

// Drawer events need no handling here.
class DrawerCallback : DrawerLayout.SimpleDrawerListener() {

    /**
     * The layout calls this repeatedly during a drag, with slideOffset running from 0 when closed
     * to 1 when open.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }
}
