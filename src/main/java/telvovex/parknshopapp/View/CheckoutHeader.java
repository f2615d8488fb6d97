/*
 * A LinearLayout that inflates the checkout_header layout into itself and binds the child views it
 * needs. It then reads its styled attributes to set the item text colour, the caps setting and the
 * title text. Setters later change the title, item text and icon. Getters find nested CheckoutItem
 * and CheckoutAddress descendants by id. Binding has to come after inflation, because ButterKnife
 * searches the inflated children.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class CheckoutHeader extends LinearLayout {

  @Nullable
  @Bind(R.id.item)
  public TextView item;
  @Nullable
  @Bind(R.id.bg)
  RelativeLayout bg;
  @Nullable
  @Bind(R.id.title)
  TextView tv;
  @Nullable
  @Bind(R.id.arrow)
  ImageView arrow;
  @Nullable
  @Bind(R.id.line)
  View line;
  @Nullable
  @Bind(R.id.icon)
  ImageView icon;

  Boolean setLowerCase;

  int bgColor;
  int itemTextColor;

  public CheckoutHeader(Context context) {
    this(context, null);
  }

  public CheckoutHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckoutHeader(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    inflateLayout(context);
    ButterKnife.bind(this);

    TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutHeader);
    // Attribute index 0 falls back to a light grey, rgb(240, 238, 239), when it is absent.
    bgColor = a.getColor(0, Color.rgb(240, 238, 239));
    // A default of 0 is treated as "no colour given", so a colour value of exactly 0 is never
    // applied to the item.
    itemTextColor = a.getColor(2, 0);
    setLowerCase = a.getBoolean(5, true);

    if (itemTextColor != 0) {
      item.setTextColor(itemTextColor);
    }

    if (item != null && setLowerCase != null) {
      // The flag is inverted: the default true turns all-caps off, and an explicit false turns it
      // on.
      item.setAllCaps(!setLowerCase);
    }

    String text = a.getString(1);
    // The title string is read before the TypedArray is recycled, because the array must not be
    // used after recycle().
    a.recycle();
    tv.setText(text);
  }

  public void setText(String text) {
    tv.setText(text);
  }

  public void setItemText(String itemText) {
    // An empty string hides the whole header, but execution still continues: the item is made
    // visible and its text is set inside the hidden header.
    if (itemText.length() == 0) {
      setVisibility(GONE);
    }

    item.setVisibility(VISIBLE);
    item.setText(itemText);
  }

  public void setTitleCap(boolean b) {
    tv.setAllCaps(b);

  }

  public void setTitleTextColor(int textColor) {
    tv.setTextColor(textColor);
  }

  public void inflateLayout(Context context) {
    LayoutInflater.from(context).inflate(R.layout.checkout_header, this);
  }

  public CheckoutItem getCheckoutItemById(int id) {
    // findViewById searches all descendants and returns null when nothing has this id. A view with
    // this id that is not a CheckoutItem makes the cast throw ClassCastException.
    return (CheckoutItem) findViewById(id);
  }

  public CheckoutAddress getDeliveryAddress() {
    return (CheckoutAddress) findViewById(R.id.delivery_address);
  }

  public CheckoutAddress getBillingAddress() {
    return (CheckoutAddress) findViewById(R.id.billing_address);
  }

  public void setIcon(int resourceId) {
    // The icon is made visible on every call, so the image only appears once a resource has been
    // set.
    icon.setVisibility(VISIBLE);
    icon.setImageResource(resourceId);
  }
}
