/*
 * Gson target for a reply object whose "body" field carries the message text to display.
 */
package in.telnovex.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("body")
    @Expose
    private String body;

    public String getBody() {
        return body;
    }


}
