/*
 * Form callback that calls b() on the holder's form when a() fires; the other three callbacks do
 * nothing.
 */
package app.consent;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class PrivacyFormListener extends ConsentFormListener {
    public final ConsentHolder holder;

    public PrivacyFormListener(ConsentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        // Relies on ConsentStatusListener having assigned holder.form; if it is still null, this
        // throws a NullPointerException.
        holder.form.b();
    }

    @Override
    public void onConsentFormError(String s) {

    }

    @Override
    public void b() {

    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {

    }
}
