/*
 * Represents one row of the money-transfer report. MoneyTxReportPresenterImpl parses the decrypted
 * JSON array into a list of these, and MoneyTxReportActivity hands that list to
 * TransactionReportAdapter. Gson maps each field from the key in its @SerializedName. With no
 * setters, the getters only return what the server sent, and any key the server leaves out reads
 * as null.
 */
package in.telnovex.moneyTransfer.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransferItem {

    @Expose
    @SerializedName("SenderNumber")
    private String senderNumber;

    @Expose
    @SerializedName("BeneficiaryAccountNo")
    private String beneficiaryAccountNo;

    @Expose
    @SerializedName("BeneficiaryIFSCCode")
    private String beneficiaryIfscCode;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("TransferType")
    private String transferType;

    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    /**
     * Kept as the raw string from the reply and never parsed here, so its format is whatever the
     * server sends.
     */
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("MoneyTransferID")
    private Integer moneyTransferId;

    @Expose
    @SerializedName("DeductAmount")
    private Double deductAmount;

    /**
     * Filled from the key "ClosingBal", not "ClosingBalance"; if the annotation no longer matches
     * the server's key, this stays null.
     */
    @Expose
    @SerializedName("ClosingBal")
    private Double closingBalance;

    public String getSenderNumber() {
        return senderNumber;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public String getBeneficiaryIfscCode() {
        return beneficiaryIfscCode;
    }

    public Double getAmount() {
        return amount;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public Integer getMoneyTransferId() {
        return moneyTransferId;
    }

    public Double getDeductAmount() {
        return deductAmount;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }
}
