package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downline member with its balance. Filled by Gson; a field is null when its key is missing.
 */
public class UserSummary {
    @Expose
    @SerializedName("UserID")
    private Integer userId;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNumber;

    /**
     * Null when the key is missing; unboxing it throws NullPointerException.
     */
    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }
}
