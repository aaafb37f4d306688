/*
 * Handles clicks on several controls of the download screen, picking the action from the mode
 * fixed when the listener is built. Mode 0 pastes clipboard text into the input field and then
 * enables or dims the resolution options and the result card. Mode 1 opens the store listing, mode
 * 2 shows a feedback dialog and mode 3 opens the Subscriptions screen. Every other mode checks the
 * input URL and the chosen resolution, then starts the download directly or first shows a rewarded
 * ad whose callback holds the owner. All state it reads or changes lives in the owner fragment and
 * its binding.
 */
package app.download

import adshelper.AdSettings
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.adapter.DelegatingAdapter
import app.wrapper.TypedWrapper
import logging.DebugLog
import com.elbedex.tiktok.nowatermark.R
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import textmatch.TextSearch

/**
 * mode is read on every click, so each button needs its own instance, and any value outside 0 to 3
 * falls into the download branch.
 */
class ActionClickListener(val owner: DownloadFragment, val mode: Int) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Gets a handle to the clipboard service.
                val clipboard = owner.activity
                    ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

                try {
                    // Only the first clip item is read, and each !! turns a missing service, clip
                    // or text into an exception that ends the click without any message.
                    val text = clipboard!!.primaryClip!!.getItemAt(0).text!!
                    // A zero-length clip text is reported with a toast and the field keeps its old
                    // content.
                    if (text.length > 0) {
                        owner.binding.inputField.setText(text)
                        if (owner.binding.inputField.text.equals("")) {
                            owner.binding.cardView.setVisibility(View.GONE)
                            // Alpha 0.4 only dims the group, so clickability has to be switched
                            // off separately on each option and on the content layout.
                            owner.binding.optionGroup.setAlpha(0.4f)
                            owner.binding.optionOne.setClickable(false)
                            owner.binding.optionTwo.setClickable(false)
                            owner.binding.optionThree.setClickable(false)
                            owner.binding.contentLayout.setClickable(false)
                        } else {
                            // This branch mirrors the disabled one control for control, so an
                            // added option must be switched in both branches.
                            owner.binding.cardView.setVisibility(View.VISIBLE)
                            owner.binding.optionGroup.setAlpha(1f)
                            owner.binding.optionOne.setClickable(true)
                            owner.binding.optionTwo.setClickable(true)
                            owner.binding.optionThree.setClickable(true)
                            owner.binding.contentLayout.setClickable(true)
                        }
                    } else {
                        Toast.makeText(owner.activity, "Empty!", Toast.LENGTH_SHORT).show()
                    }

                } catch (ex: Exception) {
                    // Clipboard unavailable or holding no text
                }
            }

            1 -> {
                val activity = owner.activity
                // The market: URI opens this package's store listing. With no app to handle it,
                // nothing opens.
                try {
                    // activity is null while the fragment is detached, and the safe call then
                    // skips the launch.
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }

            2 -> {
                // Cancel has a null listener and only dismisses, while Continue hands the owner to
                // FeedbackListener.
                AlertDialog.Builder(owner.activity)
                    .setTitle(R.string.pref_title_help_feedback)
                    .setMessage(R.string.pref_summary_help_feedback)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_continue, FeedbackListener(owner))
                    .show()
            }

            3 -> {
                // Launched through the fragment, so the subscription screen opens on top of the
                // host activity.
                owner.startActivity(
                    Intent(
                        owner.activity,
                        Subscriptions::class.java
                    )
                )
            }

            else -> {
                // The same field text is matched twice, and the input passes if either service
                // name is found by TextSearch.
                if (TextSearch.contains(
                        owner.binding.inputField.text.toString(),
                        "tiktok"
                    ) ||
                    TextSearch.contains(
                        owner.binding.inputField.text.toString(),
                        "douyin"
                    )
                ) {
                    // -1 is the RadioGroup value for no checked button, so nothing starts until a
                    // resolution is chosen.
                    if (owner.binding.optionGroup.checkedRadioButtonId != -1) {
                        DebugLog.log("registerForActivityResult => IN")
                        when (owner.binding.optionGroup.checkedRadioButtonId) {
                            R.id.option_one -> {
                                val lifecycleOwner = owner.lifecycleOwner
                                val downloaderWorkManager = owner.downloaderWorkManager
                                // The lifecycle owner and work manager are read from the owner
                                // just before the call and passed straight through.
                                owner.startDownload(
                                    lifecycleOwner,
                                    downloaderWorkManager
                                )
                            }

                            // optionOne downloads at once, while options two and three first go
                            // through the rewarded ad.
                            R.id.option_two -> AdSettings.showRewardAd(
                                owner.activity,
                                DelegatingAdapter(16, owner)
                            )

                            // Same ad flow as option two, but the callback is a TypedWrapper built
                            // with 19 instead of a DelegatingAdapter.
                            R.id.option_three -> AdSettings.showRewardAd(
                                owner.activity,
                                TypedWrapper(19, owner)
                            )
                        }
                    } else {
                        owner.showMessage("Please select video resolution!")
                    }
                } else {
                    // The URL is checked before the resolution, so a bad URL hides a missing
                    // resolution from the user.
                    owner.showMessage("Please input a valid TikTok URL!")
                }
            }
        }
    }
}
