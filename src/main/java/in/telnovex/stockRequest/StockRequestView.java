/*
 * Everything the stock request presenter reads from or shows on its screen: the form values as
 * strings, field errors, the confirm dialog, progress and the final success or failure message.
 */
package in.telnovex.stockRequest;

public interface StockRequestView {
    void showFailure(String message);
    String getAmount();
    void showSuccess(String message);
    String getUtrNo();
    String getRemark();
    String getBankName();
    String getBalanceType();
    void showAmountError();
    void showRemarkError();
    void showBankError();
    String getParentId();
    String getPayMode();
    void hideProgress();
    void showConfirmDialog();
}
