/*
 * Renders a menu of KeyValue options as a RecyclerView list, showing each key as a row title and
 * using its value as a code that decides what a tap does. Codes "1", "2", "3", "5", "7", "9", "10"
 * and "11" build an Intent that is started at the end of the click handler. Code "0" asks a new
 * AvailableBalancePresenterImpl to load the balance and returns early. Codes "4" and "6" add a
 * fragment over android.R.id.content with a back-stack entry, and "8" opens a logout confirmation
 * dialog. The handlers cast the shared Context to AppCompatActivity, and for code "0" also to
 * AvailableBalanceView, so the adapter needs an activity that fits both.
 */
package in.telnovex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import in.telnovex.HelpActivity;
import in.telnovex.R;
import in.telnovex.balanceTransfer.BalanceReverseActivity;
import in.telnovex.balanceTransfer.BalanceTransferActivity;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.changePassword.ChangePasswordActivity;
import in.telnovex.downlinelist.DownlineListActivity;
import in.telnovex.model.KeyValue;
import in.telnovex.login.LoginActivity;
import in.telnovex.report.balanceReport.BalanceReportActivity;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;
import in.telnovex.userActivation.UserActivationActivity;

import java.util.ArrayList;
import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Created anew on each tap of code "0". It stays null until the first such tap.
     */
    AvailableBalancePresenter availableBalancePresenter;

    /**
     * Held by reference from the constructor's ArrayList, so a null list makes getItemCount throw.
     */
    private List<KeyValue> options;

    public OptionListAdapter(Context context, ArrayList<KeyValue> items) {
        this.context = context;
        this.options = items;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public OptionViewHolder inflateViewHolder(ViewGroup parent,
                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_option_list, parent, false);

        OptionViewHolder holder = new OptionViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an OptionViewHolder.
        bindItem((OptionViewHolder) holder, position);

    }

    public void bindItem(OptionViewHolder holder, int position) {
        final KeyValue option = this.options.get(position);

        holder.titleView.setText(option.getKey());

        // Only the title view gets the listener, so taps reach the handler only through that view.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = null;
                // Codes are matched with exact string equality, so a value like "01" or " 1"
                // matches no branch and the tap does nothing. A null value throws here.
                if (option.getValue().equals("1")) {
                    intent = new Intent(context, LastTransactionActivity.class);
                } else if (option.getValue().equals("2")) {
                    intent = new Intent(context, DayReportActivity.class);
                } else if (option.getValue().equals("0")) {

                    // This cast throws ClassCastException unless the Context implements
                    // AvailableBalanceView. The return skips the startActivity check at the end,
                    // because no Intent was built.
                    availableBalancePresenter = new AvailableBalancePresenterImpl((AvailableBalanceView) context);
                    availableBalancePresenter.loadAvailableBalance();
                    return;
                } else if (option.getValue().equals("3")) {
                    intent = new Intent(context, SearchNumberActivity.class);
                } else if (option.getValue().equals("4")) {
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BalanceTransferActivity()).addToBackStack(null).commit();
                } else if (option.getValue().equals("5")) {
                    intent = new Intent(context, BalanceReportActivity.class);
                } else if (option.getValue().equals("6")) {
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserActivationActivity()).addToBackStack(null).commit();
                } else if (option.getValue().equals("7")) {
                    intent = new Intent(context, DownlineListActivity.class);
                } else if (option.getValue().equals("9")) {
                    intent = new Intent(context, BalanceReverseActivity.class);
                } else if (option.getValue().equals("10")) {
                    intent = new Intent(context, ChangePasswordActivity.class);
                } else if (option.getValue().equals("11")) {
                    intent = new Intent(context, HelpActivity.class);
                }

                else if (option.getValue().equals("8")) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so back presses and outside taps leave the dialog open; only
                    // the two buttons below close it.
                    dialog.setCancelable(false);
                    // The findViewById calls below search this content, so warning_dialog must
                    // contain text_dialog, btn_dialog and btnNo, or the calls on them throw.
                    dialog.setContentView(R.layout.warning_dialog);
                    TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
                    messageText.setText("Are you sure to logout?");
                    Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
                    Button btnNo = (Button) dialog.findViewById(R.id.btnNo);


                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts LoginActivity and closes the menu's screen, as Home's own
                            // logout closes it, so back on the login screen does not return to
                            // the menu.
                            Intent intent;
                            intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ((AppCompatActivity) context).finish();
                            dialog.dismiss();
                        }
                    });
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }


                // Codes "4", "6", "8" and any unknown code leave intent null, so only the
                // activity-launching branches reach startActivity.
                if (intent != null)
                    context.startActivity(intent);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores viewType, since every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }


    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public OptionViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txtListItem);
        }
    }

}
