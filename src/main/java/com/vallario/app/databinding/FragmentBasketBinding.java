/*
 * Binds the basket layout's widgets to typed fields: a list, receipt details, recommendations, a
 * note area and a banner with title and message. inflate builds R.layout.fragment_basket and
 * passes the root to bind. bind requires all ten child views, stopping with an exception naming
 * the first absent ID, and only then builds the binding. The instance holds only final references
 * into a view tree that the caller owns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.R;
import com.vallario.app.customViews.ReceiptDetailsView;
import com.vallario.app.customViews.RecommendationCarouselView;

/**
 * Created only through bind, since the constructor is private. Every public field is guaranteed
 * non-null once an instance exists.
 */
public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReceiptDetailsView receiptDetailsView;

  @NonNull
  public final RecommendationCarouselView recommendations;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final MaterialCheckBox checkOut;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerMessage;

  /**
   * Copies the already resolved views into fields. It does no checking itself, because bind has
   * already rejected any null.
   */
  private FragmentBasketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ReceiptDetailsView receiptDetailsView,
      @NonNull RecommendationCarouselView recommendations, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView, @NonNull TextView noteView, @NonNull MaterialCheckBox checkOut,
      @NonNull LinearLayout bannerLayout, @NonNull TextView bannerTitle,
      @NonNull TextView bannerMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.receiptDetailsView = receiptDetailsView;
    this.recommendations = recommendations;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.noteView = noteView;
    this.checkOut = checkOut;
    this.bannerLayout = bannerLayout;
    this.bannerTitle = bannerTitle;
    this.bannerMessage = bannerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached and added to parent afterwards only when attachToParent is
   * true. That path needs a non-null parent, while parent alone still shapes the root's layout
   * params.
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten views in declaration order and requires rootView to be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id holding the missing ID. For example, if
    // the layout lacks banner_layout, the seven lookups before it have passed, and the throw below
    // reports banner_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.receipt_details_view;
      ReceiptDetailsView receiptDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailsView == null) {
        break missingId;
      }

      id = R.id.recommendations;
      RecommendationCarouselView recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.check_out;
      MaterialCheckBox checkOut = ViewBindings.findChildViewById(rootView, id);
      if (checkOut == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.banner_message;
      TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views. This step is what lets the
      // fields carry @NonNull.
      return new FragmentBasketBinding((LinearLayout) rootView, recyclerView, receiptDetailsView,
          recommendations, contentLayout, imageView, noteView, checkOut, bannerLayout, bannerTitle,
          bannerMessage);
    }
    // Turns the integer ID into its package:type/entry resource name, so the exception text names
    // the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
