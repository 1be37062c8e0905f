/*
 * Base activity for a RecyclerView list backed by a GoalStageDao, with helpers for dialogs and
 * snackbars. Nothing here assigns coordinatorLayout, recyclerView or adapter, so they must be set
 * before setupRecyclerView or the snackbar methods run. The activity passes itself as the
 * SwipeListener to the SwipeCallback. The spinner listener stores the picked position in
 * selectedIndex and then rebuilds the list.
 */
package app.dreams.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.k;
import b.b.k.l;
import b.r.d.h;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.jallavio.lawofattraction.R;

import app.dreams.ui.adapter.BaseListAdapter;
import app.goal.storage.GoalStageDao;
import app.dreams.main.goals.ui.storage.db.DatabaseHelper;
import app.goal.swipe.SwipeCallback;
import app.goal.swipe.SwipeListener;

@SuppressLint("Registered")
public abstract class BaseDreamActivity extends l implements SwipeListener {
    /**
     * Starts at 0, and the spinner listener overwrites it with the chosen position before each
     * rebuild.
     */
    public int selectedIndex = 0;
    public CoordinatorLayout coordinatorLayout;
    public RecyclerView recyclerView;
    public BaseListAdapter adapter;
    public GoalStageDao goalStageDao;
    /** Made by the first setupRecyclerView and kept, so the list has one swipe helper. */
    public b.r.d.k itemTouchHelper;

    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedIndex = position;
            setupRecyclerView();
        }

        // Nothing selected leaves selectedIndex and the list as they were.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Rebuilds the list on every call: a new layout manager, animator and the current adapter.
     * The swipe helper and the divider are added on the first call only. It runs after each
     * insert and each spinner change. Swipe events go to this activity through SwipeListener.
     */
    public void setupRecyclerView() {
        // A new SwipeCallback is made on every call, but only the first one is kept, inside the
        // helper built while itemTouchHelper is still null.
        SwipeCallback callback = new SwipeCallback(0, b.r.d.k.LEFT | b.r.d.k.RIGHT, this);
        // Captured before the helper is created, because itemTouchHelper is already non-null by
        // the time the later firstSetup check runs.
        boolean firstSetup = itemTouchHelper == null;
        if (firstSetup) {
            itemTouchHelper = new b.r.d.k(callback);
        }

        // attach the touch helper to the list, detaching it from any previous one first
        RecyclerView target = this.recyclerView;
        // r is assigned the target at the end of this block, so it holds the list last bound. When
        // that list is already this recyclerView, the whole block is skipped and the a calls below
        // are not repeated.
        RecyclerView attached = itemTouchHelper.r;
        if (attached != target) {
            if (attached != null) {
                // The old list gets b with the same three objects the new list is given through a
                // further down.
                attached.b((RecyclerView.m) itemTouchHelper);
                itemTouchHelper.r.b(itemTouchHelper.B);
                itemTouchHelper.r.b((RecyclerView.p) itemTouchHelper);
                for (int i = itemTouchHelper.p.size() - 1; i >= 0; i--) {
                    b.r.d.k.f recoverAnimation = itemTouchHelper.p.get(0);
                    itemTouchHelper.m.a(itemTouchHelper.r, recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                itemTouchHelper.a();
                b.r.d.k.e gestureListener = itemTouchHelper.A;
                if (gestureListener != null) {
                    gestureListener.b = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            // A null target is accepted: r becomes null and the binding steps below are skipped.
            itemTouchHelper.r = target;
            if (target != null) {
                Resources resources = target.getResources();
                // These values are read from the target's resources and context, so they are
                // refreshed each time the helper moves to another list.
                itemTouchHelper.f = resources.getDimension(b.r.a.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(b.r.a.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.a((RecyclerView.m) itemTouchHelper);
                itemTouchHelper.r.a(itemTouchHelper.B);
                itemTouchHelper.r.a((RecyclerView.p) itemTouchHelper);
                itemTouchHelper.A = itemTouchHelper.new e();
                itemTouchHelper.z = new b.i.k.c(itemTouchHelper.r.getContext(), itemTouchHelper.A);
            }
        }

        // The layout manager (vertical, not reversed) and the item animator are replaced on every
        // call.
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new b.r.d.g());
        if (firstSetup) {
            recyclerView.a(new h(this, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter field is read at call time, so replacing adapter before calling this puts
        // the new one on the list.
        recyclerView.setAdapter(adapter);
    }

    /**
     * title and message are resource ids whose text is read through the builder's context.
     * listener is paired with dialog_ok and null with dialog_cancel.
     */
    public void showConfirmDialog(View editView, int title, int message, DialogInterface.OnClickListener listener) {
        k.a builder = new k.a(this);
        AlertController.b params = builder.a;
        params.f = params.a.getText(title);
        params.h = params.a.getText(message);
        // custom content view, no layout id and no explicit spacing
        params.z = editView;
        params.y = 0;
        params.E = false;
        builder.b(R.string.dialog_ok, listener);
        builder.a(R.string.dialog_cancel, null);
        k alert = builder.a();
        alert.show();
    }

    /**
     * Same title and message setup as showConfirmDialog, but with a single R.string.ok entry, no
     * listener and no custom view.
     */
    public void showAlert(int title, int message) {
        k.a builder = new k.a(this);
        AlertController.b params = builder.a;
        params.f = params.a.getText(title);
        params.h = params.a.getText(message);
        builder.a(R.string.ok, null);
        builder.a().show();
    }

    /**
     * Built on coordinatorLayout with dialog_error_message and LENGTH_SHORT.
     */
    public void showErrorSnackbar() {
        Snackbar.make(coordinatorLayout, R.string.dialog_error_message, BaseTransientBottomBar.LENGTH_SHORT).h();

    }

    public void showMessage(int resId, int length) {
        Snackbar.make(coordinatorLayout, resId, length).h();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate from the application context, so goalStageDao is null until
        // onCreate has run.
        goalStageDao = new GoalStageDao(new DatabaseHelper(getApplicationContext()));
    }


}
