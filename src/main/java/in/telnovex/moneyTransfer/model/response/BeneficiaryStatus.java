/*
 * Carries a beneficiary's name, ID and status text as Gson reads them from the keys given in
 * @SerializedName; there are no setters, so values come only from parsing.
 */
package in.telnovex.moneyTransfer.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryStatus {

    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;


    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("BeneficiaryID")
    private Integer beneficiaryId;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getStatus() {
        return status;
    }

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }
}
