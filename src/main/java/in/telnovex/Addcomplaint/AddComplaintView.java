package in.telnovex.Addcomplaint;

/**
 * What the complaint presenter reads from the form and shows on it.
 */
public interface AddComplaintView {
    void showSuccess(String successMessage);
    void showError(String errorMessage);
    String getSubject();
    String getOperator();
    String getDescription();
    String getCustomerNumber();
    String getTransactionNumber();
    /**
     * Each show...Error marks the field read by the matching getter as missing or invalid.
     */
    void showSubjectError();
    void showOperatorError();
    void showDescriptionError();
    void showCustomerNumberError();
    void showTransactionNumberError();
}
