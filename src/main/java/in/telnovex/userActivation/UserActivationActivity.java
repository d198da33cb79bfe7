/*
 * Fragment that collects a new user's name, shop name, address, mobile number and service choices,
 * and hands them to a UserActivationPresenter for checking and sending. Submit first checks
 * connectivity, then calls presenter.onSubmitClicked, which validates through this fragment's
 * getters and, if every check passes, calls back showConfirmDialog. Confirming in that dialog
 * calls presenter.submitRegistration and then clears the form. The presenter reports back through
 * the show* and progress methods of UserActivationView. The binding, presenter, dialogs and
 * selectedServices are created only in onCreateView, so every view callback relies on that having
 * run first.
 */
package in.telnovex.userActivation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.databinding.RetailerRegistrationBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserActivationActivity extends Fragment implements UserActivationView{
    RetailerRegistrationBinding binding;
    View rootView;
    /**
     * Service codes of the ticked checkboxes, in tick order; remove drops only the first matching
     * code. It is created in onCreateView and is not reset by clearForm.
     */
    List<String> selectedServices;
    MessageDialog messageHelper;
    /**
     * Set once in onCreateView from the logged-in role, and read by the presenter as the
     * UserTypeID of the new account.
     */
    String userType;
    ProgressHelper progressHelper;
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    UserActivationContract presenter;
    Calendar calendar = Calendar.getInstance();
    String pendingText = "";
    boolean isSubmitting = false;

    @Override
    public void showNameError() {
        binding.editName.setError(String.format(Messages.enterFieldFormat,"name"));
        binding.editName.requestFocus();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showAlert(message);
    }

    @Override
    public void showAddressError() {
        binding.editAddress.setError(String.format(Messages.enterFieldFormat,"address"));
        binding.editAddress.requestFocus();
    }

    @Override
    public void showResponse(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void showMobileError() {
        binding.editMobileNo.setError(String.format(Messages.enterFieldFormat,"mobile no"));
        binding.editMobileNo.requestFocus();
    }

    @Override
    public void showShopNameError() {
        binding.editShopName.setError(String.format(Messages.enterFieldFormat,"name"));
        binding.editShopName.requestFocus();
    }

    @Override
    public String getUserType() {
        return userType;
    }

    /**
     * Unlike the other getters this one is not trimmed, so validation and the request see the shop
     * name exactly as typed, surrounding spaces included.
     */
    @Override
    public String getShopName() {
        return binding.editShopName.getText().toString();
    }

    @Override
    public String getName() {
        return binding.editName.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return binding.editAddress.getText().toString().trim();
    }

    @Override
    public String getMobileNumber() {
        return binding.editMobileNo.getText().toString().trim();
    }

    /**
     * Called by the presenter only after isInputValid passes; it reads the entered values back
     * through the getters so the user can check them before anything is sent.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(String.format("Name: %s\nShopname: %s\nAddress: %s\nMobile No: %s",getName(),getShopName(),getAddress(),getMobileNumber()));

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button dialogCancelButton = (Button) dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed name goes in as name and the trimmed one as userName, and the
                // parent id is the logged-in user's id. The form is cleared as soon as this call
                // returns, before any server reply arrives.
                presenter.submitRegistration(getRawName(),getMobileNumber(),getAddress(),getShopName(), userType,String.valueOf(UserSession.userId),getName(),selectedServices);
                clearForm();
                dialog.dismiss();
            }
        });
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }


    public UserActivationActivity() {
    }

    /**
     * Empties the four text fields and their error marks and puts focus on the name field;
     * checkboxes and selectedServices keep their state.
     */
    public void clearForm(){
        binding.editName.requestFocus();
        binding.editName.setText("");
        binding.editName.setError(null);
        binding.editAddress.setText("");
        binding.editAddress.setError(null);
        binding.editMobileNo.setText("");
        binding.editMobileNo.setError(null);
        binding.editShopName.setText("");
        binding.editShopName.setError(null);
    }

    /**
     * Name as typed, with surrounding spaces kept; getName returns the trimmed form.
     */
    public String getRawName(){
        return binding.editName.getText().toString();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Everything else in this class depends on what is built here: the binding, presenter,
        // dialogs and service list. userType follows the role: Distributor gives "3",
        // SuperDistributor or Admin give "2", and any other role gives "3".
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation, container, false);
        rootView = binding.getRoot();
        progressHelper = new ProgressHelper(getActivity());
        presenter = new UserActivationPresenter(this);
        messageHelper = new MessageDialog(getActivity());
        // Type of the user to create depends on the role of the logged-in user
        userType = UserSession.userType.equals(Roles.distributorRole)?
                "3":UserSession.userType.equals(Roles.superDistributorRole) || UserSession.userType.equals(Roles.adminRole)?
                "2":"3";
        // With no connection, only a short toast is shown and no validation runs.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isOnline(getActivity())) {
                    presenter.onSubmitClicked();
                } else {
                    Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });
        selectedServices = new ArrayList<>();
        // This listener fires on any change of checked state, including programmatic ones, while
        // the boxes below use click listeners that fire on clicks.
        binding.chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    selectedServices.add("0");
                } else {
                    selectedServices.remove("0");
                }
            }
        });
        // Each box adds its own code when ticked and removes it when unticked. For example,
        // ticking the DTH box and then the mobile box gives ["2", "1"], which the presenter sends
        // as "[2,1]".
        binding.checkMobileNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("15"); else selectedServices.remove("15");
            }
        });
        binding.chkMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("1"); else selectedServices.remove("1");
            }
        });
        binding.chkDth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("2"); else selectedServices.remove("2");
            }
        });
        binding.chkDatacard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("3"); else selectedServices.remove("3");
            }
        });
        binding.chkPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("4"); else selectedServices.remove("4");
            }
        });
        binding.checkInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("16"); else selectedServices.remove("16");
            }
        });
        binding.chkElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("14"); else selectedServices.remove("14");
            }
        });
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the whole host activity, not just this fragment.
        if (item.getItemId()== android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
