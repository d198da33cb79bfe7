/*
 * Main screen after login. It shows the user's name, mobile number and role from UserSession, the
 * account and DMT balances, a scrolling notification line, and a tab pager whose tabs depend on
 * UserSession.userType. Balances come from AvailableBalancePresenterImpl and notifications from
 * NotificationFetcher; each is given this activity and delivers to showBalances or
 * onNotificationsReceived. setupTabs must fill the pager before the TabLayout is attached, and
 * setupTabIcons then addresses those tabs by index. Balances reload 2 seconds after every resume,
 * and Back either closes an overlaid screen or asks to log out.
 */
package in.telnovex.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.balanceTransfer.BalanceTransferActivity;
import in.telnovex.fragments.HomeFragment;
import in.telnovex.fragments.MoreFragment;
import in.telnovex.fragments.MoreTabFragment;
import in.telnovex.fragments.RechargeFragment;
import in.telnovex.fragments.UtilityFragment;
import in.telnovex.model.BalanceInfo;
import in.telnovex.model.Notification;
import in.telnovex.notification.NotificationBatchListener;
import in.telnovex.notification.NotificationCallback;
import in.telnovex.notification.NotificationFetcher;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements AvailableBalanceView,NotificationBatchListener {

    TextView userNameView;
    TextView mobileView;
    TextView userTypeView;
    TextView accountBalanceView;
    TextView notificationView;

    TextView dmrBalanceView;
    Typeface typeface;
    ImageView refreshButton;
    Context context=this;
    /**
     * Last values written by showBalances; the text views and UserSession hold the same numbers.
     */
    Double accountBalance;
    Double dmrBalance;
    /**
     * Used by refreshBalances to skip the balance request when there is no connection.
     */
    ConnectivityChecker connectionChecker = new ConnectivityChecker();
    Animation rotateAnimation;

    AvailableBalancePresenter availableBalancePresenter;
    NotificationCallback notificationFetcher;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void showBalances(final ArrayList<BalanceInfo> balanceList) {
        // Every entry overwrites the same fields, UserSession statics and texts, so with several
        // entries only the last remains; a current balance of 150.0 reads "₹ 150.0". An exception
        // on one entry is swallowed and the loop moves on.
        for(BalanceInfo balanceInfo : balanceList){
            try {
                accountBalance =balanceInfo.getCurrentBalance();
                dmrBalance=balanceInfo.getDmrBalance();
                UserSession.dmrBalance = balanceInfo.getDmrBalance();
                UserSession.currentBalance = balanceInfo.getCurrentBalance();
                Log.i("DMRBalance : ", String.valueOf(UserSession.dmrBalance));
                Log.i("DMRBalance From web : ", String.valueOf(balanceInfo.getDmrBalance()));
                accountBalanceView.setText("₹ "+ balanceInfo.getCurrentBalance());
                dmrBalanceView.setText("DMT ₹" + balanceInfo.getDmrBalance());

            }catch(final Exception e) {
            }
        }
    }

    // Tabs depend on the logged-in user's role
    private void setupTabs(ViewPager viewPager) {
        // The order in which fragments are added fixes the tab indexes that setupTabIcons relies
        // on.
        // Named in full: the nested TabPagerAdapter below would shadow an import of this name.
        in.telnovex.adapter.TabPagerAdapter tabPagerAdapter = new in.telnovex.adapter.TabPagerAdapter(getSupportFragmentManager());

         // Retailers get four tabs at indexes 0 to 3 (Recharge, More, Home, Utility), admins and
         // distributors three, super distributors two, and any other role none, which leaves the
         // pager empty. Roles are compared case-insensitively.
         if(UserSession.userType.equalsIgnoreCase(Roles.retailerRole)){

             tabPagerAdapter.addFragment(new RechargeFragment(), "Recharge");
             tabPagerAdapter.addFragment(new MoreFragment(), "More");
             tabPagerAdapter.addFragment(new HomeFragment(), "Home");
             tabPagerAdapter.addFragment(new UtilityFragment(), "Utility");

        } else if(UserSession.userType.equalsIgnoreCase(Roles.adminRole)||UserSession.userType.equalsIgnoreCase(Roles.distributorRole)){

             tabPagerAdapter.addFragment(new HomeFragment(), "Home");
             tabPagerAdapter.addFragment(new BalanceTransferActivity(), "Balance Tx.");
             tabPagerAdapter.addFragment(new MoreTabFragment(), "More");

        }else if(UserSession.userType.equalsIgnoreCase(Roles.superDistributorRole)){

             tabPagerAdapter.addFragment(new BalanceTransferActivity(), "Balance Tx.");
             tabPagerAdapter.addFragment(new MoreTabFragment(), "More");

        }
        // With saving from the parent turned off, the pager's state is not stored with the
        // activity's view hierarchy, so after recreation it starts from the adapter built here.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(tabPagerAdapter);
    }


    private void setupTabIcons() {

        // Each branch must use the same role test and tab count as setupTabs, because getTabAt
        // returns null for an index the pager lacks; every tab gets a TextView in the app typeface
        // with its icon drawn above the text.
        if (UserSession.userType.equalsIgnoreCase(Roles.retailerRole)) {

                TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                tabOne.setText("Recharge");
                tabOne.setTypeface(typeface);
                tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_mobile, 0, 0);
                tabLayout.getTabAt(0).setCustomView(tabOne);

                TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                tabTwo.setText("Home");
                tabTwo.setTypeface(typeface);
                tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home, 0, 0);
                // Index 2, not 1: setupTabs added HomeFragment third for retailers, and More at
                // index 1 is set last below.
                tabLayout.getTabAt(2).setCustomView(tabTwo);

                TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                tabThree.setText("Utility");
                tabThree.setTypeface(typeface);
                tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_electricity, 0, 0);
                tabLayout.getTabAt(3).setCustomView(tabThree);

                TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                tabFour.setText("More");
                tabFour.setTypeface(typeface);
                tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_more, 0, 0);
                tabLayout.getTabAt(1).setCustomView(tabFour);

        } else if (UserSession.userType.equalsIgnoreCase(Roles.adminRole)||UserSession.userType.equalsIgnoreCase(Roles.distributorRole)) {

                    // These three indexes follow the Home, Balance Tx., More order that setupTabs
                    // adds for admins and distributors.
                    TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                    tabOne.setText("Home");
                    tabOne.setTypeface(typeface);
                    tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_home, 0, 0);
                    tabLayout.getTabAt(0).setCustomView(tabOne);

                    TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                    tabTwo.setText("Balance Tx");
                    tabTwo.setTypeface(typeface);
                    tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_baltx, 0, 0);
                    tabLayout.getTabAt(1).setCustomView(tabTwo);

                    TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                    tabThree.setText("More");
                    tabThree.setTypeface(typeface);
                    tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_more, 0, 0);
                    tabLayout.getTabAt(2).setCustomView(tabThree);

        } else if(UserSession.userType.equalsIgnoreCase(Roles.superDistributorRole)){

                    // Super distributors have only two tabs, so indexes 0 and 1 are the whole set.
                    TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                    tabOne.setText("Balance Tx.");
                    tabOne.setTypeface(typeface);
                    tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_baltx, 0, 0);
                    tabLayout.getTabAt(0).setCustomView(tabOne);


                    TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                    tabTwo.setText("More");
                    tabTwo.setTypeface(typeface);
                    tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_more, 0, 0);
                    tabLayout.getTabAt(1).setCustomView(tabTwo);


        }

    }

    @Override
    public void onNotificationsReceived(ArrayList<Notification> notifications) {
         // Each notification replaces the text of the single marquee line, so the last one in the
         // list stays visible; an exception on one entry is ignored.
         for(Notification notification:notifications){
            try{
                String notificationText= String.valueOf(notification.getText());
                notificationView.setText(notificationText);

            }catch (final Exception e){
            }
         }
    }

    public void hideKeyboard() {
        // The keyboard is closed through the focused view's window token; with nothing focused,
        // nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    public void refreshBalances(){
        // Both balance texts are emptied and the refresh icon spins while waiting. After 2000 ms
        // the Handler, bound to the calling thread's looper, checks connectivity and either
        // requests balances or shows noInternetMessage.
        accountBalanceView.setText("");
        dmrBalanceView.setText("");
        rotateAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.rotate);
        refreshButton.startAnimation(rotateAnimation);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkOnline=connectionChecker.isOnline(context);
                if(isNetworkOnline){
                    availableBalancePresenter.loadAvailableBalance();
                }else{
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs each time the activity comes to the foreground, including right after onCreate,
        // which has already requested balances once.
        refreshBalances();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The keyboard is hidden on both restart and resume.
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // A screen that a menu option opened over the tabs closes first.
        if (getSupportFragmentManager().popBackStackImmediate()) return;

        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(String.format("Do you want to logout ?"));
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The confirm button opens the device home screen in a new task, then finishes
                // this activity and dismisses the dialog.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                HomeActivity.this.finish();
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager needs its adapter before tabLayout.setupWithViewPager runs below, since tabs
        // are created from the adapter's pages.
        setupTabs(viewPager);

        availableBalancePresenter=new AvailableBalancePresenterImpl(this);
        notificationFetcher=new NotificationFetcher(this);
        // Notifications and balances are requested here, and balances again 2000 ms after
        // onPostResume calls refreshBalances.
        notificationFetcher.requestNotifications();
        availableBalancePresenter.loadAvailableBalance();

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        typeface = Typeface.createFromAsset(getAssets(), "font/Muli.ttf");
        userNameView = (TextView)findViewById(R.id.txtUserName);
        mobileView = (TextView)findViewById(R.id.txtMobileNo);
        accountBalanceView=(TextView)findViewById(R.id.txtAccountBalance);
        dmrBalanceView=(TextView)findViewById(R.id.txtDMRBalance);
        userTypeView=(TextView)findViewById(R.id.txtUserType);
        refreshButton=(ImageView)findViewById(R.id.btnRefresh);
        // Shows the name followed directly by the role in parentheses, with no space between them.
        userNameView.setText(UserSession.userName +"("+ UserSession.userType +")");

        notificationView=(TextView)findViewById(R.id.txtNotification);
        // A marquee only scrolls while the TextView is selected and single-line, hence
        // setSelected(true) together with the ellipsize and single-line settings below.
        notificationView.setSelected(true);
        userNameView.setSelected(true);

        userNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        userNameView.setSingleLine(true);

        notificationView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationView.setSingleLine(true);

        mobileView.setText(UserSession.mobileNumber);

        userTypeView.setText("(" + UserSession.userType + ")");

        userNameView.setTypeface(typeface);
        userTypeView.setTypeface(typeface);
        mobileView.setTypeface(typeface);


        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike refreshBalances, this empties only the account balance and reloads after
                // 2000 ms without checking connectivity.
                accountBalanceView.setText("");
                rotateAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.rotate);
                refreshButton.startAnimation(rotateAnimation);
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        availableBalancePresenter.loadAvailableBalance();

                    }
                }, 2000);

            }
        });


        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Icons are set after setupWithViewPager because that call creates the tabs that getTabAt
        // reads.
        setupTabIcons();



    }


    /**
     * Pager adapter over two parallel lists: addFragment appends a fragment and its title
     * together, so index i gives the i-th fragment and title, and getCount follows the fragment
     * list. setupTabs builds in.telnovex.adapter.TabPagerAdapter, not this class.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        public void addFragment(final Fragment fragment, final String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // A position past the added pages makes titles.get throw IndexOutOfBoundsException.
            return titles.get(position);
        }
    }
}
