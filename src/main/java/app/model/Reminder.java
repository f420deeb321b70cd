/*
 * Plain holder of one reminder row, with public fields and no behaviour. Every field except
 * enabled starts at the Java default of 0 or null.
 */
package app.model;

/**
 * A row of the reminder table: time "HH:mm", days as a bit mask (bit i = day i of the day picker,
 * bit 0 Monday ... bit 6 Sunday; 127 = every day; 0 = once), enabled 1/0 (a new reminder is on)
 * and type (1 = workout reminder). name is the label the reminder list shows: the time.
 */
public class Reminder {

    public int id;
    public String name;
    public String time;
    public int repeatDays;
    public int enabled = 1;
    public int type;

    public Reminder() {
    }
}
