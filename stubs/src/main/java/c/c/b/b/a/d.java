package c.c.b.b.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's AdRequest (minified c.c.b.b.a.d): the network extras and test
 * devices that it was built with.
 */
public class d {
    public final Map<Class<?>, Bundle> networkExtras;
    public final Set<String> testDevices;

    public d(Map<Class<?>, Bundle> networkExtras, Set<String> testDevices) {
        this.networkExtras = networkExtras;
        this.testDevices = testDevices;
    }

    /** The request builder. Its field a, where test devices are added, is the builder itself. */
    public static class a {
        public final a a = this;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private final Set<String> testDevices = new HashSet<>();

        /** Adds the extras for the network adapter. */
        public a a(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        /** Adds a test device. */
        public a a(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public d a() {
            return new d(new HashMap<>(networkExtras), new HashSet<>(testDevices));
        }
    }
}
