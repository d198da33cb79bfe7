/*
 * Requests the activity can make: send the transfer, or look up an IFSC code.
 */
package in.telnovex.moneyTransfer.transfer;

public interface TransferService {

    void submitTransfer();
    void lookupIfsc(String ifscCode);
}
