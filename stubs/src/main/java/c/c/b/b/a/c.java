package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.n.j;
import c.c.b.b.h.a.z12;

/**
 * Stand-in for the ads SDK's AdLoader (minified c.c.b.b.a.c). No ad service is reached: a request
 * delivers one plain native ad to the builder's listener on the main thread.
 */
public class c {
    public final z12 builder;

    public c(Context context, z12 builder) {
        this.builder = builder;
    }

    /** Loads an ad for the request. */
    public void a(final d request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.listener.a.a(new j(request));
            }
        });
    }
}
