package app.dreams.ui;

/**
 * A priority of 0.01 marks a freshly added goal, which the list shows with the add icon.
 */
public class Goal extends ListItem {

    public String createdDate;
    public String title2;
    public double priority;
    public boolean archived;
}
