/*
 * Shows a list of promotions, news or member-club entries and routes a tapped row to a web page,
 * product list, category or member-club screen. onCreate inflates and binds the view, wires
 * pull-to-refresh and calls loadContent. loadContent picks one source from the public mode flags:
 * local storage for news or health content, or a Navigator request tagged with hashCode(). The
 * onEvent handlers take the results, build a PromotionAdapter, toggle the progress and empty
 * views, and install a click listener whose routing depends on each row's content type. The mode
 * flags, categoryId and filterText are read in onCreate, so they must be set before that runs.
 */
package telvovex.parknshopapp.Fragment.Category.CategoryHighLight;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.DoveMemberClubFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;
import telvovex.parknshopapp.Model.Category.SubCategory;
import telvovex.parknshopapp.Model.PromotionItemResponse;
import telvovex.parknshopapp.Model.PromotionResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ChangeWatsonGoModeRefreshAPIEvent;
import telvovex.parknshopapp.Rest.event.PromotionEvent;
import telvovex.parknshopapp.Rest.event.PromotionItemEvent;
import telvovex.parknshopapp.Rest.event.RequestPharmacyItemEvent;
import telvovex.parknshopapp.Utils.LogUtils;

public class CategoryHighLightFragment extends BaseFragment {

    @Bind(R.id.listview)
    ListView listView;
    @Bind({R.id.progressBar, R.id.no_item_found})
    View progressView, noItemFound;

    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    PromotionAdapter adapter;
    /**
     * With isHealthAndBeauty, this selects the loadContent branch that reads stored content
     * instead of making a request. It also turns on sharing for the web page opened from a row.
     */
    public boolean isNewsAndEvent;

    public boolean isHealthAndBeauty;
    /**
     * Set only by the stored-content branch. The setupListView click handler reads rows from it by
     * position, so it must be the same response the adapter was built from.
     */
    PromotionItemResponse promotionResponse;
    public boolean isCategoryPromotion, isThaiPromotion, isSgPromotion;
    /**
     * Sent as a decimal string, for example 12 becomes "12", in the loadNews and loadPromotions
     * calls.
     */
    public int categoryId;
    /**
     * filterText is copied into every adapter this class builds; the stored-content branch copies
     * it only when it is non-null.
     */
    public String sectionTitle, subtitle, filterText;
    /**
     * When showTitle is true, onCreateView replaces pageTitle with the news, health or
     * sub-category title. When hasExtraAction is true, onCreateView calls setupExtraAction.
     */
    public boolean hasExtraAction = false, showTitle = true;
    public String pageTitle;
    /**
     * When true, onResume calls setupActionBar again.
     */
    public boolean refreshOnResume = false;

    /**
     * This is static, so it is shared by every instance. Each newInstance call replaces it for all
     * of them; the click handlers below read this instance's own copy from the arguments instead.
     */
    static SubCategory subCategory;
    /**
     * Checked before every other mode flag in loadContent. It also makes onCreateView use the
     * member header and footer instead of the normal ones.
     */
    public boolean memberClubMode;
    View rootView;

