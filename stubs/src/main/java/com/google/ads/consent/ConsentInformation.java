package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the consent SDK's ConsentInformation, one per app. No consent server is reached:
 * the status is UNKNOWN and the user counts as in the EEA or unknown until these fields are set.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context application;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public boolean inEeaOrUnknown = true;

    private ConsentInformation(Context application) {
        this.application = application;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    /** The current status. */
    public ConsentStatus a() {
        return status;
    }

    /** Whether the user is in the EEA or where they are is unknown. */
    public boolean e() {
        return inEeaOrUnknown;
    }

    /** Answers with the current status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(status);
    }
}
