// Stand-in name: app.storage.DatabaseCore = androidx.room.RoomDatabase (local type of a database).
package app.storage;

public abstract class DatabaseCore extends F0.p_2 {
}
