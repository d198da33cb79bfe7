/*
 * Holds one purchase-report entry as Gson maps it from the keys in the SerializedName annotations,
 * and the getters only return the stored values. Every number is boxed, so an absent key gives
 * null rather than zero, and callers must check for null before unboxing.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One debit or credit of the purchase report. Filled by Gson; a field is null when its key is missing.
 */
public class BalanceTransfer {
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("SenderName")
    private String senderName;

    @Expose
    @SerializedName("ReceiverName")
    private String receiverName;

    /**
     * Ids are Integer objects, so compare them with equals. == compares references and fails for
     * values outside the small cached range.
     */
    @Expose
    @SerializedName("SenderID")
    private Integer senderId;

    @Expose
    @SerializedName("ReceiverID")
    private Integer receiverId;

    /**
     * The amount is a boxed Double, so a missing Amount is null, not 0.0.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("BalanceTransferID")
    private Integer balanceTransferId;

    /**
     * Opening and closing balances are stored as sent; nothing here checks them against Amount.
     */
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    public String getDate() {
        return date;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getBalanceTransferId() {
        return balanceTransferId;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }
}
