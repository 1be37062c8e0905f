package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's ConsentFormListener: a() when the form has loaded, b() when it
 * shows.
 */
public abstract class ConsentFormListener {
    public abstract void a();

    public abstract void onConsentFormError(String reason);

    public abstract void b();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
