/*
 * Declares the report presenter's operations: requests the screen starts (fetch, OTP check,
 * refund), and callbacks that take the server's encrypted or plain replies.
 */
package in.telnovex.moneyTransfer.report;

public interface MoneyTxReportPresenter {

    void fetchReport();

    void onReportResponse(String ecryptedResponse);

    void verifyOtp(String moneyTransferId, String otp);

    void requestRefund(String senderNumber, String transactionId, Integer moneyTransferId);

    void onRefundResponse(String ecryptedResponse);

    void onRefundFailure(String encryptedMessage);

    void onRefundMessage(String message);

    void onVerifyOtpResponse(String ecryptedResponse);
}
