// Stand-in name: app.room.RoomDatabaseBuilder = androidx.room.RoomDatabase.Builder.
package app.room;

import androidx.room.RoomDatabase;

public final class RoomDatabaseBuilder<T extends RoomDatabase> {
    public final RoomDatabase.Builder<T> builder;

    public RoomDatabaseBuilder(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public RoomDatabaseBuilder<T> addCallback(RoomDatabase.Callback callback) {
        builder.addCallback(callback);
        return this;
    }

    public T build() {
        return builder.build();
    }
}
