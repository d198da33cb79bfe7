package in.telnovex.userActivation;

import java.util.List;

public interface UserActivationContract {
    void onSubmitClicked();
    void showSuccess(String message);
    void submitRegistration(String name,String mobileNo,String address,String shopName,String userType,String parentId,String layoutName,List<String> services);
    void onResponse(String message);
    void hideProgress();
}
