package in.telnovex.recharge.electricity;

/**
 * What the electricity presenter reads from the bill payment page and shows on it.
 */
public interface ElectricityView {
    String getConsumerNumber();
    String getOperator();
    String getAmount();
    /**
     * The amount fills the editable amount field, which payBill later reads back.
     */
    void showBill(String consumerName, String billingUnit, String billCycle, String amount);
    void showMessage(String message);
    void showError(String message);
    void showProgress();
    void hideProgress();
}
