package app.dreams.ui;

import android.view.View;

import com.jallavio.lawofattraction.dreams.model.StagesActivity;

/**
 * Passes the enabled and visible flags fixed at construction to StagesActivity.finishEditing, so
 * every click sends the same pair.
 */
public class StageToggleListener implements View.OnClickListener {
    public final StagesActivity activity;
    public final boolean enabled;
    public final boolean visible;

    public StageToggleListener(StagesActivity activity, boolean enabled, boolean visible) {
        this.activity = activity;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public void onClick(View v) {
        StagesActivity.finishEditing(activity, enabled, visible);
    }
}
