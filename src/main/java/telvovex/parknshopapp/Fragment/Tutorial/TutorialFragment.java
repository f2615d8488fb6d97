package telvovex.parknshopapp.Fragment.Tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;

/**
 * Shown on the first run instead of the home screen; its start button marks the app as opened
 * and goes home.
 */
public class TutorialFragment extends BaseFragment {
    public boolean fromDeepLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideToolbar();
        View view = inflater.inflate(R.layout.tutorial_fragment_layout, container, false);
        view.findViewById(R.id.tutorial_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("firstOpened", true);
                replaceFragment(new HomeFragment());
            }
        });
        return view;
    }
}
