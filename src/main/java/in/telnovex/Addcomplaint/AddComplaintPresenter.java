package in.telnovex.Addcomplaint;

/**
 * Contract between the complaint screen and the logic that sends complaints and receives the
 * server reply.
 */
public interface AddComplaintPresenter
{
    void submitComplaint();

    void onDetach();

    void onNotify(String jsonData);

    void onResponseSuccess(String data);

    void onResponseError(String error);
}
