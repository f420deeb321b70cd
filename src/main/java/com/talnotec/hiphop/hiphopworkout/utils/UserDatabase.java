/*
 * Room database of body metrics with a single UserObject table. Callers reach its DAO through
 * userDao, whose type is FoodSearchBinding, and share one database through the volatile instance
 * field.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import androidx.room.Database;

import app.data.FoodSearchBinding;
import room.BaseRoomDatabase;
import model.UserObject;

/** The body-metrics database "user_database": weight and height per day. */
@Database(entities = {UserObject.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends BaseRoomDatabase {
    public static volatile UserDatabase instance;

    public abstract FoodSearchBinding userDao();
}
