/*
 * Actions the sender screen asks its presenter for: search, verify flag, OTP submission, details
 * fetch.
 */
package in.telnovex.moneyTransfer.sender;

public interface SenderPresenterApi {

    void searchIfValid();

    void updateVerifyFlag(String encRequest, String appKey);

    void submitOtpAction(String senderNumber, String otp, String senderId, String beneficiaryId, String actionType);

    void fetchSenderDetails();
}
