package telvovex.parknshopapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;

/**
 * A member club's page from the member-club list: its banner, title, subtitle and description, and
 * its terms - a web page to open when termsType is "url", else the terms text itself. The list hands
 * on "null" for a text the club has none of.
 */
public class DoveMemberClubFragment extends BaseFragment {
    public String title, subtitle, description, imageUrl, termsType, termsContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dove_member_club_fragment, container, false);
        setupToolbar();
        setupBackButton();
        setTitle(title);
        Glide.with(this).load(imageUrl).into((ImageView) view.findViewById(R.id.image));
        show((TextView) view.findViewById(R.id.title), title);
        show((TextView) view.findViewById(R.id.subtitle), subtitle);
        show((TextView) view.findViewById(R.id.description), description);
        TextView terms = (TextView) view.findViewById(R.id.terms);
        if ("url".equals(termsType)) {
            terms.setText(R.string.terms_and_conditions_tx_highlights);
            terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewFragment fragment = WebViewFragment.newInstance(termsContent);
                    fragment.title = getString(R.string.terms_and_conditions_tx_highlights);
                    fragment.isExternalLink = true;
                    addFragment(fragment);
                }
            });
        } else {
            show(terms, termsContent);
        }
        return view;
    }

    static void show(TextView view, String text) {
        boolean none = text == null || text.isEmpty() || text.equalsIgnoreCase("null");
        view.setText(none ? "" : text);
        view.setVisibility(none ? View.GONE : View.VISIBLE);
    }
}
