/*
 * Holds one recharge or bill-payment row as Gson maps it, with the JSON key of each field given in
 * its SerializedName. The getters return the values unchanged. Because the mapping follows the
 * annotations, renaming a Java field keeps it working, but editing an annotation does not.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge or bill payment of the caller. Filled by Gson; a field is null when its key is missing.
 */
public class BillTransaction {
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    /**
     * Read from the key DOC and exposed as getDate.
     */
    @Expose
    @SerializedName("DOC")
    private String date;

    /**
     * The key is upper-case STATUS; Gson matches keys case-sensitively, so a reply sending Status
     * would leave this null.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("OperatorName")
    private String operatorName;

    /**
     * Boxed, so a missing Amount is null rather than 0.0.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    /**
     * DiscountAmount is kept apart from Amount; no relation between them is computed here.
     */
    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    public String getTransactionId() {
        return transactionId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }
}
