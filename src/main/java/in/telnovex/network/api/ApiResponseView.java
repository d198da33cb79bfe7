package in.telnovex.network.api;

/**
 * The sender screen's actions that a beneficiary row starts.
 */
public interface ApiResponseView {

    /**
     * The adapter passes the beneficiary name as both name and benifName.
     */
    void openTransferScreen(String name, String accountNo, String ifsc, String benifId, String benifName, String bankName, String senderCode, String senderMobile);

    void verifyAccount(String encryptedRequest, String appKey);

    void addSenderBeneficiary(String encryptedRequest, String appKey);
}
