package in.telnovex.balanceTransfer;

/**
 * Actions a transfer view asks for; each screen calls only the subset it needs, and confirm steps
 * follow the submit steps' confirm dialog.
 */
public interface TransferPresenter {

    void showError(String error);

    void showStatus(String status);

    void loadDownline();

    void searchDownline(String downline);

    void validateContact();

    void searchMember(String memberId);

    void clearSelection();

    void submitTransfer();

    void submitReverse();

    void confirmTransfer(String rechargePin);

    void confirmReverse(String rechargePin);

}
