/*
 * Routes taps on text-field icons and list rows: clearing a field, refreshing, toggling password
 * masking, and reporting a tapped holder's position to its adapter's click callback. type selects
 * the branch, and target must be the class that branch casts to. Any type other than 0, 1, 2 and 9
 * is treated as a row tap.
 */
package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import app.download.VideoListFragment
import app.work.data.BillingSetupListener
import billing.BillingConnection
import callbacks.ItemClickCallback
import com.elbedex.tiktok.nowatermark.activities.AboutActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainPolicy
import com.elbedex.tiktok.nowatermark.activities.VideoPlayerActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.VideoPreviewActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity
import com.tapadoo.alerter.Alert
import core.ToastColors
import holders.ItemHolder
import holders.RowHolder
import listeners.PurchasesListener
import res.FontLoader
import runnables.SignInResultRunnable
import support.StyledToast
import viewanim.ViewAnimations
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

class ClickHandler(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val that = target as ClearTextIconDelegate

                val editText = that.editText
                // With no edit text nothing happens, not even update. Otherwise the text is
                // cleared in place and update runs afterwards.
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }

                    that.update()
                }
            }

            1 -> {
                val that = target as RefreshIconDelegate

                that.refresh()
            }

            2 -> {
                val that = target as PasswordToggleDelegate

                val textView = that.textView
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped and
                    // put back afterwards. A value of -1, meaning no selection, is left alone.
                    val selectionEnd = textView.selectionEnd
                    // Masked text becomes plain when the method is removed. Any other state,
                    // including a custom method, becomes masked.
                    if (textView.transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd)
                    }

                    that.update()
                }
            }

            9 -> {
                val w = target as ItemHolder

                // The adapter's listener must implement ItemClickCallback, or the cast throws.
                // When the holder's r is null, the callback receives -1 as the position.
                val listener = w.adapter.clickListener as ItemClickCallback
                val recyclerView = w.r
                listener.onItemClick(if (recyclerView != null) recyclerView.F(w) else -1)
            }

            else -> {
                // Every unlisted type lands here, so target must be a RowHolder for those values.
                // The callback logic is the same as in type 9.
                val w = target as RowHolder

                val listener = w.adapter.clickListener as ItemClickCallback
                val recyclerView = w.r
                listener.onItemClick(if (recyclerView != null) recyclerView.F(w) else -1)
            }
        }
    }
}
