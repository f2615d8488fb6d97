/*
 * Base fragment that stores its runtime class's simple name in tag for subclasses and passes each
 * lifecycle call straight to Fragment.
 */
package app.live.watch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseShopFragment extends Fragment {
    protected String tag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
