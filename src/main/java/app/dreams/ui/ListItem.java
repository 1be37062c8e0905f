/*
 * Base fields shared by goals and stages: a numeric id and a title.
 */
package app.dreams.ui;

public class ListItem {
    public int id;
    public String title;
}
