/*
 * Turns second counts into readable durations, epoch-millisecond timestamps into English date
 * strings, and reads whether the device clock uses 12-hour time. Every method is static and stands
 * alone, and the date methods build a new formatter on each call.
 */
package com.mellatix.ytd.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChangeToHour {
    public static String change(int second){
        // h stays 0 below one hour, and nothing is zero-padded: 3725 gives temp 125, h 1, m 2, s
        // 5, so "1 h 2 m 5 s".
        int h=0;int m=0;int s=0;int temp=second%3600;
        if(second>=3600){h=second/3600;if(temp!=0){if(temp>=60){m=temp/60; if(temp%60!=0){s=temp%60;} } else {s=temp;}}}
        else {m=second/60; if(second%60!=0){s=second%60;}} return h+" h "+m+" m "+s+" s"; }
    public static String changeTomin(int second){
        // Each part starts as "00" and gets a leading zero below 10: 59 gives "00:00:59", 3725
        // gives "01:02:05", and 360000 gives "100:00:00".
        String hh="00"; String mm="00";String ss="00";int temp=second%3600;
        if(second>=3600){int h=second/3600; if(h<10){hh="0"+h;}else {hh=""+h;}
            if(temp!=0){if(temp>=60){ int m=temp/60; if(m<10){mm="0"+m;}else {mm=""+m;}
                    if(temp%60!=0){int s=temp%60; if(s<10){ss="0"+s;}else {ss=""+s;}}}
                else {int s=temp;if(s<10){ss="0"+s;}else {ss=""+s;}}}}
        else {int m=second/60;if(m<10){mm="0"+m;}else {mm=""+m;}if(second%60!=0){int s=second%60;if(s<10){ss="0"+s;}else {ss=""+s;}} }
        return hh+":"+mm+":"+ss; }

public static String changeTimeToDate(Long time){
        // Locale.ENGLISH keeps month and weekday names in English whatever the device language,
        // and the device's default time zone applies.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
        }
        public static String changeTimeToWeek(Long time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("E", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
        }
        public static String changeTimeToDetailDate(Long time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MMM d, yyyy - HH:mm", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
        }
        public static String changeTimeToDetailDate2(Long time){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MMM d, yyyy - h:mm aa", Locale.ENGLISH);
        return simpleDateFormat.format(new Date(time));
        }

// True only when the system clock is set to 12-hour format.
public static boolean getTime_12_24(Context context) {
    String strTimeFormat = android.provider.Settings.System.getString(
            context.getContentResolver(),
            android.provider.Settings.System.TIME_12_24);
    // A missing setting (null) or any value other than "12" falls through to false.
    if (strTimeFormat != null && "24".equals(strTimeFormat)) {
        return false;
    } else if (strTimeFormat != null && "12".equals(strTimeFormat)) {
        return true;
    }
    return false;
}
}
