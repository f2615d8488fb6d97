/*
 * Shows one top brand as a five-row list. Row 0 is a header with an image pager and the response's
 * name and description; rows 1 to 4 use the view_item_faq layout. getItemViewType maps each
 * position to a type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only the header. The response and fragment manager given to the constructor are shared by every
 * bind, and a null response makes the list empty.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Fragment.Home.HomeListView.HomeListPagerAdapter;
import telvovex.parknshopapp.Model.ImageData;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Utils.LogUtils;

public class TopBrandsDetailFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every header bind for the name, the description and the log line; getItemCount
     * checks it for null.
     */
    TopBrandResponse topBrandResponse;
    /**
     * Handed to a new HomeListPagerAdapter each time the header is bound.
     */
    FragmentManager fragmentManager;
    private final Context context;

    /**
     * Built once from the constructor's context and used only for text rows; the header inflates
     * with the parent's context instead.
     */
    private final LayoutInflater inflater;

    /**
     * Finds its views with findViewById in the constructor, unlike TextViewHolder, which is filled
     * through ButterKnife.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        TextView titleText;
        TextView descriptionText;
        ImageView arrowImage;
        RelativeLayout titleLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.vpImage);
            titleText = (TextView)  itemView.findViewById(R.id.txtDescTitle);
            descriptionText = (TextView)  itemView.findViewById(R.id.txtDesc);
            arrowImage = (ImageView) itemView.findViewById(R.id.imgArrow);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.rlTitle);
        }
    }

    public TopBrandsDetailFragmentRecyclerViewAdapter(Context context, FragmentManager fm, TopBrandResponse topBrandResponse) {
        this.topBrandResponse = topBrandResponse;
        this.context = context;
        this.fragmentManager = fm;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 through getItemViewType; any other type value gets a
        // text row.
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_brands_detail_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            return new TextViewHolder(inflater.inflate(R.layout.view_item_faq, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type keep whatever their layout inflated; this method sets nothing
        // on them.
        if(holder instanceof HeaderViewHolder){
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // The header pager shows the same fixed product image four times
            List<ImageData> images = new ArrayList<>();
            for(int i = 0; i < 4; i++){
                ImageData imageData = new ImageData();
                imageData.url = "/medias/sys_master/front/prd/8797218799646.jpg";
                images.add(imageData);
            }

            HomeListPagerAdapter homeListPagerAdapter = new HomeListPagerAdapter(fragmentManager);
            homeListPagerAdapter.setData(images);
            // The page count follows the list size, four here.
            homeListPagerAdapter.setCount(images.size());
            homeListPagerAdapter.isLoop = true;
            homeListPagerAdapter.isClickable = false;
            homeListPagerAdapter.showIndicator = true;
            homeListPagerAdapter.setImageList(images);
            headerViewHolder.viewPager.setAdapter(homeListPagerAdapter);
            // position is always 0 in this branch, since only position 0 yields a header, so the
            // pager opens on its first page.
            headerViewHolder.viewPager.setCurrentItem(position);

            // Serializes the whole response to JSON with Gson on every header bind, for the log
            // line.
            LogUtils.log("","mTopBrandResponse42132:" + new Gson().toJson(topBrandResponse));


            headerViewHolder.titleText.setText(topBrandResponse.getName());
            headerViewHolder.descriptionText.setText(topBrandResponse.getDescription());
            // The arrow toggles the description. A visible one becomes GONE, and any other state,
            // GONE or INVISIBLE, becomes VISIBLE. The listener is replaced on each rebind, so only
            // the latest holder reference is used.
            headerViewHolder.arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(headerViewHolder.descriptionText.getVisibility() == View.VISIBLE){
                        headerViewHolder.descriptionText.setVisibility(View.GONE);
                    } else {
                        headerViewHolder.descriptionText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;

        @Bind(R.id.txtContent)
        TextView txtContent;

        @Bind(R.id.imgArrow)
        ImageView imgArrow;

        @Bind(R.id.rlTitle)
        RelativeLayout rlTitle;

        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


    }


    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks the header and 1 every text row; onCreateViewHolder switches on these values.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // A non-null response always yields five rows, one header and four text rows, whatever it
        // contains; null yields none, so onBindViewHolder never sees a null response.
        return (topBrandResponse == null) ? 0 : 5;
    }
}
