/*
 * Holds the name of the app's private preferences file plus string constants named for stored
 * preference entries. All 22 values differ from one another, so no two constants point at the same
 * entry.
 */
package com.mellatix.ytd.utils;

public class Constants {

	public static final String PREFERENCES_IS_LOGIN = "is_login";
	public static final String PREFERENCES_CONTACTS_STRING = "contacts_string";
	/**
	 * MyPreference uses this value as the file name passed to getSharedPreferences.
	 */
	public static final String PREFERENCES_PREFENCE_NAME = "prefence_name";
	public static final String PREFERENCES_ISCONNECT = "isConnect";
    public static final String PREFERENCES_FIRST_LAUNCHING="first_launching";
    public static final String PREFERENCES_BLUE_PASSWORD="blue_password";
    public static final String PREFERENCES_CHANGESTYLE="changeStyle";
    public static final String PREFERENCES_INSPORTS="inSports";
    public static final String PREFERENCES_TOP_SPEED="topSpeed";
    public static final String PREFERENCES_AVG_SPEED="avgSpeed";
    public static final String PREFERENCES_DISTANCE="distance";
    public static final String PREFERENCES_FIRST_CONNECT="first_connect";
    public static final String PREFERENCES_PREFERENCE_UNIT="Unit";
    public static final String PREFERENCES_PREFERENCE_TIME_VALUE="time_value";
    public static final String PREFERENCES_SELECT_MODE="select_mode";
    public static final String PREFENCES_PERSONAL_MODE="personal_mode";
    public static final String PREFERENCES_START_STYLE="startStyle";
    public static final String PREFERENCES_TIME="timeLong";
    public static final String PREFERENCES_PDFSTYLE="pdfStyle";
    /**
     * The value "time" is separate from "timeLong" and "time_value", so the entries stay apart.
     */
    public static final String PREFERENCES_TIMEINTERVAL="time";
    public static final String PREFERENCES_ISFEISHEN="isFeiShen";
    public static final String PREFERENCES_CHALLENGE_STYLE="challengeStyle";


}
