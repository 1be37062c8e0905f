package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

/**
 * Stand-in for the consent SDK's ConsentForm: a plain dialog that names the privacy policy's
 * address. Closing it reports the current status.
 */
public class ConsentForm {
    public final Context context;
    public final URL privacyUrl;
    public final ConsentFormListener listener;

    ConsentForm(Context context, URL privacyUrl, ConsentFormListener listener) {
        this.context = context;
        this.privacyUrl = privacyUrl;
        this.listener = listener;
    }

    /** Loads the form; nothing is fetched, so it is ready at once. */
    public void a() {
        listener.a();
    }

    /** Shows the form. */
    public void b() {
        new AlertDialog.Builder(context)
                .setMessage(String.valueOf(privacyUrl))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onConsentFormClosed(ConsentInformation.getInstance(context).a(), false);
                    }
                })
                .show();
        listener.b();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads; the plain form offers no choices. */
        public Builder c() {
            return this;
        }

        /** Offers non-personalized ads; the plain form offers no choices. */
        public Builder b() {
            return this;
        }

        /** Builds the form. */
        public ConsentForm a() {
            return new ConsentForm(context, privacyUrl, listener);
        }
    }
}
