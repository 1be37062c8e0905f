package b.i.k;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Stand-in for AndroidX's GestureDetectorCompat (minified b.i.k.c_2). The item-touch helper makes
 * one for long-press drags; the app's lists offer no drags, so nothing is fed to it.
 */
public class c_2 {

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
    }
}
