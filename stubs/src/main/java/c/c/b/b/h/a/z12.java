package c.c.b.b.h.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's ad loader builder (minified c.c.b.b.h.a.z12): keeps the listener that
 * ads are delivered to.
 */
public class z12 {
    public final Context context;
    public final String adUnitId;
    public m3 listener;

    public z12(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad listener. */
    public void a(m3 listener) {
        this.listener = listener;
    }

    /** The loader's settings, handed to the AdLoader: this builder. */
    public z12 y0() {
        return this;
    }
}
