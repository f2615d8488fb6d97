package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

/**
 * One bank transfer row showing an icon loaded from imageUrl, the bank name and two content lines.
 * All of them are fixed at construction, and there are no setters to change them later.
 */
public class WatsonBankTransferItemView extends RelativeLayout {

    @Bind(R.id._bankIcon)
    ImageView _bankIcon;
    @Bind(R.id._bankName)
    TextView _bankName;
    @Bind(R.id._content_1)
    TextView _content_1;
    @Bind(R.id._content_2)
    TextView _content_2;

    /**
     * The layout is inflated into this view first because the bound fields come from it.
     */
    public WatsonBankTransferItemView(Context context, String imageUrl, String bankName, String content_1, String content_2) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.watson_wrapper_item, this);
        ButterKnife.bind(this);
        Glide
                .b(context)
                .a(imageUrl)
                .a(_bankIcon);
        _bankName.setText(bankName);
        _content_1.setText(content_1);
        _content_2.setText(content_2);
    }
}
