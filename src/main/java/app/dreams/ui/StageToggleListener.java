package app.dreams.ui;

import android.view.View;

import com.jallavio.lawofattraction.dreams.model.StagesActivity;

/**
 * Passes the titleEdit and descEdit flags fixed at construction to StagesActivity.finishEditing, so
 * every click sends the same pair.
 */
public class StageToggleListener implements View.OnClickListener {
    public final StagesActivity activity;
    public final boolean titleEdit;
    public final boolean descEdit;

    public StageToggleListener(StagesActivity activity, boolean titleEdit, boolean descEdit) {
        this.activity = activity;
        this.titleEdit = titleEdit;
        this.descEdit = descEdit;
    }

    @Override
    public void onClick(View v) {
        StagesActivity.finishEditing(activity, titleEdit, descEdit);
    }
}
