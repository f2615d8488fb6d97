/*
 * Fills a RecyclerView with one circular image and title per subcategory, reading mainly from the
 * owning ProductListFragment's categoryInfo. createCategoryViewHolder inflates each item and
 * records its holder in viewHolders, so a click can clear the highlight on every other recorded
 * holder. onBindViewHolder takes titles from the adapter's own subCategories list, but takes
 * images, selection and the item count from categoryInfo.subCategories. A click makes the tapped
 * subcategory the only selected one, or clears it on a second tap, stores a one-based
 * selectedPosition, and logs a screen path. It then saves the choice to Hawk and has the fragment
 * reload products from page 0.
 */
package telvovex.parknshopapp.Fragment.Product.ProductList;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Model.FilterData;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.View.CircleImageView;
import telvovex.parknshopapp.AnalyticsTracker;

public class HeaderCircleProductCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Only used for the item count when categoryInfo has no subcategories; setFilters replaces it.
     */
    private ArrayList<FilterData> filters = new ArrayList<FilterData>();
    private ArrayList<String> names = new ArrayList<String>();
    /**
     * Every holder the adapter creates stays here and none are removed, so the click handler can
     * reset all of them.
     */
    ArrayList<HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder> viewHolders = new ArrayList<>();
    public String title;
    public String subtitle;
    public boolean hasSelection;
    /**
     * Source of the titles; the filter-based constructor leaves it as an empty list.
     */
    public List<CategoryTree.Data.SubCategory> subCategories = new ArrayList<>();
    ProductListFragment fragment;
    RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    /**
     * The fragment is cast to ProductListFragment, so passing any other BaseFragment throws
     * ClassCastException.
     */
    public HeaderCircleProductCategoryAdapter(ArrayList<FilterData> filters, BaseFragment fragment, RecyclerView recyclerView) {
        this.filters = filters;
        this.fragment = (ProductListFragment) fragment;
        this.recyclerView = recyclerView;
    }

    public HeaderCircleProductCategoryAdapter(List<CategoryTree.Data.SubCategory> subCategories, ProductListFragment fragment) {
        this.subCategories = subCategories;
        this.fragment = fragment;
        // The category list is taken from the fragment, so the fragment must already hold
        // categoryRecyclerView.
        this.recyclerView = fragment.categoryRecyclerView;
    }

    public void setFilters(ArrayList<FilterData> filters) {
        this.filters = filters;
    }

    public HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_category_item, parent, false);
        HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder holder = new HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder(view, fragment);
        if(!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {

        final HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder holder = (HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder) h;
        // The title is indexed into the adapter's subCategories but guarded by the fragment's
        // list, so both lists need matching order and length; the click keeps them in step by
        // assigning one to the other.
        if (((ProductListFragment) this.fragment).categoryInfo.subCategories != null && ((ProductListFragment) this.fragment).categoryInfo.subCategories.size() > 0){


            CategoryTree.Data.SubCategory data = subCategories.get(mapPosition(position));
            holder.titleTextView.setText(data.getName().trim());
        }

        if(((ProductListFragment)this.fragment).categoryInfo.subCategories != null && ((ProductListFragment)this.fragment).categoryInfo.subCategories.size() > 0) {
            // Images index by position directly, which equals mapPosition(position) since that
            // method returns its input.
            if (((ProductListFragment) this.fragment).categoryInfo.subCategories.get(position).getImage() != null) {
                Glide.with(this.fragment.getHostContext())
                        .load(((ProductListFragment) this.fragment).categoryInfo.subCategories.get(position).getImage())
                        .placeholder(R.drawable.pns_default_circle)
                        .into( ((ProductCategoryViewHolder) h).circleImageView);

            } else {
                Glide.with(this.fragment.getHostContext())
                        .load(R.drawable.pns_default_circle)
                        .placeholder(R.drawable.pns_default_circle)
                        .into( ((ProductCategoryViewHolder) h).circleImageView);
            }
        }else{
            // With no subcategories only the default circle is shown and the title is left as the
            // layout set it.
            Glide.with(this.fragment.getHostContext())
                    .load(R.drawable.pns_default_circle)
                    .into( ((ProductCategoryViewHolder) h).circleImageView);
        }

        if (((ProductListFragment) this.fragment).categoryInfo.subCategories != null && ((ProductListFragment) this.fragment).categoryInfo.subCategories.size() > 0){


            CategoryTree.Data.SubCategory data = ((ProductListFragment) this.fragment).categoryInfo.subCategories.get(mapPosition(position));
            // Selection is reapplied from the model on every bind because recycled holders keep
            // the look of earlier items.
            holder.circleImageView.setSelected(data.selected);
            if(data.selected) {

                holder.titleTextView.setTextColor(this.fragment.getHostContext().getResources().getColor(R.color.colorPrimary));
            }else{

                holder.titleTextView.setTextColor(this.fragment.getHostContext().getResources().getColor(R.color.black));
            }
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The product list is stopped and jumped to the top before it is reloaded for the
                // new category.
                fragment.recyclerView.stopScroll();
                fragment.layoutManager.scrollToPositionWithOffset(0, 0);


                if (((ProductListFragment) fragment).categoryInfo.subCategories != null && ((ProductListFragment) fragment).categoryInfo.subCategories.size() > 0){

                    CategoryTree.Data.SubCategory data = ((ProductListFragment) fragment).categoryInfo.subCategories.get(mapPosition(position));

                    // Only one category can be selected at a time
                    for(CategoryTree.Data.SubCategory subCat :  ((ProductListFragment) fragment).categoryInfo.subCategories){
                        if(data != subCat)
                            subCat.selected = false;
                    }

                    // Toggling means a second tap on the selected item leaves nothing selected.
                    data.selected = !data.selected;

                    // Selected position is stored one-based; 0 means nothing selected
                    if(data.selected){
                        // The match is by id, so with duplicate ids the last match wins. Tapping
                        // the third item gives selectedPosition 3, and tapping it again resets it
                        // to 0.
                        for(int i = 0; i <((ProductListFragment) fragment).categoryInfo.subCategories.size(); i ++){
                            if(data.getId().equals(((ProductListFragment) fragment).categoryInfo.subCategories.get(i).getId())){
                                ((ProductListFragment) fragment).categoryInfo.selectedPosition = i + 1;
                            }
                        }
                    }else{
                        ((ProductListFragment) fragment).categoryInfo.selectedPosition = 0;
                    }



                    // This clears the other visible holders at once; the notifyDataSetChanged
                    // below then rebinds every item from the model.
                    for(HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder viewHoder : viewHolders){
                        if(viewHoder != holder){
                            viewHoder.circleImageView.setSelected(false);
                            viewHoder.titleTextView.setTextColor(fragment.getHostContext().getResources().getColor(R.color.black));
                        }
                    }

                    // This flips the tapped view's own state rather than reading data.selected.
                    holder.circleImageView.setSelected(!holder.circleImageView.getSelected());
                    holder.circleImageView.invalidate();
                    notifyDataSetChanged();

                    ((ProductListFragment) fragment).categoryInfo.subCategories = subCategories;
                    ((ProductListFragment) fragment).categoryChanged = true;
                    AnalyticsTracker.init(MyApplication.getInstance());
                    // For example, with firstCatTitle "Food", English name "Chips/Crisps" and id
                    // 123, this logs "Food/Chips-Crisps/c/123". Slashes in the name are replaced
                    // so that it stays a single path segment.
                    AnalyticsTracker.trackScreen( Hawk.get("firstCatTitle", "") + "/" + data.getCateStringEN().replace("/", "-") + "/c/" + data.getId());
                    // Persists the tapped subcategory, whether it was just selected or deselected,
                    // under the key "selectedList".
                    Hawk.put("selectedList", data);
                    ((ProductListFragment) fragment).needsReload = true;
                    ((ProductListFragment) fragment).loadPage(0);
                    ((ProductListFragment) fragment).reloadProducts();

                }
            }
        });

    }


    /**
     * rootView is the whole item and serves as the click target; the two annotated fields are
     * filled by the generated binder.
     */
    class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title)
        public TextView titleTextView;

        @Bind(R.id.circle_image_view)
        public CircleImageView circleImageView;



        View rootView;
        ProductListFragment fragment;

        public ProductCategoryViewHolder(View itemView, ProductListFragment fragment) {
            super(itemView);
            rootView = itemView;
            this.fragment = fragment;
            // This must run before the holder is bound, or titleTextView and circleImageView would
            // be null in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts an adapter position to a list index, and currently returns the position unchanged.
     */
    public int mapPosition(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        // The log reports the adapter's own list size, which can differ from the count returned
        // below.
        Log.i("newCatList", "newCatList" + subCategories.size());
        // The fragment's subcategories decide the count; filters count only when that list is null
        // or empty.
        if (((ProductListFragment)this.fragment).categoryInfo.subCategories != null && ((ProductListFragment)this.fragment).categoryInfo.subCategories.size() > 0){
            return ((ProductListFragment)this.fragment).categoryInfo.subCategories.size();
        }else{
            return this.filters.size();
        }
    }
}
