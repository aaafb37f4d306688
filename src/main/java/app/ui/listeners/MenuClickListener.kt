/*
 * Handles clicks by a fixed index given at construction, so one listener class can serve many
 * views. Most indexes first close the drawer through the activity and then start a screen or an
 * external intent. Indexes 3 to 5 instead switch the view pager page and set the header to match
 * it. Index 6 opens the start-side drawer without animation. Any index outside 0 to 10 falls back
 * to the same store-page intent as index 2.
 */
package app.ui.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import com.elbedex.tiktok.nowatermark.R
import com.elbedex.tiktok.nowatermark.activities.AboutActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainPolicy
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import com.infideap.drawerbehavior.Advance3DDrawerLayout
import com.sdk.introsplash.language.LanguageStartActivity

/**
 * index is fixed for the listener's lifetime, and activity provides the binding, closeDrawer and
 * self; indexes 2, 10 and the else branch need activity.self to be non-null.
 */
class MenuClickListener(
    @JvmField val activity: MainActivityYouAreHereAndIamAnd,
    @JvmField val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each value from 0 to 10 has its own branch; every other value, including negatives,
        // reaches else.
        when (index) {
            0 -> {
                activity.closeDrawer()
                activity.startActivity(
                    Intent(this.activity, MainPolicy::class.java)
                )
            }

            1 -> {
                activity.closeDrawer()
                activity.startActivity(
                    Intent(this.activity, AboutActivityYouAreHereAndIamAnd::class.java)
                )
            }

            2 -> {
                activity.closeDrawer()
                // The !! throws NullPointerException when activity.self is null, and by then the
                // drawer has already started closing.
                val mainActivity: MainActivityYouAreHereAndIamAnd = activity.self!!
                // With no app handling the market scheme, nothing opens.
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mainActivity.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }

            3 -> {
                // Pages 0, 1 and 2 each pair with a header state in which exactly one of the home,
                // rate and search buttons is VISIBLE and the other two are GONE, so switching
                // pages never leaves two of them shown.
                activity.binding.viewPager.currentItem = 0

                activity.binding.homeButton.visibility = View.VISIBLE
                activity.binding.rateButton.visibility = View.GONE
                activity.binding.searchButton.visibility = View.GONE
                // The \n splits the title over two lines.
                activity.binding.titleText.text = "Tiktokk\nVideo Downloader"
            }

            4 -> {
                activity.binding.viewPager.currentItem = 1

                activity.binding.rateButton.visibility = View.VISIBLE
                activity.binding.searchButton.visibility = View.GONE
                activity.binding.homeButton.visibility = View.GONE
                activity.binding.titleText.text = "Video Downloaded"
            }

            5 -> {
                activity.binding.viewPager.currentItem = 2

                activity.binding.rateButton.visibility = View.GONE
                activity.binding.homeButton.visibility = View.GONE
                activity.binding.searchButton.visibility = View.VISIBLE
                activity.binding.titleText.text = "Reup Tools"
            }

            6 -> {
                // Open the drawer on the start side.
                val drawerLayout: Advance3DDrawerLayout = activity.binding.drawerLayout
                // findDrawer returns null when no child has START gravity; the throw then reports
                // that gravity in hex, so a layout without a start drawer crashes here instead of
                // doing nothing.
                val drawerView = drawerLayout.findDrawer(GravityCompat.START)
                    ?: throw IllegalArgumentException(
                        "No drawer view found with gravity " + Integer.toHexString(GravityCompat.START)
                    )
                // Passing false opens the drawer at once, with no slide animation.
                drawerLayout.openDrawer(drawerView, false)
            }

            7 -> {
                // Index 7 only closes the drawer.
                activity.closeDrawer()
            }

            8 -> {
                activity.closeDrawer()
                activity.startActivity(
                    Intent(
                        this.activity,
                        Subscriptions::class.java
                    )
                )
            }

            9 -> {
                activity.closeDrawer()
                // The language screen receives the extra "value" set to "ok".
                activity.startActivity(
                    Intent(this.activity, LanguageStartActivity::class.java)
                        .putExtra("value", "ok")
                )
            }

            10 -> {
                activity.closeDrawer()
                val mainActivity: MainActivityYouAreHereAndIamAnd = activity.self!!
                // The app name from resources is put into the share subject.
                val string: String =
                    activity.resources.getString(R.string.app_name)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The share body is the web store link built from this package name.
                val stringBuilder =
                    "https://play.google.com/store/apps/details?id=" + mainActivity.packageName
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Want to download TikTok videos? Try $string. DOWNLOAD NOW!"
                )
                intent.putExtra(Intent.EXTRA_TEXT, stringBuilder)
                // With ACTION_SEND and text/plain, the chooser lists only apps that accept text.
                // It is titled with R.string.choose, so the user picks the target each time.
                mainActivity.startActivity(
                    Intent.createChooser(
                        intent,
                        mainActivity.resources.getString(
                            R.string.choose
                        )
                    )
                )
            }

            else -> {
                // This does the same as index 2: if no app can open a market URI,
                // ActivityNotFoundException is caught and nothing happens.
                activity.closeDrawer()
                val mainActivity: MainActivityYouAreHereAndIamAnd = activity.self!!
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mainActivity.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

}
