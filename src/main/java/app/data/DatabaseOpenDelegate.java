/*
 * Supplies the table DDL, expected schemas and lifecycle hooks that RoomOpenHelper.Delegate asks
 * for, and every override switches on variant to pick one branch. createAllTables issues the
 * CREATE statements and writes one room_master_table row. onValidateSchema rebuilds the same
 * layout as TableSchema objects and compares each one with what TableSchema.read returns, so the
 * SQL strings and the expected schemas must change together. onOpen stores the connection on the
 * database object, starts its invalidation tracker and calls each registered callback's onOpen,
 * while dropAllTables and onCreate only walk the callback list.
 */
package app.data;


import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase_Impl;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;
import com.talnotec.hiphop.hiphopworkout.utils.UserDatabase_Impl;

import room.BaseRoomDatabase;
import room.ColumnSchema;
import room.ForeignKeySchema;
import room.IndexSchema;
import room.TableSchema;
import room.WorkDatabaseImpl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Open delegate shared by the history, recipe, user and work databases;
 * {@code variant} selects which schema is created, dropped and validated.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Read by every override and never reassigned. 0, 1 and 2 pick named branches and every other
     * value lands in the default branch; the two single-argument constructors fix it at 1 and 3.
     */
    public final int variant;
    /**
     * Supplies the callbacks list, the openedDatabase field and internalInitInvalidationTracker
     * used by the lifecycle hooks. Each branch casts it to the concrete type for its variant
     * before use.
     */
    public final BaseRoomDatabase database;

    /**
     * Variants 0, 1 and 2 select the history, recipe and user schemas. Any other value takes the
     * default branches, which cast database to WorkDatabaseImpl. Each variant's casts need the
     * matching database type; a mismatch throws ClassCastException in every callback.
     */
    public DatabaseOpenDelegate(BaseRoomDatabase database, int variant) {
        // Passes 1 to RoomOpenHelper.Delegate, which Room keeps as the schema version, whatever
        // variant is given; the recipe and work constructors pass 2 and 12 instead.
        super(1);
        this.variant = variant;
        this.database = database;
    }

    /**
     * Runs one branch of DDL against db and returns without touching this.database. Every branch
     * ends by creating room_master_table and writing its row, so that row is written only after
     * all tables for the variant have been created.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:
                // Every CREATE uses IF NOT EXISTS, so tables that already exist are skipped
                // instead of raising an error. Column names, types, NOT NULL and keys here must
                // stay in step with the expectations built in onValidateSchema, or it reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL)");
                // The primary key is declared as a table constraint on date; onValidateSchema
                // expects date at key position 1 and not null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDate` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // Present in every branch; IF NOT EXISTS lets it run again against a file that
                // already has the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites a row with the same id, so repeated runs leave a
                // single row instead of failing on the key. Each branch writes its own hash
                // literal.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8d4baaf67ad523212bfceba5af8ade8')");
                return;
            case 1:
                // PRIMARY KEY(`date`, `rep`) puts date at position 1 and rep at position 2 of the
                // key; onValidateSchema expects exactly those positions as the first ColumnSchema
                // arguments.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
                // Only id is in the key, and every TEXT column here accepts NULL, which the false
                // flags for Food in onValidateSchema mirror.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Food` (`servings` TEXT, `isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
                // Thirteen columns, all NOT NULL; the validation map for DayMeal is sized 13 to
                // hold one entry each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
                // name is both the key and TEXT NOT NULL, unlike Food, whose key column accepts
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, `energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03ee0ebe6c86c93af441f35790f4f328')");
                return;
            case 2:
                // The only table of this variant: date is the key, and weight and height are REAL
                // NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b876491800495a6f13a2f3bc1267563')");
                return;
            default:
                // Dependency names WorkSpec in its foreign keys before WorkSpec exists; SQLite
                // checks foreign keys when rows change, not when a table is declared, so this
                // order is accepted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each foreign-key column of Dependency gets its own index, and onValidateSchema
                // expects these two names on these columns.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has 25 columns, and only input_merger_class_name, required_network_type
                // and content_uri_triggers accept NULL, matching the false flags in the validation
                // map sized 25.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indexes cover a single column each; onValidateSchema lists them
                // under these names.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key orders tag before work_spec_id, so validation expects
                // positions 1 and 2 in that order; work_spec_id cascades from WorkSpec.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // work_spec_id is the sole key here and no CREATE INDEX follows, so
                // onValidateSchema expects an empty index set for SystemIdInfo.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same shape as WorkTag, with name in place of tag.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // Same key-only layout as SystemIdInfo with no index; progress is BLOB NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key and no index, and long_value accepts NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
        }
    }

    /**
     * Drops every table of the variant with IF EXISTS, so a missing table raises no error, then
     * walks the callback list. room_master_table is not dropped by any branch.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Read once into a local; each branch casts this local to its own concrete type.
        BaseRoomDatabase roomDatabase = this.database;
        switch (variant) {
            case 0: {
                db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryDate`");
                // The cast throws ClassCastException unless the database is the history
                // implementation. A null list is accepted and skips the loop.
                ArrayList list = ((HistoryDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    // Each entry is only dereferenced through getClass(), which throws
                    // NullPointerException on a null entry; no branch of dropAllTables calls any
                    // method of the callbacks.
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            case 1: {
                db.execSQL("DROP TABLE IF EXISTS `Meal`");
                db.execSQL("DROP TABLE IF EXISTS `Food`");
                db.execSQL("DROP TABLE IF EXISTS `DayMeal`");
                db.execSQL("DROP TABLE IF EXISTS `MealFavorite`");
                // Same pattern as the history branch, with the recipe cast after the four recipe
                // tables are dropped.
                ArrayList list = ((RecipeDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            case 2: {
                db.execSQL("DROP TABLE IF EXISTS `UserObject`");
                // Same pattern with the user cast; UserObject is the only table dropped.
                ArrayList list = ((UserDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            default: {
                // Dependency is dropped first and WorkSpec second, then the other work tables in
                // the order createAllTables made them.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The cast checks the runtime type before callbacks is read through the
                // BaseRoomDatabase reference.
                BaseRoomDatabase workDatabase = (WorkDatabaseImpl) roomDatabase;
                ArrayList list = workDatabase.callbacks;
                if (list != null) {
                    // size is read only once, while each element is fetched again from
                    // workDatabase.callbacks. The list must not shrink while this loop runs.
                    int size = list.size();
                    // Entries are fetched by index up to the size read before the loop, so entries
                    // added while it runs are not visited.
                    for (int index = 0; index < size; index++) {
                        workDatabase.callbacks.get(index).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs no SQL and ignores db; every branch only casts the database and dereferences each
     * callback entry, so it can fail only on a type mismatch or a null entry.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        BaseRoomDatabase roomDatabase = this.database;
        switch (variant) {
            case 0: {
                // A null callbacks list is accepted and skips the loop.
                ArrayList list = ((HistoryDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            case 1: {
                ArrayList list = ((RecipeDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            case 2: {
                ArrayList list = ((UserDatabase_Impl) roomDatabase).callbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
                return;
            }
            default: {
                // Same size-snapshot loop as in dropAllTables, with the same rule that the list
                // must not shrink while it runs.
                BaseRoomDatabase workDatabase = (WorkDatabaseImpl) roomDatabase;
                ArrayList list = workDatabase.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        workDatabase.callbacks.get(index).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * All four branches do the same steps in the same order: set openedDatabase, call
     * internalInitInvalidationTracker, then call onOpen on every callback. Only the work branch
     * adds a statement between the first two.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:
                // A mismatched database type throws ClassCastException here, before openedDatabase
                // is set.
                BaseRoomDatabase historyDatabase_Impl = (HistoryDatabase_Impl) this.database;
                // The connection is stored on the database object before internalInitInvalidationTracker and the callbacks run,
                // so it is already set when they execute. Keep this assignment first in every
                // branch.
                historyDatabase_Impl.openedDatabase = db;
                ((HistoryDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                ArrayList list = ((HistoryDatabase_Impl) this.database).callbacks;
                // onOpen runs once per entry, with the connection just opened. A null or empty list
                // runs it zero times.
                if (list != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list) {
                        callback.getClass();
                        // getClass() runs first and throws NullPointerException on a null entry,
                        // so callbacks after a null one are not reached.
                        callback.onOpen(db);
                    }
                }
                return;
            case 1:
                // Same order as the history branch, with every cast against the recipe
                // implementation.
                BaseRoomDatabase recipeDatabase_Impl = (RecipeDatabase_Impl) this.database;
                recipeDatabase_Impl.openedDatabase = db;
                ((RecipeDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                ArrayList list2 = ((RecipeDatabase_Impl) this.database).callbacks;
                if (list2 != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list2) {
                        callback.getClass();
                        callback.onOpen(db);
                    }
                }
                return;
            case 2:
                // Same order again, with every cast against the user implementation.
                BaseRoomDatabase userDatabase_Impl = (UserDatabase_Impl) this.database;
                userDatabase_Impl.openedDatabase = db;
                ((UserDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                ArrayList list3 = ((UserDatabase_Impl) this.database).callbacks;
                if (list3 != null) {
                    for (RoomDatabase.Callback callback : (ArrayList<RoomDatabase.Callback>) list3) {
                        callback.getClass();
                        callback.onOpen(db);
                    }
                }
                return;
            default:
                // Any variant other than 0, 1 or 2 arrives here, so only a WorkDatabaseImpl passes
                // this cast.
                BaseRoomDatabase workDatabase = (WorkDatabaseImpl) this.database;
                workDatabase.openedDatabase = db;
                // SQLite enforces foreign keys per connection and leaves them off by default. This
                // turns them on for the work variant before internalInitInvalidationTracker and the callbacks run, so the
                // CASCADE clauses declared in createAllTables take effect. The other variants declare no foreign
                // keys and skip this.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabaseImpl) this.database).internalInitInvalidationTracker(db);
                // Each iteration fetches its entry from the live list twice, once for getClass()
                // and once for onOpen.
                ArrayList list4 = ((WorkDatabaseImpl) this.database).callbacks;
                if (list4 != null) {
                    // Because size is read before the loop, a callback added during another
                    // callback's onOpen is not called in this pass.
                    int size = list4.size();
                    for (int index = 0; index < size; index++) {
                        ((WorkDatabaseImpl) this.database).callbacks.get(index).getClass();
                        ((WorkDatabaseImpl) this.database).callbacks.get(index).onOpen(db);
                    }
                }
                return;
        }
    }

    /**
     * All four branches make the same call, so variant has no effect on this step.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:
                // Room's DBUtil helper removes FTS content-sync triggers from db before migration
                // steps run.
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 2:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * Checks tables in createAllTables order and returns a failed result for the first table whose
     * expected TableSchema differs from the one read from db, so later tables go unchecked. A
     * passing variant returns true with a null message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (variant) {
            case 0: {
                // Capacity 11 matches the eleven columns put below. Each ColumnSchema takes the
                // column's primary-key position first (0 when it is not in the key) and its NOT
                // NULL flag last.
                HashMap hashMap = new HashMap(11);
                // id is AUTOINCREMENT in createAllTables and is expected here at key position 1,
                // INTEGER and not null; every ColumnSchema in this method passes null as its fifth
                // argument.
                hashMap.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
                hashMap.put("start_time", new ColumnSchema(0, 1, "start_time", "INTEGER", null, true));
                hashMap.put("end_time", new ColumnSchema(0, 1, "end_time", "INTEGER", null, true));
                // name was created without NOT NULL, so its flag is false; start below is the only
                // other nullable column of HistoryItem.
                hashMap.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
                hashMap.put("calories", new ColumnSchema(0, 1, "calories", "INTEGER", null, true));
                hashMap.put("duration", new ColumnSchema(0, 1, "duration", "INTEGER", null, true));
                hashMap.put("dateId", new ColumnSchema(0, 1, "dateId", "INTEGER", null, true));
                hashMap.put("start", new ColumnSchema(0, 1, "start", "TEXT", null, false));
                hashMap.put("passed", new ColumnSchema(0, 1, "passed", "INTEGER", null, true));
                hashMap.put("program_id", new ColumnSchema(0, 1, "program_id", "INTEGER", null, true));
                hashMap.put("day_index", new ColumnSchema(0, 1, "day_index", "INTEGER", null, true));
                // HistoryItem declares no foreign keys and no indexes, so both expected sets are
                // empty and sized 0.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // The third argument holds the expected foreign keys and the fourth the expected
                // indexes, the order used by every TableSchema in this method.
                TableSchema tableInfo = new TableSchema("HistoryItem", hashMap, hashSet, hashSet2);
                TableSchema found = TableSchema.read(db, "HistoryItem");
                if (!tableInfo.equals(found)) {
                    // The message gives the table, the entity class in parentheses, then the
                    // expected and found schemas on separate lines so the two can be compared.
                    return new RoomOpenHelper.ValidationResult(false, "HistoryItem(com.talnotec.hiphop.hiphopworkout.model.HistoryItem).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                // HistoryDate is checked only after HistoryItem has matched.
                HashMap hashMap2 = new HashMap(1);
                hashMap2.put("date", new ColumnSchema(1, 1, "date", "INTEGER", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableSchema tableInfo2 = new TableSchema("HistoryDate", hashMap2, hashSet3, hashSet4);
                TableSchema found2 = TableSchema.read(db, "HistoryDate");
                if (!tableInfo2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryDate(com.talnotec.hiphop.hiphopworkout.model.HistoryDate).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                // Both history tables matched; the true result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 1: {
                // Seven columns for Meal, matching its CREATE statement.
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("date", new ColumnSchema(1, 1, "date", "INTEGER", null, true));
                // rep is the second key column, so its first argument is 2.
                hashMap3.put("rep", new ColumnSchema(2, 1, "rep", "INTEGER", null, true));
                hashMap3.put("foodList", new ColumnSchema(0, 1, "foodList", "TEXT", null, false));
                hashMap3.put("time", new ColumnSchema(0, 1, "time", "TEXT", null, false));
                hashMap3.put("energy", new ColumnSchema(0, 1, "energy", "REAL", null, true));
                hashMap3.put("descriptions", new ColumnSchema(0, 1, "descriptions", "TEXT", null, false));
                // isReminder is INTEGER NOT NULL in the DDL, so its flag is true.
                hashMap3.put("isReminder", new ColumnSchema(0, 1, "isReminder", "INTEGER", null, true));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableSchema tableInfo3 = new TableSchema("Meal", hashMap3, hashSet5, hashSet6);
                TableSchema found3 = TableSchema.read(db, "Meal");
                if (!tableInfo3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Meal(com.talnotec.hiphop.hiphopworkout.model.Meal).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                }
                // Ten Food columns; id below is the only one with a nonzero key position.
                HashMap hashMap4 = new HashMap(10);
                hashMap4.put("servings", new ColumnSchema(0, 1, "servings", "TEXT", null, false));
                hashMap4.put("isFavorite", new ColumnSchema(0, 1, "isFavorite", "INTEGER", null, true));
                hashMap4.put("scale", new ColumnSchema(0, 1, "scale", "REAL", null, true));
                hashMap4.put("defaultServingIndex", new ColumnSchema(0, 1, "defaultServingIndex", "INTEGER", null, true));
                hashMap4.put("name", new ColumnSchema(0, 1, "name", "TEXT", null, false));
                hashMap4.put("url", new ColumnSchema(0, 1, "url", "TEXT", null, false));
                hashMap4.put("type", new ColumnSchema(0, 1, "type", "TEXT", null, false));
                // Food's id is a primary key declared without NOT NULL in createAllTables, so it is expected as
                // nullable here. Changing one side without the other makes this check fail on
                // every open.
                hashMap4.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, false));
                hashMap4.put("description", new ColumnSchema(0, 1, "description", "TEXT", null, false));
                hashMap4.put("brandName", new ColumnSchema(0, 1, "brandName", "TEXT", null, false));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableSchema tableInfo4 = new TableSchema("Food", hashMap4, hashSet7, hashSet8);
                TableSchema found4 = TableSchema.read(db, "Food");
                if (!tableInfo4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "Food(com.talnotec.hiphop.hiphopworkout.platform.model.Food).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                }
                // DayMeal: date at key position 1 plus twelve REAL columns, all flagged not null,
                // thirteen entries in all.
                HashMap hashMap5 = new HashMap(13);
                hashMap5.put("date", new ColumnSchema(1, 1, "date", "INTEGER", null, true));
                hashMap5.put("day_carbon", new ColumnSchema(0, 1, "day_carbon", "REAL", null, true));
                hashMap5.put("day_protein", new ColumnSchema(0, 1, "day_protein", "REAL", null, true));
                hashMap5.put("day_energy", new ColumnSchema(0, 1, "day_energy", "REAL", null, true));
                hashMap5.put("day_fat", new ColumnSchema(0, 1, "day_fat", "REAL", null, true));
                hashMap5.put("day_fiber", new ColumnSchema(0, 1, "day_fiber", "REAL", null, true));
                hashMap5.put("day_potassium", new ColumnSchema(0, 1, "day_potassium", "REAL", null, true));
                hashMap5.put("day_vitamin_a", new ColumnSchema(0, 1, "day_vitamin_a", "REAL", null, true));
                hashMap5.put("day_vitamin_c", new ColumnSchema(0, 1, "day_vitamin_c", "REAL", null, true));
                hashMap5.put("day_calcium", new ColumnSchema(0, 1, "day_calcium", "REAL", null, true));
                hashMap5.put("day_iron", new ColumnSchema(0, 1, "day_iron", "REAL", null, true));
                hashMap5.put("day_saturated_fat", new ColumnSchema(0, 1, "day_saturated_fat", "REAL", null, true));
                hashMap5.put("day_sodium", new ColumnSchema(0, 1, "day_sodium", "REAL", null, true));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableSchema tableInfo5 = new TableSchema("DayMeal", hashMap5, hashSet9, hashSet10);
                TableSchema found5 = TableSchema.read(db, "DayMeal");
                if (!tableInfo5.equals(found5)) {
                    return new RoomOpenHelper.ValidationResult(false, "DayMeal(com.talnotec.hiphop.hiphopworkout.model.DayMeal).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                }
                HashMap hashMap6 = new HashMap(4);
                // MealFavorite's key column is TEXT and not null, unlike Food's nullable INTEGER
                // key.
                hashMap6.put("name", new ColumnSchema(1, 1, "name", "TEXT", null, true));
                hashMap6.put("descriptions", new ColumnSchema(0, 1, "descriptions", "TEXT", null, false));
                hashMap6.put("energy", new ColumnSchema(0, 1, "energy", "REAL", null, true));
                hashMap6.put("foodList", new ColumnSchema(0, 1, "foodList", "TEXT", null, false));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableSchema tableInfo6 = new TableSchema("MealFavorite", hashMap6, hashSet11, hashSet12);
                TableSchema found6 = TableSchema.read(db, "MealFavorite");
                if (!tableInfo6.equals(found6)) {
                    return new RoomOpenHelper.ValidationResult(false, "MealFavorite(com.talnotec.hiphop.hiphopworkout.model.MealFavorite).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                }
                // Reached only when all four recipe tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 2: {
                // Three columns for UserObject, the only table this variant checks.
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("date", new ColumnSchema(1, 1, "date", "INTEGER", null, true));
                hashMap7.put("weight", new ColumnSchema(0, 1, "weight", "REAL", null, true));
                hashMap7.put("height", new ColumnSchema(0, 1, "height", "REAL", null, true));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableSchema tableInfo7 = new TableSchema("UserObject", hashMap7, hashSet13, hashSet14);
                TableSchema found7 = TableSchema.read(db, "UserObject");
                if (!tableInfo7.equals(found7)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserObject(com.talnotec.hiphop.hiphopworkout.model.UserObject).\n Expected:\n" + tableInfo7 + "\n Found:\n" + found7);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            default: {
                // Both Dependency columns are in the key, at positions 1 and 2 in the order of
                // PRIMARY KEY(`work_spec_id`, `prerequisite_id`).
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("work_spec_id", new ColumnSchema(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap8.put("prerequisite_id", new ColumnSchema(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet hashSet15 = new HashSet(2);
                // Both foreign keys point at WorkSpec(id) with CASCADE on update and delete,
                // matching the clauses in createAllTables.
                hashSet15.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet15.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet16 = new HashSet(2);
                // These index names and columns must match the CREATE INDEX statements in createAllTables
                // exactly.
                hashSet16.add(new IndexSchema("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                hashSet16.add(new IndexSchema("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                // The expected table combines the two-column map, the two foreign keys and the two
                // indexes built above.
                TableSchema tableInfo8 = new TableSchema("Dependency", hashMap8, hashSet15, hashSet16);
                TableSchema found8 = TableSchema.read(db, "Dependency");
                if (!tableInfo8.equals(found8)) {
                    return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo8 + "\n Found:\n" + found8);
                }
                // Capacity 25 matches WorkSpec's column count.
                HashMap hashMap9 = new HashMap(25);
                hashMap9.put("id", new ColumnSchema(1, 1, "id", "TEXT", null, true));
                hashMap9.put("state", new ColumnSchema(0, 1, "state", "INTEGER", null, true));
                hashMap9.put("worker_class_name", new ColumnSchema(0, 1, "worker_class_name", "TEXT", null, true));
                // One of three nullable WorkSpec columns; required_network_type and
                // content_uri_triggers are the other two.
                hashMap9.put("input_merger_class_name", new ColumnSchema(0, 1, "input_merger_class_name", "TEXT", null, false));
                hashMap9.put("input", new ColumnSchema(0, 1, "input", "BLOB", null, true));
                hashMap9.put("output", new ColumnSchema(0, 1, "output", "BLOB", null, true));
                hashMap9.put("initial_delay", new ColumnSchema(0, 1, "initial_delay", "INTEGER", null, true));
                hashMap9.put("interval_duration", new ColumnSchema(0, 1, "interval_duration", "INTEGER", null, true));
                hashMap9.put("flex_duration", new ColumnSchema(0, 1, "flex_duration", "INTEGER", null, true));
                hashMap9.put("run_attempt_count", new ColumnSchema(0, 1, "run_attempt_count", "INTEGER", null, true));
                hashMap9.put("backoff_policy", new ColumnSchema(0, 1, "backoff_policy", "INTEGER", null, true));
                hashMap9.put("backoff_delay_duration", new ColumnSchema(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                hashMap9.put("period_start_time", new ColumnSchema(0, 1, "period_start_time", "INTEGER", null, true));
                hashMap9.put("minimum_retention_duration", new ColumnSchema(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                hashMap9.put("schedule_requested_at", new ColumnSchema(0, 1, "schedule_requested_at", "INTEGER", null, true));
                hashMap9.put("run_in_foreground", new ColumnSchema(0, 1, "run_in_foreground", "INTEGER", null, true));
                hashMap9.put("out_of_quota_policy", new ColumnSchema(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                hashMap9.put("required_network_type", new ColumnSchema(0, 1, "required_network_type", "INTEGER", null, false));
                hashMap9.put("requires_charging", new ColumnSchema(0, 1, "requires_charging", "INTEGER", null, true));
                hashMap9.put("requires_device_idle", new ColumnSchema(0, 1, "requires_device_idle", "INTEGER", null, true));
                hashMap9.put("requires_battery_not_low", new ColumnSchema(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                hashMap9.put("requires_storage_not_low", new ColumnSchema(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                hashMap9.put("trigger_content_update_delay", new ColumnSchema(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                hashMap9.put("trigger_max_content_delay", new ColumnSchema(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                hashMap9.put("content_uri_triggers", new ColumnSchema(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec references no other table, so its foreign-key set is empty while its
                // index set holds two entries.
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(2);
                hashSet18.add(new IndexSchema("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                hashSet18.add(new IndexSchema("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableSchema tableInfo9 = new TableSchema("WorkSpec", hashMap9, hashSet17, hashSet18);
                TableSchema found9 = TableSchema.read(db, "WorkSpec");
                if (!tableInfo9.equals(found9)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo9 + "\n Found:\n" + found9);
                }
                HashMap hashMap10 = new HashMap(2);
                // tag at position 1 and work_spec_id at position 2 follow WorkTag's composite key
                // order.
                hashMap10.put("tag", new ColumnSchema(1, 1, "tag", "TEXT", null, true));
                hashMap10.put("work_spec_id", new ColumnSchema(2, 1, "work_spec_id", "TEXT", null, true));
                // WorkTag has one foreign key and one index, both on work_spec_id.
                HashSet hashSet19 = new HashSet(1);
                hashSet19.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet20 = new HashSet(1);
                hashSet20.add(new IndexSchema("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableSchema tableInfo10 = new TableSchema("WorkTag", hashMap10, hashSet19, hashSet20);
                TableSchema found10 = TableSchema.read(db, "WorkTag");
                if (!tableInfo10.equals(found10)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo10 + "\n Found:\n" + found10);
                }
                HashMap hashMap11 = new HashMap(2);
                hashMap11.put("work_spec_id", new ColumnSchema(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap11.put("system_id", new ColumnSchema(0, 1, "system_id", "INTEGER", null, true));
                HashSet hashSet21 = new HashSet(1);
                hashSet21.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo expects no index, matching the absence of CREATE INDEX for it.
                HashSet hashSet22 = new HashSet(0);
                TableSchema tableInfo11 = new TableSchema("SystemIdInfo", hashMap11, hashSet21, hashSet22);
                TableSchema found11 = TableSchema.read(db, "SystemIdInfo");
                if (!tableInfo11.equals(found11)) {
                    return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo11 + "\n Found:\n" + found11);
                }
                HashMap hashMap12 = new HashMap(2);
                // WorkName mirrors WorkTag: name at key position 1 and work_spec_id at position 2.
                hashMap12.put("name", new ColumnSchema(1, 1, "name", "TEXT", null, true));
                hashMap12.put("work_spec_id", new ColumnSchema(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet hashSet23 = new HashSet(1);
                hashSet23.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet24 = new HashSet(1);
                hashSet24.add(new IndexSchema("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableSchema tableInfo12 = new TableSchema("WorkName", hashMap12, hashSet23, hashSet24);
                TableSchema found12 = TableSchema.read(db, "WorkName");
                if (!tableInfo12.equals(found12)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo12 + "\n Found:\n" + found12);
                }
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("work_spec_id", new ColumnSchema(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap13.put("progress", new ColumnSchema(0, 1, "progress", "BLOB", null, true));
                HashSet hashSet25 = new HashSet(1);
                hashSet25.add(new ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // WorkProgress has a foreign key on work_spec_id but no index.
                HashSet hashSet26 = new HashSet(0);
                TableSchema tableInfo13 = new TableSchema("WorkProgress", hashMap13, hashSet25, hashSet26);
                TableSchema found13 = TableSchema.read(db, "WorkProgress");
                if (!tableInfo13.equals(found13)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo13 + "\n Found:\n" + found13);
                }
                // Preference: key is TEXT and not null, long_value is nullable, with no foreign
                // keys or indexes.
                HashMap hashMap14 = new HashMap(2);
                hashMap14.put("key", new ColumnSchema(1, 1, "key", "TEXT", null, true));
                hashMap14.put("long_value", new ColumnSchema(0, 1, "long_value", "INTEGER", null, false));
                HashSet hashSet27 = new HashSet(0);
                HashSet hashSet28 = new HashSet(0);
                TableSchema tableInfo14 = new TableSchema("Preference", hashMap14, hashSet27, hashSet28);
                TableSchema found14 = TableSchema.read(db, "Preference");
                if (!tableInfo14.equals(found14)) {
                    return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo14 + "\n Found:\n" + found14);
                }
                // Reached only when all seven work tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }

    /**
     * Fixes variant at 1 and passes 2 to RoomOpenHelper.Delegate, while the two-argument
     * constructor passes 1 for any variant; the recipe branches run the same either way and only
     * the version handed to Room differs.
     */
    public DatabaseOpenDelegate(RecipeDatabase_Impl database) {
        super(2);
        this.variant = 1;
        this.database = database;
    }

    /**
     * Fixes variant at 3, which falls to the default branches. Those are the only branches that
     * require a WorkDatabaseImpl.
     */
    public DatabaseOpenDelegate(WorkDatabaseImpl database) {
        // Passes 12 to RoomOpenHelper.Delegate as the version Room keeps for this delegate.
        super(12);
        this.variant = 3;
        this.database = database;
    }
}
