/*
 * Hosts WcareMainFragment and is set up like the reminder and calendar screens: title text and
 * menu index 10, then the fragment added to the inherited container through a committed
 * transaction.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class WcareV2Activity extends WcareBaseActivity {


    FragmentManager fragmentManager;


    @Override
    public void setUpContent() {

        titleText = "My生理期";
        menuIndex = 10;

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WcareMainFragment fragment = new WcareMainFragment();
        fragmentTransaction.add(containerId, fragment).commit();
    }

}
