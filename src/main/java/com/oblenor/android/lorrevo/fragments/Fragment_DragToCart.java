/*
 * Runs the drag-to-cart overlay. show stores a product and reveals the overlay after a 300 ms
 * delay; the root view's touch listener then moves a rounded thumbnail under the finger and
 * decides the outcome on release. A quick tap adds the product at once, and a drop inside the cart
 * area adds it, animates a confirmation and then opens the basket. A drop anywhere else only hides
 * the overlay. The pCode and maxOrder stored by show are what both add paths send to Member.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.ImageUtil;
import com.oblenor.android.lorrevo.object.Member;

/**
 * This fragment shows the drag-to-cart hint to user
 */
public class Fragment_DragToCart extends Fragment implements View.OnTouchListener {
	private TextView itemCountTextView;

	private View dragArea;

	private ImageView dragItem;
	
	/**
	 * Reused for each touch event to hold dragArea's bounds, refreshed before every check.
	 */
	private Rect hitRect = new Rect();

	/**
	 * Set true in show and false in hide.
	 */
	public boolean isShowing = false;

	private final Handler showHandler = new Handler();

	/**
	 * Skips the reveal if the view is gone by the time the delay ends.
	 */
	private final Runnable showOverlayRunnable = new Runnable() {
		@Override
		public void run() {
			if (getView() == null)
				return;
			Fragment_DragToCart.this.setOverlayVisibility(true);
		}
	};
	
	String pCode;
	int maxOrder;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View createdView = inflater.inflate(R.layout.fragment_drag_to_cart, container, false);
		dragItem = (ImageView) createdView.findViewById(R.id.drag_to_cart_drag_item);
		createdView.setOnTouchListener(this);
		
		dragArea = createdView.findViewById(R.id.drag_to_cart_drag_area);
		itemCountTextView = (TextView)createdView.findViewById(R.id.drag_to_cart_items_count);
		
