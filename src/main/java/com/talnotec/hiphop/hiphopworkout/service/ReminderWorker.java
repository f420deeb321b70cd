/*
 * Runs after a one-time reminder has fired: it reads REMINDER_ID from its input data, sets that
 * reminder's stored state to 0 through DatabaseHelper, and always reports success.
 */
package com.talnotec.hiphop.hiphopworkout.service;

import androidx.work.ListenableWorker.Result;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import database.DatabaseHelper;

public class ReminderWorker extends Worker {

    public ReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Object id = getInputData().getKeyValueMap().get("REMINDER_ID");
        int reminderId = 0;
        // A missing or non-Integer value leaves reminderId at 0, so the state for reminder id 0 is
        // updated instead.
        if (id instanceof Integer) {
            reminderId = (Integer) id;
        }
        DatabaseHelper.getInstance(getApplicationContext()).updateReminderState(reminderId, 0);
        return Result.success();
    }
}
