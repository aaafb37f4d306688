/*
 * Builds the main screen: a drawer layout holding a tab pager, toolbar buttons, drawer rows, and
 * an exit dialog reached from the back button. onCreate sets up ads and the exit dialog, resets
 * the shared lists, opens preferences and creates the download folder, then styles the start
 * drawer. The companion fields are static, so other code reaches prefs and the lists through this
 * class, and they hold this run's data only after onCreate. Back presses first close an open
 * drawer, then show the exit dialog, and exit only on a second press within two seconds.
 */
package com.elbedex.tiktok.nowatermark.activities

import com.elbedex.tiktok.nowatermark.R
import adshelper.AdSettings
import prefs.ListUtils
import adapters.PagerListener
import binding.BindingInflater
import app.databinding.layout.MainNavBindingBase
import app.listeners.TabPagerAdapter
import app.ui.listeners.DrawerCallback
import app.ui.listeners.MainListClickListener
import app.ui.listeners.MenuClickListener
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import dialogs.DialogButtonListener
import dialogs.DialogHolder
import com.google.firebase.analytics.FirebaseAnalytics
import base.HostActivity
import java.io.File
import models.VideoItem

class MainActivityYouAreHereAndIamAnd : HostActivity() {
    /**
     * Set to this activity in onCreate and null before that.
     */
    var self: MainActivityYouAreHereAndIamAnd? = null

    lateinit var binding: MainNavBindingBase

    /**
     * Holds the exit Dialog and this activity; onBackPressed reads both back from it.
     */
    lateinit var dialog: DialogHolder

    /**
     * Time in ms of the last back press that reached the exit logic; 0 means none, so the first
     * press always shows the dialog.
     */
    var lastBackPressTime: Long = 0

