package app.ui.listeners

import android.view.View

// Drawer events need no handling here.
class DrawerCallback : b0.c_2 {

    /**
     * All three overrides are empty, so these events have no effect.
     */
    override fun a(drawerView: View, slideOffset: Float) {
    }

    override fun b(drawerView: View) {
    }

    override fun c(drawerView: View) {
    }
}
