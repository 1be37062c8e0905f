/*
 * List item with a done flag, which StageListAdapter reads through isDone.
 */
package app.dreams.ui;

public class Stage extends ListItem {

    public boolean done;

    public boolean isDone() {
        return done;
    }

}
