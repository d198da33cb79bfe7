/*
 * Values a transfer request is built from, and the callbacks through which the presenter reports
 * IFSC lookups and transfer outcomes.
 */
package in.telnovex.moneyTransfer.transfer;

public interface TransferView {

    String getAccountNo();
    String getSenderNumber();
    String getBeneficiaryId();
    String getBeneficiaryName();
    String getBankName();
    String getIfscCode();
    String getTransferType();
    String getAmount();


    void onIfscResponse(String response);
    void onTransferSuccess(String message);
    void onTransferFailure(String message);
}
