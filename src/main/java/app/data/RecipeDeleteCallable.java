package app.data;

import room.RoomDatabase;
import room.RoomSharedStatement;
import sqlite.SqliteStatement;

import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

public final class RecipeDeleteCallable implements Callable {

    public final FoodDao owner;
    public final Long recipeId;
    public final int position;

    public RecipeDeleteCallable(FoodDao dao, Long id, int i) {
        this.owner = dao;
        this.recipeId = id;
        this.position = i;
    }

    @Override
    public final Object call() {
        FoodDao dao = this.owner;
        RoomSharedStatement statement = (HistoryCleanupStatement) dao.cleanupStatement;
        RoomDatabase database = (RecipeDatabase_Impl) dao.database;

        // recipeId binds at index 1 and position at index 2. The shared statement's query must
        // expect them in that order.
        SqliteStatement stmt = statement.acquire();
        // recipeId is unboxed here, so a null id throws before the transaction starts.
        stmt.bindLong(1, this.recipeId);
        stmt.bindLong(2, this.position);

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
