/*
 * Maps layout resource ids to generated data-binding classes. Each supported layout is registered
 * in a static SparseIntArray that turns the resource id into a local case number. getDataBinder
 * switches on that number, checks the root view's tag and builds the matching binding, and any
 * other layout yields null. collectDependencies adds the base-adapters mapper so that bindings
 * from that library can also be found.
 */
package com.vallario.app;

import app.databinding.FragmentQuaveFenBinding;
import app.databinding.ViewQuaveFenStatusAccessBinding;
import res.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * both getDataBinder methods treat any value not above 0 as unregistered.
   */
  private static final int LAYOUT_FRAGMENTVPMODE = 1;

  private static final int LAYOUT_VIEWVPMODESTATUSACCESS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_vp_mode, LAYOUT_FRAGMENTVPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_vp_mode_status_access, LAYOUT_VIEWVPMODESTATUSACCESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is an error. A tag other than the exact layout string for the matched case
      // throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVPMODE: {
          if ("layout/fragment_vp_mode_0".equals(tag)) {
            return new FragmentQuaveFenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vp_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVPMODESTATUSACCESS: {
          if ("layout/view_vp_mode_status_access_0".equals(tag)) {
            return new ViewQuaveFenStatusAccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vp_mode_status_access is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null. Otherwise only the first view's tag is checked, and
    // after that check every layout id returns null from this overload.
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

}
