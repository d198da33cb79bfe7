/*
 * Receives the encrypted success or failure reply of the sender details request, or a plain error
 * message.
 */
package in.telnovex.moneyTransfer.sender;

public interface SenderDetailsCallback {

    void handleSenderDetailsResponse(String data);
    void handleSenderDetailsFailResponse(String data);
    void onErrorAlert(String message);

}
