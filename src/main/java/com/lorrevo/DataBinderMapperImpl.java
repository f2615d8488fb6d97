/*
 * Maps this module's three data-binding layouts to their generated binding classes for the
 * androidx data-binding runtime. A layout resource id is first turned by INTERNAL_LAYOUT_ID_LOOKUP
 * into a local constant from 1 to 3. getDataBinder then requires the root view's tag to equal the
 * matching "layout/<name>_0" string before constructing the binding. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString names binding variable ids.
 * collectDependencies lists the other mappers that cover layouts this one does not handle.
 */
package com.lorrevo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.databinding.ItemLiveStreamCouponLayoutBinding;
import com.lorrevo.databinding.LiveStreamCustomHeaderBinding;
import com.lorrevo.databinding.LiveStreamCustomProductCardViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMLIVESTREAMCOUPONLAYOUT = 1;

  private static final int LAYOUT_LIVESTREAMCUSTOMHEADER = 2;

  private static final int LAYOUT_LIVESTREAMCUSTOMPRODUCTCARDVIEW = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_stream_coupon_layout, LAYOUT_ITEMLIVESTREAMCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_stream_custom_header, LAYOUT_LIVESTREAMCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_stream_custom_product_card_view, LAYOUT_LIVESTREAMCUSTOMPRODUCTCARDVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These two mappers cover layouts from the base adapters library and the harmochromia module,
    // for which this class returns null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartetra.harmochromia.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.live_stream_custom_header maps to 2, and the view's tag must then be
    // exactly "layout/live_stream_custom_header_0". Any layout id not in the table falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is a RuntimeException; a tag that does not match its layout is an
        // IllegalArgumentException naming the layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMLIVESTREAMCOUPONLAYOUT: {
          if ("layout/item_live_stream_coupon_layout_0".equals(tag)) {
            return new ItemLiveStreamCouponLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESTREAMCUSTOMHEADER: {
          if ("layout/live_stream_custom_header_0".equals(tag)) {
            return new LiveStreamCustomHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_stream_custom_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESTREAMCUSTOMPRODUCTCARDVIEW: {
          if ("layout/live_stream_custom_product_card_view_0".equals(tag)) {
            return new LiveStreamCustomProductCardViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_stream_custom_product_card_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null or unknown tag yields 0, the same "no layout" value the internal lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the three layouts is handled as a multi-root binding, so after checking the first
    // view's tag every path here returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Index 0, "_all", is the id data binding uses for all properties at once; 1 and 2 are this
     * module's variable names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "topItem");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_live_stream_coupon_layout_0", R.layout.item_live_stream_coupon_layout);
      sKeys.put("layout/live_stream_custom_header_0", R.layout.live_stream_custom_header);
      sKeys.put("layout/live_stream_custom_product_card_view_0", R.layout.live_stream_custom_product_card_view);
    }
  }
}
