/*
 * Callbacks the presenter uses to drive the sender screen: read the number, show messages, list
 * beneficiaries, open add screens, react to finished actions.
 */
package in.telnovex.moneyTransfer.sender;

import java.util.ArrayList;

import in.telnovex.moneyTransfer.model.response.BeneficiaryDetails;

public interface SenderView {

    String getSenderNumber();

    void showMessage(String message);

    void showEmptySenderNumberError();

    void showBeneficiaries(ArrayList<BeneficiaryDetails> beneficiaryDetails);

    void onSearchClicked();

    void openAddSenderScreen();

    void openAddBeneficiaryScreen();

    void onBeneficiaryDeleted();

    void onAccountVerified();

}
