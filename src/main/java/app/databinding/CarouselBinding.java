/*
 * Binds the carousel layout: an image ViewPager with a TabLayout indicator, a title, the product
 * name and price, and a call-to-action LinearLayout with an icon and text. inflate creates the
 * tree detached and then optionally adds it to parent. bind fetches all eight views by id and
 * builds the binding only when every one is found; otherwise it throws and names the missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.vallario.app.R;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final TabLayout pagerIndicator;

  @NonNull
  public final TextView carouselProductTitle;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productCallToAction;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final TextView ctaText;

  private CarouselBinding(@NonNull LinearLayout rootView, @NonNull ViewPager imagePager,
      @NonNull TabLayout pagerIndicator, @NonNull TextView carouselProductTitle,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull LinearLayout productCallToAction, @NonNull ImageView ctaIcon,
      @NonNull TextView ctaText) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.pagerIndicator = pagerIndicator;
    this.carouselProductTitle = carouselProductTitle;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productCallToAction = productCallToAction;
    this.ctaIcon = ctaIcon;
    this.ctaText = ctaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root handed to bind is the layout's
    // own root. Adding it to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null ends the block, so later views are not
    // searched.
    missingId: {
      // Lookups search the views below rootView, not rootView itself.
      id = R.id.image_pager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.carousel_product_title;
      TextView carouselProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselProductTitle == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_call_to_action;
      // The result is cast to LinearLayout at assignment, so a view with this id of another type
      // throws ClassCastException.
      LinearLayout productCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (productCallToAction == null) {
        break missingId;
      }

      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_text;
      TextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new CarouselBinding((LinearLayout) rootView, imagePager, pagerIndicator,
          carouselProductTitle, productName, productPrice, productCallToAction, ctaIcon, ctaText);
    }
    // On any break, id names the failed lookup, for example cta_text when only the last view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
