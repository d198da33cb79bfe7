/*
 * Holds one recharge complaint row as Gson maps it, and the getters return the stored values.
 */
package in.telnovex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One complaint on a recharge. Filled by Gson; a field is null when its key is missing.
 */
public class RechargeRecord {
    /**
     * A primitive int, so unlike the other fields a missing RechargeID reads as 0, not null. That
     * 0 cannot be told apart from a real id of zero.
     */
    @Expose
    @SerializedName("RechargeID")
    private int rechargeId;

    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Boxed Double, so an absent Amount stays null.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    public int getRechargeId() {
        return rechargeId;
    }

    public String getDate() {
        return date;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getStatus() {
        return status;
    }

    public Double getAmount() {
        return amount;
    }
}
