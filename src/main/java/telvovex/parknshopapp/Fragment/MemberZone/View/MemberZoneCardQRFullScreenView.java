/*
 * Shows a membership card full screen, with a front face and a back face that flip in 3D, a Code
 * 39 barcode of the card number, and the points and validity text. The constructor inflates the
 * layout, binds the views, loads the two flip animators and sets up both faces before attaching
 * the click listeners. Either the showBarcodeOrNot or the barcodeCenter listener flips the card
 * and toggles isBackShown, then slides rlCard through startFlipAnimation. Sliding with true
 * rewires the controls so that only rl_hidden_btn responds. Sliding with false fades the
 * background out and, when it ends, calls the host activity's onBackPressed.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Utils.LogUtils;

public class MemberZoneCardQRFullScreenView extends LinearLayout {

    @Bind(R.id.front_card)
    RelativeLayout frontcard;
    @Bind(R.id.imgFrontCardBG)
    ImageView imgFrontCardBG;
    @Bind(R.id.back_card)
    RelativeLayout backcard;
    @Bind(R.id.points)
    TextView points;
    @Bind(R.id.txtValidThru)
    TextView txtValidThru;
    @Bind(R.id.barcode)
    TextView showBarcodeOrNot;
    @Bind(R.id.barcodeCenter)
    TextView barcodeCenter;
    @Bind(R.id.imgBarcode)
    ImageView imgBarcode;
    @Bind(R.id.txtCardNo)
    TextView txtCardNo;


    @Bind(R.id.rlCard)
    RelativeLayout rlCard;
    @Bind(R.id.imgBG)
    ImageView imgBG;
    @Bind(R.id.imgCardBG)
    ImageView imgCardBG;
    @Bind(R.id.rl_hidden_btn)
    RelativeLayout rl_hidden_btn;


    /**
     * Built from out_animation and in_animation. Both are retargeted on every flip, so the out
     * animator always acts on the face that is showing and the in animator on the face that is
     * hidden.
     */
    private AnimatorSet frontFlipAnimator;
    private AnimatorSet backFlipAnimator;

    Context context;
    private final int cardLimit = 100;
    /**
     * Shared by both click listeners. It decides which face each animator targets and which label
     * showBarcodeOrNot gets.
     */
    private boolean isBackShown = false;

    /**
     * Still 0 while the constructor runs; only setCardType changes it.
     */
    public int cardType;

    public MemberZoneCardQRFullScreenView(Context context) {
        this(context, null);
    }

    public MemberZoneCardQRFullScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberZoneCardQRFullScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.member_zone_card_qr_fullscreen_layout, this);
        // Binding must come before loadFlipAnimators and initCards, because both use the bound
        // fields.
        ButterKnife.bind(this);

        loadFlipAnimators();
        initCards();
        LogUtils.log("", "getCardType:" + cardType);
        showBarcodeOrNot.setOnClickListener(showBarcodeClickListener);
        barcodeCenter.setOnClickListener(barcodeCenterClickListener);
    }

    public void performBarcodeClick() {
        showBarcodeOrNot.performClick();
    }

    /**
     * Sets the default front and back drawables first, then overrides them for types 1, 2 and 3.
     * Any other value, such as 0, keeps the defaults. Types 2 and 3 share the same back image.
     */
    public void setCardType(int type) {
        cardType = type;
        LogUtils.log("MemberZoneCardQRFullScreenView", "[cardtype]:" + type);
        imgFrontCardBG.setImageDrawable(getResources().getDrawable(R.drawable.moneyback_card_face_front));
        imgCardBG.setImageDrawable(getResources().getDrawable(R.drawable.moneyback_card_back));
        if (type == 1) {
            imgFrontCardBG.setImageDrawable(getResources().getDrawable(R.drawable.member_card_green_jubilee));
            imgCardBG.setImageDrawable(getResources().getDrawable(R.drawable.membership_card_back));
        } else if (type == 2) {
            imgFrontCardBG.setImageDrawable(getResources().getDrawable(R.drawable.member_card_black_jubilee));
            imgCardBG.setImageDrawable(getResources().getDrawable(R.drawable.member_card_nth));
        } else if (type == 3) {
            imgFrontCardBG.setImageDrawable(getResources().getDrawable(R.drawable.member_card_black));
            imgCardBG.setImageDrawable(getResources().getDrawable(R.drawable.member_card_nth));
        }
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Encodes the data into a 900 by 160 bit matrix and copies it pixel by pixel into an ARGB
     * bitmap: set bits become white and unset bits become fully transparent (0). The method
     * returns null if encoding or bitmap creation throws. A failure during the copy still returns
     * the partly filled bitmap.
     */
    public Bitmap createBarcodeBitmap(String data) {
        Writer writer = new Code39Writer();
        BitMatrix bm;
        Bitmap bmp;
        try {
            // Code39Writer throws for content that Code 39 cannot represent; the catch below then
            // makes the method return null.
            bm = writer.encode(data, BarcodeFormat.CODE_39, 900, 160);
            bmp = Bitmap.createBitmap(900, 160, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            for (int x = 0; x < 900; ++x) {
                for (int y = 0; y < 160; ++y) {
                    bmp.setPixel(x, y, bm.get(x, y) ? Color.WHITE : 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * The front starts at 0 degrees and the back at 90 degrees, so the back is edge-on and unseen
     * until the flip animators rotate it. Both faces stay VISIBLE, so only rotation hides a face.
     */
    public void initCards() {
        frontcard.setVisibility(View.VISIBLE);
        frontcard.setRotationY(0);
        backcard.setVisibility(View.VISIBLE);
        backcard.setRotationY(90);
        showBarcodeOrNot.setTypeface(null, Typeface.BOLD);
        setCardCameraDistance();
    }

    public void loadFlipAnimators() {
        frontFlipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation);
        backFlipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation);
    }

    /**
     * Fades imgBG in (0 to 1) or out (1 to 0) over 2000 ms with deceleration. fillAfter keeps the
     * final alpha, so after fading out the background stays hidden.
     */
    public void fadeBackground(final boolean fadein) {
        AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
        if (!fadein) {
            fade = new AlphaAnimation(1.0f, 0.0f);
        }
        fade.setInterpolator(new DecelerateInterpolator());
        fade.setDuration(2000);
        fade.setFillAfter(true);
        imgBG.startAnimation(fade);
    }

    public void setCardCameraDistance() {
        // The distance is scaled by screen density, so at density 2.0 the camera distance is
        // 10000. A larger distance reduces the perspective stretch while a face rotates about Y.
        int distance = 5000;
        float scale = getResources().getDisplayMetrics().density * distance;
        frontcard.setCameraDistance(scale);
        backcard.setCameraDistance(scale);
    }

    /**
     * Null or empty input leaves both views unchanged. The barcode encodes a 991 prefix while the
     * text does not: "12345" draws "99112345" and shows "# 12345". If encoding fails, imgBarcode
     * receives a null bitmap.
     */
    public void setCardNo(String barcode) {
        if (!TextUtils.isEmpty(barcode)) {
            imgBarcode.setImageBitmap(createBarcodeBitmap("991" + barcode));
            txtCardNo.setText("# " + barcode);
        }
    }

    public void setPoints(String point) {
        points.setText(point);
    }

    public void setValidThru(String date) {
        txtValidThru.setText(date);
    }

    /**
     * true plays card_from_top_to_bottom and false plays card_from_bottom_to_top on rlCard. Both
     * use fillAfter, so the card stays where the animation leaves it.
     */
    public void startFlipAnimation(final boolean isZoom) {

        LogUtils.log("MemberZoneCardQRFullScreenView", "startAnimation");

        Animation animationTopToCenter = AnimationUtils.loadAnimation(context, R.anim.card_from_top_to_bottom);
        animationTopToCenter.setFillAfter(true);

        Animation animationBottomToCenter = AnimationUtils.loadAnimation(context, R.anim.card_from_bottom_to_top);
        animationBottomToCenter.setFillAfter(true);


        // On start, the top-to-center slide restores the showBarcodeOrNot listener and hides
        // barcodeCenter. On end, it shows barcodeCenter, hides showBarcodeOrNot and removes both
        // listeners. After that, only rl_hidden_btn, now wired to barcodeCenterClickListener, can
        // start the return.
        animationTopToCenter.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showBarcodeOrNot.setOnClickListener(showBarcodeClickListener);
                barcodeCenter.setOnClickListener(null);

                barcodeCenter.setVisibility(GONE);
                LogUtils.log("MemberZoneCardQRFullScreenView", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                barcodeCenter.setVisibility(VISIBLE);
                showBarcodeOrNot.setVisibility(GONE);
                barcodeCenter.setOnClickListener(null);
                showBarcodeOrNot.setOnClickListener(null);
                rl_hidden_btn.setVisibility(VISIBLE);

                rl_hidden_btn.setOnClickListener(barcodeCenterClickListener);

                LogUtils.log("MemberZoneCardQRFullScreenView", "onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Undoes the zoomed-in state at the start of the return: it shows showBarcodeOrNot again,
        // hides and unhooks rl_hidden_btn, and fades the background out while the card slides.
        animationBottomToCenter.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showBarcodeOrNot.setOnClickListener(showBarcodeClickListener);
                barcodeCenter.setOnClickListener(null);

                barcodeCenter.setVisibility(GONE);
                showBarcodeOrNot.setVisibility(VISIBLE);
                rl_hidden_btn.setVisibility(GONE);
                rl_hidden_btn.setOnClickListener(null);
                fadeBackground(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((BaseActivity)context).onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (isZoom) {
            rlCard.startAnimation(animationTopToCenter);
        } else {
            rlCard.startAnimation(animationBottomToCenter);
        }

    }

    /**
     * Hides its own button, flips the card according to isBackShown, then zooms the card in with
     * startFlipAnimation(true). The zoom's listener removes this listener until the card slides
     * back out.
     */
    private OnClickListener showBarcodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtils.log("MemberZoneCardQRFullScreenView", "redrawBackCard");
            showBarcodeOrNot.setVisibility(GONE);

            try {
                if (!isBackShown) {
                    // When the front is showing, the out animator takes the front and the in
                    // animator takes the back. The else branch swaps these targets to flip the
                    // card back.
                    frontFlipAnimator.setTarget(frontcard);
                    backFlipAnimator.setTarget(backcard);
                    frontFlipAnimator.start();
                    backFlipAnimator.start();

                    isBackShown = true;
                } else {
                    frontFlipAnimator.setTarget(backcard);
                    backFlipAnimator.setTarget(frontcard);
                    frontFlipAnimator.start();
                    backFlipAnimator.start();

                    isBackShown = false;

                    showBarcodeOrNot.setText(getResources().getString(R.string.show_barcode));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            startFlipAnimation(true);

        }
    };

    /**
     * Flips the card the same way as showBarcodeClickListener, but also sets the label to finish
     * when the back comes into view. It then starts startFlipAnimation(false), whose end closes
     * the screen through onBackPressed.
     */
    private OnClickListener barcodeCenterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtils.log("MemberZoneCardQRFullScreenView", "redrawBackCardFromCenter");

            try {
                if (!isBackShown) {
                    frontFlipAnimator.setTarget(frontcard);
                    backFlipAnimator.setTarget(backcard);
                    frontFlipAnimator.start();
                    backFlipAnimator.start();

                    isBackShown = true;

                    // This label only matters if the view is shown again, because the slide
                    // started below hides nothing before the activity goes back.
                    showBarcodeOrNot.setText(getResources().getString(R.string.finish));
                } else {
                    frontFlipAnimator.setTarget(backcard);
                    backFlipAnimator.setTarget(frontcard);

                    frontFlipAnimator.start();
                    backFlipAnimator.start();

                    isBackShown = false;

                    showBarcodeOrNot.setText(getResources().getString(R.string.show_barcode));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            startFlipAnimation(false);
        }
    };
}
