/*
 * A small option tile for picking a product variant or a subscription term. The constructor
 * inflates the tile layout, binds its child views, applies the unselected style and registers the
 * tile with the application's subscriber. bindVariantOption shows either a colour swatch or a size
 * label, depending on the product's variant type. setFrequency and setPeriod only set the label
 * text. updateStyle reads the selected flag, so a caller changes that flag first and then calls
 * updateStyle.
 */
package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.MyApplication;

public class SelectionOptionButton extends LinearLayout {


    Context context;

    @Bind(R.id.tvValue) TextView tvValue;
    @Bind(R.id.variant_color_panel) RelativeLayout variant_color_panel;
    @Bind(R.id.background) LinearLayout background;
    @Bind(R.id.inner_image) ImageView inner_image;


    boolean selected;

    public SelectionOptionButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.watson_selection_button, this);
        // Binding must come after inflation, or the required view lookups cannot find their ids.
        ButterKnife.bind(this);

        this.context = context;

        // selected starts false, so a new tile always shows the unselected style.
        updateStyle();
        // If registration throws, the exception is only logged and the tile is still built.
        try {
            MyApplication.getInstance().registerSubscriber(this);
        } catch (Exception ex) {
            Log.i("null", "null pointer exeception found @ My Application");
        }
    }

    public void updateStyle() {
        tvValue.setTextColor(getResources().getColor(selected ? android.R.color.white : R.color.colorPrimary));
        tvValue.setBackgroundResource(selected ? R.drawable.rounded_selection_panel_button : R.drawable.rounded_selection_panel_button_not_selected);
        background.setBackgroundResource(selected ? R.drawable.variant_color_panel_background_confirmation: R.drawable.variant_color_panel_background);
    }

    /**
     * Enabling or disabling resets the text colour to the primary colour whatever the selected
     * state is, and dims a disabled label to 40% opacity.
     */
    public void setButtonEnable(boolean status) {

        tvValue.setEnabled(status);
        tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvValue.setAlpha(status ? (float) 1.0 : (float) 0.4 );
    }

    /**
     * position indexes the options of the first base option; only the colour branch uses it.
     */
    public void bindVariantOption(Product product, int position) {

        if (product.getVariantType().equalsIgnoreCase("ColorVariant")) {
            variant_color_panel.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);

                // Scans that option's qualifiers for the colour hex code and stops at the first
                // one found.
                for (int i=0; i< product.getBaseOptions().get(0).getOptions().get(position).getVariantOptionQualifiers().size(); i++) {
                    if (product.getBaseOptions().get(0).getOptions().get(position).getVariantOptionQualifiers().get(i).getQualifier().equalsIgnoreCase("colorHexCode")) {
                        String color = product.getBaseOptions().get(0).getOptions().get(position).getVariantOptionQualifiers().get(i).getValue();

                        // An empty hex value falls back to a white swatch.
                        if (TextUtils.isEmpty(color)) {
                            inner_image.setBackgroundColor(Color.WHITE);
                        } else {
                            // A value that already contains '#' is trimmed and parsed; otherwise
                            // '#' is prepended, so "FF0000" becomes "#FF0000".
                            if (color.contains("#")) {
                                inner_image.setBackgroundColor(Color.parseColor(color.trim()));
                            } else {
                                color = "#" + color;
                                inner_image.setBackgroundColor(Color.parseColor(color));
                            }
                        }
                        break;
                    }
                }

        }
        else if (product.getVariantType().equalsIgnoreCase("SizeVariant")){
            // Shows the size unit of the option whose code matches the product's code. There is no
            // break, so the last match wins, and the text is left unchanged when nothing matches.
            for (int i=0; i< product.getBaseOptions().get(0).getOptions().size(); i++) {
                if (product.getCode().equalsIgnoreCase(product.getBaseOptions().get(0).getOptions().get(i).getCode())) {
                    tvValue.setText(product.getBaseOptions().get(0).getOptions().get(i).getIgcContentSizeUnit());
                }
            }
        } else {
            // Any other variant type hides the label and leaves the colour panel's visibility as
            // it was.
            tvValue.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the delivery frequency's name as the label.
     */
    public void setFrequency(Product.SubscriptionOffer.DeliveryFrequency frequency) {
        tvValue.setText(frequency.getName());
    }

    /**
     * Shows the offer's promotional text as the label.
     */
    public void setPeriod(Product.SubscriptionOffer offer) {
        tvValue.setText(offer.getPromoOfferText());
    }

}
