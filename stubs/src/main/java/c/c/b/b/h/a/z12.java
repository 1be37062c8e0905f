package c.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's ad loader builder (minified c.c.b.b.h.a.z12): keeps the listener that
 * ads are delivered to.
 */
public class z12 {
    public m3 listener;

    /** Sets the native ad listener. */
    public void a(m3 listener) {
        this.listener = listener;
    }

    /** The loader's settings, handed to the AdLoader: this builder. */
    public z12 y0() {
        return this;
    }
}
