/*
 * Opens the private preferences file named in Constants, so every caller shares one store.
 */
package com.mellatix.ytd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
	public static SharedPreferences getMyPref(Context context){
		return context.getSharedPreferences(Constants.PREFERENCES_PREFENCE_NAME, Context.MODE_PRIVATE);
	}
}
