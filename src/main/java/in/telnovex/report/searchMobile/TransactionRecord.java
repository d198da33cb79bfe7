/*
 * Gson model for one search result row. Each field is filled from the JSON key named in its
 * @SerializedName, and the getters give read-only access for the list adapter.
 */
package in.telnovex.report.searchMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    /**
     * The money fields are boxed Doubles, so a key missing from the JSON leaves null instead of
     * 0.0, and callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @Expose
    @SerializedName("DOC")
    private String doc;

    @Expose
    @SerializedName("OperatorName")
    private String operatorName;

    @Expose
    @SerializedName("STATUS")
    private String status;

    public String getTransactionId() {
        return transactionId;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public String getDoc() {
        return doc;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStatus() {
        return status;
    }

}
