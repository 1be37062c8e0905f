package b.r;

import com.jallavio.lawofattraction.R;

/**
 * Stand-in for RecyclerView's dimension resources (minified b.r.a): the item-touch helper's
 * swipe escape velocities, which the app's res/values/dimens.xml holds.
 */
public final class a {
    public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
