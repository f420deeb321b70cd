package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

public final class RecipeDeleteCallable implements Callable {

    public final FoodDao dao;
    public final Long date;
    public final int mealType;

    public RecipeDeleteCallable(FoodDao dao, Long date, int mealType) {
        this.dao = dao;
        this.date = date;
        this.mealType = mealType;
    }

    @Override
    public final Object call() {
        FoodDao dao = this.dao;
        SharedSQLiteStatement statement = dao.cleanupStatement;
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;

        // date binds at index 1 and mealType at index 2. The shared statement's query must
        // expect them in that order.
        SupportSQLiteStatement stmt = statement.acquire();
        // date is unboxed here, so a null date throws before the transaction starts.
        stmt.bindLong(1, this.date);
        stmt.bindLong(2, this.mealType);

        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back even when the update or the transaction
            // fails.
            statement.release(stmt);
        }
    }
}
