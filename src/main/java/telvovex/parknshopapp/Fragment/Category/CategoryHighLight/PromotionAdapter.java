/*
 * Turns one of three promotion sources into rows of title, image and colour code, and binds them
 * to promotion_list_item views, with Glide loading the image. The source is chosen in a fixed
 * order: a PromotionResponse if one was given, else the PromotionItemResponse. That response is
 * read as its item list in section mode unless promotionList is set, otherwise as its promotion
 * list. Rows are rebuilt on every getCount and getItem call, so setting isSectionMode or
 * filterText later changes the rows on the next refresh.
 */
package telvovex.parknshopapp.Fragment.Category.CategoryHighLight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Model.PromotionItemResponse;
import telvovex.parknshopapp.Model.PromotionResponse;

/**
 * The rows of the highlights list: a category's promotions (PromotionResponse), a PromotionItemResponse's
 * promotion list, or - in section mode - its news or health and beauty items. Each row is an image with
 * its title, the title in filterText's colour when one is given, else in the item's own colour code.
 */
public class PromotionAdapter extends BaseAdapter {
    final Context context;
    PromotionResponse promotionResponse;
    PromotionItemResponse promotionItemResponse;
    boolean promotionList;
    public String filterText;
    public boolean isSectionMode;

    public PromotionAdapter(Context context, PromotionItemResponse promotionItemResponse) {
        this(context, promotionItemResponse, false);
    }

    /**
     * With promotionList false, isSectionMode decides between the item list and the promotion
     * list; with it true the promotion list is used either way.
     */
    public PromotionAdapter(Context context, PromotionItemResponse promotionItemResponse, boolean promotionList) {
        this.context = context;
        this.promotionItemResponse = promotionItemResponse;
        this.promotionList = promotionList;
    }

    public PromotionAdapter(Context context, PromotionResponse promotionResponse) {
        this.context = context;
        this.promotionResponse = promotionResponse;
    }

    /** The rows as {title, image, colour code}. */
    List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        if (promotionResponse != null) {
            for (PromotionResponse.Data data : promotionResponse.getData()) {
                // Rows from a PromotionResponse or from section items carry no colour code, so
                // their titles get no colour set unless filterText is given.
                rows.add(new String[]{data.title, data.image, null});
            }
        } else if (promotionItemResponse != null && promotionItemResponse.getData() != null) {
            PromotionResponse.Data data = promotionItemResponse.getData();
            if (isSectionMode && !promotionList) {
                for (PromotionResponse.Data.Item item : data.itemList) {
                    rows.add(new String[]{item.getTitle(), item.getImage(), null});
                }
            } else if (data.getPromotionList() != null) {
                for (PromotionResponse.PromotionList item : data.getPromotionList()) {
                    rows.add(new String[]{item.getTitle(), item.image, item.colorCode});
                }
            }
        }
        return rows;
    }

    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public String[] getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, since rows have no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.promotion_list_item, parent, false);
        String[] row = getItem(position);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(row[0]);
        // When filterText is set it overrides every row's colour code, and it must be a string
        // Color.parseColor accepts, such as "#FF0000".
        String colour = filterText != null ? filterText : row[2];
        if (colour != null) {
            title.setTextColor(Color.parseColor(colour));
        }
        Glide.with(context).load(row[1]).into((ImageView) view.findViewById(R.id.image));
        return view;
    }
}
