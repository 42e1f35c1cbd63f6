/*
 * Checks how ChangeToHour formats second counts and epoch milliseconds, and how it reads the
 * system 12/24-hour setting, all in one Robolectric test.
 */
package com.mellatix.ytd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ChangeToHourTest {

    @Test
    public void formatsTimes() {
        // 3725 s splits into 3600 s for 1 h, 120 s for 2 m, and 5 s left over.
        assertEquals("1 h 2 m 5 s", ChangeToHour.change(3725));
        assertEquals("1 h 0 m 0 s", ChangeToHour.change(3600));
        assertEquals("1 h 1 m 0 s", ChangeToHour.change(3660));
        assertEquals("01:02:05", ChangeToHour.changeTomin(3725));
        assertEquals("01:00:00", ChangeToHour.changeTomin(3600));
        assertEquals("01:01:00", ChangeToHour.changeTomin(3660));

        // The expected date strings assume UTC, so the default zone is pinned to UTC and restored
        // in finally so that later tests keep their zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long instant = 1709651100000L; // 5 March 2024, 15:05 UTC
            assertEquals("Mar 5 2024", ChangeToHour.changeTimeToDate(instant));
            assertEquals("Tue", ChangeToHour.changeTimeToWeek(instant));
            assertEquals("Mar 5, 2024 - 15:05", ChangeToHour.changeTimeToDetailDate(instant));
            assertEquals("Mar 5, 2024 - 3:05 PM", ChangeToHour.changeTimeToDetailDate2(instant));
        } finally {
            TimeZone.setDefault(zone);
        }

        Context context = RuntimeEnvironment.getApplication();
        // An unset TIME_12_24 gives false, "12" gives true, and "24" gives false again.
        assertFalse(ChangeToHour.getTime_12_24(context));
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertTrue(ChangeToHour.getTime_12_24(context));
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertFalse(ChangeToHour.getTime_12_24(context));
    }
}
