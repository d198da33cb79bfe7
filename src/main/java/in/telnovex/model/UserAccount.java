package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downline member, or the account of a mobile number. Filled by Gson; a field is null when its key is missing.
 */
public class UserAccount {
    /**
     * Boxed, so a missing UserID or ParentID stays null.
     */
    @Expose
    @SerializedName("UserID")
    private Integer userId;

    @Expose
    @SerializedName("ParentID")
    private Integer parentId;

    @Expose
    @SerializedName("UserType")
    private String userType;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNumber;

    /**
     * MarsID is kept as a string, as sent.
     */
    @Expose
    @SerializedName("MarsID")
    private String marsId;

    public Integer getUserId() {
        return userId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMarsId() {
        return marsId;
    }
}
