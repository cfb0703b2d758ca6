package app.spin.core.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's saved values; a value never saved reads as "0".
 */
public class PreferenceHelper {

    /**
     * All values live in one private file named after the package, so every get and put here
     * shares it.
     */
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String get(String key, Context context) {
        return preferences(context).getString(key, "0");
    }

    public static void put(String key, String value, Context context) {
        // apply() writes to disk in the background, but a get right after it already sees the new
        // value.
        preferences(context).edit().putString(key, value).apply();
    }
}
