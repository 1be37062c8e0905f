/*
 * Binds Goal rows inflated from item_goals_list. Each row shows the title and a "Started
 * receiving" line with the created date. The add icon appears only when percent is 0.01. The title
 * color is picked from ColorPalette.DEFAULT by the title's hash. Tapping a row starts
 * StagesActivity with the bound goal's id as the "goalId" extra.
 */
package app.dreams.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.color.text.util.ColorPalette;
import app.dreams.ui.Goal;

import com.jallavio.lawofattraction.R;
import com.jallavio.lawofattraction.dreams.model.StagesActivity;

import java.util.List;

public class GoalListAdapter extends BaseListAdapter {

    public GoalListAdapter(List<Goal> dataSource) {
        // items is untyped here. Every element must be a Goal for the casts made during binding.
        this.items = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goals_list, parent, false);
        return new GoalViewHolder(itemView);
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int position) {
        GoalViewHolder goalViewHolder = (GoalViewHolder) holder;
        goalViewHolder.goal = (Goal) items.get(position);
        goalViewHolder.titleView.setText(goalViewHolder.goal.title);
        goalViewHolder.createdView.setText("Started receiving " + goalViewHolder.goal.createdDate);

        // The exact double comparison matches because GoalAddListener stores the same 0.01
        // literal; any other percent, even a close one, hides the icon.
        if (goalViewHolder.goal.percent == 0.01d) {
            goalViewHolder.addIcon.setVisibility(View.VISIBLE);
        } else {
            goalViewHolder.addIcon.setVisibility(View.GONE);
        }

        // pick a palette color from the title's hash
        ColorPalette palette = ColorPalette.DEFAULT;
        String title = goalViewHolder.goal.title;
        // For example, a hash of -7 with 5 colors gives abs 7, and 7 % 5 = 2, so index 2. Equal
        // titles have equal hashes, so they always get the same color.
        int color = palette.colors.get(Math.abs(title.hashCode()) % palette.colors.size());
        goalViewHolder.titleView.setTextColor(color);
    }

    public class GoalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView createdView;
        public ImageView addIcon;
        public ConstraintLayout foreground;
        public Goal goal;

        public GoalViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.goal_item_title);
            createdView = itemView.findViewById(R.id.goal_item_created);
            addIcon = itemView.findViewById(R.id.addlist);
            foreground = itemView.findViewById(R.id.goal_item_foreground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    Intent intent = new Intent(itemView.getContext(), StagesActivity.class);
                    // goal is read when the click happens, so the intent carries the goal most
                    // recently bound to this recycled holder, not the one present when the holder
                    // was created.
                    intent.putExtra("goalId", goal.id);



                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
