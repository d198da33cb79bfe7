package in.telnovex.network.api;

/**
 * Receives the reply to a money transfer: the encrypted body, or the status text of any other
 * reply.
 */
public interface ResponseCallback {

    void onTransferSuccess(String encryptedString);

    void onTransferFailure(String encryptedString);

    /**
     * Receives plain text, either the reply's status or the generic wrong-response message.
     */
    void onTransferMessage(String message);
}
