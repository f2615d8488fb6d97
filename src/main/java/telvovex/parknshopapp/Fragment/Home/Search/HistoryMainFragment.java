/*
 * Shows the search words kept under HISTORY and searches a tapped word again. onCreateView binds
 * the views and then runs the setup steps in order. initAdapter must read the stored words before
 * loadData hands them to a new ArrayAdapter through showList. remember writes the history here: it
 * moves a word to the front and never stores it twice. A tap remembers the word and opens a
 * product search for it.
 */
package telvovex.parknshopapp.Fragment.Home.Search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Rest.event.GetProductsByTextSearchResponseEvent;

/**
 * The search history: the words searched before, latest first (kept under "searchHistory"); a
 * tapped one is searched again. The notify-me list is this screen with other rows.
 */
public class HistoryMainFragment extends BaseFragment {
    public static final String HISTORY = "searchHistory";

    public ListView historyList;
    public View noItemView;
    ArrayList<String> words = new ArrayList<>();

    /** Keeps the searched words first in the history. */
    public static void remember(String searched) {
        ArrayList<String> history = Hawk.get(HISTORY, new ArrayList<String>());
        // Removes the word first so that a repeated search moves it to the front. Example: ["tea",
        // "rice"] with "rice" becomes ["rice", "tea"].
        history.remove(searched);
        history.add(0, searched);
        Hawk.put(HISTORY, history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_main, container, false);
        ButterKnife.bind(this, view);
        initViews();
        initToolbar();
        initListeners();
        setTitle(getString(R.string.search_history));
        initAdapter();
        loadData();
        initBottomBar();
        return view;
    }

    /** The list's buttons (cancel, add all to cart) belong to the notify-me list. */
    public void initViews() {
        historyList.setVisibility(View.VISIBLE);
    }

    public void initListeners() {
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped word moves to the front before its search opens.
                remember(words.get(position));
                addFragment(ProductListFragment.newSearchInstance(words.get(position)));
            }
        });
    }

    public void initAdapter() {
        // Replaces the list; the screen shows the new words only after showList builds a new
        // adapter.
        words = Hawk.get(HISTORY, new ArrayList<String>());
    }

    public void loadData() {
        showList();
    }

    public void showList() {
        historyList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.home_list_item, words));
        // The empty view shows only when no words are stored.
        noItemView.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void refreshCounts() {
        // Rereads the stored words only; the visible list is unchanged until showList runs.
        initAdapter();
    }

    public void updateStockState() {
        hideLoading();
    }

    public void onEvent(ProductResponseEvent event) {
        hideProgress();
    }

    public void onEvent(GetProductsByTextSearchResponseEvent event) {
        hideProgress();
    }
}
