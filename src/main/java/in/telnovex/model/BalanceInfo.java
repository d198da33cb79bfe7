package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the balance reply. Filled by Gson; a field is null when its key is missing.
 */
public class BalanceInfo {
    /**
     * Boxed, so a missing key stays null. Unboxing a null throws NullPointerException.
     */
    @Expose
    @SerializedName("CurrentBalance")
    private Double currentBalance;

    @Expose
    @SerializedName("DMRBalance")
    private Double dmrBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }
}
