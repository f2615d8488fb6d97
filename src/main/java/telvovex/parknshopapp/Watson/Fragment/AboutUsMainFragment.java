/*
 * Shows an About Us menu of four titled rows and opens the matching section when one is tapped.
 * onCreateView sets up the title bar, logs the screen, refills the title list, binds the list view
 * and gives it an ItemAdapter that both draws the rows and handles taps. Tapping the second row
 * opens a news and events detail fragment, while the other rows ask Navigator to open an About Us
 * page by key. Each tap is also logged per section. onEvent turns a successful response into a web
 * view fragment built from its first data entry.
 */
package telvovex.parknshopapp.Watson.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceDetailFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.AboutUsTypeResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.AboutUsTypeResponseEvent;

public class AboutUsMainFragment extends BaseFragment {

    @Bind(R.id.my_listview)
    ListView listView;

    View rootView;
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> urls = new ArrayList<String>();

    /**
     * Optional page title set before the view is created; while it is null, the about-us string
     * resource is used instead.
     */
    public String title = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showTitleBar();
        resetTitleBarButtons();

        setPageTitle(title == null ? this.getString(R.string.home_activity_sliding_menu_about_us) : title);

        rootView = getActivity().getLayoutInflater().inflate(
                R.layout.quality_assurance_main_layout, container, false);

        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("about-us");

        // Both lists are instance fields that outlive the view, so they are cleared before
        // refilling; otherwise recreating the view on the same fragment would add every row twice.
        titles.clear();
        titles.add(getString(R.string.about_us_company_information));
        titles.add(getString(R.string.about_us_news_and_event));
        titles.add(getString(R.string.about_us_corporate_social_responsibility));
        titles.add(getString(R.string.about_us_careers));

        urls.clear();
        urls.add("http://www.store.example/companyInformation" + "?uiel=Mobile&hideBorder=true");
        urls.add("http://www.store.example/news_and_events" + "?uiel=Mobile&hideBorder=true");
        urls.add("http://www.store.example/corporateSocial" + "?uiel=Mobile&hideBorder=true");
        urls.add("http://www.store.example/career" + "?uiel=Mobile&hideBorder=true");


        // Must run before the adapter is attached, because listView is only assigned here and
        // would otherwise still be null.
        ButterKnife.bind(this, rootView);


        // The adapter keeps this same titles list, so its row count is the four entries added
        // above.
        ItemAdapter adapter = new ItemAdapter(titles, this.getBaseActivity());
        listView.setAdapter(adapter);

        // The same adapter object serves as the click listener, so positions in onItemClick follow
        // the title order.
        listView.setOnItemClickListener(adapter);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public class ItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        ArrayList<String> items = new ArrayList();
        BaseActivity activity;

        public ItemAdapter(ArrayList<String> items, BaseActivity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Log.i("call", "call");
            LayoutInflater vi = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.quality_assurance_item, null);

            TextView label_textview = (TextView) v
                    .findViewById(R.id.label_textview);

            label_textview.setText(items.get(position));
            return v;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Position 1 is the news and events row; it opens a detail fragment for that category
            // instead of an About Us page.
            if (position == 1) {
                PharmacyAdviceDetailFragment f = new PharmacyAdviceDetailFragment();
                f.category = "News & Events";
                switchFragment(f);
            } else {
                // Positions 0, 2 and 3 map to page keys in title order; since the list always
                // holds four rows, the empty default is never passed on from these taps.
                String key = "";
                if (position == 0) key = "companyInformation";
                else if (position == 2) key = "corporateSocialResponsibility";
                else if (position == 3) key = "carreers";
                Navigator.with(getActivity()).openAboutUsPage(key);
            }

            trackSection(position);
        }

        /**
         * Maps a row position to an analytics screen path, initialising the tracker with the
         * fragment's activity before each record.
         */
        private void trackSection(int position) {
            switch (position) {
                case 0: {
                    AnalyticsTracker.init(AboutUsMainFragment.this.getActivity());
                    AnalyticsTracker.trackScreen("about-us/company-information");

                    break;
                }
                case 1: {
                    AnalyticsTracker.init(AboutUsMainFragment.this.getActivity());
                    AnalyticsTracker.trackScreen("about-us/news-and-events");

                    break;
                }
                case 2: {
                    AnalyticsTracker.init(AboutUsMainFragment.this.getActivity());
                    AnalyticsTracker.trackScreen("about-us/corporate-social-responsibility");

                    break;
                }

                case 3: {
                    AnalyticsTracker.init(AboutUsMainFragment.this.getActivity());
                    AnalyticsTracker.trackScreen("about-us/careers");

                    break;
                }

                case 4: {
                    AnalyticsTracker.init(AboutUsMainFragment.this.getActivity());
                    AnalyticsTracker.trackScreen("about-us/as-watson-group");

                    break;
                }
            }
        }


    }

    /**
     * On a successful response, shows the first data entry in a web view fragment and switches to
     * it; a failed response does nothing. The data list must hold at least one entry, as get(0)
     * throws on an empty list.
     */
    public void onEvent(final AboutUsTypeResponseEvent response) {
        if (response.getSuccess()) {
            AboutUsTypeResponse aboutUsTypeResponse = response.getAboutUsTypeResponse();
            WebViewFragment fragment;

            // Only an exact, case-sensitive "html" content type renders the English content as
            // markup; any other type treats the same text as a URL to load.
            if (aboutUsTypeResponse.getData().get(0).getContentType().equals("html")) {
                fragment = WebViewFragment.newHtmlInstance(aboutUsTypeResponse.getData().get(0).getContentEn(), false);
            } else {
                fragment = WebViewFragment.newUrlInstance(aboutUsTypeResponse.getData().get(0).getContentEn());
            }
            // The entry's English title replaces the web view's default title.
            fragment.customTitle = aboutUsTypeResponse.getData().get(0).getTitleEn();
            fragment.useCustomTitle = true;

            switchFragment(fragment);

        }
    }
}