    /**
     * The sub-category goes into the static field and, as JSON, into the arguments bundle, so
     * each instance keeps its own copy.
     */
    public static CategoryHighLightFragment newInstance(SubCategory subCategory2) {
        CategoryHighLightFragment categoryFragment = new CategoryHighLightFragment();
        subCategory = subCategory2;
        Bundle args = new Bundle();
        args.putString("subCategory", new Gson().toJson(subCategory2));
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    /**
     * Prefers the JSON copy stored in the arguments. It falls back to the shared static field only
     * when there are no arguments or no "subCategory" key, so the result can be null.
     */
    private SubCategory getOwnSubCategory() {
        String json = getArguments() != null ? getArguments().getString("subCategory") : null;
        return json != null ? new Gson().fromJson(json, SubCategory.class) : subCategory;
    }

    /**
     * Used only as the analytics prefix when a PromotionItemEvent row is tapped, and only when
     * non-null.
     */
    String categoryPath;

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    /**
     * The view is inflated and bound here rather than in onCreateView, so the bound views exist
     * when loadContent runs below. onCreateView then returns this same rootView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getActivity().getLayoutInflater().inflate(R.layout.category_highlight_fragment, null);
        ButterKnife.bind(this, rootView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // A delay of 0 still posts the work to the message queue, so loadContent runs
                // after onRefresh returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadContent();
                        refreshHeader();
                        // The spinner is cleared as soon as the loads are started, not when their
                        // results arrive.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 0);
            }
        });

        loadContent();
    }

    /**
     * The branches are tried in order: memberClubMode, then news or health, category promotion,
     * Thai, Sg, and finally the default. If several flags are set, the first one wins. Category
     * promotion and Thai both call loadNews; Sg and the default both call loadPromotions.
     */
    public void loadContent() {
        if (memberClubMode) {
            LogUtils.debug("shiyo", "callApi " + "0");

            setTitle(getString(R.string.menu_member_card_member_clubs));
            setupMemberHeader();
            setupMemberFooter();
            setupMemberContent();
            // refreshData is called after the member title, header, footer and content have been
            // set up.
            Navigator.getInstance(getHomeActivity()).refreshData();
        } else if (isNewsAndEvent || isHealthAndBeauty) {
            // News/health content is read from local storage instead of the API
            LogUtils.debug("shiyo", "callApi " + "1");

            // No request is made in this branch, so the progress view is hidden straight away.
            progressView.setVisibility(View.GONE);

            if (isNewsAndEvent) {
                AnalyticsTracker.init(getActivity());
                AnalyticsTracker.trackScreen("news-event");
            } else if (isHealthAndBeauty) {
                AnalyticsTracker.init(getActivity());
                AnalyticsTracker.trackScreen("health-beauty/health-beauty");
            }

            // Hawk returns the given empty PromotionItemResponse when nothing is stored under the
            // key, so the adapter always gets a non-null response object.
            promotionResponse = isHealthAndBeauty ?
                    Hawk.get("healthAndBeaulty", new PromotionItemResponse()) :
                    Hawk.get("newsAndEvent", new PromotionItemResponse());

            adapter = new PromotionAdapter(getHomeActivity(), promotionResponse);
            if (filterText != null) {
                adapter.filterText = filterText;
            }
            // This branch runs only when one of the two flags is true, so section mode is always
            // true here.
            adapter.isSectionMode = isNewsAndEvent ? isNewsAndEvent : (isHealthAndBeauty ? isHealthAndBeauty : false);
            setupListView();
        } else if (isCategoryPromotion) {
            LogUtils.debug("shiyo", "callApi " + "2");
            Log.e("~~~ ga-checking", "1");
            // hashCode() is passed as a request code. The PromotionItemEvent handler accepts only
            // events whose success code equals it.
            Navigator.getInstance(getActivity()).loadNews(getActivity(), categoryId + "", hashCode());
        } else if (isThaiPromotion) {
            LogUtils.debug("shiyo", "callApi " + "3");
            Log.e("~~~ ga-checking", "3");

            LogUtils.info("~~~ ga-checking", "isThaiPromotion:" + "3");
            Navigator.getInstance(getActivity()).loadNews(getActivity(), categoryId + "", hashCode());
        } else if (isSgPromotion) {
            LogUtils.debug("shiyo", "callApi " + "4");
            Log.e("~~~ ga-checking", "3");
            LogUtils.info("~~~ ga-checking", "isSGPromotion:" + "3" + ":::::::" + categoryId);
            Navigator.getInstance(getActivity()).loadPromotions(getActivity(), categoryId + "", hashCode());
        } else {
            LogUtils.debug("shiyo", "callApi " + "5");
            Log.e("~~~ ga-checking", "2");
            Navigator.getInstance(getActivity()).loadPromotions(getActivity(), categoryId + "", hashCode());
        }
    }

    /**
     * Called from loadContent and again from onResume. It reattaches the adapter field and a
     * listener that opens the tapped row's link in a web view.
     */
    public void setupListView() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The tracked screen uses the response's own English title, so every row in a list
                // reports the same name.
                if (isNewsAndEvent) {
                    AnalyticsTracker.init(getActivity());
                    AnalyticsTracker.trackScreen("news-event/" + promotionResponse.getData().getTitleEn());
                } else if (isHealthAndBeauty){
                    AnalyticsTracker.init(getActivity());
                    AnalyticsTracker.trackScreen("health-beauty/health-beauty/" + promotionResponse.getData().getTitleEn());
                }
                // Only language "th" gives "th"; any other value gives "en". For example, with
                // English this appends "?uiel=Mobile&lang=en" to the row's link.
                String urlParams = "?uiel=Mobile" + "&lang=" + (AppConfig2.language.equals("th") ? "th" : "en");
                WebViewFragment fragment = WebViewFragment.newInstance(promotionResponse.getData().itemList.get(position).getLink() + urlParams);
                fragment.title = promotionResponse.getData().itemList.get(position).getTitle();
                fragment.isExternalLink = true;
                if (isNewsAndEvent || isHealthAndBeauty) {
                    fragment.showShare = true;
                }
                addFragment(fragment);
            }
        });
    }

    /**
     * Title precedence runs member title, then pageTitle, then the showTitle choice, with later
     * setTitle calls overriding earlier ones. For example, with pageTitle set, showTitle true and
     * isNewsAndEvent true, the news title is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupToolbar();
        setupActionBar();

        if (memberClubMode) {
            setTitle(getString(R.string.menu_member_card_member_clubs));
        }

        setupBackButton();

        if (!memberClubMode) {
            setupNormalHeader();
            setupNormalFooter();
        } else {
            setupMemberHeader();
            setupMemberFooter();
        }

        if (pageTitle != null)
            setTitle(pageTitle);

        if (showTitle) {
            if (isNewsAndEvent) {
                setTitle(getString(R.string.home_activity_sliding_menu_news_and_event));
            } else if (isHealthAndBeauty) {
                setTitle(getString(R.string.home_activity_sliding_menu_health_and_beauty_subcat1));
            } else {
                // This reads the shared static field, which holds whatever sub-category the most
                // recent newInstance call stored.
                if (subCategory != null)
                    setTitle(subCategory.getTitle());
            }
        }

        if (hasExtraAction) {
            setupExtraAction();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSession();
        // The cart badge is refreshed on every resume from the presenter's total unit count.
        getHomeActivity().updateCartBadge(HomePresenter.getInstance().getTotalUnitCount());
        if (refreshOnResume) {
            setupActionBar();
        }

        // Only the stored-content branch of loadContent assigns the adapter field. The event
        // handlers use local adapters, so this reattachment applies only to news or health
        // content.
        if (adapter != null) {
            LogUtils.debug("shiyo", "onResume setAdapter");
            setupListView();
        }
    }

    /**
     * Unlike the PromotionItemEvent handler, this does not compare the event's code with
     * hashCode(). Every successful PromotionEvent replaces the list.
     */
    public void onEvent(final PromotionEvent event) {
        LogUtils.debug("shiyo", "PromotionEvent = " + event.getSuccess());
        if (event.getSuccess()) {
            resetListState();
            // This local adapter shadows the field, so onResume will not reattach it.
            PromotionAdapter adapter = new PromotionAdapter(getHomeActivity(), event.getPromotionResponse());
            // Section mode here follows isHealthAndBeauty only.
            adapter.isSectionMode = isHealthAndBeauty;
            adapter.filterText = filterText;
            updateEmptyView(adapter.getCount());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    // These three content types open a product list, which requires this
                    // fragment's sub-category to be non-null. Any other type opens a category with
                    // id "0".
                    if (event.getPromotionResponse().getData().get(position).getContentType().equals("promotion") ||
                            event.getPromotionResponse().getData().get(position).getContentType().equals("sgpromotion") ||
                            event.getPromotionResponse().getData().get(position).getContentType().equals("onlinepromotion")
                            ) {
                        SubCategory ownSubCategory = getOwnSubCategory();
                        ProductListFragment categoryFragment = ProductListFragment.newInstance(event.getPromotionResponse().getData().get(position), ownSubCategory, ownSubCategory.getId(), ownSubCategory.getTitle(), false);
                        categoryFragment.isPromotionProduct = true;
                        categoryFragment.showFilter = false;
                        categoryFragment.setCategoryPath(ownSubCategory.getTitleEn());
                        addFragment(categoryFragment);
                    } else {
                        // The drawer item gets id "0", with the row's content type as its second
                        // argument and its English title as its third. The sub-category built from
                        // it carries the content type and content value into openCategory.
                        CategoryDrawerItem item = new CategoryDrawerItem("0", event.getPromotionResponse().getData().get(position).getContentType(), event.getPromotionResponse().getData().get(position).getTitle_en());
                        item.loadMore = false;
                        SubCategory subCategory = item.getSubCategory();
                        subCategory.setContentType(event.getPromotionResponse().getData().get(position).getContentType());
                        subCategory.setValue(event.getPromotionResponse().getData().get(position).getContent());
                        item.setSubCategory(subCategory);
                        getHomeActivity().openCategory(event.getPromotionResponse().getData().get(position).getContentType(), event.getPromotionResponse().getData().get(position).getContent(), item);
                    }
                }
            });
        } else {
            noItemFound.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);

        }
        // The progress view is hidden on both the success and failure paths.
        progressView.setVisibility(View.GONE);
    }

    /**
     * A count of 0 shows the empty view; any other count hides it.
     */
    public void updateEmptyView(int count) {
        if (count == 0) {
            noItemFound.setVisibility(View.VISIBLE);
        } else {
            noItemFound.setVisibility(View.GONE);
        }

    }




    /**
     * Handles results for the loadNews and loadPromotions requests that this fragment tagged with
     * its hashCode(). A failed, foreign or empty response falls through to the empty view.
     */
    public void onEvent(final PromotionItemEvent event) {
        LogUtils.debug("shiyo", "PromotionItemEvent");
        LogUtils.info("","PromotionItemEventPromotionItemEvent:"+event.getSuccess() +", "+hashCode()+", "+event.getSuccessCode()+", "+(event.getSuccess()&& hashCode()==event.getSuccessCode()));
        // Only handle responses to this fragment's own request
        if (event.getSuccess() && hashCode() == event.getSuccessCode() && event.getPromotionItemResponse().getData().getPromotionList().size() > 0) {
            LogUtils.debug("shiyo", "PromotionItemEvent 2 ");
            resetListState();
            progressView.setVisibility(View.GONE);


            PromotionAdapter adapter = new PromotionAdapter(getHomeActivity(), event.getPromotionItemResponse(), true);
            adapter.filterText = filterText;
            updateEmptyView(adapter.getCount());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    LogUtils.info("", "promotionEvent:" + new Gson().toJson(event.getPromotionItemResponse().getData().getPromotionList()));
                    if (categoryPath != null) {
                        AnalyticsTracker.init(getHomeActivity());
                        // The title is lowercased and its spaces turned into hyphens. For example,
                        // path "deals" and title "Summer Sale" give "deals/summer-sale".
                        AnalyticsTracker.trackScreen(categoryPath + "/" + event.getPromotionItemResponse().getData().getPromotionList().get(position).getTitle().toLowerCase().replace(" ", "-"));
                    }
                    LogUtils.debug("shiyo", "PromotionItemEvent 3 ");
                    CategoryDrawerItem item = new CategoryDrawerItem("0", event.getPromotionItemResponse().getData().getPromotionList().get(position).getTitle(), event.getPromotionItemResponse().getData().getPromotionList().get(position).titleEn);
                    SubCategory subCategory = item.getSubCategory();
                    subCategory.setContentType(event.getPromotionItemResponse().getData().getPromotionList().get(position).getContentType());
                    subCategory.setValue(event.getPromotionItemResponse().getData().getPromotionList().get(position).getContentEn());
                    item.setSubCategory(subCategory);
                    item.loadMore = false;

                    // Copies the tapped item's countdown, end time, description, English title and
                    // images into a PromotionResponse.Data. Each image becomes a PromotionImageSet
                    // with its type, id and image; an item with a null image list gets none.
                    PromotionResponse.Data data = new PromotionResponse.Data();
                    data.setShowCountDown(event.getPromotionItemResponse().getData().getPromotionList().get(position).getShowCountDown());
                    data.setEndTime(event.getPromotionItemResponse().getData().getPromotionList().get(position).getEndTime());
                    data.setDescription(event.getPromotionItemResponse().getData().getPromotionList().get(position).getDescription());
                    data.setTitleEn(event.getPromotionItemResponse().getData().getPromotionList().get(position).titleEn);

                    Log.i("BugFix", "imageVOList" + ": Enter");
                    if(event.getPromotionItemResponse().getData().getPromotionList().get(position).imageVOList!=null) {
                        Log.i("BugFix", "imageVOList:" + event.getPromotionItemResponse().getData().getPromotionList().get(position).imageVOList.size());
                        for (int k = 0; k < event.getPromotionItemResponse().getData().getPromotionList().get(position).imageVOList.size(); ++k) {
                            PromotionResponse.Data.PromotionImageSet promotionImageSet = new PromotionResponse.Data.PromotionImageSet();
                            PromotionResponse.Data.ImageVOList imageVOList = event.getPromotionItemResponse().getData().getPromotionList().get(position).imageVOList.get(k);
                            promotionImageSet.type = imageVOList.getImageType();
                            promotionImageSet.id = imageVOList.getId();
                            promotionImageSet.imageEn = imageVOList.getImage();
                            data.getPromotionImageSet().add(promotionImageSet);
                        }
                    }

                    // pendingPromotion is assigned before openCategory is called, so it is already
                    // in place when the category opens.
                    getHomeActivity().pendingPromotion = data;
                    getHomeActivity().openCategory(event.getPromotionItemResponse().getData().getPromotionList().get(position).getContentType(), event.getPromotionItemResponse().getData().getPromotionList().get(position).getContentEn(), item);
                }
            });
        } else {
            LogUtils.debug("shiyo", "PromotionItemEvent 4 ");
            noItemFound.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }


    /**
     * Converts each result row into a PromotionList entry with its image, English title and a
     * fixed black color code. The list keeps the same order, so a tapped position indexes the
     * matching row in event.getRes().data.
     */
    public void onEvent(final RequestPharmacyItemEvent event) {
        LogUtils.debug("shiyo", "RequestPharmacyItemEvent = " + event.getSuccess());
        if (event.getSuccess()) {
            resetListState();
            progressView.setVisibility(View.GONE);

            PromotionItemResponse itemResponse = new PromotionItemResponse();
            PromotionResponse.Data data = new PromotionResponse.Data();
            ArrayList<PromotionResponse.PromotionList> promotionList = new ArrayList<PromotionResponse.PromotionList>();

            for (int i = 0; i < event.getRes().data.size(); i++) {
                PromotionResponse.PromotionList promotionItem = new PromotionResponse.PromotionList();
                promotionItem.image = event.getRes().data.get(i).getImage();
                promotionItem.title = event.getRes().data.get(i).getTitleEn();
                promotionItem.colorCode = "#000000";
                promotionList.add(promotionItem);
            }
            data.setPromotionList(promotionList);
            itemResponse.setData(data);

            PromotionAdapter adapter = new PromotionAdapter(getHomeActivity(), itemResponse, true);
            adapter.filterText = filterText;
            updateEmptyView(adapter.getCount());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    // The web view opens when any one of these holds: the title matches the fixed
                    // club title; the description is null or is anything other than the text
                    // "null" (ignoring case); or the tc title is null or is anything other than
                    // "null". Otherwise the member-club screen opens.
                    if (event.getRes().data.get(position).getTitleEn().equals("BEAUTIQ Club")
                            || event.getRes().data.get(position).getDescription() == null
                            || !event.getRes().data.get(position).getDescription().equalsIgnoreCase("null")
                            || event.getRes().data.get(position).getTcTitle() == null
                            || !event.getRes().data.get(position).getTcTitle().equalsIgnoreCase("null")) {

                        WebViewFragment fragment = WebViewFragment.newInstance(event.getRes().data.get(position).getContentEn());
                        fragment.isExternalLink = true;
                        fragment.title = event.getRes().data.get(position).getTitleEn();
                        addFragment(fragment);

                    } else {
                        DoveMemberClubFragment fragment = new DoveMemberClubFragment();
                        fragment.description = event.getRes().data.get(position).getDescription();
                        // For content type "url" the terms come from the English content; for any
                        // other type they come from the tc title.
                        fragment.termsContent = event.getRes().data.get(position).getContentType().equals("url") ? event.getRes().data.get(position).getContentEn() : event.getRes().data.get(position).getTcTitle();
                        fragment.subtitle = event.getRes().data.get(position).getTcTitle();
                        fragment.termsType = event.getRes().data.get(position).getContentType();
                        fragment.imageUrl = event.getRes().data.get(position).getImage();
                        fragment.title = event.getRes().data.get(position).getTitleEn();
                        getHomeActivity().pushFragment(fragment);
                    }
                }
            });
            listView.setAdapter(adapter);
        } else {
            showLoadError();
        }
    }



    /**
     * Reloads content and header the same way pull-to-refresh does, but without the spinner.
     */
    public void onEvent(ChangeWatsonGoModeRefreshAPIEvent event) {
        LogUtils.info("CategoryHighLightFragment", "ChangeWatsonGoModeRefreshAPIEvent");
        loadContent();
        refreshHeader();
    }

}
