/*
 * Reacts to a consent status update by building a form only when the status is
 * ConsentStatus.UNKNOWN and the consent information's e() returns true. The ConsentForm is tied to
 * a PrivacyFormListener on the same holder, stored in the holder, and then has a() called on it.
 * Other statuses, and failed updates, build nothing.
 */
package app.consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentStatusListener implements ConsentInfoUpdateListener {
    public final ConsentHolder holder;

    public ConsentStatusListener(ConsentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {

    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.UNKNOWN) {
            if (ConsentInformation.getInstance(holder.context).e()) {
                Context context = holder.context;
                URL privacyUrl = null;
                // If the URL literal fails to parse, the stack trace is printed and privacyUrl
                // stays null when it reaches the builder.
                try {
                    privacyUrl = new URL("https://publisher.example/privacy-policy-for-law-of-attraction-quotes-android-app/");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Stored in the holder because PrivacyFormListener.a reads the form from there
                // rather than holding its own reference.
                holder.form = new ConsentForm.Builder(context, privacyUrl)
                        .withListener(new PrivacyFormListener(holder))
                        .c()
                        .b()
                        .a();
                holder.form.a();
            }
        }
    }
}
