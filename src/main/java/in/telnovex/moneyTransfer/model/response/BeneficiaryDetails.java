/*
 * Holds one beneficiary record as Gson reads it from JSON. Each field takes the value of the key
 * named in its @SerializedName, and since only getters exist, values come from parsing, not from
 * callers. The wrapper types Boolean and Integer stay null when the server omits a key.
 */
package in.telnovex.moneyTransfer.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryDetails {

    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    /**
     * Read from "IsVerified". A missing key gives null rather than false, so a caller that unboxes
     * it needs a null check first.
     */
    @Expose
    @SerializedName("IsVerified")
    private Boolean verified;

    @Expose
    @SerializedName("AccountNo")
    private String accountNo;

    @Expose
    @SerializedName("IFSCCode")
    private String ifscCode;

    @Expose
    @SerializedName("BankName")
    private String bankName;

    @Expose
    @SerializedName("BeneficiaryID")
    private Integer beneficiaryId;

    @Expose
    @SerializedName("SenderID")
    private Integer senderId;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }

    public Integer getSenderId() {
        return senderId;
    }
}
