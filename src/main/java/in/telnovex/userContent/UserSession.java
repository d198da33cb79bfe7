package in.telnovex.userContent;

/**
 * The logged-in user's values, set at login and by the balance replies.
 */
public class UserSession {
    public static String userName;
    public static String userType;
    public static String parentName;
    public static Integer parentId;
    public static Integer userId;
    /**
     * The balances start at 0.0 rather than null, so unboxing them before the first balance reply
     * cannot throw.
     */
    public static Double currentBalance = 0.0;
    public static Double dmrBalance = 0.0;
    public static String mobileNumber;
    public static String emailId;
    public static String token;
    public static String password;
    public static String appVersion;
    public static String imei;
}
