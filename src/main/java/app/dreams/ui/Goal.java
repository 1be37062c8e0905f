package app.dreams.ui;

/**
 * A percent of 0.01 marks a freshly added goal, which the list shows with the add icon.
 */
public class Goal extends ListItem {

    public String createdDate;
    public String description;
    public double percent;
    public boolean completed;
}
