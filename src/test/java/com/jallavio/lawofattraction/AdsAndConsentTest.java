/*
 * Robolectric tests of the consent dialog and the goals screen's native ad. consent returns the
 * app's ConsentInformation, and the tests set its status and inEeaOrUnknown fields directly before
 * starting an activity. idle runs the main-looper work that the consent and ad callbacks post.
 * goalsScreenAd sets up GoalsActivity, checks that the ad container is visible and returns the ad
 * held by its TemplateView, whose request the tests then inspect.
 */
package com.jallavio.lawofattraction;

import static com.jallavio.lawofattraction.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;
import com.jallavio.lawofattraction.dreams.model.GoalsActivity;
import com.jallavio.lawofattraction.quotesandaffirmation.QuoteActivity;

import c.c.b.b.a.n.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

    static ConsentInformation consent() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUnknownStatusShowsTheConsentForm() {
        // With no status set, starting QuoteActivity must end in a consent dialog whose message
        // mentions privacy-policy.
        Robolectric.buildActivity(QuoteActivity.class).setup();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("privacy-policy"));
    }

    @Test
    public void anotherStatusOrOutsideTheEeaShowsNoForm() {
        // Both launches run before the single idle. Neither a PERSONALIZED status nor UNKNOWN
        // outside the EEA may leave any dialog shown.
        consent().status = ConsentStatus.PERSONALIZED;
        Robolectric.buildActivity(QuoteActivity.class).setup();
        consent().status = ConsentStatus.UNKNOWN;
        consent().inEeaOrUnknown = false;
        Robolectric.buildActivity(QuoteActivity.class).setup();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /**
     * Takes the controller rather than a class, so callers can drive later lifecycle steps on the
     * same activity.
     */
    static j goalsScreenAd(ActivityController<GoalsActivity> controller) {
        GoalsActivity activity = controller.setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llad).getVisibility());
        return ((TemplateView) activity.findViewById(R.id.native_template_goal)).nativeAd;
    }

    @Test
    public void theGoalsScreenShowsOneAdOnAPlainRequest() {
        ActivityController<GoalsActivity> controller = Robolectric.buildActivity(GoalsActivity.class);
        j ad = goalsScreenAd(controller);
        assertNotNull(ad);
        // A plain request has no network extras, so no npa flag, and lists the test device id.
        assertTrue(ad.request.networkExtras.isEmpty());
        assertTrue(ad.request.testDevices.contains("YOUR_TEST_DEVICE_ID"));

        // Pausing and resuming must keep the same ad object, so resuming does not replace the ad
        // on screen.
        controller.pause().resume();
        idle();
        assertSame(ad, ((TemplateView) controller.get().findViewById(R.id.native_template_goal)).nativeAd);
    }

    @Test
    public void nonPersonalizedConsentAsksForNonPersonalizedAds() {
        consent().status = ConsentStatus.NON_PERSONALIZED;
        j ad = goalsScreenAd(Robolectric.buildActivity(GoalsActivity.class));
        assertEquals("1", ad.request.networkExtras.get(AdMobAdapter.class).getString("npa"));
    }
}
