package in.telnovex.balanceTransfer;

import in.telnovex.model.UserAccount;

import java.util.ArrayList;

/**
 * What the transfer presenter reads from and shows on the transfer, reverse and wallet screens.
 */
public interface BalanceTransferView {
    void showError(String error);
    void showStatus(String status);
    void showDownline(ArrayList<UserAccount> downline);
    void showSelectMemberError();
    void showAmountError();
    void showConfirmDialog();
    /**
     * Every value, amounts and balances included, is returned as the text the form holds.
     */
    String getSenderId();
    String getReceiverId();
    String getAmount();
    String getTransferCode();
    String getOpeningBalance();
    String getParentId();
    String getBalanceType();
    String getContactNumber();
    void showProgress();
    void hideProgress();
    void showTypeRequired();
}
