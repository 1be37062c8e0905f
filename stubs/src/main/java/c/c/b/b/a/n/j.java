package c.c.b.b.a.n;

import c.c.b.b.a.d_2;

/**
 * Stand-in for the ads SDK's UnifiedNativeAd (minified c.c.b.b.a.n.j): a plain ad, which keeps
 * the request that it answers.
 */
public class j {
    public final d_2 request;

    public j(d_2 request) {
        this.request = request;
    }

    /** Receives a loaded native ad (minified j.b_2). */
    public interface b_2 {
        void a(j nativeAd);
    }
}
