/*
 * Binds the tabbed-pager screen under a ScrollView root. Below it sit a header with an image and
 * texts, primary and secondary buttons, a TabLayout, a HeightWrappingViewPager, status texts, an
 * overlay FrameLayout and a bottom bar. It also builds a nested RatingListBinding for the child
 * with ResourceIds.toolbar. inflate builds from LayoutIds.tabbedPager and calls bind, which
 * resolves fourteen children in a fixed order and builds the nested binding as soon as its child
 * is found. A missing child ends the search with a NullPointerException naming it. Exceptions from
 * the nested bind or from a wrong root type escape directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vallario.app.customViews.HeightWrappingViewPager;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
  /**
   * Also stored as scrollView, so both fields point to the same view.
   */
  private final ScrollView rootView;

  public final TextView titleText;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * Filled from ResourceIds.imageView, the same ID that CardItemBinding2 reads into
   * thumbnailImage.
   */
  public final ImageView heroImage;

  public final LinearLayout headerContainer;

  public final TextView subtitleText;

  /**
   * Filled from ResourceIds.contentPager and cast to HeightWrappingViewPager; a view of another
   * class with that ID throws ClassCastException.
   */
  public final HeightWrappingViewPager contentPager;

  public final ScrollView scrollView;

  public final TextView footerText;

  /**
   * Holds a whole binding rather than a view. Its own root is the child found under
   * ResourceIds.toolbar.
   */
  public final RatingListBinding toolbar;

  public final TextView errorText;

  public final TabLayout tabLayout;

  public final TextView emptyText;

  public final FrameLayout overlayContainer;

  public final LinearLayout bottomBar;

  private TabbedPagerBinding(ScrollView rootView, TextView titleText,
      Button primaryButton, Button secondaryButton,
      ImageView heroImage, LinearLayout headerContainer,
      TextView subtitleText, HeightWrappingViewPager contentPager,
      ScrollView scrollView, TextView footerText,
      RatingListBinding toolbar, TextView errorText,
      TabLayout tabLayout, TextView emptyText,
      FrameLayout overlayContainer, LinearLayout bottomBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.heroImage = heroImage;
    this.headerContainer = headerContainer;
    this.subtitleText = subtitleText;
    this.contentPager = contentPager;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.errorText = errorText;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.overlayContainer = overlayContainer;
    this.bottomBar = bottomBar;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static TabbedPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent. addView attaches it only
    // on request, and a null parent then throws NullPointerException.
    View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabbedPagerBinding bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null among the fourteen decides the reported ID.
      // Example: if only tabLayout and bottomBar were absent, ten children succeed and the message
      // names tabLayout.
      id = ResourceIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView heroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ResourceIds.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.contentPager;
      HeightWrappingViewPager contentPager = (HeightWrappingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Taken from the root because the child search skips rootView. A non-ScrollView root throws
      // ClassCastException here, after seven children have been found.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Read as a plain View so that the nested binding, not this method, decides what type the
      // child must be.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from RatingListBinding.bind therefore
      // leaves this method directly, and the later children are never checked.
      RatingListBinding binding_toolbar = RatingListBinding.bind(toolbar);

      id = ResourceIds.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = ResourceIds.bottomBar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new TabbedPagerBinding((ScrollView) rootView, titleText, primaryButton, secondaryButton,
          heroImage, headerContainer, subtitleText, contentPager, scrollView, footerText,
          binding_toolbar, errorText, tabLayout, emptyText, overlayContainer, bottomBar);
    }
    // id still holds the failed lookup's ID. getResourceName gives its package:type/entry name, or
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
