/*
 * Shared user-facing texts held as public static String fields and read directly by screens such
 * as UserActivationActivity. The fields are not final, so any code can reassign them for the whole
 * process.
 */
package in.telnovex.userContent;

public class Messages {
    /**
     * Shown as a toast when Submit is tapped without a connection.
     */
    public static String noInternetMessage = "Internet connection is not available";
    public static String balanceMessage = "Your current balance is Rs.";
    public static String invalidCredentialsMessage = "Please enter valid username or password";
    /**
     * Format pattern with one %s slot: String.format(enterFieldFormat, "address") gives "Please
     * enter address". selectFieldFormat works the same way.
     */
    public static String enterFieldFormat = "Please enter %s";
    public static String somethingWrongMessage = "Something wrong";
    public static String responseErrorMessage = "Response error";
    public static String invalidLapuidMessage = "Please enter correct lapuid and mobile No";
    public static String selectFieldFormat = "Please select %s";
    public static String pleaseWaitMessage = "Please Wait....";
    public static String comingSoonMessage = "Coming soon....";
    public static String dataNotFoundMessage = "Data not found";
    public static String passwordRuleMessage = "Password should contains number,splchar,capslater";
    public static String insufficientBalanceMessage = "Your current balance is lower than recharge amount";
    public static String checkConnectionMessage = "PLease check your internet connection";
    public static String invalidUserMessage = "Invalid user";
    public static String appName = "CoinPouch";
    public static String emptyString = "";
    public static String checkDetailsMessage = "Please check entered details";
    public static String duplicateUserMessage = "User should be different";
    public static String pageNotFoundMessage = "Page not found..!";
    public static String serverErrorMessage = "Internal Server Error, means that server cannot process the request for an unknown reason";
    /**
     * Shown by UserActivationPresenter.onResponse when a reply cannot be decrypted.
     */
    public static String wrongResponseMessage = "Wrong response";
    public static String selectBalanceTypeMessage = "Please select balance type";
    public static String lowDmrBalanceMessage = "Your current DMR balance are low";
}
