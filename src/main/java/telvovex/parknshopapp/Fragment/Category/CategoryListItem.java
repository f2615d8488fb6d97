/*
 * Builds a category list row. Every constructor chains to the three-argument one, which inflates
 * category_layout_item into this view and binds its image and two text views. setBackground loads
 * an image from a URL with Glide, center-cropped to fill the image view.
 */
package telvovex.parknshopapp.Fragment.Category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Redemption.RedemptionList.View.RedemptionListItem;

public class CategoryListItem extends RedemptionListItem{

	@Bind(R.id.background)
	ImageView background;
	@Bind(android.support.v4.R.id.title)
	TextView title;
	@Bind(R.id.description)
	TextView description;
	Context context;

	public CategoryListItem(Context context) {
		this(context, null);
	}
	
	public CategoryListItem(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public CategoryListItem(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr, false);
		LayoutInflater.from(context).inflate(R.layout.category_layout_item, this);
		// Binding must follow inflation, since the bound ids only exist in the inflated layout.
		ButterKnife.bind(this);
		this.context = context;
	}

	@Override
	public void setBackground(String imageUrl) {
		// Uses the context stored in the constructor.
		Glide.with(context).load(imageUrl).centerCrop().into(background);
	}
	
	public void setDescription(String desc) {
		description.setText(desc);
	}

}
