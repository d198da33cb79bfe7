package in.telnovex.fragments;

import android.support.v4.app.Fragment;

/**
 * The retailer's Recharge tab of HomeActivity; its recharge pages (recharge/a) come with the
 * recharge screens.
 */
public class RechargeFragment extends Fragment {
}
