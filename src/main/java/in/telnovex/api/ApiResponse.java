/*
 * Holds one server reply as two strings, Body and Status, which Gson fills from the JSON keys of
 * those names.
 */
package in.telnovex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @Expose
    @SerializedName("Body")
    private String body;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getBody() {
        return body;
    }
    public String getStatus(){
        return status;
    }
}
