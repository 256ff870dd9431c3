// Stand-in for the TSI anti-addiction data SDK (see README). The reporting alarm is real; the
// reporting server behind it is not rebuilt, so nothing answers the broadcast.
package com.data.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class TSIDataSDK {
    public static final String ACTION_REPORT = "com.data.api.TSI_REPORT";
    private static final long INTERVAL = 5 * 60 * 1000L;

    private static TSIDataSDK instance;

    private TSIDataSDK() {
    }

    public static synchronized TSIDataSDK getInstance(Context context) {
        if (instance == null) {
            instance = new TSIDataSDK();
        }
        return instance;
    }

    /** Schedules the repeating report alarm; calling it again replaces the earlier alarm. */
    public void startAlarmManager(Context context) {
        Intent intent = new Intent(ACTION_REPORT).setPackage(context.getPackageName());
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + INTERVAL, INTERVAL, operation);
    }
}
