/*
 * Turns an inflated view plus its layout resource id into the matching binding object, and maps
 * between view tags, layout ids and bindable property names. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local number that drives a switch. The view's tag
 * then selects between the default and the sw600dp variant of that layout. The reverse direction,
 * from tag to layout id, uses InnerLayoutIdLookup, and InnerBrLookup turns BR ids back into names.
 * All tables are static, filled once when their class loads and only read afterwards.
 */
package com.alnonex.princesslearntodraw;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.princesslearntodraw.databinding.ActivityDisplayBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityDisplayBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityDrawingBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityDrawingBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityMainBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityMyWorkBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityMyWorkBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityShareBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivityShareBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivitySplashBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivitySplashBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ActivitySvgBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ActivitySvgBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ColorItemBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ColorItemBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ItemCategoryBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ItemCategoryBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ItemClipartBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ItemClipartBindingSw600dpImpl;
import com.alnonex.princesslearntodraw.databinding.ItemMyWorkBindingImpl;
import com.alnonex.princesslearntodraw.databinding.ItemMyWorkBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so its overridden methods follow that base
 * class's contract of returning null or 0 when a layout or tag is not handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get yields 0 for an absent key, so 0
   * can mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDISPLAY = 1;

  private static final int LAYOUT_ACTIVITYDRAWING = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMYWORK = 4;

  private static final int LAYOUT_ACTIVITYSHARE = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYSVG = 7;

  private static final int LAYOUT_COLORITEM = 8;

  private static final int LAYOUT_ITEMCATEGORY = 9;

  private static final int LAYOUT_ITEMCLIPART = 10;

  private static final int LAYOUT_ITEMMYWORK = 11;

  /**
   * Maps R.layout ids to the local numbers above, and is sized for the 11 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display, LAYOUT_ACTIVITYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing, LAYOUT_ACTIVITYDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work, LAYOUT_ACTIVITYMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_svg, LAYOUT_ACTIVITYSVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_item, LAYOUT_COLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clipart, LAYOUT_ITEMCLIPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_work, LAYOUT_ITEMMYWORK);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of the 11 layouts
   * handled here. Example: R.layout.activity_main gives local number 3; a tag of
   * "layout-sw600dp/activity_main_0" then yields ActivityMainBindingSw600dpImpl, while
   * "layout/activity_main_0" yields ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource folder the layout came from, and without it the two
      // variants of a layout cannot be told apart, so a missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against its two variant strings; the order of the two checks
      // does not matter because a tag can equal at most one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISPLAY: {
          if ("layout-sw600dp/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingImpl(component, view);
          }
          // A known layout whose tag names neither variant throws, so a tag from any other
          // resource folder fails here unless a branch for it exists.
          throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWING: {
          if ("layout-sw600dp/activity_drawing_0".equals(tag)) {
            return new ActivityDrawingBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_drawing_0".equals(tag)) {
            return new ActivityDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORK: {
          if ("layout-sw600dp/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout-sw600dp/activity_share_0".equals(tag)) {
            return new ActivityShareBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSVG: {
          if ("layout-sw600dp/activity_svg_0".equals(tag)) {
            return new ActivitySvgBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_svg_0".equals(tag)) {
            return new ActivitySvgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_svg is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORITEM: {
          if ("layout/color_item_0".equals(tag)) {
            return new ColorItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/color_item_0".equals(tag)) {
            return new ColorItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout-sw600dp/item_category_0".equals(tag)) {
            return new ItemCategoryBindingSw600dpImpl(component, view);
          }
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPART: {
          if ("layout/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clipart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWORK: {
          if ("layout-sw600dp/item_my_work_0".equals(tag)) {
            return new ItemMyWorkBindingSw600dpImpl(component, view);
          }
          if ("layout/item_my_work_0".equals(tag)) {
            return new ItemMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_work is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array, and otherwise only checks that the
   * first view carries a tag when the layout is known. No branch here creates a binding, so it
   * returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, where both variants of a layout map to the
   * same id. For example, "layout/item_clipart_0" and "layout-sw600dp/item_clipart_0" both give
   * R.layout.item_clipart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same no-match value returned for unrecognised tags below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the conditional turns that into 0 instead
    // of letting the unboxing of null throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its property name; for example, 1 gives "imageUri". Ids not in
   * InnerBrLookup give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers whose bindings this module also relies on. Here that is a single one
   * from the data binding library's base adapters package, so the list is presized to 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for the BR ids, whose two entries must stay in step with the constants in BR or
   * convertBrIdToString returns a wrong or null name. As a nested class, it is built on first use
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUri");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId. It holds 22 keys, two per layout, and its
   * strings must match exactly the tags tested in getDataBinder so that both directions agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each layout gets one key for the sw600dp folder and one for the default folder, both
      // pointing at the same R.layout id.
      sKeys.put("layout-sw600dp/activity_display_0", com.alnonex.princesslearntodraw.R.layout.activity_display);
      sKeys.put("layout/activity_display_0", com.alnonex.princesslearntodraw.R.layout.activity_display);
      sKeys.put("layout-sw600dp/activity_drawing_0", com.alnonex.princesslearntodraw.R.layout.activity_drawing);
      sKeys.put("layout/activity_drawing_0", com.alnonex.princesslearntodraw.R.layout.activity_drawing);
      sKeys.put("layout/activity_main_0", com.alnonex.princesslearntodraw.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_main_0", com.alnonex.princesslearntodraw.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_my_work_0", com.alnonex.princesslearntodraw.R.layout.activity_my_work);
      sKeys.put("layout/activity_my_work_0", com.alnonex.princesslearntodraw.R.layout.activity_my_work);
      sKeys.put("layout-sw600dp/activity_share_0", com.alnonex.princesslearntodraw.R.layout.activity_share);
      sKeys.put("layout/activity_share_0", com.alnonex.princesslearntodraw.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.alnonex.princesslearntodraw.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_splash_0", com.alnonex.princesslearntodraw.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_svg_0", com.alnonex.princesslearntodraw.R.layout.activity_svg);
      sKeys.put("layout/activity_svg_0", com.alnonex.princesslearntodraw.R.layout.activity_svg);
      sKeys.put("layout/color_item_0", com.alnonex.princesslearntodraw.R.layout.color_item);
      sKeys.put("layout-sw600dp/color_item_0", com.alnonex.princesslearntodraw.R.layout.color_item);
      sKeys.put("layout-sw600dp/item_category_0", com.alnonex.princesslearntodraw.R.layout.item_category);
      sKeys.put("layout/item_category_0", com.alnonex.princesslearntodraw.R.layout.item_category);
      sKeys.put("layout/item_clipart_0", com.alnonex.princesslearntodraw.R.layout.item_clipart);
      sKeys.put("layout-sw600dp/item_clipart_0", com.alnonex.princesslearntodraw.R.layout.item_clipart);
      sKeys.put("layout-sw600dp/item_my_work_0", com.alnonex.princesslearntodraw.R.layout.item_my_work);
      sKeys.put("layout/item_my_work_0", com.alnonex.princesslearntodraw.R.layout.item_my_work);
    }
  }
}
