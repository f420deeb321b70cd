// Stand-in: androidx.work.impl.WorkDatabase_Impl as the merged open delegate (app.data.DatabaseOpenDelegate,
// default variant) sees it: a RoomDatabase. WorkManager opens its own WorkDatabase from work-runtime; the app
// never builds this variant.
package room;

public abstract class WorkDatabaseImpl extends BaseRoomDatabase {
}
