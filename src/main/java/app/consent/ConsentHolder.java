/*
 * Shared state: the context, plus the consent form that ConsentStatusListener sets and
 * PrivacyFormListener reads.
 */
package app.consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;

public class ConsentHolder {
    public final Context context;
    public ConsentForm form;

    public ConsentHolder(Context context) {
        this.context = context;
    }
}
