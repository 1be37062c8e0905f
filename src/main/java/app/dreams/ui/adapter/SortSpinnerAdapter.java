package app.dreams.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jallavio.lawofattraction.R;

/**
 * The sort choices in the order that BaseDreamActivity.selectedIndex is read: newest first, oldest
 * first, title Z to A, title A to Z.
 */
public class SortSpinnerAdapter extends ArrayAdapter<CharSequence> {

    public SortSpinnerAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, context.getResources().getTextArray(R.array.sort_choices));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
