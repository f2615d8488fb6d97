/*
 * A contact row that shows a phone number given through setValue and, when its container is
 * tapped, opens the phone dialer with that number. The three constructors chain to the last one,
 * which stores the context, inflates the layout and binds the views.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

public class ContactUsCallView extends LinearLayout {
    @Bind(R.id.txtTel)
    TextView txtTel;
    @Bind(R.id.btnCallHK)
    CheckoutButton buttonForCallingHK;
    Context context;

    public ContactUsCallView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ContactUsCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ContactUsCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.contact_us_view_layout, this);
        ButterKnife.bind(this);
    }

    public void setValue(String value) {
        this.txtTel.setText(value);
    }

    @OnClick(R.id.rl_call)
    public void rootCall() {
        // Empty text does nothing; otherwise the text gets the tel: scheme, so 12345678 becomes
        // tel:12345678, and ACTION_DIAL opens the dialer with the number filled in rather than
        // placing the call.
        if (!TextUtils.isEmpty(txtTel.getText().toString())) {
            String uri = "tel:" + txtTel.getText().toString();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }
    }
}
