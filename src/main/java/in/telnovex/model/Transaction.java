/*
 * Holds one sent or received balance transfer as Gson maps it. The Sender and Receiver keys are
 * kept beside a separate ReceiverName key, each under its own getter. The ids and amounts are
 * boxed, so missing keys give null.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One balance transfer, sent or received. Filled by Gson; a field is null when its key is missing.
 */
public class Transaction {
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("SenderID")
    private Integer senderId;

    /**
     * Sender, Receiver and ReceiverName are three separate keys, and this class does not reconcile
     * them.
     */
    @Expose
    @SerializedName("Sender")
    private String sender;

    @Expose
    @SerializedName("ReceiverID")
    private Integer receiverId;

    @Expose
    @SerializedName("Receiver")
    private String receiver;

    @Expose
    @SerializedName("ReceiverName")
    private String receiverName;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    /**
     * BalanceType is kept as the server's free text.
     */
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;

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

    public Integer getSenderId() {
        return senderId;
    }

    public String getSender() {
        return sender;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }
}
