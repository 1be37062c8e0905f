/*
 * Binds Stage rows from item_stages_list, with each row's CheckBox showing the stage title and its
 * done state. Toggling a box reports the bound stage's id and new state to the StageCheckListener
 * given at construction. The adapter itself never changes the Stage.
 */
package app.dreams.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dreams.ui.Stage;

import com.jallavio.lawofattraction.R;

import java.util.List;

public class StageListAdapter extends BaseListAdapter {

    public final StageCheckListener checkListener;

    public StageListAdapter(List<Stage> dataSource, StageCheckListener checkListener) {
        this.items = dataSource;
        this.checkListener = checkListener;
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stages_list, parent, false);
        return new StageViewHolder(itemView);
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int position) {
        StageViewHolder viewHolder = (StageViewHolder) holder;
        viewHolder.stage = (Stage) items.get(position);
        viewHolder.checkBox.setText(viewHolder.stage.title);
        // setChecked fires the change listener when the recycled box's state differs. Because
        // stage was assigned just above, such a call reports the newly bound stage's id with its
        // stored done value, so onStageChecked can also run during binding, not only on taps.
        viewHolder.checkBox.setChecked(viewHolder.stage.isDone());
    }

    public class StageViewHolder extends RecyclerView.ViewHolder {
        public Stage stage;
        public CheckBox checkBox;
        public ConstraintLayout foreground;

        public StageViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.stage_item_check_box);
            foreground = itemView.findViewById(R.id.stage_item_foreground);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // stage is read when the event fires, so the id is that of the Stage bound
                    // last.
                    checkListener.onStageChecked(stage.id, isChecked);

                }
            });
        }
    }

    /**
     * Receives an id and checked pair from every checkbox change in the list.
     */
    public interface StageCheckListener {
        void onStageChecked(int id, boolean isChecked);
    }
}
