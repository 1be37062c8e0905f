package c.c.b.b.a.n;

import c.c.b.b.a.d;

/**
 * Stand-in for the ads SDK's UnifiedNativeAd (minified c.c.b.b.a.n.j): a plain ad, which keeps
 * the request that it answers.
 */
public class j {
    public final d request;

    public j(d request) {
        this.request = request;
    }

    /** Receives a loaded native ad (minified j.b). */
    public interface b {
        void a(j nativeAd);
    }
}
