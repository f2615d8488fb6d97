/*
 * Drives the store search screen in checkout delivery: region, district and pharmacy-service
 * pickers narrow the cached store list, and the matching stores open in a StoreLocatorFragment.
 * The view tree is built and bound in onCreate, and onCreateView fills the pickers from the cached
 * stores. onResume resets the search state and requests stores when none are cached. A region or
 * district choice, a pharmacy tick or the service panel's Done button starts a StoreSearchTask,
 * which runs filterStores in the background and writes filteredStores; meanwhile searchInProgress
 * and the button's disabled view gate searchNow. The activity's shared search box is rewired in
 * onCreate and restored in onPause and onDestroy.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.content.Context;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Adapter.ServiceListAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.DismissLoadingEvent;
import telvovex.parknshopapp.EventUpdate.ShowLoadingEvent;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorCheckBox;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorPicker;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.PharmEvent;
import telvovex.parknshopapp.Rest.event.StoreListEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.ViewAnimator;
import telvovex.parknshopapp.View.CheckoutButtonWithLoading;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.YNDialog;

public class CheckoutDeliveryStoreLocatorAdvancedSearchFragment extends BaseFragment {

    /**
     * Result of inflating the layout into rootLayout. Because inflate is given a root, this is
     * rootLayout itself, and onCreateView returns it.
     */
    View rootView;
    LinearLayout rootLayout;
    @Bind(R.id.region)
    StoreLocatorPicker regionPicker;
    @Bind(R.id.district)
    StoreLocatorPicker districtPicker;
    @Bind(R.id.brand)
    StoreLocatorPicker brandPicker;
    @Bind(R.id.parking_checkbox)
    StoreLocatorCheckBox parkingCheckbox;
    @Bind(R.id.txtService)
    TextView txtService;

    @Bind(R.id.service_picker)
    StoreLocatorPicker servicePicker;
    @Bind(R.id.rlNearBy)
    RelativeLayout rlNearBy;
    @Bind(R.id.multiSelectPanel)
    LinearLayout multiSelectPanel;
    @Bind(R.id.search_now)
    CheckoutButtonWithLoading checkoutButtonWithLoading;
    /**
     * Set on regionPicker in setupPickers. It is given the distinct district names, districtPicker
     * and the store list.
     */
    ItemSelectedCallback districtFilter;
    /**
     * serviceCodes and serviceNames are parallel: index i of one pairs with index i of the other,
     * and both are passed to ServiceListAdapter.
     */
    ArrayList<String> serviceCodes = new ArrayList<>();
    ArrayList<String> serviceNames = new ArrayList<>();
    ArrayList<String> districtNames = new ArrayList<>();
    /**
     * Read from the Hawk cache once in onCreate. setupPickers builds the pickers from it, and
     * onResume requests stores when it is empty.
     */
    List<StoreListResponse.Store> stores;

    /**
     * Pairs a feature id with its display name, taken from index 0 and index 1 of a store's
     * feature entry.
     */
    public class FeatureItem {
        public String featureId;
        public String featureName;

        public FeatureItem(String featureId, String featureName) {
            this.featureId = featureId;
            this.featureName = featureName;
        }
    }

    /**
     * Pairs a region code with its display name. The no-arg constructor keeps the field defaults.
     */
    public class RegionItem {
        public String regionCode = "";
        public String regionName = "";

        public RegionItem(String regionCode, String regionName) {
            this.regionCode = regionCode;
            this.regionName = regionName;
        }

        public RegionItem() {
        }
    }

    /**
     * Distinct entries collected from all stores in setupPickers. regions is cleared there first
     * but features is not, so a repeated setup only adds ids not seen before.
     */
    ArrayList<FeatureItem> features = new ArrayList<FeatureItem>();
    ArrayList<RegionItem> regions = new ArrayList<RegionItem>();
    @Bind(R.id.lvService)
    ListView lvService;
    /**
     * Created on the first tap of the service row and then reused, so ticked services survive
     * closing the panel. While it is null, filterStores ignores the service filter.
     */
    ServiceListAdapter serviceAdapter;

    /**
     * Kept in a field so that onDestroy can remove this same instance from the activity's search
     * box.
     */
    TextWatcher searchTextWatcher;

    @Bind(R.id.nearbyCheckbox)
    CheckoutCheckBoxWithText nearbyCheckbox;
    @Bind(R.id.withPharmacyCheckbox)
    CheckoutCheckBoxWithText withPharmacyCheckbox;

    /**
     * The last search result, which searchNow hands to the store locator. onStoresLoaded replaces
     * it, and the keyboard search fills it from the cache when it is empty.
     */
    public ArrayList<StoreListResponse.Store> filteredStores = new ArrayList<>();

    /**
     * True from the start of a picker, pharmacy or Done search until onStoresLoaded runs.
     * resetPickers clears it on every resume.
     */
    public boolean searchInProgress;

    @OnClick(R.id.nearbyCheckbox)
    public void nearbyCheckbox() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The condition holds when either the GPS provider or the network provider is off, and
        // only then is a YNDialog built and given its message and button labels.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            YNDialog locationDialog = new YNDialog();
            locationDialog.setMsg("LORREVO");
            locationDialog.setBtnLeft("");
            locationDialog.setBtnRight("");
        }
    }

    @OnClick(R.id.search_now)
    public void searchNow() {
        // Taps are ignored until onStoresLoaded clears the flag, so the locator never opens on a
        // list that is still being replaced.
        if (searchInProgress) {
            return;
        }
        // onStoresLoaded shows the disabled view after a search that found no stores. For example,
        // 0 matches makes the view VISIBLE, and this tap then returns here.
        if (checkoutButtonWithLoading.disabledView.getVisibility() == View.VISIBLE) {
            return;
        }
        // In a() the loading indicator is dismissed and a StoreLocatorFragment opens with tabs
        // hidden, useStoredStores set and filteredStores as its stores. In b() an alert built from
        // the permission error strings is shown.
        e.a.a.a_2.a(getMainActivity(), new String[]{}, new e.a.a.b_2() {
            @Override
            public void a() {
                dismissLoading();
                StoreLocatorFragment storeLocatorFragment = new StoreLocatorFragment();
                storeLocatorFragment.showTabs = false;
                storeLocatorFragment.useStoredStores = true;
                storeLocatorFragment.stores = filteredStores;
                openFragment(storeLocatorFragment);
            }

            @Override
            public void b() {
                getMainActivity().showAlert(getMainActivity().getString(R.string.permission_error_title),
                getMainActivity().getString(R.string.permission_error_msg),
                getMainActivity().getString(R.string.btn_ok));
            }
        });
    }

    /**
     * Answer to the request made in loadStores. On success the list is cached under STORE_LIST,
     * where filterStores and the keyboard search read it; on failure the message is shown. In both
     * cases the loading shown by loadStores is dismissed.
     */
    public void onEvent(StoreListEvent storeListEvent) {
        LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeListEvent" + storeListEvent.getSuccess());
        if (storeListEvent.getSuccess()) {
            StoreListResponse response = (StoreListResponse) storeListEvent.getDataObject();
            Hawk.put(AppConstants.STORE_LIST, response.getStores());
        } else {
            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeListEvent" + storeListEvent.getMessage());
            DialogUtils.showMessage(getActivity(), storeListEvent.getMessage());
        }
        dismissLoading();
    }
    /**
     * Runs on StoreSearchTask's background thread. For each cached store it counts the active
     * filters (caseRequired) and the filters that store meets (caseMatched), and keeps the store
     * when the two counts are equal. If the search box has text, a kept store must also contain
     * that text, ignoring case, in its name, postal code or street name.
     */
    public ArrayList<StoreListResponse.Store> filterStores() {
        ArrayList<StoreListResponse.Store> filteredResults = new ArrayList<StoreListResponse.Store>();
        ArrayList<StoreListResponse.Store> storeList = Hawk
                .get(AppConstants.STORE_LIST, new ArrayList<StoreListResponse.Store>());
        LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList size 3:" + storeList.size());

        if (storeList != null) {
            for (int i = 0; i < storeList.size(); i++) {
                StoreListResponse.Store store = storeList.get(i);

                // A store is kept when it matches every active filter
                int caseRequired = 0;
                // A picker counts as a filter only when its text is non-empty and differs from the
                // localized "all".
                if (regionPicker.getText() != null && regionPicker.getText().length() > 0 &&
                        !regionPicker.getText().toString().equals(getString(R.string.all))) {
                    caseRequired++;
                    LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "~~~ caseRequired 1");
                }
                if (districtPicker.getText() != null && districtPicker.getText().length() > 0 &&
                        !districtPicker.getText().toString().equals(getString(R.string.all))) {
                    caseRequired++;
                    LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "~~~ caseRequired 2");
                }
                // The service filter is active only once the panel has been opened and at least
                // one service has been ticked.
                if (serviceAdapter != null && serviceAdapter.getSelectedItems().size() > 0) {
                    caseRequired++;
                    LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "caseRequired 4");
                }

                int caseMatched = 0;
                // The region text is turned into a code by regionCodeFor and compared with the
                // store's region code. The district is compared by its exact text.
                if (regionPicker.getText() != null && regionPicker.getText().length() > 0) {
                    String regionCode = regionCodeFor(regionPicker.getText());
                    if (store.getAddress().getRegionCode().equals(regionCode)) {
                        caseMatched++;
                        LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "caseMatched 1");
                    }
                }
                if (districtPicker.getText() != null && districtPicker.getText().length() > 0) {
                    if (store.getAddress().getDistrict().equals(districtPicker.getText())) {
                        caseMatched++;
                        LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "caseMatched 2");
                    }
                }
                // the services listed are pharmacy services, which a pharmacy store offers
                if (serviceAdapter != null && serviceAdapter.getSelectedItems().size() > 0 && store.isPharmacy()) {
                    caseMatched++;
                }

                LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "caseRequired:" + caseRequired + " caseMatched:" + caseMatched);

                // Example: region and district chosen, no services, empty search box. caseRequired
                // is 2. A store in both gets caseMatched 2 and is kept, while a store in the
                // region only gets 1 and is dropped.
                if ((caseRequired == caseMatched) && caseRequired > 0) {
                    if (getMainActivity() != null && getMainActivity().edtProductSearch != null &&
                            getMainActivity().edtProductSearch.getText().toString().length() > 0) {
                        String searchText = getMainActivity().edtProductSearch.getText().toString().toLowerCase();
                        if (storeList.get(i).getName().toLowerCase().contains(searchText) || storeList.get(i).getAddress().getPostalCode().toLowerCase().contains(searchText) || storeList.get(i).getAddress().getStreetName().toLowerCase().contains(searchText)) {
                            filteredResults.add(store);
                        }
                    } else {
                        filteredResults.add(store);
                    }
                } else if ((caseRequired == caseMatched)) {
                    if (getMainActivity() != null && getMainActivity().edtProductSearch != null &&
                            getMainActivity().edtProductSearch.getText().toString().length() > 0) {
                        String searchText = getMainActivity().edtProductSearch.getText().toString().toLowerCase();
                        if (storeList.get(i).getName().toLowerCase().contains(searchText) || storeList.get(i).getAddress().getPostalCode().toLowerCase().contains(searchText) || storeList.get(i).getAddress().getStreetName().toLowerCase().contains(searchText)) {
                            filteredResults.add(store);
                        }
                    }
                }
            }
        }
        // Never null. An empty list makes onStoresLoaded show the search button's disabled view.
        return filteredResults;
    }

    public void onEvent(StringPickerAdapterOnItemClickEvent stringPickerAdapterOnItemClickEvent) {
        // The event's success code is compared with each picker's hashCode to tell which picker
        // sent it. A region or district choice starts a background filter with the spinner on the
        // search button.
        if (stringPickerAdapterOnItemClickEvent.getSuccessCode() == districtPicker.hashCode() ||
                stringPickerAdapterOnItemClickEvent.getSuccessCode() == regionPicker.hashCode()) {
            MyApplication.getInstance().eventBus.post(new ShowLoadingEvent());
            checkoutButtonWithLoading.progressBar.setVisibility(View.VISIBLE);
            StoreSearchTask storeSearchTask = new StoreSearchTask();
            storeSearchTask.execute();
            searchInProgress = true;
        } else if (stringPickerAdapterOnItemClickEvent.getSuccessCode() == brandPicker.hashCode()) {
            // Only this screen's own picker: a pick in another screen's picker is left alone.
            MyApplication.getInstance().eventBus.post(new ShowLoadingEvent());
            searchInProgress = true;
        }
    }

    /**
     * Acts only on a successful event whose success code equals withPharmacyCheckbox's hashCode,
     * so events carrying another code are ignored. It then starts the same background filter as a
     * picker choice.
     */
    public void onEvent(PharmEvent pharmEvent) {
        LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "PharmEvent.getSuccess():" + pharmEvent.getSuccess());

        if (pharmEvent.getSuccess() && pharmEvent.getSuccessCode() == withPharmacyCheckbox.hashCode()) {
            MyApplication.getInstance().eventBus.post(new ShowLoadingEvent());
            checkoutButtonWithLoading.progressBar.setVisibility(View.VISIBLE);
            StoreSearchTask storeSearchTask = new StoreSearchTask();
            storeSearchTask.execute();
            searchInProgress = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both routes are cleared, so the returnRoute check in onResume pops this screen only if
        // something sets the route again after this point.
        AppConfig2.returnRoute = null;
        AppConfig2.pendingRoute = null;
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("store-locator/search");

        // The layout is inflated and bound here, before onCreateView, which only fills and returns
        // the tree that already exists.
        rootLayout = new LinearLayout(getMainActivity());
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(linearLayoutParam);
        rootView = getMainActivity().getLayoutInflater().inflate(R.layout.store_locator_advanced_search_fragment_layout, rootLayout);
        // Fills every @Bind field and attaches the click handlers. districtPicker.clear() and the
        // view calls below depend on this running first.
        ButterKnife.bind(this, rootView);

        districtPicker.clear();
        // Read only here. onEvent(StoreListEvent) writes only the cache, so this field changes
        // only when the fragment is created again.
        stores = Hawk.get(AppConstants.STORE_LIST, new ArrayList<StoreListResponse.Store>());
        brandPicker.setVisibility(View.GONE);
        parkingCheckbox.setVisibility(View.GONE);
        // Hidden here and shown again in onDestroy.
        getMainActivity().imgBtnSearch.setVisibility(View.GONE);
        getMainActivity().edtProductSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action goes straight to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchTxt = getMainActivity().edtProductSearch.getText().toString().trim().toLowerCase();
                    Log.i("checoutDeliveryStore", "searchTxt:" + searchTxt);
                    // When there is no earlier search result, the whole cached list is searched.
                    if (filteredStores == null || filteredStores.size() == 0) {
                        filteredStores = Hawk.get(AppConstants.STORE_LIST, new ArrayList<StoreListResponse.Store>());
                    }
                    LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList size 1 :" + filteredStores.size());
                    final ArrayList<StoreListResponse.Store> searchStoreList = new ArrayList<>();
                    if (filteredStores != null) {
                        for (int i = 0; i < filteredStores.size(); i++) {
                            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList getName():" + filteredStores.get(i).getName());
                            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList getPostalCode():" + filteredStores.get(i).getAddress().getPostalCode());
                            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList getStreetName():" + filteredStores.get(i).getAddress().getStreetName());
                            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList getStreetName():" + filteredStores.get(i).getAddress().getStreetName());

                            // Both sides are lowercased, so the text "tsim" keeps a store whose
                            // street name contains "Tsim".
                            if (filteredStores.get(i).getName().toLowerCase().contains(searchTxt) || filteredStores.get(i).getAddress().getPostalCode().toLowerCase().contains(searchTxt) || filteredStores.get(i).getAddress().getStreetName().toLowerCase().contains(searchTxt)) {
                                searchStoreList.add(filteredStores.get(i));
                            }
                        }
                    }
                    LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "searchStoreList size:" + searchStoreList.size());

                    // Clearing the box fires searchTextWatcher, which starts a StoreSearchTask.
                    getMainActivity().edtProductSearch.setText(null);
                    hideKeyboard();

                    // searchStoreList is final, so the a() callback passes this search's own
                    // result to the locator rather than filteredStores.
                    e.a.a.a_2.a(getMainActivity(), new String[]{}, new e.a.a.b_2() {
                        @Override
                        public void a() {

                            StoreLocatorFragment storeLocatorFragment = new StoreLocatorFragment();
                            storeLocatorFragment.showTabs = false;
                            storeLocatorFragment.useStoredStores = true;
                            storeLocatorFragment.stores = searchStoreList;
                            openFragment(storeLocatorFragment);

                        }

                        @Override
                        public void b() {
                            getMainActivity().showAlert(getMainActivity().getString(R.string.permission_error_title),
                            getMainActivity().getString(R.string.permission_error_msg),
                            getMainActivity().getString(R.string.btn_ok));
                        }
                    });
                }
                // Returning false leaves the action unconsumed, so the default handling still
                // runs.
                return false;
            }
        });

        // Every text change starts a new background filter, including the clearing in onResume and
        // after a keyboard search. Unlike the other triggers, this one sets neither
        // searchInProgress nor the button spinner.
        searchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StoreSearchTask storeSearchTask = new StoreSearchTask();
                storeSearchTask.execute();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        getMainActivity().edtProductSearch.addTextChangedListener(searchTextWatcher);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflater and container are not used, because the tree was already built in onCreate and
        // is returned as it is.
        initViews();
        setTitle(getString(R.string.search_page_title));
        withPharmacyCheckbox.isPharm = true;
        withPharmacyCheckbox.isExclusiveBoolean = false;
        setupPickers();
        return rootView;
    }

    /**
     * With stores present, one pass collects distinct districts, regions and features, and the
     * district names are cached under tempDistrictsList. The region picker gets "all" plus three
     * fixed names, the district callback is linked to the region picker, and the service picker
     * gets six pharmacy entries. With no stores, it requests the store list and navigates to the
     * store locator route. In both cases it then resets the search state, sets the hint and adds a
     * reset button holding a new instance of this fragment.
     */
    public void setupPickers() {
        if (stores != null) {
            districtNames.clear();
            regions.clear();
            for (int i = 0; i < stores.size(); i++) {
                StoreListResponse.Store s = stores.get(i);
                // Keeps first-seen order. For example, districts A, B, A give [A, B].
                if (!districtNames.contains(s.getAddress().getDistrict())) {
                    districtNames.add(s.getAddress().getDistrict());
                }
                collectRegions(s);
                collectFeatures(s);
            }

            Hawk.put("tempDistrictsList", districtNames);

            ArrayList<String> tempRegionNames = new ArrayList<>();
            // "all" is index 0, so it is the first choice, and filterStores does not count it as a
            // region filter.
            tempRegionNames.add(0, getString(R.string.all));
            tempRegionNames.add(getString(R.string.hong_kong_island));
            tempRegionNames.add(getString(R.string.kowloon));
            tempRegionNames.add(getString(R.string.new_territories));
            regionPicker.setDataArray(tempRegionNames.toArray(new String[tempRegionNames.size()]));

            // The arrays are copies taken now, so later changes to districtNames do not reach the
            // callback.
            districtFilter = new ItemSelectedCallback(districtNames.toArray(new String[districtNames.size()]), districtPicker);
            districtFilter.setContext(getMainActivity());
            districtFilter.setStores(stores);
            regionPicker.setOnItemSelectedCallback(districtFilter);

            Log.i("service", "service " + features.size());

            // New lists are created so a repeated setup does not duplicate entries. Codes and
            // names stay aligned by index.
            serviceCodes = new ArrayList<>();
            serviceNames = new ArrayList<>();
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_1));
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_2));
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_3));
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_4));
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_5));
            serviceCodes.add("");
            serviceNames.add(getString(R.string.store_locator_pharmacy_list_6));

            servicePicker.setDataArray(serviceNames.toArray(new String[serviceNames.size()]));

        } else {
            loadStores();
            Navigator.get(getMainActivity()).navigateTo(AppConfig2.storeLocatorRoute);
        }
        resetPickers();
        updateSearchHint();
        addResetButton(getString(R.string.reset), new CheckoutDeliveryStoreLocatorAdvancedSearchFragment());
    }

    public void collectFeatures(StoreListResponse.Store s) {
        // Index 0 of each feature entry is its id and index 1 its name. An entry is added only
        // when no collected feature has the same id, so ids X, Y, X give two items.
        for (int j = 0; j < s.getFeatures().size(); j++) {
            FeatureItem featureItem = new FeatureItem(s.getFeatures().get(j).get(0), s.getFeatures().get(j).get(1));
            int containsCounter = 0;
            for (int k = 0; k < features.size(); k++) {
                if (features.get(k).featureId.equals(s.getFeatures().get(j).get(0))) {
                    containsCounter++;
                }
            }
            if (containsCounter == 0)
                features.add(featureItem);
        }
    }

    /**
     * The first branch matching the store's region code decides the localized name, and a code
     * that matches no branch leaves the no-arg RegionItem. The item is added only when no
     * collected region already has the store's code.
     */
    public void collectRegions(StoreListResponse.Store s) {
        RegionItem regionItem = new RegionItem();
        if (s.getAddress().getRegionCode().equals("")) {
            regionItem = new RegionItem(s.getAddress().getRegionCode(), getString(R.string.hong_kong_island));
        } else if (s.getAddress().getRegionCode().equals("")) {
            regionItem = new RegionItem(s.getAddress().getRegionCode(), getString(R.string.new_territories));
        } else if (s.getAddress().getRegionCode().equals("")) {
            regionItem = new RegionItem(s.getAddress().getRegionCode(), getString(R.string.kowloon));
        } else if (s.getAddress().getRegionCode().equals("MACAU")) {
            regionItem = new RegionItem(s.getAddress().getRegionCode(), getString(R.string.macau));
        }

        int containsCounter = 0;
        for (int k = 0; k < regions.size(); k++) {
            if (regions.get(k).regionCode.equals(s.getAddress().getRegionCode())) {
                containsCounter++;
            }
        }
        if (containsCounter == 0) {
            regions.add(regionItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen shows: it clears the search flag and spinner, restores the
        // button state, sets the keyboard action and hides the nearby box.
        resetPickers();
        restoreState();
        bindListeners();
        updateCheckboxes();
        if (!TextUtils.isEmpty(getMainActivity().edtProductSearch.getText().toString())) {
            // Clearing the box fires searchTextWatcher, which starts a background filter.
            getMainActivity().edtProductSearch.getText().clear();
        }

        getMainActivity().edtProductSearch.setHint(getString(R.string.checkout_toolbar_search_hint));

        LogUtils.log("", "storesnull:" + (stores == null) + ", " + stores.size());
        // A missing or empty list requests stores and moves to the store locator route.
        if (stores == null || (stores != null && stores.size() == 0)) {
            LogUtils.log("", "storesnull123:" + (stores != null ? false : true));
            loadStores();
            Navigator.get(getMainActivity()).navigateTo(AppConfig2.storeLocatorRoute);
        }
        // A return route set while this screen was away pops the screen off the back stack.
        if (AppConfig2.returnRoute != null) {
            getMainActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The title and the search box belong to the activity and are shared with other screens,
        // so their checkout values are put back here.
        setTitle(getResources().getString(R.string.checkout));
        getMainActivity().edtProductSearch.setHint(getString(R.string.search_page_title));
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's changes to the activity's search box and button. The watcher and the
        // editor listener reference this fragment, so if they stayed attached they would keep
        // starting its searches.
        getMainActivity().edtProductSearch.setHint(getString(R.string.search_page_title));
        getMainActivity().imgBtnSearch.setVisibility(View.VISIBLE);
        getMainActivity().edtProductSearch.removeTextChangedListener(searchTextWatcher);
        getMainActivity().edtProductSearch.setOnEditorActionListener(null);
        super.onDestroy();
    }

    /**
     * Turns a region display name into the code that filterStores compares with a store's region
     * code. The first localized name that matches decides. "all" gives "All", Macau gives "MACAU",
     * and text that matches no name keeps the initial value.
     */
    public String regionCodeFor(String text) {
        String s = "";
        if (text.equals(getString(R.string.hong_kong_island))) {
            s = "";
        } else if (text.equals(getString(R.string.new_territories))) {
            s = "";
        } else if (text.equals(getString(R.string.kowloon))) {
            s = "";
        } else if (text.equals(getString(R.string.macau))) {
            s = "MACAU";
        } else if (text.equals(getString(R.string.all))) {
            s = "All";
        }
        return s;
    }

    @OnClick(R.id.rlService)
    public void rlServiceOnClick() {
        // The adapter is built once from the service lists and also acts as the list's item click
        // listener. Later opens only refresh it, so ticks are kept.
        ViewAnimator.show(multiSelectPanel);
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceListAdapter(getActivity(), serviceCodes, serviceNames.toArray(new String[serviceNames.size()]));
            lvService.setAdapter(serviceAdapter);
            lvService.setOnItemClickListener(serviceAdapter);
        } else {
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnMultiSelectPanelDone)
    public void btnMultiSelectPanelDoneOnClick() {
        // Until the service row has been opened once, this only hides the panel. The summary text
        // is the selection list's toString with the brackets removed, so [A, B] becomes "A, B".
        ViewAnimator.hide(multiSelectPanel);
        if (serviceAdapter != null) {
            txtService.setText(serviceAdapter.getSelectedItems().toString().replace("[", "").replace("]", "").trim());
            MyApplication.getInstance().eventBus.post(new ShowLoadingEvent());
            checkoutButtonWithLoading.progressBar.setVisibility(View.VISIBLE);
            StoreSearchTask storeSearchTask = new StoreSearchTask();
            storeSearchTask.execute();
            searchInProgress = true;
        }
    }

    /**
     * filterStores runs off the main thread, and its list reaches onStoresLoaded on the main
     * thread, where views may be touched. Each run needs a new instance, because an AsyncTask
     * executes only once.
     */
    private class StoreSearchTask extends AsyncTask<Void, Void, ArrayList<StoreListResponse.Store>> {

        @Override
        protected ArrayList<StoreListResponse.Store> doInBackground(Void... params) {
            return queryStores(params);
        }

        @Override
        protected void onPostExecute(ArrayList<StoreListResponse.Store> stores) {
            onStoresLoaded(stores);
        }

        protected ArrayList<StoreListResponse.Store> queryStores(Void... params) {
            return filterStores();
        }

        protected void onStoresLoaded(ArrayList<StoreListResponse.Store> stores) {
            // Replaces the whole list. When several tasks overlap, the last one to finish sets it.
            filteredStores = stores;
            checkoutButtonWithLoading.progressBar.setVisibility(View.INVISIBLE);

            // The event carries the number of stores found.
            MyApplication.getInstance().eventBus.post(new DismissLoadingEvent(filteredStores.size()));
            LogUtils.log("CheckoutDeliveryStoreLocatorAdvancedSearchFragment", "storeList size:" + filteredStores.size());
            // An empty result shows the disabled view, which makes searchNow ignore taps until a
            // later search finds stores.
            checkoutButtonWithLoading.disabledView.setVisibility(filteredStores.size() == 0 ? View.VISIBLE : View.GONE);
            searchInProgress = false;
        }
    }

    // ---- checkout delivery ----

    /** The services' tick list stays folded until its row is tapped. */
    private void initViews() {
        // rlServiceOnClick shows the panel and the Done button hides it again.
        multiSelectPanel.setVisibility(View.GONE);
    }

    /** The click & collect stores, answered as a StoreListEvent (kept by onEvent above). */
    private void loadStores() {
        // The loading shown here is dismissed by onEvent(StoreListEvent) whether the request
        // succeeds or fails.
        showLoading();
        Navigator.getInstance(getMainActivity()).getStoreList(AppConfig2.storeRegion, "PayCollect");
    }

    /** No search runs when the screen shows again. */
    private void resetPickers() {
        // Clears the flag so that searchNow is not blocked by a search whose result has not
        // arrived.
        searchInProgress = false;
        checkoutButtonWithLoading.progressBar.setVisibility(View.INVISIBLE);
    }

    private void updateSearchHint() {
        // onResume sets the same hint, and onPause and onDestroy replace it.
        getMainActivity().edtProductSearch.setHint(getString(R.string.checkout_toolbar_search_hint));
    }

    /** The results found before stay searchable. */
    private void restoreState() {
        // Hides the disabled view only when earlier results exist; otherwise the view keeps its
        // current state.
        if (filteredStores != null && filteredStores.size() > 0) {
            checkoutButtonWithLoading.disabledView.setVisibility(View.GONE);
        }
    }

    /** The search box sends its text on the keyboard's search key. */
    private void bindListeners() {
        // Makes the keyboard offer the search action that the editor listener set in onCreate
        // handles.
        getMainActivity().edtProductSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Only the pharmacy box is a filter here. */
    private void updateCheckboxes() {
        // The nearby box keeps its bound click handler but is hidden on every resume.
        nearbyCheckbox.setVisibility(View.GONE);
    }
}
