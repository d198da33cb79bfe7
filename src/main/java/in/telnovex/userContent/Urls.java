/*
 * Web address constants held as public static, non-final strings.
 */
package in.telnovex.userContent;

public class Urls {
    public static String baseUrl = "https://coinpouch.example/webservices/";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER";
    public static String billingUrl = "https://billing.vendor.example/";
}
