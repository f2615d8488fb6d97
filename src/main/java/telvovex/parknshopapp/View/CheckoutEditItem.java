/*
 * A LinearLayout row that pairs a label with an editable field. The constructors chain to the
 * three-argument one, which inflates the layout into this view and binds title and content. The
 * String constructor then sets both texts.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CheckoutEditItem extends LinearLayout {

    public CheckoutEditItem(Context context) {
        this(context, null);
    }

    public CheckoutEditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutEditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.checkout_dialogfragment_edit_item, this);
        // Bind must follow inflate, since it finds the ids among the children just added.
        ButterKnife.bind(this);

    }

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.content)
    EditText content;

    public CheckoutEditItem(Context context, String titleText, String contentText) {
        // Chaining with null attrs inflates and binds the row before the setters below run.
        this(context, null);
        setTitle(titleText);
        setContent(contentText);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setContent(String contentText) {
        content.setText(contentText);
    }


}
