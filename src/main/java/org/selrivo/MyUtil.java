package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

    /** dp times the screen density, rounded to whole px: 40dp at density 3 is 120px. */
    public static int convertDipToPixels(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** True for a string with something besides white space. */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** Today at 00:00 local time, in milliseconds. */
    public static long getTodayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
