/*
 * Holds one stock request as Gson maps it from its SerializedName keys and returns the values
 * through plain getters. Every field except Amount is a String, so status, pay mode and balance
 * type stay exactly as the server spells them.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One balance (stock) request. Filled by Gson; a field is null when its key is missing.
 */
public class PaymentRequest {
    /**
     * The date stays the server's string; nothing here parses it.
     */
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;

    @Expose
    @SerializedName("RequestTo")
    private String requestTo;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("BillNumber")
    private String billNumber;

    @Expose
    @SerializedName("PayMode")
    private String payMode;

    @Expose
    @SerializedName("BalanceType")
    private String balanceType;

    /**
     * Boxed, so a missing Amount reads as null, and unboxing it directly would throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    public String getDate() {
        return date;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public String getStatus() {
        return status;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public Double getAmount() {
        return amount;
    }
}
