/*
 * Binds an already inflated panel tree to typed fields: bind looks up six required children by id
 * in a fixed order, turns the included sub-tree into an InfoIncludeBinding, and builds the holder
 * only when every lookup succeeds. No inflate method exists here, so the tree must be inflated
 * elsewhere and handed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;

public final class ActionPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final LinearLayout infoLayout;

  /**
   * Holds the nested binding made from the view found under included_info, not the raw view
   * itself.
   */
  public final InfoIncludeBinding includedInfo;

  public final TextView titleText;

  public final LinearLayout footerLayout;

  private ActionPanelBinding(ConstraintLayout rootView2, MaterialButton button,
      ConstraintLayout container, LinearLayout infoLayout, InfoIncludeBinding includedInfo,
      TextView titleText, LinearLayout footerLayout) {
    this.rootView = rootView2;
    this.button = button;
    this.container = container;
    this.infoLayout = infoLayout;
    this.includedInfo = includedInfo;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionPanelBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view: if container is absent, the button lookup passes, id equals ResourceIds.container, and
    // the message names it.
    missingId: {
      id = ResourceIds.panel_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.included_info;
      View includedInfo = ViewBindings.findChildViewById(rootView, id);
      if (includedInfo == null) {
        break missingId;
      }
      // Built before the title lookup, so if this nested bind throws, the later lookups never run.
      InfoIncludeBinding binding_includedInfo = InfoIncludeBinding.bind(includedInfo);

      id = ResourceIds.panel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than a missing-view error.
      return new ActionPanelBinding((ConstraintLayout) rootView, button, container, infoLayout,
          binding_includedInfo, titleText, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
