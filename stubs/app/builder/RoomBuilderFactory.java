// Stand-in name: app.builder.RoomBuilderFactory = androidx.room.Room.
package app.builder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.room.RoomDatabaseBuilder;

public final class RoomBuilderFactory {

    private RoomBuilderFactory() {
    }

    public static <T extends RoomDatabase> RoomDatabaseBuilder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabaseBuilder<>(Room.databaseBuilder(context, klass, name));
    }
}
