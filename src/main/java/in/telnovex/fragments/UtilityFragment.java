/*
 * Inflates the utility layout, fills a LoggingTabPagerAdapter with the electricity and
 * money-transfer pages and links the tab strip to the pager. Pages are added in order, so
 * Electricity is page 0 and Money Transfer is page 1.
 */
package in.telnovex.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.telnovex.R;
import in.telnovex.adapter.LoggingTabPagerAdapter;
import in.telnovex.moneyTransfer.sender.SenderSearchFragment;
import in.telnovex.recharge.electricity.ElectricityFragment;

/**
 * The retailer's Utility tab: a pager of the utility pages (electricity bill, money transfer).
 */
public class UtilityFragment extends Fragment {

    LoggingTabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_utility, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.utilityPager);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // they follow this fragment's lifecycle.
        pagerAdapter = new LoggingTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ElectricityFragment(), "Electricity");
        pagerAdapter.addFragment(new SenderSearchFragment(), "Money Transfer");
        // The adapter is set before the tab layout is linked on the next line, which builds its
        // tabs from the pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) view.findViewById(R.id.utilityTabs)).setupWithViewPager(viewPager);
        return view;
    }
}
