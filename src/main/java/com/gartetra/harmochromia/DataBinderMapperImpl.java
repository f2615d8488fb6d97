/*
 * Turns an inflated view and its layout resource id into the matching binding object for this
 * module's 22 layouts, and translates layout tags and bindable-variable ids in both directions. A
 * layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 22. The
 * switch on that number then checks the root view's tag against the one expected for that layout
 * before building the binding. Layouts not listed here return null, and collectDependencies names
 * one further mapper. The two nested lookup classes hold the reverse tables for tag-to-id and
 * variable-id-to-name queries.
 */
package com.gartetra.harmochromia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.databinding.ActivityHcBindingImpl;
import com.gartetra.harmochromia.databinding.DialogChoiceDoneLayoutBindingImpl;
import com.gartetra.harmochromia.databinding.DialogHcFaqLayoutBindingImpl;
import com.gartetra.harmochromia.databinding.DialogHcScanErrorLayoutBindingImpl;
import com.gartetra.harmochromia.databinding.DialogScanningPreparationLayoutBindingImpl;
import com.gartetra.harmochromia.databinding.DialogTurorialLayoutBindingImpl;
import com.gartetra.harmochromia.databinding.FragmentHcArBindingImpl;
import com.gartetra.harmochromia.databinding.FragmentHcChromaticBindingImpl;
import com.gartetra.harmochromia.databinding.FragmentHcCoreBindingImpl;
import com.gartetra.harmochromia.databinding.FragmentHcManualChromaticBindingImpl;
import com.gartetra.harmochromia.databinding.FragmentHcSeasonBindingImpl;
import com.gartetra.harmochromia.databinding.LayoutAudioPlayBindingImpl;
import com.gartetra.harmochromia.databinding.LayoutCustomToolbarBindingImpl;
import com.gartetra.harmochromia.databinding.LayoutTutorialInnerItemViewBindingImpl;
import com.gartetra.harmochromia.databinding.LayoutTutorialItemViewBindingImpl;
import com.gartetra.harmochromia.databinding.ViewAugmentedSelfieBindingImpl;
import com.gartetra.harmochromia.databinding.ViewHcCutoutSelfieBindingImpl;
import com.gartetra.harmochromia.databinding.ViewHcOptionBindingImpl;
import com.gartetra.harmochromia.databinding.ViewHcPaletteBindingImpl;
import com.gartetra.harmochromia.databinding.ViewHcPaletteBannerBindingImpl;
import com.gartetra.harmochromia.databinding.ViewHcSuggestionBindingImpl;
import com.gartetra.harmochromia.databinding.ViewSeasonItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every LAYOUT_ constant is a distinct local number above zero, because zero is what the lookup
 * returns for an unlisted layout and is read as not belonging to this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 22 follow the alphabetical order of the layout names; they only need to be
   * distinct and positive, since they are private and never leave this class.
   */
  private static final int LAYOUT_ACTIVITYHC = 1;

  private static final int LAYOUT_DIALOGCHOICEDONELAYOUT = 2;

  private static final int LAYOUT_DIALOGHCFAQLAYOUT = 3;

  private static final int LAYOUT_DIALOGHCSCANERRORLAYOUT = 4;

  private static final int LAYOUT_DIALOGSCANNINGPREPARATIONLAYOUT = 5;

  private static final int LAYOUT_DIALOGTURORIALLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTHCAR = 7;

  private static final int LAYOUT_FRAGMENTHCCHROMATIC = 8;

  private static final int LAYOUT_FRAGMENTHCCORE = 9;

  private static final int LAYOUT_FRAGMENTHCMANUALCHROMATIC = 10;

  private static final int LAYOUT_FRAGMENTHCSEASON = 11;

  private static final int LAYOUT_LAYOUTAUDIOPLAY = 12;

  /**
   * Number 13 is served only by the overload that takes an array of views; the single-view switch
   * has no case for it.
   */
  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 13;

  private static final int LAYOUT_LAYOUTTUTORIALINNERITEMVIEW = 14;

  private static final int LAYOUT_LAYOUTTUTORIALITEMVIEW = 15;

  private static final int LAYOUT_VIEWAUGMENTEDSELFIE = 16;

  private static final int LAYOUT_VIEWHCCUTOUTSELFIE = 17;

  private static final int LAYOUT_VIEWHCOPTION = 18;

  private static final int LAYOUT_VIEWHCPALETTE = 19;

  private static final int LAYOUT_VIEWHCPALETTEBANNER = 20;

  private static final int LAYOUT_VIEWHCSUGGESTION = 21;

  /**
   * Last local number, 22, matching the capacity given to both lookup tables below.
   */
  private static final int LAYOUT_VIEWSEASONITEM = 22;

  /**
   * Maps a resource layout id to its local number; SparseIntArray.get yields 0 for an id that was
   * never put, which both getDataBinder overloads read as a layout outside this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each resource id gets the LAYOUT_ constant of the same name; adding a layout means a new
    // constant, an entry here, a case in the matching getDataBinder overload and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.activity_hc, LAYOUT_ACTIVITYHC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_choice_done_layout, LAYOUT_DIALOGCHOICEDONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_hc_faq_layout, LAYOUT_DIALOGHCFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_hc_scan_error_layout, LAYOUT_DIALOGHCSCANERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_scanning_preparation_layout, LAYOUT_DIALOGSCANNINGPREPARATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.dialog_turorial_layout, LAYOUT_DIALOGTURORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.fragment_hc_ar, LAYOUT_FRAGMENTHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.fragment_hc_chromatic, LAYOUT_FRAGMENTHCCHROMATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.fragment_hc_core, LAYOUT_FRAGMENTHCCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.fragment_hc_manual_chromatic, LAYOUT_FRAGMENTHCMANUALCHROMATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.fragment_hc_season, LAYOUT_FRAGMENTHCSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_audio_play, LAYOUT_LAYOUTAUDIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_custom_toolbar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_tutorial_inner_item_view, LAYOUT_LAYOUTTUTORIALINNERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.layout_tutorial_item_view, LAYOUT_LAYOUTTUTORIALITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_augmented_selfie, LAYOUT_VIEWAUGMENTEDSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_hc_cutout_selfie, LAYOUT_VIEWHCCUTOUTSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_hc_option, LAYOUT_VIEWHCOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_hc_palette, LAYOUT_VIEWHCPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_hc_palette_banner, LAYOUT_VIEWHCPALETTEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_hc_suggestion, LAYOUT_VIEWHCSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.view_season_item, LAYOUT_VIEWSEASONITEM);
  }

  /**
   * Builds the binding for one root view: looks up the local number, requires a tag on the view,
   * then accepts only the exact tag for that layout. For example a view inflated from
   * fragment_hc_core maps to 9, and with tag "layout/fragment_hc_core_0" yields a
   * FragmentHcCoreBindingImpl; the same view with any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 here means the resource id is not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unlisted layout skips every check and falls to the null at the end, so even an untagged
    // view is not rejected for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag cannot be matched and fails at once rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the exact tag builds its BindingImpl from the component
      // and the view, and any other tag throws IllegalArgumentException naming the layout and the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHC: {
          // equals is called on the constant string, so a tag that is not a String simply fails
          // the match and reaches the throw.
          if ("layout/activity_hc_0".equals(tag)) {
            return new ActivityHcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOICEDONELAYOUT: {
          if ("layout/dialog_choice_done_layout_0".equals(tag)) {
            return new DialogChoiceDoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choice_done_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHCFAQLAYOUT: {
          if ("layout/dialog_hc_faq_layout_0".equals(tag)) {
            return new DialogHcFaqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hc_faq_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHCSCANERRORLAYOUT: {
          if ("layout/dialog_hc_scan_error_layout_0".equals(tag)) {
            return new DialogHcScanErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hc_scan_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANNINGPREPARATIONLAYOUT: {
          if ("layout/dialog_scanning_preparation_layout_0".equals(tag)) {
            return new DialogScanningPreparationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scanning_preparation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTURORIALLAYOUT: {
          if ("layout/dialog_turorial_layout_0".equals(tag)) {
            return new DialogTurorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turorial_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCAR: {
          if ("layout/fragment_hc_ar_0".equals(tag)) {
            return new FragmentHcArBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCHROMATIC: {
          if ("layout/fragment_hc_chromatic_0".equals(tag)) {
            return new FragmentHcChromaticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_chromatic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCORE: {
          if ("layout/fragment_hc_core_0".equals(tag)) {
            return new FragmentHcCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_core is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCMANUALCHROMATIC: {
          if ("layout/fragment_hc_manual_chromatic_0".equals(tag)) {
            return new FragmentHcManualChromaticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_manual_chromatic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCSEASON: {
          if ("layout/fragment_hc_season_0".equals(tag)) {
            return new FragmentHcSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_season is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIOPLAY: {
          if ("layout/layout_audio_play_0".equals(tag)) {
            return new LayoutAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_play is invalid. Received: " + tag);
        }
        // The switch jumps from 12 to 14: for layout_custom_toolbar a tagged view reaches the null
        // at the end, while an untagged one has already thrown above.
        case  LAYOUT_LAYOUTTUTORIALINNERITEMVIEW: {
          if ("layout/layout_tutorial_inner_item_view_0".equals(tag)) {
            return new LayoutTutorialInnerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tutorial_inner_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTUTORIALITEMVIEW: {
          if ("layout/layout_tutorial_item_view_0".equals(tag)) {
            return new LayoutTutorialItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tutorial_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUGMENTEDSELFIE: {
          if ("layout/view_augmented_selfie_0".equals(tag)) {
            return new ViewAugmentedSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_augmented_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHCCUTOUTSELFIE: {
          if ("layout/view_hc_cutout_selfie_0".equals(tag)) {
            return new ViewHcCutoutSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hc_cutout_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHCOPTION: {
          if ("layout/view_hc_option_0".equals(tag)) {
            return new ViewHcOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hc_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHCPALETTE: {
          if ("layout/view_hc_palette_0".equals(tag)) {
            return new ViewHcPaletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hc_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHCPALETTEBANNER: {
          if ("layout/view_hc_palette_banner_0".equals(tag)) {
            return new ViewHcPaletteBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hc_palette_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHCSUGGESTION: {
          if ("layout/view_hc_suggestion_0".equals(tag)) {
            return new ViewHcSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hc_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEASONITEM: {
          if ("layout/view_season_item_0".equals(tag)) {
            return new ViewSeasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_season_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout outside the table, and also for layout_custom_toolbar, whose binding is
    // built only by the array overload.
    return null;
  }

  /**
   * Builds a binding whose root is several views; a null or empty array returns null before any
   * lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layout_custom_toolbar is accepted here; any other listed layout passed as an array
      // falls through to null after the tag check.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_toolbar_0".equals(tag)) {
            // The whole array goes to the binding, not just the first view whose tag was checked.
            return new LayoutCustomToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/view_hc_option_0" to its resource layout id; a null
   * or unlisted tag returns 0, the same value that marks an unlisted layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, and returning it as int directly would throw on
    // unboxing, hence the check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a bindable variable id: 0 gives "_all", 1 "topItem" and 2 "vm"; any other id gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the data binding library's base adapters, as a fresh instance
   * on each call in a list sized for exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table; its three entries repeat the constants in BR and have to change
   * together with them.
   */
  private static class InnerBrLookup {
    /**
     * Held in a nested class so the table is built on the first use of sKeys rather than when the
     * mapper itself is loaded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "topItem");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag to resource layout id, the reverse of the tag checks in getDataBinder; every tag here is a
   * layout name with the "layout/" prefix and the "_0" suffix.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each tag string must match, character for character, the one its case in getDataBinder
      // compares against, or getLayoutId and getDataBinder will disagree about the layout.
      sKeys.put("layout/activity_hc_0", AppResources.layout.activity_hc);
      sKeys.put("layout/dialog_choice_done_layout_0", AppResources.layout.dialog_choice_done_layout);
      sKeys.put("layout/dialog_hc_faq_layout_0", AppResources.layout.dialog_hc_faq_layout);
      sKeys.put("layout/dialog_hc_scan_error_layout_0", AppResources.layout.dialog_hc_scan_error_layout);
      sKeys.put("layout/dialog_scanning_preparation_layout_0", AppResources.layout.dialog_scanning_preparation_layout);
      sKeys.put("layout/dialog_turorial_layout_0", AppResources.layout.dialog_turorial_layout);
      sKeys.put("layout/fragment_hc_ar_0", AppResources.layout.fragment_hc_ar);
      sKeys.put("layout/fragment_hc_chromatic_0", AppResources.layout.fragment_hc_chromatic);
      sKeys.put("layout/fragment_hc_core_0", AppResources.layout.fragment_hc_core);
      sKeys.put("layout/fragment_hc_manual_chromatic_0", AppResources.layout.fragment_hc_manual_chromatic);
      sKeys.put("layout/fragment_hc_season_0", AppResources.layout.fragment_hc_season);
      sKeys.put("layout/layout_audio_play_0", AppResources.layout.layout_audio_play);
      sKeys.put("layout/layout_custom_toolbar_0", AppResources.layout.layout_custom_toolbar);
      sKeys.put("layout/layout_tutorial_inner_item_view_0", AppResources.layout.layout_tutorial_inner_item_view);
      sKeys.put("layout/layout_tutorial_item_view_0", AppResources.layout.layout_tutorial_item_view);
      sKeys.put("layout/view_augmented_selfie_0", AppResources.layout.view_augmented_selfie);
      sKeys.put("layout/view_hc_cutout_selfie_0", AppResources.layout.view_hc_cutout_selfie);
      sKeys.put("layout/view_hc_option_0", AppResources.layout.view_hc_option);
      sKeys.put("layout/view_hc_palette_0", AppResources.layout.view_hc_palette);
      sKeys.put("layout/view_hc_palette_banner_0", AppResources.layout.view_hc_palette_banner);
      sKeys.put("layout/view_hc_suggestion_0", AppResources.layout.view_hc_suggestion);
      sKeys.put("layout/view_season_item_0", AppResources.layout.view_season_item);
    }
  }
}
