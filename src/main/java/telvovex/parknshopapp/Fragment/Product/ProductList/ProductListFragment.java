/*
 * Shows products from one source: a category id, a brand code, a search keyword, a promotion or a
 * list of product codes. Each newInstance factory sets one source. onCreateView builds the
 * sub-category strip and the product RecyclerView and asks for page 1 when no products are held
 * yet. loadPage picks the request by source and tags it with hashCode(). The onEvent handlers
 * ignore answers carrying any other tag. products, page, hasMore and loading are shared between
 * the scroll listener, loadPage and the response handler, which keeps one request in flight and
 * appends pages as the list is scrolled.
 */
package telvovex.parknshopapp.Fragment.Product.ProductList;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Model.Category.SubCategory;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Model.PromotionResponse;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Model.WishListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.NotifyMeEvent;
import telvovex.parknshopapp.Rest.event.WishListNameResponseEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

/**
 * A list of products: a category's (with its sub-categories as round buttons above the list; a
 * tapped one narrows the list to it), a brand's, a promotion's, the answer to a text search, or
 * the products of a list of codes (one code: that product's page). Pages of 20 load as the list
 * is scrolled to its end.
 */
public class ProductListFragment extends BaseFragment {
    /**
     * Sent only with the category, brand or search request. The code and promotion requests pass
     * no page size.
     */
    public static final int PAGE_SIZE = 20;

    public boolean isPromotionProduct;
    public boolean showFilter = true;
    public boolean isFromCheckout;
    public String brandName;
    public Product currentProduct;
    public RecyclerView categoryRecyclerView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ProductAdapter adapter;
    /**
     * Final, but its subCategories list may be replaced by the category factory before the view is
     * built.
     */
    public final CategoryInfo categoryInfo = new CategoryInfo();
    public boolean categoryChanged;
    public boolean needsReload;

    String categoryPath;
    String trackingPath;
    String titleName;
    String categoryId;
    String brandCode;
    String keyword;
    ArrayList<String> productCodes;
    Bitmap photo;
    PromotionResponse.Data promotion;
    TextView noResultView;

    /**
     * Grows page by page. It is cleared when a page-1 answer arrives or when the list is reloaded,
     * and the adapter reads it directly.
     */
    final ArrayList<Product> products = new ArrayList<>();
    /**
     * The last page received, or 0 before any answer or after loadPage(0).
     */
    int page = 0;
    /**
     * True while fewer products are held than the total the last answer reported.
     */
    boolean hasMore;
    /**
     * Set when a request goes out and cleared when its answer arrives, whether it succeeded or
     * failed. It stops the scroll listener from sending duplicate requests.
     */
    boolean loading;

    /** The sub-categories shown as buttons and the one picked (1-based; 0: none). */
    public static class CategoryInfo {
        public List<CategoryTree.Data.SubCategory> subCategories = new ArrayList<>();
        public int selectedPosition;
    }

