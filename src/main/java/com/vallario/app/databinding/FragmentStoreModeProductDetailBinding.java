/*
 * Binds the fragment_store_mode_product_detail layout to 13 typed fields under a LinearLayout
 * root; one field is a nested binding for an included layout. inflate inflates the layout
 * detached, optionally attaches it, and delegates to bind. bind resolves the fields in declaration
 * order and stops at the first ID it cannot find, throwing a NullPointerException with that ID's
 * resource name. Because every field is final and set by the private constructor, a returned
 * binding always has every view present.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.vallario.app.R;

/**
 * Binding for fragment_store_mode_product_detail: the product (image, title, subtitle, brand in
 * errorText, description in emptyText), the size pages (tabLayout, contentPager), the reviews
 * (reviewsLinearLayout), the selection bar (bottomBar, footerText) and the two buttons.
 */
public final class FragmentStoreModeProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A NestedScrollView here, whereas the same scroll_view ID is bound as CollapsibleViewHandler in
   * FragmentStatusRewardPdpBinding; each binding's field type must match the view class in its own
   * layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageViewProductImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager contentPager;

  /**
   * A binding, not a view: it wraps the included layout found under reviews_linear_layout. Its
   * class lives in the app.databinding package, not this one, so it is referenced by its qualified
   * name.
   */
  @NonNull
  public final app.databinding.RatingListBinding reviewsLinearLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Private and called only by bind, after every argument has been checked for null.
   */
  private FragmentStoreModeProductDetailBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView imageViewProductImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView errorText, @NonNull TextView emptyText, @NonNull TabLayout tabLayout, @NonNull ViewPager contentPager, @NonNull app.databinding.RatingListBinding reviewsLinearLayout, @NonNull LinearLayout bottomBar, @NonNull TextView footerText, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.imageViewProductImage = imageViewProductImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.emptyText = emptyText;
    this.tabLayout = tabLayout;
    this.contentPager = contentPager;
    this.reviewsLinearLayout = reviewsLinearLayout;
    this.bottomBar = bottomBar;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the returned view as this layout's root; when
   * attachToParent is true, the manual addView requires a non-null parent.
   */
  @NonNull
  public static FragmentStoreModeProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_mode_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeProductDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the throw after the block can report it.
    int id;
    // Any break leaves this block, skips the return and reaches the throw.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.image_view_product_image;
      ImageView imageViewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.reviews_linear_layout;
      // The included layout's root is found as a plain View and then handed to
      // RatingListBinding.bind, which resolves that layout's own children.
      View reviewsLinearLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLinearLayoutView == null) {
        break missingId;
      }
      // This runs before bottom_bar and the later lookups, so if one of those is missing, the
      // nested binding has already been built and is discarded along with the exception.
      app.databinding.RatingListBinding reviewsLinearLayout = app.databinding.RatingListBinding.bind(reviewsLinearLayoutView);

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentStoreModeProductDetailBinding((LinearLayout) rootView, scrollView, imageViewProductImage, titleText, subtitleText, errorText, emptyText, tabLayout, contentPager, reviewsLinearLayout, bottomBar, footerText, primaryButton, secondaryButton);
    }
    // For example, a layout without secondary_button passes all twelve earlier lookups and then
    // reports a name ending in :id/secondary_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
