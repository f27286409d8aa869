/*
 * Returns a random UUID made on the first call and stored in the "device_id" preferences, so later
 * calls return it again until app data is cleared.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdUtil {
    // A random id made on first use and kept for this install.
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // The static lock and apply's immediate in-memory update keep a concurrent first call
            // from storing a second id.
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}