		createdView.findViewById(R.id.drag_to_cart_overlay).setVisibility(View.GONE);
		return createdView;
	}
	
	/**
	 * Event time of the last ACTION_DOWN, or -1 until a press has been seen.
	 */
	private long startTouchDownTime = -1;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int x = (int) event.getX(); 
		int y;
		// While ads show, y is shifted down by adHeight before both the hit test and the thumbnail
		// placement.
		if( Fragment_DLProductList.isAdsShowing )
			y = (int) event.getY() + Fragment_DLProductList.adHeight;
		else
			y = (int) event.getY();
		
		int action = event.getAction();
		
		dragArea.getHitRect(hitRect);
		
		if( action == MotionEvent.ACTION_DOWN ){
			startTouchDownTime = event.getEventTime();
		}
		
		if( action == MotionEvent.ACTION_UP ) {
			long distanceInTime = event.getEventTime() - startTouchDownTime;
			// A touch shorter than 250ms adds the product to the cart directly.
			if( Math.abs(distanceInTime) < 250 ){
				addProductToCartImmediately();
				return true;
			} else {
				// Uses the hit rect read at the top of this call together with the adjusted y: a
				// slow release inside dragArea adds the product, and one anywhere else only hides.
				if (hitRect.contains(x,y)) {
					addProductToCart();
				} else {
					hide();
				}
				return false;
			}
		} else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			dragItem.setVisibility(View.VISIBLE);
			setAbsoluteLocationCentered(dragItem, x, y);
			
			// Highlights the arrow while the finger is over the cart area.
			switchDragAreaBackground(hitRect.contains(x, y));
		}
		return true;
	}
	
	/**
	 * Hides first, which also cancels a pending delayed show before the cart call.
	 */
	private void addProductToCartImmediately() {
		hide();
		Member tMem = new Member();
		tMem.addOneToCart(getActivity(), pCode, maxOrder);
	}

	/** Handles dropping the item onto the cart area */
	private void addProductToCart(){
		new Member().addOneToCart(getActivity(), pCode, maxOrder);
		dragItem.setVisibility(View.GONE);
		// Displays the member's total quantity plus one as the new cart count.
		int cartItemCount = Member.getTotalQuantity()+1;
		itemCountTextView.setText(""+cartItemCount);
		itemCountTextView.setVisibility(View.VISIBLE);

		TextView tv_rewards = (TextView) getView().findViewById(R.id.rewards_success);
		tv_rewards.setText(getString(R.string.rewards_first_success));
		Animation ta = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
		tv_rewards.setAnimation(ta);
		ta = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
		// The cart area fades out one second after the drop, while the rewards text fades in.
		ta.setStartOffset(1000);
		dragArea.setAnimation(ta);

		// After 1.5 s the overlay closes and the basket action is selected. The null checks skip
		// this if the fragment has left its activity in the meantime.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (getActivity() == null || getView() == null)
					return;
				hide();
				getActivity().onOptionsItemSelected(ProductListActivity.actionbarBasketAction);
			}}, 1500);
	}

	/** Moves the drag dragItem ImageView according to the position of the finger */
	private void setAbsoluteLocation(View view, int x, int y) {
		// Clamps only at the far edges: e.g. a root width of 720 and a thumbnail of 140 give maxw
		// 580, so x 650 becomes 580.
		int maxw = this.getView().getWidth() - view.getWidth();
		int maxh = this.getView().getHeight() - view.getHeight();

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = (x > maxw) ? maxw : x;
		layoutParams.topMargin = (y > maxh) ? maxh : y;
		view.setLayoutParams(layoutParams);
	}

	/** Ensures the drag dragItem ImageView is positioned in the center in x and y direction under the finger */
	private void setAbsoluteLocationCentered(View view, int x, int y) {
		// Offsets by half the size so the finger sits at the thumbnail's centre: x 300 with width
		// 140 gives a left margin of 230.
		setAbsoluteLocation(view, x - view.getWidth() / 2, y - view.getHeight() / 2);
	}
	
	/** Shows or hides the drag overlay */
	final void setOverlayVisibility(boolean visible) {
		if (visible) {
			android.view.animation.Animation ta = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
			dragArea.setAnimation(ta);
			this.getView().findViewById(R.id.drag_to_cart_overlay).setVisibility(View.VISIBLE);
		} else
			this.getView().findViewById(R.id.drag_to_cart_overlay).setVisibility(View.GONE);
	}
	
	/** Toggles the background graphic of the cart icon when hovering with finger above cart */
	private void switchDragAreaBackground(boolean active) {
		ImageView iv_arrow = (ImageView) getView().findViewById(R.id.drag_to_cart_arrow);
		iv_arrow.setSelected(active);
	}

	public void hide() {
		isShowing = false;
		showHandler.removeCallbacks(showOverlayRunnable);
		this.getView().findViewById(R.id.drag_to_cart_overlay).setVisibility(View.GONE);
	}

	/**
	 * Stores the product code and maxOrder for a later add. The overlay appears after 300ms.
	 * Calling hide() before then cancels that delayed show.
	 */
	public void show(String id, Bitmap bm, int maxOrder) {
		isShowing = true;
		pCode = id;
		this.maxOrder = maxOrder;
		TextView tv_rewards = (TextView) getView().findViewById(R.id.rewards_success);		
		tv_rewards.setText(getString(R.string.rewards_success));
		if(bm!=null){
			// A missing bitmap falls back to a bundled drawable, so the thumbnail always has an
			// image.
			Bitmap roundBMSmall = ImageUtil.getRoundedCornerBitmap(bm, 70, 140, 140);
			dragItem.setImageBitmap(roundBMSmall);
		}else{
			dragItem.setImageResource(R.drawable.rs_combo_v4);
		}
		dragItem.setVisibility(View.GONE);
		itemCountTextView.setVisibility(View.GONE);
		switchDragAreaBackground(false);
		// Removing the callback first means repeated show calls keep a single pending reveal, 300
		// ms after the latest call.
		showHandler.removeCallbacks(showOverlayRunnable);
		showHandler.postDelayed(showOverlayRunnable, 300);
	}
}
