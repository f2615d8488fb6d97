/*
 * Shows two notification switches, a general one and an order one, and keeps each in step with a
 * boolean that Hawk stores under GCM_ON_OFF or GCM_ORDER_ON_OFF. Both keys are read with a default
 * of true. The layout is inflated once in onCreate and bound to the fields in onCreateView, and
 * onResume then sets up the toolbar and restores the switches. The generated binder routes each
 * toggle to its handler. Turning a switch on while NotificationUtils.isEnabled() is false opens a
 * dialog that leads to the system notification settings, then flips the switch back off.
 */
package telvovex.parknshopapp.Fragment.Settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Utils.NotificationUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class SettingNotificationsFragment extends BaseFragment {

    View rootView;

    @Bind(R.id.scGeneralPushOnOff)
    SwitchCompat scGeneralPushOnOff;
    @Bind(R.id.scOrderPushOnOff)
    SwitchCompat scOrderPushOnOff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView is created here rather than in onCreateView, with no parent, so onCreateView
        // binds and returns this same view every time it runs.
        rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.setting_notifications_fragment, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("setting");

        // Binding has to happen before onResume, because refreshSwitchStates and both handlers
        // dereference the switch fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void refreshSwitchStates() {
        initToolbar();
        setTitle(getString(R.string.setting_notifications));
        setupDrawer();

        // Unchecking fires the handlers, which leave their key as it is while notifications are
        // disabled.
        if(!NotificationUtils.isEnabled()) {
            scGeneralPushOnOff.setChecked(false);
            scOrderPushOnOff.setChecked(false);
        } else {
            // A missing key reads as true, so on first use with notifications enabled both
            // switches turn on. Checking a switch fires its handler, which stores true again. A
            // stored false leaves that switch in whatever state it already has.
            if(Hawk.get("GCM_ON_OFF", Boolean.valueOf(true)).booleanValue()) {
                scGeneralPushOnOff.setChecked(true);
            }

            if(Hawk.get("GCM_ORDER_ON_OFF", Boolean.valueOf(true)).booleanValue()) {
                scOrderPushOnOff.setChecked(true);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSwitchStates();
    }

    @OnCheckedChanged(R.id.scGeneralPushOnOff)
    public void scGeneralPushOnOff() {
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("settings/notification");

        // The handler runs after the state has changed, so isChecked() gives the new value. On,
        // with notifications enabled, stores true. Off, with them enabled, stores false.
        if(scGeneralPushOnOff.isChecked()) {
            //notification is disabled
            if (!NotificationUtils.isEnabled()) {
                // Reverting re-enters this handler, which then takes the else branch and leaves
                // the key as it is.
                showGoToSettingDialog();
                scGeneralPushOnOff.setChecked(false);
            } else {
                Hawk.put("GCM_ON_OFF", Boolean.valueOf(true));
            }
        } else if (NotificationUtils.isEnabled()) {
            Hawk.put("GCM_ON_OFF", Boolean.valueOf(false));
        }
    }

    @OnCheckedChanged(R.id.scOrderPushOnOff)
    public void scOrderPushOnOff() {
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("settings/notification");

        if(scOrderPushOnOff.isChecked()) {
            //notification is disabled
            if (!NotificationUtils.isEnabled()) {
                // As with the general switch, unchecking here re-enters this handler on its off
                // branch, which stores nothing while notifications are disabled.
                showGoToSettingDialog();
                scOrderPushOnOff.setChecked(false);
            } else {
                Hawk.put("GCM_ORDER_ON_OFF", Boolean.valueOf(true));
            }
        } else if (NotificationUtils.isEnabled()) {
            Hawk.put("GCM_ORDER_ON_OFF", Boolean.valueOf(false));
        }
    }

    public void showGoToSettingDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the dialog_quit layout and replaces only its title text; the two buttons keep
        // whatever text that layout gives them.
        View popupView = inflater.inflate(R.layout.dialog_quit, null);

        final Dialog dialog = new Dialog(getActivity());
        TextView txtTitle = (TextView) popupView.findViewById(R.id.txtTitle);
        TextView btnCancel = (TextView) popupView.findViewById(R.id.btnCancel);
        TextView btnOK = (TextView) popupView.findViewById(R.id.btnOK);

        txtTitle.setText(getString(R.string.setting_notifications_go_to_setting));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Go to setting
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // Targets the system app-notification settings screen by explicit class name and
                // passes this app's package name and uid as extras.
                intent.setClassName("com.android.settings","com.android.settings.Settings$AppNotificationSettingsActivity");
                intent.putExtra("app_package", getActivity().getPackageName());
                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                startActivity(intent);
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupView);
        dialog.show();

        // The width is fixed at 300 dp, converted to pixels for this activity, and the height
        // wraps its content. The other attributes are copied from the dialog window's current
        // ones, so they are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ValidationUtils.dpToPx(300.0F, getActivity());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

}
