package in.telnovex.recharge.electricity;

/**
 * Callbacks the dispatcher uses for the electricity bill view and payment; the responses are encrypted bodies.
 */
public interface ElectricityPresenter {
    /**
     * viewBill and payBill come from the view's buttons. The rest are called when replies arrive.
     */
    void viewBill();
    void payBill();
    void hideProgress();
    void showMessage(String message);
    void onElectricityResponse(String encryptedBody);
    void onElectricityFailure(String encryptedBody);
    void onBillPayResponse(String encryptedBody);
    void onBillPayFailure(String encryptedBody);
}
