/*
 * Role names that the logged-in user's type is compared against with case-sensitive equals.
 */
package in.telnovex.userContent;

public class Roles {
    public static String adminRole = "Admin";
    public static String distributorRole = "Distributor";
    public static String apiUserRole = "APIUSER";
    public static String superDistributorRole = "SuperDistributor";
    public static String retailerRole = "Retailer";
}
