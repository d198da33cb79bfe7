/*
 * Recharge screen contract: getters supply the number, amount, operator position and code, and
 * recharge type; show methods receive field errors, progress, the confirm dialog, operators,
 * transactions and recharge replies.
 */
package in.telnovex.recharge;

import in.telnovex.model.BillTransaction;

import java.util.ArrayList;

public interface RechargeView {
    String getNumber();
    void showMessage(String message);

    void showNumberError();

    String getAmount();
    void showRechargeResponse(String message);
    void showTransactions(ArrayList<BillTransaction> transactions);
    void showOperators(ArrayList<Object> operators);
    void showAmountError();
    Integer getOperatorPosition();
    void showOperatorError();
    String getRechargeType();
    void showConfirmDialog();
    String getOperatorCode();

    void showProgress();
    void hideProgress();
}
