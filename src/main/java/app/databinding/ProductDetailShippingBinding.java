/*
 * Gives typed access to six child views of the product_detail_shipping layout, all under a
 * LinearLayout root: a LinearLayout container, a MaterialRadioButton and four TextViews. inflate
 * produces the tree and defers to bind, which resolves each child by ID in order and constructs
 * the binding only when all six exist. The radio button is exposed only as a field, and this class
 * sets no listener or checked state on it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.vallario.app.R;

/**
 * Binds R.layout.product_detail_shipping, one shipping option row of the product page.
 */
public final class ProductDetailShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout methodContainer;

  @NonNull
  public final MaterialRadioButton checkButton;

  @NonNull
  public final TextView methodNameTextView;

  @NonNull
  public final TextView methodCostTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView stockLevelTextView;

  private ProductDetailShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout methodContainer, @NonNull MaterialRadioButton checkButton,
      @NonNull TextView methodNameTextView, @NonNull TextView methodCostTextView,
      @NonNull TextView storeNameTextView, @NonNull TextView stockLevelTextView) {
    // The constructor is private, so bind is the only way to build an instance.
    this.rootView = rootView;
    this.methodContainer = methodContainer;
    this.checkButton = checkButton;
    this.methodNameTextView = methodNameTextView;
    this.methodCostTextView = methodCostTextView;
    this.storeNameTextView = storeNameTextView;
    this.stockLevelTextView = stockLevelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly. With false, parent only supplies layout parameters to the inflater.
    View root = inflater.inflate(R.layout.product_detail_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailShippingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first missing view.
    // Later lookups are not attempted.
    missingId: {
      id = R.id.method_container;
      LinearLayout methodContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodContainer == null) {
        break missingId;
      }

      id = R.id.check_button;
      // A view under check_button that is not a MaterialRadioButton fails with ClassCastException
      // on this assignment, before the null check runs.
      MaterialRadioButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.method_name_text_view;
      TextView methodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodNameTextView == null) {
        break missingId;
      }

      id = R.id.method_cost_text_view;
      TextView methodCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodCostTextView == null) {
        break missingId;
      }

      id = R.id.store_name_text_view;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = R.id.stock_level_text_view;
      TextView stockLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockLevelTextView == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast to LinearLayout
      // happens here, as the last step.
      return new ProductDetailShippingBinding((LinearLayout) rootView, methodContainer,
          checkButton, methodNameTextView, methodCostTextView, storeNameTextView,
          stockLevelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
