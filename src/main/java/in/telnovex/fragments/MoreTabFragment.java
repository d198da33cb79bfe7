/*
 * Builds the More tab for non-retail users. It binds the included side menu on its own and gives
 * that menu's account buttons MenuClickListeners. It then fills a list with one KeyValue for each
 * label of the moreTabOptions string array. Each entry's value is that label's index in the array,
 * so OptionListAdapter receives codes 0, 1, 2… in label order.
 */
package in.telnovex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import in.telnovex.HelpActivity;
import in.telnovex.R;
import in.telnovex.balanceTransfer.WalletToWalletTransferActivity;
import in.telnovex.adapter.OptionListAdapter;
import in.telnovex.changeMobileNumber.ChangeMobileNumberActivity;
import in.telnovex.databinding.ListBinding;
import in.telnovex.databinding.SideMenuBinding;
import in.telnovex.login.LoginActivity;
import in.telnovex.model.KeyValue;
import in.telnovex.purchaseReport.PurchaseReportActivity;
import in.telnovex.userContent.UserProfile;

/**
 * The More tab of admins, distributors and super distributors: the account buttons and the option
 * list, whose entries' values are OptionListAdapter's option codes.
 */
public class MoreTabFragment extends Fragment {

    ListBinding binding;
    /**
     * Binding attached to the side menu view that is already in the inflated layout, not inflated
     * anew.
     */
    SideMenuBinding sideMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_tab, container, false);
        // DataBindingUtil.bind attaches a binding to an existing view, so the sideMenu view must
        // come from a data-binding layout; the buttons below belong to it.
        sideMenu = DataBindingUtil.bind(binding.getRoot().findViewById(R.id.sideMenu));
        sideMenu.btnUserProfile.setOnClickListener(new MenuClickListener(UserProfile.class));
        sideMenu.btnHelp.setOnClickListener(new MenuClickListener(HelpActivity.class));
        sideMenu.btnLogout.setOnClickListener(new MenuClickListener(LoginActivity.class));
        sideMenu.btnChangeMobileNo.setOnClickListener(new MenuClickListener(ChangeMobileNumberActivity.class));
        sideMenu.btnBalanceReport.setOnClickListener(new MenuClickListener(PurchaseReportActivity.class));

        sideMenu.getRoot().findViewById(R.id.btnWalletTransfer).setOnClickListener(new MenuClickListener(WalletToWalletTransferActivity.class));
        // The label is the key and the index, as text, is the value. Labels {"A","B","C"} become
        // (A,"0"), (B,"1"), (C,"2"), so reordering the string array changes which code each label
        // carries.
        ArrayList<KeyValue> options = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.moreTabOptions);
        for (int i = 0; i < labels.length; i++) {
            options.add(new KeyValue(labels[i], String.valueOf(i)));
        }
        // The list cannot lay out rows until a layout manager is set.
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listView.setAdapter(new OptionListAdapter(getActivity(), options));
        return binding.getRoot();
    }
}
