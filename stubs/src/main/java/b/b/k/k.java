package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's AlertDialog (minified b.b.k.k): a framework AlertDialog, built by a
 * from its AlertController.b parameters.
 */
public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    /**
     * The builder. A button whose listener is null only dismisses the dialog.
     */
    public static class a {
        public final AlertController.b a;
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public a(Context context) {
            a = new AlertController.b(context);
        }

        /** The positive button. */
        public a b(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        /** The negative button. */
        public a a(int textId, DialogInterface.OnClickListener listener) {
            negativeText = textId;
            negativeListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public k a() {
            k dialog = new k(a.a);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.z != null) {
                dialog.setView(a.z);
            }
            if (positiveText != 0) {
                dialog.setButton(BUTTON_POSITIVE, a.a.getText(positiveText), positiveListener);
            }
            if (negativeText != 0) {
                dialog.setButton(BUTTON_NEGATIVE, a.a.getText(negativeText), negativeListener);
            }
            return dialog;
        }
    }
}
