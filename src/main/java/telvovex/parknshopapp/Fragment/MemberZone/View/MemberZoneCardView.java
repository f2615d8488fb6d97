/*
 * Shows a member card. setCardBG picks the card face from a numeric type, and setPoints and
 * setCardNo fill the text fields. A tap on the barcode only posts a MemberCardBarcodeBtnClickEvent
 * to the application's event bus, so whichever subscriber receives it decides what happens.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.MemberCardBarcodeBtnClickEvent;
import telvovex.parknshopapp.Fragment.MemberZone.MemberTransactionHistoryFragment;
import telvovex.parknshopapp.MyApplication;

/**
 * The member card on the card screen: its face for the card type, the points and the card number;
 * its barcode button asks for the full-screen card (MemberCardBarcodeBtnClickEvent on the bus).
 */
public class MemberZoneCardView extends LinearLayout {
    public ImageView imgCardBG;
    public TextView txtPoints;
    public TextView txtCardNo;
    public TextView txtValidThru;

    public MemberZoneCardView(Context context) {
        // Cards built in code pass null attributes on to the full constructor.
        this(context, null);
    }

    public MemberZoneCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent attaches the layout's views as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.member_zone_card_view, this);
        imgCardBG = (ImageView) findViewById(R.id.imgCardBG);
        txtPoints = (TextView) findViewById(R.id.points);
        txtCardNo = (TextView) findViewById(R.id.txtCardNo);
        txtValidThru = (TextView) findViewById(R.id.txtValidThru);
        findViewById(R.id.barcode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().eventBus.post(new MemberCardBarcodeBtnClickEvent());
            }
        });
    }

    /** The card's face: 1 green jubilee, 2 black jubilee, 3 black, 5 blue member; others the MoneyBack card. */
    public void setCardBG(int cardType) {
        // Any other code, for example 4 or 0, falls through to the MoneyBack face.
        int face = cardType == 1 ? R.drawable.member_card_green_jubilee : cardType == 2 ? R.drawable.member_card_black_jubilee
                : cardType == 3 ? R.drawable.member_card_black : cardType == 5 ? R.drawable.member_card_blue
                : R.drawable.moneyback_card_face_front;
        imgCardBG.setImageResource(face);
    }

    public void setPoints(String points) {
        txtPoints.setText(points);
    }

    public void setCardNo(String cardNo) {
        // Adds a "# " prefix, so 1234 shows as "# 1234".
        txtCardNo.setText("# " + cardNo);
    }

    /**
     * The cast needs the view's context to be a BaseActivity. Any other context throws
     * ClassCastException.
     */
    public void goToTranHistoryPage() {
        ((BaseActivity) getContext()).addFragment(new MemberTransactionHistoryFragment());
    }
}
