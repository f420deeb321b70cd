package app.model;

/**
 * A row of the reminder table: time "HH:mm", days as a bit mask (bit i = Calendar day of
 * week i + 1, so bit 0 is Sunday; 127 = every day), enabled 1/0 and type (1 = workout reminder).
 */
public class Reminder {

    public int id;
    public String name;
    public String time;
    public int repeatDays;
    public int enabled;
    public int type;

    public Reminder() {
    }
}
