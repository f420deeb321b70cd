// Stand-in name: db.RoomBuilderFactory = androidx.room.Room.
package db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class RoomBuilderFactory {

    private RoomBuilderFactory() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
