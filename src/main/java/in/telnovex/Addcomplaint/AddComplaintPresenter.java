/*
 * Declares the complaint presenter's entry point, submitComplaint, and the callbacks for the
 * server's reply.
 */
package in.telnovex.Addcomplaint;

public interface AddComplaintPresenter
{
    void submitComplaint();

    void hideProgress();

    void showMessage(String message);

    void onResponseSuccess(String data);

    void onResponseError(String error);
}
