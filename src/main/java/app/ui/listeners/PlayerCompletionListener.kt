/*
 * Finishes the player activity when playback completes; both branches call finish, so index does
 * not change the outcome.
 */
package app.ui.listeners

import android.media.MediaPlayer
import com.elbedex.tiktok.nowatermark.activities.VideoPlayerActivityYouAreHereAndIamAnd

class PlayerCompletionListener(
    @JvmField val activity: VideoPlayerActivityYouAreHereAndIamAnd,
    @JvmField val index: Int
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        when (index) {
            0 -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