    /** A category's products, with its sub-categories as buttons. */
    public static ProductListFragment newInstance(CategoryTree.Data.SubCategory category) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.categoryId = category.getId();
        fragment.titleName = category.getName();
        // With no children the list stays empty, and the sub-category strip is hidden in
        // onCreateView.
        if (category.children != null) {
            fragment.categoryInfo.subCategories = category.children;
        }
        return fragment;
    }

    /** The products of a category menu entry (a tab of the category screens). */
    public static ProductListFragment newInstance(telvovex.parknshopapp.Model.Category.CategoryDrawerItem item) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.categoryId = item.getId();
        fragment.titleName = item.getName();
        return fragment;
    }

    /** A promotion's products (or, without any, those of the category it was opened from). */
    public static ProductListFragment newInstance(PromotionResponse.Data promotion, SubCategory subCategory, String id, String title, boolean showFilter) {
        ProductListFragment fragment = new ProductListFragment();
        // loadPage uses the promotion request only when the promotion is set and its id is
        // non-zero. Otherwise the list asks for the category id given here.
        fragment.promotion = promotion;
        fragment.categoryId = id;
        fragment.titleName = title;
        fragment.showFilter = showFilter;
        return fragment;
    }

    /** A brand's products. */
    public static ProductListFragment newInstance(int position, TopBrandResponse brand, boolean showFilter, boolean brandMode) {
        ProductListFragment fragment = new ProductListFragment();
        // The brand code goes into the paged request. The brand name serves as both brandName and
        // the title.
        fragment.brandCode = brand.getCode();
        fragment.brandName = brand.getName();
        fragment.titleName = brand.getName();
        fragment.showFilter = showFilter;
        return fragment;
    }

    /** One product's page, by its code. */
    public static ProductListFragment newInstance(String productCode, boolean showFilter) {
        ProductListFragment fragment = new ProductListFragment();
        // A one-code list. When the answer holds one product, it becomes currentProduct.
        fragment.productCodes = new ArrayList<>();
        fragment.productCodes.add(productCode);
        fragment.showFilter = showFilter;
        return fragment;
    }

    /** The products found for a photo (hair colour try-on): their codes, under the photo. */
    public static ProductListFragment newInstance(Bitmap photo, ArrayList<String> productCodes) {
        ProductListFragment fragment = new ProductListFragment();
        // The photo is shown above the list in onCreateView.
        fragment.photo = photo;
        fragment.productCodes = productCodes;
        fragment.showFilter = false;
        return fragment;
    }

    /** The products matching a text search. */
    public static ProductListFragment newSearchInstance(String keyword) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.keyword = keyword;
        // The search keyword doubles as the title.
        fragment.titleName = keyword;
        return fragment;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setTrackingPath(String trackingPath) {
        this.trackingPath = trackingPath;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_list_fragment_layout, container, false);
        categoryRecyclerView = (RecyclerView) view.findViewById(R.id.category_recycler_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.product_recycler_view);
        noResultView = (TextView) view.findViewById(R.id.no_item_found);
        ImageView photoView = (ImageView) view.findViewById(R.id.photo_result_panel_image);
        // The photo panel is shown only for the photo factory, and stays as the layout sets it
        // otherwise.
        if (photo != null) {
            photoView.setImageBitmap(photo);
            photoView.setVisibility(View.VISIBLE);
        }

        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The strip's adapter gets the sub-category list and this fragment. The strip is hidden
        // when there are no sub-categories.
        categoryRecyclerView.setAdapter(new HeaderCircleProductCategoryAdapter(categoryInfo.subCategories, this));
        categoryRecyclerView.setVisibility(categoryInfo.subCategories.isEmpty() ? View.GONE : View.VISIBLE);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Asks for the next page once the last row is visible. For example, with 20
                // products held and row 19 visible after page 1, it calls loadPage(2). The loading
                // flag keeps further scroll events from repeating the request until the answer
                // arrives.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= products.size() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        // When the view is rebuilt, for instance on returning from the back stack, the products
        // already held are shown again without a new request.
        if (products.isEmpty()) {
            loadPage(1);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getParentFragment() != null) {
            // a tab of a category screen: the screen keeps the toolbar
            return;
        }
        // Only a fragment with no parent sets the toolbar, the back button and the title.
        showToolbar();
        showBackButton();
        if (titleName != null) {
            setTitle(titleName);
        }
        // The screen is tracked only when a tracking path was set.
        if (trackingPath != null) {
            AnalyticsTracker.trackScreen(trackingPath);
        }
    }

    /** The category the list shows: the picked sub-category, else the list's own. */
    String shownCategory() {
        if (categoryInfo.selectedPosition > 0) {
            // The position is 1-based, so selectedPosition 2 selects subCategories.get(1).
            return categoryInfo.subCategories.get(categoryInfo.selectedPosition - 1).getId();
        }
        return categoryId;
    }

    /** Asks for a page (1 is the first; 0 only marks the list for a fresh start). */
    public void loadPage(int page) {
        // Page 0 only resets the counter: no request is sent, and the loading flag is left as it
        // is.
        if (page == 0) {
            this.page = 0;
            return;
        }
        loading = true;
        Navigator navigator = Navigator.getInstance(getActivity());
        // The sources are checked in a fixed order: product codes first, then a promotion with a
        // non-zero id, then the paged request. The code and promotion requests carry no page
        // number.
        if (productCodes != null) {
            navigator.requestProducts(productCodes, hashCode(), "codes");
        } else if (promotion != null && promotion.id != 0) {
            navigator.requestPromotionProducts(promotion.id, hashCode());
        } else {
            // The category id, brand code and keyword are sent together, and the ones not used by
            // this list are null.
            navigator.requestProductList(shownCategory(), brandCode, keyword, page, PAGE_SIZE, hashCode());
        }
    }

    /** Starts the list over (after another sub-category was picked). */
    public void reloadProducts() {
        // Clears the flags and the list, and refreshes the adapter so the old rows disappear
        // before page 1 is requested.
        needsReload = false;
        categoryChanged = false;
        products.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    public void onEvent(ProductResponseEvent event) {
        // Answers meant for other fragments carry another hashCode and are ignored.
        if (event.getSuccessCode() != hashCode()) {
            return;
        }
        // The flag is cleared before the success check, so after a failure a later scroll can ask
        // again.
        loading = false;
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            return;
        }
        // A page of 1 or less replaces the list, and later pages append to it.
        if (event.getPage() <= 1) {
            products.clear();
        }
        // A reported page of 0 or less still counts as page 1, so the next scroll asks for page 2.
        page = Math.max(1, event.getPage());
        products.addAll(event.getProducts());
        // For example, 40 products held of a total of 55 keeps hasMore true, while 55 of 55 stops
        // paging.
        hasMore = products.size() < event.getTotalResults();
        if (products.size() == 1) {
            currentProduct = products.get(0);
        }
        adapter.notifyDataSetChanged();
        // The no-result text shows only after a successful answer leaves the list empty.
        noResultView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The answer to a row's "Notify me" (the rows tag it with this list). */
    public void onEvent(NotifyMeEvent event) {
        if (event.getSuccessCode() == hashCode()) {
            // On success the notify_me_dialog text is shown. On failure the server's message is
            // shown.
            DialogUtils.showMessage(getActivity(), event.getSuccess() ? getString(R.string.notify_me_dialog) : event.getMessage());
        }
    }

    /** The product whose "Add to list" waits for the member's lists. */
    String listPickProduct;

    /** The member's lists for "Add to list": she picks one (with none, the first is made for it). */
    public void onEvent(WishListNameResponseEvent event) {
        // The pending code is copied and cleared, so one answer serves one tap. List-name answers
        // that arrive with no pending code are ignored.
        final String code = listPickProduct;
        if (code == null) {
            return;
        }
        listPickProduct = null;
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            return;
        }
        final ArrayList<WishListResponse> lists = event.getWishListResponses();
        // With no lists, the product is added with only its code, and the request is tagged with
        // this fragment's hashCode.
        if (lists.isEmpty()) {
            Navigator.getInstance(getActivity()).addToWishList(code, hashCode());
            return;
        }
        // The names keep the order of the lists, so the dialog's index maps back to the same list.
        String[] names = new String[lists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lists.get(i).getName();
        }
        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle(R.string.product_row_pick_list)
                .setItems(names, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Sends the chosen list's primary key with the code captured when the
                        // answer arrived.
                        Navigator.getInstance(getActivity()).addToWishList(lists.get(which).getPrimaryKey(), code);
                    }
                }).show();
    }

    /**
     * Reads the fragment's products list directly. The fragment sends every change notification.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductItemViewHolder> {
        @Override
        public ProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row gets this fragment as its host, which the row's wish-list cast depends on.
            return new ProductItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false), ProductListFragment.this);
        }

        @Override
        public void onBindViewHolder(ProductItemViewHolder holder, int position) {
            holder.bind(products.get(position));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}
