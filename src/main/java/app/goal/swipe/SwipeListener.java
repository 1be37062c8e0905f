package app.goal.swipe;

import app.dreams.ui.ListItem;

public interface SwipeListener {

    /**
     * Gets the goal or stage from SwipeCallback with the direction and viewHolder.c().
     */
    public void onItemSwiped(ListItem listItem, int direction, int position);
}
