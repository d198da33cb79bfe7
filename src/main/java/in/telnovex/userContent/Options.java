/*
 * Fixed option labels for pickers, kept as static String arrays.
 */
package in.telnovex.userContent;

public class Options {
    public static String[] entryTypes = {"Debit","Credit"};
    public static String[] transferTypes = {"Transfer","Receive"};
    public static String[] operatorOptions = {"Select Operator","MSEB"};
    public static String[] paymentModes = {"Cash","Bank Transfer","Cash Deposit in Bank","Credit"};
    public static String[] dayRanges = {"Select Day","Today","Two Days","Five Days","Ten Days"};
    /**
     * Paired by index with dayRanges: "Today" goes with "0", "Five Days" with "4", and the "Select
     * Day" prompt with "-1".
     */
    public static String[] dayValues = {"-1","0","1","4","9"};
    public static String[] depositModes = {"Cash","Bank Transfer","Cash Deposit in Bank"};
}
