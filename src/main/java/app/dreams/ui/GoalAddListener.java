/*
 * Dialog click handler that turns the title and description fields into a new Goal and saves it.
 * The goal gets id -1, percent 0.01 and the current time formatted with the given
 * SimpleDateFormat. A title that is blank after trim shows the error snackbar and saves nothing.
 * Otherwise it calls insertGoal, then rebuilds the list, then shows a reminder alert.
 */
package app.dreams.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jallavio.lawofattraction.R;
import com.jallavio.lawofattraction.dreams.model.GoalsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoalAddListener implements DialogInterface.OnClickListener {

    public final GoalsActivity activity;
    public final EditText titleField;
    public final SimpleDateFormat dateFormat;
    public final EditText descriptionField;

    public GoalAddListener(GoalsActivity activity, EditText editText, EditText descriptionEditText, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.titleField = editText;
        this.descriptionField = descriptionEditText;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Goal goal = new Goal();
        goal.id = -1;
        goal.title = String.valueOf(titleField.getText()).trim();
        goal.description = String.valueOf(descriptionField.getText()).trim();
        // GoalListAdapter compares against this exact literal to decide whether the add icon
        // shows.
        goal.percent = 0.01;
        goal.completed = false;
        goal.createdDate = dateFormat.format(new Date());

        // For example, a title of three spaces trims to an empty string and is rejected here,
        // before any insert.
        if (goal.title.isEmpty()) {
            activity.showErrorSnackbar();
            return;
        }

        activity.goalStageDao.insertGoal(goal);
        activity.setupRecyclerView();

        activity.showAlert(R.string.remember, R.string.goaladdaftermeesage);

    }
}
