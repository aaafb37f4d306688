/*
 * Opens a chooser for a feedback email when a dialog button is pressed, with a fixed mailto
 * recipient and subject, started from the fragment whatever button was pressed.
 */
package app.download

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class FeedbackListener(val fragment: DownloadFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent =
            Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@app.example", null)
            )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Sample App")

        fragment.startActivity(Intent.createChooser(intent, "Send Feedback Email"))
    }
}
