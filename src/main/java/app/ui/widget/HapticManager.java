/*
 * Keeps hapticEnabled in step with the system's Settings.System.HAPTIC_FEEDBACK_ENABLED value. The
 * constructor registers a ContentObserver for that setting's URI and then reads the value once.
 * Each later change to the setting re-reads it through the same static check.
 */
package app.ui.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Tracks whether haptic feedback is enabled in the system settings.
 */
public class HapticManager {
    public final Context context;
    public final ContentObserver settingsObserver;

    public Vibrator vibrator;
    public boolean hapticEnabled;
    public long lastVibrationTime;

    public HapticManager(Context context) {
        this.context = context;
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = isHapticFeedbackEnabled(HapticManager.this.context);
            }
        };
        // Registration happens before the first read, so a change made right after that read still
        // reaches onChange.
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED), false, settingsObserver);
        hapticEnabled = isHapticFeedbackEnabled(context);
    }

    /**
     * A missing setting defaults to 0, and any stored value other than 1 counts as disabled.
     */
    public static boolean isHapticFeedbackEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }

}
