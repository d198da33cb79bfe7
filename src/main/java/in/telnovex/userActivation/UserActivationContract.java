/*
 * Calls the view makes on its presenter: the submit and send actions, plus the reply, message and
 * progress hooks.
 */
package in.telnovex.userActivation;

import java.util.List;

public interface UserActivationContract {
    void onSubmitClicked();
    void showMessage(String message);
    void submitRegistration(String name,String mobileNo,String address,String shopName,String userType,String parentId,String userName,List<String> services);
    void onResponse(String responseBody);
    void hideProgress();
}
