package b.i.k;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Stand-in for AndroidX's GestureDetectorCompat (minified b.i.k.c). The item-touch helper makes
 * one for long-press drags; the app's lists offer no drags, so nothing is fed to it.
 */
public class c {

    public c(Context context, GestureDetector.OnGestureListener listener) {
    }
}
