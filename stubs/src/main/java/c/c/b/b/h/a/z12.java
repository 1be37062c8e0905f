package c.c.b.b.h.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's ad loader builder (minified c.c.b.b.h.a.z12): keeps the listener that
 * ads are delivered to.
 */
public class z12 {
    public m3 listener;

    /** Sets the native ad listener. Like the SDK's remote calls, it may throw RemoteException. */
    public void a(m3 listener) throws RemoteException {
        this.listener = listener;
    }

    /** The loader's settings, handed to the AdLoader: this builder. */
    public z12 y0() throws RemoteException {
        return this;
    }
}
