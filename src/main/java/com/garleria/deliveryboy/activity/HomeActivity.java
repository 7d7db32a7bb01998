/*
 * Hosts the main screen after login: a toolbar with its own title view, a navigation drawer whose
 * list switches the fragment shown in R.id.container, and an on/off duty switch. Screen changes,
 * status results and logout results arrive as EventBus events, so the activity registers in
 * onCreate and unregisters in onDestroy. The switch sends status "2" or "3" through
 * ApiLibrary.updateStatus, and the switch is moved to the server's answer only when that answer
 * carries status 200; onResume resets it from the session. A Handler posts RefreshOrdersEvent
 * every five minutes until onDestroy clears it, and picking a language restarts the app at the
 * splash screen.
 */
package com.garleria.deliveryboy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.NavigationMenuAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;
import com.garleria.deliveryboy.eventbus.LogoutResponseEvent;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.garleria.deliveryboy.eventbus.StatusEvent;
import com.garleria.deliveryboy.fragments.DashboardFragment;
import com.garleria.deliveryboy.fragments.OrderHistoryFragment;
import com.garleria.deliveryboy.fragments.PendingOrdersFragment;
import com.garleria.deliveryboy.fragments.ReportsFragment;
import com.garleria.deliveryboy.model.NavigationDataModel;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Delay between refresh posts in milliseconds: 5 × 60 × 1000 = 300000, which is five minutes.
     */
    private static final int AUTO_REFRESH = 5 * 60 * 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profilepicture)
    SimpleDraweeView ivProfilepicture;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_EditProfilt)
    ImageView ivEditProfilt;
    @BindView(R.id.lvNavigationDrawer)
    ListView lvNavigationDrawer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sb_text_state)
    SwitchButton sbTextState;

    /**
     * Backing list for the drawer adapter; navigationListData clears and refills this same
     * instance, so the adapter and this field share one list.
     */
    List<NavigationDataModel> navigationDataModels = new ArrayList<>();
    private NavigationMenuAdapter navigationMenuAdapter;
    /**
     * Set by autoRefresh and nulled in onDestroy; the refresh runnable reschedules itself only
     * while this is non-null.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to follow setContentView because the bound views are looked up in the
        // window's decor view; every @BindView field is null before this call.
        ButterKnife.bind(this);
        // Registered here so the onEvent handlers below receive navigation, status and logout
        // events for the life of the activity.
        EventBus.getDefault().register(this);
        // Language code "ar" lays the whole window out right-to-left, and any other code,
        // including "en", forces left-to-right. setLayoutDirection exists only from API 17, so
        // older devices keep the default direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle shows the current screen name instead.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        //change the toggle color
        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu, getTheme());

        // With the drawer indicator disabled, the toggle shows the ic_menu icon and hands its
        // clicks to the toolbar navigation listener set below rather than opening the drawer
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toggle.setHomeAsUpIndicator(R.drawable.ic_menu);
            toggle.setDrawerIndicatorEnabled(false);
        } else {
            icon.setTint(Color.RED);
            toggle.setHomeAsUpIndicator(icon);
            toggle.setDrawerIndicatorEnabled(false);
        }
        toolbarTitle.setText(ConstantClass.dashboard);
        FontFunctions.getInstance().Sketch(HomeActivity.this, tvUsername);
        FontFunctions.getInstance().Sketch_Block(HomeActivity.this, toolbarTitle);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard of whichever view has focus before the drawer moves.
                View view = HomeActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Works as a toggle: a start drawer that is visible, even partly, is closed,
                // otherwise it is opened.
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Selections from the NavigationView's own menu only close the drawer; the ListView
        // adapter below supplies the entries the user actually picks from.
        navigationView.setNavigationItemSelectedListener(this);

        navigationMenuAdapter = new NavigationMenuAdapter(HomeActivity.this, navigationListData());
        lvNavigationDrawer.setAdapter(navigationMenuAdapter);

        // The dashboard is the first screen, matching the toolbar title set above.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();

        ivEditProfilt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.getInstance().profile(HomeActivity.this);
            }
        });
        sbTextState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status comes from the switch state read when the click is handled: checked
                // sends "2", unchecked sends "3". The server's answer returns later as a
                // StatusEvent.
                String lang = SessionManager.getInstance().getLanguage();
                String deliverboy_key = SessionManager.getInstance().getDliveryBoykey();
                String key = SessionManager.getInstance().getKey();
                String status = "3";
                if (sbTextState.isChecked()) {
                    status = "2";
                }
                ApiLibrary.getInstance().updateStatus(HomeActivity.this, lang,key, deliverboy_key, status);
            }
        });
        // Starts the five-minute refresh chain; each onCreate starts one chain.
        autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar gets no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Only closes the drawer; fragment switching is driven by
        // onEvent(NavigationItemClickEvent).
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Subscribe
    public void onEvent(NavigationItemClickEvent event) {
        // Positions map as 1 dashboard, 2 pending orders, 3 reports, 4 history, 5 language dialog,
        // 6 logout; each fragment case replaces the container content and sets the matching
        // toolbar title. Any other value changes nothing except closing the drawer.
        int position = event.getSelectedPosition();
        if (position == 1) {
            toolbarTitle.setText(ConstantClass.dashboard);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();
        } else if (position == 2) {
            toolbarTitle.setText(ConstantClass.pending_orders);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new PendingOrdersFragment()).commit();
        } else if (position == 3) {
            toolbarTitle.setText(ConstantClass.reports);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ReportsFragment()).commit();
        } else if (position == 4) {
            toolbarTitle.setText(ConstantClass.history);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new OrderHistoryFragment()).commit();
        } else if (position == 5) {
            languageDialog();
        } else if (position == 6) {
            // This only sends the request; the session is cleared when a LogoutResponseEvent with
            // status 200 arrives.
            ApiLibrary.getInstance().logout(HomeActivity.this,SessionManager.getInstance().getDliveryBoykey());

        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Offers English and Arabic. Choosing one stores the code, applies it through
     * CommonFunctions.changeLanguageTo, then starts SplashScreenActivity and finishes this
     * activity so the UI is built again under the new language; Cancel only closes the dialog.
     */
    private void languageDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_language_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close the dialog; Cancel, a language choice or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = dialog.findViewById(R.id.textView_display_msg);
        RadioGroup radioGroupLanguage = dialog.findViewById(R.id.radioGroupLanguage);
        RadioButton rb_english = dialog.findViewById(R.id.radioBtnEnglish);
        RadioButton rb_arabic = dialog.findViewById(R.id.radioBtnArab);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        // English is the default check; the session code overrides it below, and a code other than
        // "en" or "ar" leaves English checked.
        rb_english.setChecked(true);
        textView.setText(ConstantClass.choose_language);
        txt_cancel.setText(ConstantClass.cancel);
        rb_english.setText(ConstantClass.lan_english);
        rb_arabic.setText(ConstantClass.lan_arab);

        FontFunctions.getInstance().Sketch(HomeActivity.this, textView);
        FontFunctions.getInstance().Sketch(HomeActivity.this, txt_cancel);
        FontFunctions.getInstance().Lato_Black(HomeActivity.this, rb_english);
        FontFunctions.getInstance().Lato_Black(HomeActivity.this, rb_arabic);

        // Besides the radio group, this re-applies the direction to the activity window. The
        // cancel label sits at the left in right-to-left mode and at the right otherwise.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                txt_cancel.setGravity(Gravity.LEFT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                txt_cancel.setGravity(Gravity.RIGHT);
                radioGroupLanguage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        if (SessionManager.getInstance().getLanguageCode().equals("en")) {
            rb_english.setChecked(true);
            rb_arabic.setChecked(false);
        } else if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            rb_english.setChecked(false);
            rb_arabic.setChecked(true);
        }
        rb_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManager.getInstance().setLanguageCode("en");
                CommonFunctions.getInstance().changeLanguageTo(HomeActivity.this);
                dialog.cancel();
                // Finishing after starting the splash screen drops this screen, so Back does not
                // return to it in the old language.
                startActivity(new Intent(HomeActivity.this, SplashScreenActivity.class));
                finish();
            }
        });
        rb_arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SessionManager.getInstance().setLanguageCode("ar");
                CommonFunctions.getInstance().changeLanguageTo(HomeActivity.this);
                startActivity(new Intent(HomeActivity.this, SplashScreenActivity.class));
                finish();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Refills navigationDataModels with five entries: dashboard id 1, reports 3, history 4,
     * language 5, logout 6. Clearing first keeps repeated calls from duplicating entries; history
     * reuses the reports icon.
     */
    private List<NavigationDataModel> navigationListData() {
        navigationDataModels.clear();
        NavigationDataModel navigationDataModel = new NavigationDataModel();
        navigationDataModel.setName(ConstantClass.dashboard);
        navigationDataModel.setIcons(R.drawable.ic_dashboard);
        navigationDataModel.setId(1);
        navigationDataModels.add(navigationDataModel);

        navigationDataModel = new NavigationDataModel();
        navigationDataModel.setName(ConstantClass.reports);
        navigationDataModel.setIcons(R.drawable.ic_reports);
        navigationDataModel.setId(3);
        navigationDataModels.add(navigationDataModel);

        navigationDataModel = new NavigationDataModel();
        navigationDataModel.setName(ConstantClass.history);
        navigationDataModel.setIcons(R.drawable.ic_reports);
        navigationDataModel.setId(4);
        navigationDataModels.add(navigationDataModel);

        navigationDataModel = new NavigationDataModel();
        navigationDataModel.setName(ConstantClass.Language);
        navigationDataModel.setIcons(R.drawable.ic_language);
        navigationDataModel.setId(5);
        navigationDataModels.add(navigationDataModel);

        navigationDataModel = new NavigationDataModel();
        navigationDataModel.setName(ConstantClass.logout);
        navigationDataModel.setIcons(R.drawable.ic_logout);
        navigationDataModel.setId(6);
        navigationDataModels.add(navigationDataModel);
        return navigationDataModels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity. Nulling handler means the
        // pending refresh run still posts once, then does not reschedule.
        EventBus.getDefault().unregister(this);
        handler = null;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the name and switch show the values currently
        // stored in the session.
        tvUsername.setText(SessionManager.getInstance().getDeliveryBoyName());
        // Only the exact value "2" checks the switch; any other stored status unchecks it.
        if ((SessionManager.getInstance().getStatus()).toLowerCase().equals("2")) {
            sbTextState.setChecked(true);
        }else {
            sbTextState.setChecked(false);
        }
    }

    @Subscribe
    public void onEvent(final StatusEvent statusEvent) {
        DeliveryBoyStatusResponse response = statusEvent.getBody();
        String status = statusEvent.getStatus();
        // The server message is shown for every response. Only status 200 stores the requested
        // status in the session and sets the switch; otherwise the switch keeps whatever state it
        // already had.
        Toast.makeText(HomeActivity.this,response.getMessage(),Toast.LENGTH_LONG).show();
        if (response.getStatus() == 200) {
            SessionManager.getInstance().setDeliveryBoyStatus(status);
            if ((status).toLowerCase().equals("2")) {
                sbTextState.setChecked(true);
            }else {
                sbTextState.setChecked(false);
            }
        }
    }

    private void autoRefresh() {
        // Creates a new Handler on the calling thread each round; the runnable posts
        // RefreshOrdersEvent and then calls autoRefresh again, giving one post every 300000 ms.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshOrdersEvent());
                if (handler != null) {
                    autoRefresh();
                }
            }
        }, AUTO_REFRESH);
    }


    /**
     * Status 200 clears the session, relaunches the app's launch activity with CLEAR_TOP and
     * finishes this screen, whose refresh stops with it. The server message is shown for every
     * status.
     */
    @Subscribe
    public void onEvent(final LogoutResponseEvent logoutResponseEvent) {
        if (logoutResponseEvent.getBody().getStatus() == 200) {
            SessionManager.getInstance().Logout();
            // getLaunchIntentForPackage returns the app's launcher entry point; CLEAR_TOP removes
            // any activities above it if it is already in the task.
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            finish();
        }
        Toast.makeText(HomeActivity.this,logoutResponseEvent.getBody().getMessage(),Toast.LENGTH_LONG).show();
    }
}
