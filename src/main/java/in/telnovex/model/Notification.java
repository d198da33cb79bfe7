package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification line. Filled by Gson; a field is null when its key is missing.
 */
public class Notification {
    /**
     * A missing "Text" key leaves this null.
     */
    @Expose
    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
