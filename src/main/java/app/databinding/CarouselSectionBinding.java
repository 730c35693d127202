/*
 * Binds the carousel_section layout, which has no root view of its own, so the parent it joins
 * becomes the binding's root. inflate adds the layout's children straight to that parent and then
 * binds the parent. bind finds the carousel and its title text among the root's children and
 * throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.DynamicCarouselRecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CarouselSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DynamicCarouselRecyclerView carousel;

  @NonNull
  public final TextView titleText;

  private CarouselSectionBinding(@NonNull View rootView,
      @NonNull DynamicCarouselRecyclerView carousel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates a <merge> layout directly into the given parent.
  @NonNull
  public static CarouselSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because this layout has nowhere to put its children without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.carousel_section, parent);
    // Binding the parent rather than the inflate result gives the same view, because an attaching
    // inflate returns the parent it was given.
    return bind(parent);
  }

  @NonNull
  public static CarouselSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.carousel;
      DynamicCarouselRecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIds.carousel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CarouselSectionBinding(rootView, carousel, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
