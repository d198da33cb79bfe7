/*
 * Presenter contract for the transfer, reverse and wallet screens: loading the downline,
 * validating a contact, submitting and PIN-confirming transfers or reversals, and handling
 * responses.
 */
package in.telnovex.balanceTransfer;

public interface TransferPresenter {

    void showError(String error);

    void handleFailure(String response);

    void loadDownline();

    void handleTransferResponse(String response);

    void validateContact();

    void handleMemberListResponse(String response);

    void hideProgress();

    void submitTransfer();

    void submitReverse();

    void confirmTransfer(String rechargePin);

    void confirmReverse(String rechargePin);

}
