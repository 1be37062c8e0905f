package c.c.b.b.h.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's client factory (minified c.c.b.b.h.a.s12): j is the shared instance,
 * and its b, which makes ad loader builders, is that same instance.
 */
public class s12 {
    public static final s12 j = new s12();
    public final s12 b = this;

    /** A loader builder for the ad unit. */
    public z12 a(Context context, String adUnitId, i9 adapterCreator) {
        return new z12();
    }
}
