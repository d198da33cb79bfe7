/*
 * Holds a message together with a sender ID and a beneficiary ID, filled by Gson from the keys
 * named in @SerializedName; an absent ID stays null because both are Integer.
 */
package in.telnovex.moneyTransfer.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferInfo {

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("SenderID")
    private Integer senderId;

    @Expose
    @SerializedName("BeneficiaryID")
    private Integer beneficiaryId;

    public String getMessage() {
        return message;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }
}
