/*
 * Shows one coupon in full and lets the user save it locally or use it. onCreateView takes the
 * coupon from the constructor or from the fragment arguments, fills the views, and picks which
 * bottom button and badge to show from the coupon's type, quantity, local used list and expiry.
 * Saved and used state are kept as lists of coupon id strings in Hawk under "mcoupon_save" and
 * "mcoupon_used". isSaved and isUsed read these lists, and the save toggle and onEvent write to
 * them. Using a coupon is a two-step round trip: use_coupon shows the spinner and asks Navigator,
 * and the UseCouponEvent handler hides it and records the result.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponDetailFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.a.a.c_2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CouponResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.UseCouponEvent;

public class CouponDetailFragment extends BaseFragment {


    @Bind(R.id.imgIcon)
    ImageView imgIcon;

    @Bind(R.id.icon)
    ImageView icon;

    @Bind(R.id.tv_code)
    TextView tv_code;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.type)
    TextView type;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.desc)
    TextView desc;

    @Bind(R.id.btn_bottom)
    Button btn_bottom;

    @Bind(R.id.btn_bottom_used)
    Button btn_bottom_used;

    @Bind(R.id.btn_bottom_expired)
    Button btn_bottom_expired;


    @Bind(R.id.bg)
    ImageView bg;
    @Bind(R.id.icon_image)
    ImageView icon_image;
    /**
     * Set by the coupon constructor, or filled from the "coupon" argument in onCreateView when the
     * no-argument constructor was used.
     */
    CouponResponse.Data coupon;

    public CouponDetailFragment() {

    }

    @SuppressLint("ValidFragment")
    public CouponDetailFragment(CouponResponse.Data coupon) {
        // The coupon also goes into the arguments, which a re-created fragment reads it back from.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.coupon = coupon;
        bundle.putSerializable("coupon", coupon);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.coupon_fragment_detail, container, false);
        ButterKnife.bind(this, view);
        // When the system re-creates the fragment through the empty constructor, the field is
        // null, so the coupon is read back from the arguments.
        if (coupon == null && getArguments() != null)
            coupon = (CouponResponse.Data) getArguments().getSerializable("coupon");
        initViews();
        initListeners();
        showBackButton();
        resetHeader();
        initTracking();
        initStatus();

        // The label of the shared toolbar button is the only save state the click handler checks.
        // It starts as UNSAVE when the id is already in "mcoupon_save" and as SAVE otherwise.
        if (isSaved(coupon)) {
            setBottomButtonText(getString(R.string.unsave).toUpperCase());
        } else {
            setBottomButtonText(getString(R.string.save).toUpperCase());
        }


        // Toggles whether this coupon is kept in the locally saved list
        getMainActivity().shoppingCartButton.findViewById(R.id.btn_sec_text).setOnClickListener(new View.OnClickListener() {
            // Chooses the action by comparing the button's current text, lowercased, with the
            // unsave string. It then writes the changed id list back to "mcoupon_save" and flips
            // the label, so the next tap does the opposite.
            @Override
            public void onClick(View v) {
                Log.i("save", "save" + ((TextView) getMainActivity().shoppingCartButton.findViewById(R.id.btn_sec_text)).getText().toString().toLowerCase() + getString(R.string.save).toLowerCase());
                List<String> list = getCouponList("mcoupon_save");
                if (((TextView) getMainActivity().shoppingCartButton.findViewById(R.id.btn_sec_text)).getText().toString().toLowerCase().equals(getString(R.string.unsave).toLowerCase())) {

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(String.valueOf(coupon.getId()))) {
                            list.remove(i);
                        }
                    }
                    Log.i("unsave", "unsave");
                    Hawk.put("mcoupon_save", list);
                    setBottomButtonText(getString(R.string.save).toUpperCase());

                } else {
                    Log.i("save", "save");
                    // Ids are stored as strings, so coupon id 57 is kept as "57" and matched by
                    // String.valueOf in isSaved.
                    list.add(String.valueOf(coupon.getId()));
                    Hawk.put("mcoupon_save", list);
                    setBottomButtonText(getString(R.string.unsave).toUpperCase());

                }

            }
        });


        setTitle(coupon.getTitle());
        Glide.with(getActivity()).load(coupon.getImage()).placeholder(R.drawable.pns_default_square).into(icon);

        // For a limited coupon with quantity "3", the label reads "3 " followed by the left
        // string. A type other than the three listed leaves the text as laid out.
        if (coupon.getType().equals("limited")) {
            type.setText(coupon.getQuantity() + " " + getString(R.string.left));
        } else if (coupon.getType().equals("one-off")) {
            type.setText(getString(R.string.one_off));
        } else if (coupon.getType().equals("multi-use")) {
            type.setText(getString(R.string.multi_use));

        }
        title.setText(coupon.getTitle());
        imgIcon.setImageBitmap(c_2.a(coupon.getCouponCode()).a(680, 680).a());
        tv_code.setText(coupon.getCouponCode());
        date.setText(getString(R.string.expired_date) + " " +coupon.getValidUntil());
        desc.setText(coupon.getDescription());


        // A null quantity is parsed as "0", so it takes this branch like an exhausted coupon. A
        // non-numeric quantity makes Integer.parseInt throw.
        if (isUsed(coupon) || Integer.parseInt(coupon.getQuantity() != null ? coupon.getQuantity() : "0") == 0) {
            // Inside this branch, a used coupon that is not one-off but still has quantity above
            // zero keeps the buttons as laid out.
            if (coupon.getType().equals("one-off") || Integer.parseInt(coupon.getQuantity() != null ? coupon.getQuantity() : "0") == 0) {
                btn_bottom.setVisibility(View.INVISIBLE);
                btn_bottom_used.setVisibility(View.VISIBLE);
            }
        } else {
            btn_bottom.setVisibility(View.VISIBLE);
            btn_bottom_used.setVisibility(View.INVISIBLE);

        }


        // Multi-use coupons never show the use or used button, whatever the checks above decided.
        if (coupon.getType().equals("multi-use")) {
            btn_bottom.setVisibility(View.GONE);
            btn_bottom_used.setVisibility(View.GONE);
        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date strDate = new Date();
        try {

            strDate = sdf.parse(coupon.getValidUntil());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.i("[dataObj]", "[dataObj]" + new Date().after(coupon.getValidDateObject()));

        // Limited and one-off coupons always get their own badge. Any other type gets a badge only
        // when it has expired.
        if (coupon.getType().equals("limited")) {

            icon_image.setVisibility(View.VISIBLE);
            icon_image.setImageResource(R.drawable.icn_star_coupon2);
        } else if (coupon.getType().equals("one-off")) {

            icon_image.setVisibility(View.VISIBLE);
            icon_image.setImageResource(R.drawable.icn_oneoff_coupon2);
        } else {
            if (new Date().after(coupon.getValidDateObject())) {
                icon_image.setImageResource(R.drawable.icn_expired_coupon2);
                icon_image.setVisibility(View.VISIBLE);
            }

        }

        // Expiry is checked last, so it overrides the button, type text and badge choices made
        // above. Once the current time is past getValidDateObject, only the expired button shows.
        if (new Date().after(coupon.getValidDateObject())) {

            btn_bottom.setVisibility(View.GONE);
            btn_bottom_used.setVisibility(View.GONE);
            btn_bottom_expired.setVisibility(View.VISIBLE);
            type.setText(getString(R.string.expire));
            icon_image.setImageResource(R.drawable.icn_expired_coupon2);
            icon_image.setVisibility(View.VISIBLE);

        }



        return view;
    }

    @Nullable
    @OnClick
    public void use_coupon() {
        showLoading();
        Navigator.getInstance(getActivity()).useCoupon(getActivity(), String.valueOf(coupon.getId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of the bus events that onEvent handles, so no event reaches this fragment
        // after its views are gone.
        unregisterBus();
    }

    /**
     * Hides the spinner for every result, but changes state only on success. The id is appended to
     * "mcoupon_used", which isUsed reads on the next open. A limited coupon shows the quantity the
     * server returned, and the used button replaces the use button.
     */
    public void onEvent(UseCouponEvent obj) {
        hideLoading();
        if (obj.getSuccess()) {
            List<String> list = new ArrayList<String>();
            if (Hawk.get("mcoupon_used") != null) {
                list = (List<String>) Hawk.get("mcoupon_used");
            }
            list.add(String.valueOf(obj.getCouponId()));
            Hawk.put("mcoupon_used", list);

            if(coupon.getType().equals("limited")){
                type.setText(obj.getCouponResponse().getData().getQuantity() + " left");
            }

            btn_bottom.setVisibility(View.INVISIBLE);
            btn_bottom_used.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Scans the saved id strings for this coupon's id. If nothing is stored under "mcoupon_save",
     * the result is false.
     */
    private boolean isSaved(CouponResponse.Data coupon) {
        if (Hawk.get("mcoupon_save") != null) {

            for (String id : (List<String>) Hawk.get("mcoupon_save")) {
                if (id.equals(String.valueOf(coupon.getId()))) {
                    return true;
                }
            }

        } else {
            return false;
        }
        return false;
    }

    /**
     * Same scan as isSaved, over "mcoupon_used", which is filled only by onEvent after a
     * successful use.
     */
    private boolean isUsed(CouponResponse.Data coupon) {
        if (Hawk.get("mcoupon_used") != null) {

            for (String id : (List<String>) Hawk.get("mcoupon_used")) {
                Log.i("listing", "listing " + id);
                if (id.equals(String.valueOf(coupon.getId()))) {
                    return true;
                }
            }

        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns the stored list for key, or a new empty list when none is stored. A caller that
     * changes it must Hawk.put it back to keep the change.
     */
    private List<String> getCouponList(String key) {
        if (Hawk.get(key) == null) {
            return new ArrayList<String>();
        } else {
            return (List<String>) Hawk.get(key);
        }
    }

    /** ButterKnife has bound the views; the base screen's initViews can't serve here, as
     * other screens keep a private initViews of their own. */
    private void initViews() {
    }
}
