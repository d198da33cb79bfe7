package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank list. Filled by Gson; a field is null when its key is missing.
 */
public class BankDetails {
    /**
     * Only this key is read from each bank entry; Gson ignores any other keys.
     */
    @Expose
    @SerializedName("BankName")
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
