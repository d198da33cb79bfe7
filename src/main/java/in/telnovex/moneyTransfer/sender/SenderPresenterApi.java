package in.telnovex.moneyTransfer.sender;

/**
 * Actions SenderSearchFragment asks of its presenter.
 */
public interface SenderPresenterApi {

    void searchIfValid();

    void updateVerifyFlag(String encRequest, String appKey);

    void submitOtpAction(String sendNumberNumber, String strOTP, String strSenderCode, String strBenIFCode, String strActiontype);

    void fetchSenderDetails();
}
