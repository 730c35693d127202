/*
 * Gives typed access to the views of the collapsibleDetail layout: buttons, a
 * CollapsibleViewHandler, images, guidelines, a toolbar, a progress bar, a scroll view, eight
 * labels, three dividers and a container. inflate creates the tree and hands its root to bind.
 * bind resolves each child by id in declaration order and throws on the first one missing, naming
 * its resource. The binding holds only references and adds no behaviour of its own, so all state
 * lives in the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.customViews.CollapsibleViewHandler;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once built. Nothing here changes a view; callers act on the
 * exposed references directly.
 */
public final class CollapsibleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondaryButton;

  /**
   * Typed as the custom CollapsibleViewHandler. A view with this id but of another type would
   * throw ClassCastException when assigned in bind, not the missing-view error.
   */
  @NonNull
  public final CollapsibleViewHandler collapsible;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * guideline and guideline1 are held as Guideline views found through their own ids, like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout container;

  /**
   * Private and reached only from bind, after all lookups succeed. Parameter order must match the
   * argument order in bind's return statement.
   */
  private CollapsibleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button secondaryButton, @NonNull CollapsibleViewHandler collapsible,
      @NonNull ConstraintLayout layout, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull Guideline guideline1, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.collapsible = collapsible;
    this.layout = layout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.guideline1 = guideline1;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params. Attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(LayoutIds.collapsibleDetail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding over the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CollapsibleDetailBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks here to the throw after the block, and id still names the view
    // that was missing. For example, a layout without the divider2 view ends with id set to
    // ResourceIds.collapsibleDetailDivider2.
    missingId: {
      id = ResourceIds.collapsibleDetailButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailHandler;
      CollapsibleViewHandler collapsible = ViewBindings.findChildViewById(rootView, id);
      if (collapsible == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailImage1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailImage2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Shared toolbar id, also looked up by AddressFormBinding.
      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      // If the view found under the progress id is not a ProgressBar, the assignment throws
      // ClassCastException instead of breaking.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailGuideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailLabel8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailDivider1;
      // Any view class passes this lookup, because the declared type is View.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailDivider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResourceIds.collapsibleDetailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only once all lookups have succeeded, so a root that is not a
      // ConstraintLayout fails here after the search.
      return new CollapsibleDetailBinding((ConstraintLayout) rootView, button, secondaryButton,
          collapsible, layout, guideline, imageView, imageView1, imageView2, toolbar, progressBar,
          scrollView, guideline1, label1, label2, label3, label4, label5, label6, label7, label8,
          divider1, divider2, divider3, container);
    }
    // Only a break reaches this point, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
