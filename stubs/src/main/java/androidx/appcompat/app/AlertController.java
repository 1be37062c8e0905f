package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertController. Only its parameter holder is used: b keeps a dialog's
 * parameters under the minified names that the app sets, for b.b.k.k.a to build the dialog from.
 */
public class AlertController {

    public static class b {
        /** the dialog's context */
        public final Context a;
        /** title */
        public CharSequence f;
        /** message */
        public CharSequence h;
        /** custom content view */
        public View z;
        /** layout id of the content view; 0 when the view z is given */
        public int y;
        /** whether the content view sets its own spacing */
        public boolean E;

        public b(Context context) {
            a = context;
        }
    }
}
