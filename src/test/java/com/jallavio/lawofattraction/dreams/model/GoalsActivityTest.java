package com.jallavio.lawofattraction.dreams.model;

import static com.jallavio.lawofattraction.Screens.answerDialog;
import static com.jallavio.lawofattraction.Screens.drag;
import static com.jallavio.lawofattraction.Screens.idle;
import static com.jallavio.lawofattraction.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.dreams.main.goals.ui.storage.db.DatabaseHelper;
import app.dreams.ui.Goal;
import app.goal.storage.GoalStageDao;

import com.google.android.material.snackbar.Snackbar;
import com.jallavio.lawofattraction.MyApplication;
import com.jallavio.lawofattraction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GoalsActivityTest {

    static int storeGoal(String title) {
        Goal goal = new Goal();
        goal.id = -1;
        goal.title = title;
        goal.title2 = "desc of " + title;
        goal.createdDate = "Jul 1, 2026";
        goal.priority = 0.01;
        GoalStageDao dao = new GoalStageDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        dao.insertGoal(goal);
        return goalCount();
    }

    static int goalCount() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("goal", null, null, null, null, null, null).getCount();
    }

    static GoalsActivity start() {
        GoalsActivity activity = Robolectric.buildActivity(GoalsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsStoredGoalWithItsDateInTheToolbarFont() {
        storeGoal("Travel");
        GoalsActivity activity = start();

        View row = activity.recyclerView.getChildAt(0);
        assertEquals("Travel", ((TextView) row.findViewById(R.id.goal_item_title)).getText().toString());
        assertEquals("Started receiving Jul 1, 2026", ((TextView) row.findViewById(R.id.goal_item_created)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.addlist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.goals_list_empty).getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("goulcount", -1));
        TextView title = (TextView) activity.toolbar.getChildAt(0);
        assertEquals("Dreams Journal", title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        assertEquals(activity.getApplication(), MyApplication.instance);
    }
}