    companion object {
        /**
         * Set in onCreate to this package's private preferences file and null until then.
         */
        @JvmField
        var prefs: SharedPreferences? = null

        @JvmField
        var downloadedList : ArrayList<VideoItem> = arrayListOf()

        @JvmField
        var favoriteList : ArrayList<String?> = arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(layoutInflater, R.layout.activity_main) as MainNavBindingBase
        setContentView(binding.drawerLayout)
        self = this
        AdSettings.initAds(this)
        // The holder carries both the activity and the Dialog. Each button listener gets the
        // holder plus its own index: 0 for the cancel card and 1 for the ad card.
        val exitDialog = DialogHolder()
        exitDialog.mainActivity = self
        val exitWindow = Dialog(self!!)
        exitDialog.dialog = exitWindow
        exitWindow.setContentView(R.layout.dialog_exit)
        // A transparent background, so only the dialog's own layout shows.
        exitWindow.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitWindow.setCancelable(true)
        // Full width, height fitted to the content.
        exitWindow.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        exitWindow.findViewById<TextView>(R.id.exit_message).text = "Do you want  to exit app?"
        exitWindow.findViewById<View>(R.id.cancelCard).setOnClickListener(DialogButtonListener(exitDialog, 0))
        exitWindow.findViewById<View>(R.id.adCard).setOnClickListener(DialogButtonListener(exitDialog, 1))
        dialog = exitDialog
        // Each onCreate replaces both lists with new empty ones, so any earlier contents are
        // dropped.
        downloadedList = arrayListOf()
        favoriteList = arrayListOf()
        prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        binding.closeButton.setOnClickListener(MainListClickListener())
        val fragmentManager = supportFragmentManager
        binding.viewPager.adapter = TabPagerAdapter(fragmentManager!!)
        binding.viewPager.currentItem = 0
        binding.rateButton.visibility = View.GONE
        binding.searchButton.visibility = View.GONE
        binding.moreButton.setOnClickListener(MenuClickListener(this, 3))
        binding.shareButton.setOnClickListener(MenuClickListener(this, 4))
        // Premium users get no menu button; its listener is still set below, but a gone view takes
        // no taps.
        if(ListUtils.isPremium(self)){
            binding.menuButton.visibility = View.GONE
        }
        binding.menuButton.setOnClickListener(MenuClickListener(this, 5))
        binding.viewPager.addOnPageChangeListener(PagerListener(this,1))
        // The path is the app's data directory plus the download_folder string, with a trailing
        // separator. mkdir creates only the last level.
        val file = File("${dataDir.absolutePath}${File.separator}${resources.getString(R.string.download_folder)}${File.separator}")
        if (!file.exists()) {
            file.mkdir()
        }
        Uri.parse(file.absolutePath)
        // A view holds one click listener, so this replaces the MainListClickListener set on
        // closeButton earlier.
        binding.closeButton.setOnClickListener(MenuClickListener(this, 6))
        val manager: PackageManager = packageManager

        // Configure the 3D effect of the start drawer.
        val drawer = binding.drawerLayout
        // Each block below gets the START gravity key and looks up its entry in styles, creating
        // and storing one if it is absent. The first four blocks therefore act on one shared
        // entry, and later writes there win.
        val scale = 0.9f
        val scaleGravity = drawer.gravityKey(GravityCompat.START)
        val scaleStyle = if (!drawer.styles.containsKey(scaleGravity)) {
            drawer.newSetting().also { drawer.styles[scaleGravity] = it }
        } else {
            drawer.styles[scaleGravity]
        }
        scaleStyle?.scale = scale
        // With scale fixed at 0.9 this always runs, clearing the status bar background and system
        // UI flags.
        if (scale < 1) {
            drawer.setStatusBarBackground(null)
            drawer.setSystemUiVisibility(0)
        }
        scaleStyle?.scrimColor = 0
        scaleStyle?.drawerElevation = 0.0f

        val elevationGravity = drawer.gravityKey(GravityCompat.START)
        val elevationStyle = if (!drawer.styles.containsKey(elevationGravity)) {
            drawer.newSetting().also { drawer.styles[elevationGravity] = it }
        } else {
            drawer.styles[elevationGravity]
        }
        elevationStyle?.scrimColor = 0
        elevationStyle?.drawerElevation = 0.0f
        elevationStyle?.elevation = 30.0f

        val color = getColor(R.color.drawer_scrim)
        val colorGravity = drawer.gravityKey(GravityCompat.START)
        val colorStyle = if (!drawer.styles.containsKey(colorGravity)) {
            drawer.newSetting().also { drawer.styles[colorGravity] = it }
        } else {
            drawer.styles[colorGravity]
        }
        // This is the same entry that earlier got a zero scrim, so drawer_scrim is the value it
        // ends up with.
        colorStyle?.scrimColor = color

        drawer.setDrawerElevation(30.0f)

        val radiusGravity = drawer.gravityKey(GravityCompat.START)
        val radiusStyle = if (!drawer.styles.containsKey(radiusGravity)) {
            drawer.newSetting().also { drawer.styles[radiusGravity] = it }
        } else {
            drawer.styles[radiusGravity]
        }
        radiusStyle!!.radius = 25.0f

        val rotation = 0.0f
        val rotationGravity = drawer.gravityKey(GravityCompat.START)
        // This block looks up settings rather than styles, so it gets its own entry.
        val rotationStyle = if (!drawer.settings.containsKey(rotationGravity)) {
            drawer.newSetting().also { drawer.settings[rotationGravity] = it }
        } else {
            drawer.settings[rotationGravity]
        }
        // Rotation is capped at 45; the 0 used here passes unchanged.
        rotationStyle?.rotation = if (rotation > 45) 45.0f else rotation
        rotationStyle?.scrimColor = 0
        rotationStyle?.drawerElevation = 0.0f

        binding.drawerLayout.closeDrawersNow()
        binding.drawerLayout.addDrawerListener(DrawerCallback())

        // Drawer rows use MenuClickListener codes 7 to 11 and then 0 to 2; the toolbar buttons
        // above use 3 to 6.
        binding.menuDrawer.rowOne.setOnClickListener(MenuClickListener(this, 7))
        binding.menuDrawer.rowTwo.setOnClickListener(MenuClickListener(this, 8))
        binding.menuDrawer.rowThree.setOnClickListener(MenuClickListener(this, 9))
        binding.menuDrawer.rowFour.setOnClickListener(MenuClickListener(this, 10))
        binding.menuDrawer.rowFive.setOnClickListener(MenuClickListener(this, 11))
        binding.menuDrawer.rowSix.setOnClickListener(MenuClickListener(this, 0))
        binding.menuDrawer.rowSeven.setOnClickListener(MenuClickListener(this, 1))
        binding.menuDrawer.rowEight.setOnClickListener(MenuClickListener(this, 2))
        // Only obtains the analytics instance; nothing is logged here.
        FirebaseAnalytics.getInstance(this)
    }


    fun closeDrawer() {
        binding.drawerLayout.closeDrawersNow()
    }

    override fun onBackPressed(){
        // Only the start drawer is checked. If it is open, the press just closes it and returns
        // without updating lastBackPressTime.
        val drawerView: View? = binding.drawerLayout.findDrawer(GravityCompat.START)
        if(drawerView!=null && binding.drawerLayout.isDrawerOpen(drawerView)){
            closeDrawer()
            return
        }else{
            // Example: a press at t=10000 shows the dialog and records 10000. A press at 11500
            // sees 12000 > 11500 and exits, while one at 12500 shows the dialog again.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed()
                finish()
            } else {
                // Before the dialog is shown, its ad_frame is passed to AdSettings.showNativeAd
                // with both flags false.
                val exitWindow = dialog.dialog as Dialog?
                if (exitWindow != null) {
                    val adLayout = exitWindow.findViewById<FrameLayout>(R.id.ad_frame)
                    AdSettings.showNativeAd(dialog.mainActivity as MainActivityYouAreHereAndIamAnd,
                        adLayout, false, false)
                    (dialog.dialog as Dialog).show()
                }
            }
        }
        // This is updated on every press except one that only closes the drawer.
        lastBackPressTime = System.currentTimeMillis()
    }
}
