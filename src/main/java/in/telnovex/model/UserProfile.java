/*
 * Holds the logged-in user as Gson maps the login reply, with one getter per field that returns
 * the stored value. Ids and the balance are boxed, so any absent key reads as null.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as the login reply sends it. Filled by Gson; a field is null when its key is missing.
 */
public class UserProfile {
    @Expose
    @SerializedName("UserID")
    private Integer userId;

    @Expose
    @SerializedName("ParentID")
    private Integer parentId;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("UserType")
    private String userType;

    @Expose
    @SerializedName("ParentName")
    private String parentName;

    /**
     * This is the balance as of the login reply; this class never changes it afterwards.
     */
    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;

    @Expose
    @SerializedName("EmailID")
    private String emailId;

    /**
     * The token is held as a plain String for as long as this object lives.
     */
    @Expose
    @SerializedName("Token")
    private String token;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNumber;

    public Integer getUserId() {
        return userId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getParentName() {
        return parentName;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getToken() {
        return token;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
