/*
 * Re-arms the alarm of every stored reminder whose enabled flag is 1 by passing it to
 * AlarmReceiver.scheduleAlarm, then reports success. Running it again replaces alarms rather than
 * duplicating them, because the same request codes give equal PendingIntents.
 */
package com.talnotec.hiphop.hiphopworkout.service;

import app.model.Reminder;

import androidx.work.ListenableWorker.Result;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;


import database.DatabaseHelper;

public class ReminderSetWorker extends Worker {
    public ReminderSetWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        for (Reminder reminder : DatabaseHelper.getInstance(getApplicationContext()).getAllReminders()) {
            // Reminders with any other enabled value are skipped; their alarms are neither set nor
            // cancelled here.
            if (reminder.enabled == 1) {
                AlarmReceiver.scheduleAlarm(getApplicationContext(), reminder);
            }
        }
        return Result.success();
    }
}
