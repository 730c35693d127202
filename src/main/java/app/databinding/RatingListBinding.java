/*
 * Gives typed access to twelve required children of a LinearLayout-rooted rating screen: a
 * RatingBar, a RecyclerView, a button, six text views and three plain views. inflate builds the
 * tree from ResourceIdsD.rating_list and passes its root to bind. bind resolves each id in a fixed
 * order and throws with the first missing id's resource name; otherwise it hands every child to
 * the private constructor. All fields are final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIdsD;

public final class RatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Bound from rvSpecifications.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id rl, which must resolve to a Button for the assignment in bind to succeed.
   */
  @NonNull
  public final Button button;

  /**
   * textView and textView1 come from tvRatingTitle and tvRatingAverage; textView2 to textView5
   * come from tvFiveStar, tvFourStar, tvThreeStar and tvTwoStar.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * view, view1 and view2 come from nav_subCategory, nav_supplier and nav_view. They are kept as
   * plain View, so any view class is accepted under those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Six TextView parameters sit together, so a swap in the return call of bind compiles and binds
   * the wrong text.
   */
  private RatingListBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull Button button, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.button = button;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIdsD.rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips construction and reaches the error path, with id holding
    // the lookup that failed.
    missingId: {
      id = ResourceIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.rvSpecifications;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rl;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.tvRatingTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.tvRatingAverage;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.tvFiveStar;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.tvFourStar;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.tvThreeStar;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.tvTwoStar;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // findChildViewById returns null when the id is absent below the root, and that is the only
      // case these checks handle.
      id = ResourceIds.nav_subCategory;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ResourceIds.nav_supplier;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ResourceIds.nav_view;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new RatingListBinding((LinearLayout) rootView, ratingBar, recyclerView, button,
          textView, textView1, textView2, textView3, textView4, textView5, view, view1, view2);
    }
    // Example: if tvThreeStar is missing, the first seven lookups pass, id holds tvThreeStar, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
