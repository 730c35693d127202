/*
 * Binds the toolbar_stubs layout, a ConstraintLayout holding a nested container, a toolbar and
 * four ViewStubs that can be inflated on demand. The one-argument inflate uses no parent, and the
 * three-argument form can attach the result to one. bind finds each required view in turn, throws
 * a NullPointerException for the first absent id, and sets main to the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ToolbarStubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Same object as root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * These stay ViewStub references; once a stub is inflated it replaces itself in the hierarchy,
   * so the field still points at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final ViewStub viewStub2;

  @NonNull
  public final ViewStub viewStub3;

  @NonNull
  public final ViewStub viewStub4;

  private ToolbarStubsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout main,
      @NonNull MaterialToolbar toolbar, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2,
      @NonNull ViewStub viewStub3, @NonNull ViewStub viewStub4) {
    this.root = root;
    this.mainContainer = mainContainer;
    this.main = main;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
    this.viewStub2 = viewStub2;
    this.viewStub3 = viewStub3;
    this.viewStub4 = viewStub4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarStubsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.toolbar_stubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStubsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.viewStub;
      // The stubs must still be in the tree when bind runs; an inflated stub has left the
      // hierarchy, so binding a tree after that can end here on the missing-id path.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = ResourceIds.viewStub2;
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub3;
      ViewStub viewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub4;
      ViewStub viewStub4 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub4 == null) {
        break missingId;
      }

      // The cast root and main are one object, so both fields refer to the same view.
      return new ToolbarStubsBinding((ConstraintLayout) rootView, mainContainer, main, toolbar,
          viewStub, viewStub2, viewStub3, viewStub4);
    }
    // id holds the first id that was not found when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
