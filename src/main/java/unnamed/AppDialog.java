/*
 * Collects a two-button dialog's title, message, and button texts and listeners in a Params
 * object. create then builds an AppCompat AlertDialog from them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with two buttons, built from its parts.
 */
public final class AppDialog {
    /** The title, the message, and the text and listener of each button. */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        /**
         * A null listener still lets the button close the dialog when tapped.
         */
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public static final class Builder {
        public final Context context;
        /**
         * Callers fill these fields directly before create; a later change affects only later
         * create calls.
         */
        public final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            // create only builds the dialog; the caller must call show on it.
            return new AlertDialog.Builder(context)
                    .setTitle(params.title)
                    .setMessage(params.message)
                    .setPositiveButton(params.positiveText, params.positiveListener)
                    .setNegativeButton(params.negativeText, params.negativeListener)
                    .create();
        }
    }
}
