/*
 * Reads the phone's device identifier into UserSession.imei, but only once READ_PHONE_STATE is
 * granted; without it, loadImei asks for the permission and reads nothing in that call. The answer
 * to the request arrives in the Activity's own callback, so a later loadImei call is what reads
 * the id after the user grants it. The stored Context must be an Activity, because the request
 * casts it to one.
 */
package in.telnovex.k;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import in.telnovex.userContent.UserSession;

public class ImeiLoader {
    Context context;
    public ImeiLoader(Context context) {
        this.context = context;
    }

    private void requestPhoneStatePermission(){

        // Both branches request the permission the same way.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_PHONE_STATE)) {

            // Request the permission. The result will be received in onRequestPermissionResult().
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            // Request the permission. The result will be received in onRequestPermissionResult().
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }


    }
    public void loadImei(){
        // The id is read only when the permission is already granted; the request branch leaves
        // UserSession.imei as it was.
        if (ActivityCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPhoneStatePermission();
        }
        else {

            startImeiFetch();
        }
    }

    public void startImeiFetch(){
        fetchImei();
    }
    public void fetchImei()
    {

        TelephonyManager telephonyManager = (TelephonyManager)context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // getDeviceId can return null when no identifier is available, and String.valueOf then
        // logs the text "null".
        UserSession.imei = telephonyManager.getDeviceId();
        Log.i("IMEI",String.valueOf(UserSession.imei));
    }
}
