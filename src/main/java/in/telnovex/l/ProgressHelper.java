/*
 * Wraps one indeterminate, non-cancelable "Please Wait" progress dialog, built once in the
 * constructor, so callers can show and dismiss it repeatedly without rebuilding it.
 */
package in.telnovex.l;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHelper
{
    ProgressDialog dialog;
    Context context;
   public ProgressHelper(Context context)
   {
        this.context=context;
       dialog=new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
    }
    public void show()
    {
        if(dialog!=null)
        dialog.show();
    }
    public void hide()
    {
        if(dialog!=null)
        dialog.dismiss();
    }
}
