/*
 * Wraps one server message, which Gson fills from the "Message" key and which is read through a
 * single getter.
 */
package in.telnovex.moneyTransfer.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @Expose
    @SerializedName("Message")
    private String message;
    public String getMessage() {
        return message;
    }
}
