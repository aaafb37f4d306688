package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with two buttons, built from its parts.
 */
public final class AppDialog {
    /** f title, h message, i and j the positive button, m and n the negative one. */
    public static final class Params {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence m;
        public DialogInterface.OnClickListener n;
    }

    public static final class Builder {
        public final Context context;
        public final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setTitle(params.f)
                    .setMessage(params.h)
                    .setPositiveButton(params.i, params.j)
                    .setNegativeButton(params.m, params.n)
                    .create();
        }
    }
}
