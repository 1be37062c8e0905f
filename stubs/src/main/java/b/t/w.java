package b.t;

import android.util.Log;

/**
 * Stand-in for the ads SDK's checks and logs (minified b.t.w).
 */
public class w {

    /** Throws a NullPointerException with the message when the reference is null. */
    public static void a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /** Logs an error. */
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
