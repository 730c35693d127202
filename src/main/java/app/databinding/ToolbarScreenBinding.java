/*
 * Binds a CoordinatorLayout-rooted screen to typed fields for its app bar, material toolbar,
 * action button, shapeable header image, two guidelines, twelve numbered text labels and a
 * divider. inflate creates the tree from the toolbar screen layout and passes it to bind. bind
 * looks up the nineteen children in a fixed order and throws NullPointerException carrying the
 * resource name of the first one missing. Field names such as textLabel1 and divider also appear
 * in ProductScreenBinding, but here they map to toolbar_ prefixed ids, so the two bindings are
 * filled from separate ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  /**
   * Both guidelines are required as well: a layout without top_guideline or bottom_guideline fails
   * bind, even though guidelines have no visible content.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * textLabel1 through textLabel12 are filled from toolbar_text_label_1 through
   * toolbar_text_label_12 in numeric order.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  /**
   * The toolbar is looked up after all twelve labels, so a layout missing both a label and the
   * toolbar reports the label.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor. Its argument list must keep the order of the call in bind,
   * because the twelve TextView parameters share one type and a swap would go unnoticed at build
   * time.
   */
  private ToolbarScreenBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull Button actionButton, @NonNull Guideline topGuideline,
      @NonNull ShapeableImageView headerImage, @NonNull Guideline bottomGuideline,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView textLabel4, @NonNull TextView textLabel5, @NonNull TextView textLabel6,
      @NonNull TextView textLabel7, @NonNull TextView textLabel8, @NonNull TextView textLabel9,
      @NonNull TextView textLabel10, @NonNull TextView textLabel11, @NonNull TextView textLabel12,
      @NonNull MaterialToolbar toolbar, @NonNull View divider) {
    this.root = root;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.topGuideline = topGuideline;
    this.headerImage = headerImage;
    this.bottomGuideline = bottomGuideline;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.toolbar_screen, parent, false);
    // addView runs on parent directly, so callers passing true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree and returns a binding only once all nineteen required
   * children are present.
   */
  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit. Because id is updated before each search, the
    // error path below reports the lookup that failed, for example toolbar_text_label_7 when
    // labels one to six exist but seven does not.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The header image must be a ShapeableImageView; a plain ImageView with this id fails at the
      // assignment with ClassCastException instead of the missing-view message.
      id = ResourceIds.header_image;
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_5;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_6;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_7;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_8;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_9;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_10;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_text_label_12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All nineteen lookups passed; the root must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new ToolbarScreenBinding((CoordinatorLayout) rootView, appBar, actionButton,
          topGuideline, headerImage, bottomGuideline, textLabel1, textLabel2, textLabel3, textLabel4,
          textLabel5, textLabel6, textLabel7, textLabel8, textLabel9, textLabel10, textLabel11,
          textLabel12, toolbar, divider);
    }
    // The numeric id is turned into its resource name through the root's resources, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
