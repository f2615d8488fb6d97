/*
 * Hosts WcareCycleInitFragment as a sub-page. setUpContent sets the inherited title, a menu index
 * of -1 and the isSubPage flag, then adds a new fragment to the inherited container and commits.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class WcareCycleInitV2Activity extends WcareBaseActivity {


    FragmentManager fragmentManager;


    @Override
    public void setUpContent() {

        titleText = "請輸入生理期資料";
        menuIndex = -1;
        isSubPage = true;

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WcareCycleInitFragment fragment = new WcareCycleInitFragment();
        fragmentTransaction.add(containerId, fragment).commit();

    }

}
