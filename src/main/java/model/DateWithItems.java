/*
 * Room relation result: Room fills date from the embedded HistoryDate columns and fills items with
 * every HistoryItem whose dateId equals that date.
 */
package model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.ArrayList;

/** A history day with its workouts (HistoryItem.dateId = HistoryDate.date). */
public class DateWithItems {

    @Embedded
    public HistoryDate date;

    @Relation(parentColumn = "date", entityColumn = "dateId")
    public ArrayList<HistoryItem> items;

    public DateWithItems() {
    }
}
