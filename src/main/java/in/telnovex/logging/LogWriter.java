/*
 * Writes Android info-level log lines while enabled is true, dropping any message that is null or
 * blank or whose tag is blank; a null tag throws from trim.
 */
package in.telnovex.logging;

import android.util.Log;

public class LogWriter {

    boolean enabled = true;

    private boolean hasContent(String tag, String message) {
        if (tag.trim().length() <= 0) {
            return false;
        }
        if (message == null) {
            return false;
        }
        return message.trim().length() > 0;
    }

    public void log(String tag, String message) {
        if(enabled) {
            if (hasContent(tag, message)) {
                Log.i(tag, message);
            }
        }
    }
}
