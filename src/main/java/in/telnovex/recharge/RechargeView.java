package in.telnovex.recharge;

import in.telnovex.model.BillTransaction;

import java.util.ArrayList;

/**
 * Recharge form contract; getOperatorPosition 0 means nothing chosen.
 */
public interface RechargeView {
    String getConsumerNumber();
    void showMessage(String message);

    void showConsumerNumberError();

    String getAmount();
    void showRechargeResponse(String message);
    void showTransactions(ArrayList<BillTransaction> transactions);
    void showOperators(ArrayList<Object> operators);
    void showAmountError();
    Integer getOperatorPosition();
    void showOperatorError();
    String getServiceId();
    void confirmRecharge();
    String getOperatorId();

    void showLoading();
    void hideLoading();
}
