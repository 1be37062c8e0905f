/*
 * Dialog click handler that builds a not-done Stage from the trimmed text field and inserts it
 * under the activity's goalId, then rebuilds the list. A blank title shows the error snackbar and
 * inserts nothing.
 */
package app.dreams.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jallavio.lawofattraction.dreams.model.StagesActivity;

public class StageAddListener implements DialogInterface.OnClickListener {

    public final StagesActivity activity;
    public final EditText textField;

    public StageAddListener(StagesActivity activity, EditText editText) {
        this.activity = activity;
        this.textField = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // id is never set here, so it keeps Java's default of 0.
        Stage stage = new Stage();
        stage.title = textField.getText().toString().trim();
        stage.done = false;

        if (stage.title.isEmpty()) {
            activity.showErrorSnackbar();
            return;
        }

        activity.goalStageDao.insertStage(activity.goalId, stage);
        activity.setupRecyclerView();

    }
}
