// Stand-in: androidx.work.impl.WorkDatabase_Impl as the merged open delegate (app.data.DatabaseOpenDelegate,
// default variant) sees it: a RoomDatabase with the class-init marker u. WorkManager opens its own
// WorkDatabase from work-runtime; the app never builds this variant.
package W0;

public abstract class WorkDatabase_Impl extends room.BaseRoomDatabase {
    public static int u;
}
