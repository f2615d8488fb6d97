/*
 * Hosts WcareCalendarFragment. setUpContent sets the inherited title text and a menu index of 10,
 * then adds a new calendar fragment to the inherited container through the support fragment
 * manager and commits.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class WcareCalendarV2Activity extends WcareBaseActivity {


    FragmentManager fragmentManager;


    @Override
    public void setUpContent() {

        titleText = "My生理期";
        menuIndex = 10;

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareCalendarFragment fragment = new telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareCalendarFragment();
        fragmentTransaction.add(containerId, fragment).commit();
    }

}
