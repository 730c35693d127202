/*
 * Binds the coordinator_screen layout, rooted at a CoordinatorLayout, to one object whose public
 * final fields give direct access to its toolbar, app bar, containers, list, scroll view, button,
 * ten value text views and a nested header binding. inflate creates the tree and passes it to
 * bind. bind looks each view up under the root in a fixed order, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. The header child is wrapped
 * by LinearButtonsBinding.bind instead of being stored as a raw view, so callers reach its views
 * through headerBinding. Once built, the binding never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.R;

public final class CoordinatorScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Nested binding for the header_binding child, built during bind before any later view is looked
   * up.
   */
  @NonNull
  public final LinearButtonsBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final TextView valueNine;

  @NonNull
  public final TextView valueTen;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Arguments are stored as given with no checks; bind passes views it has already found non-null.
   * Many parameters share the TextView type, so a swapped argument still compiles and silently
   * binds the wrong view.
   */
  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView titleText,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer,
      @NonNull LinearButtonsBinding headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Button actionButton,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull TextView valueSix,
      @NonNull TextView valueSeven, @NonNull TextView valueEight, @NonNull TextView valueNine,
      @NonNull TextView valueTen, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.toolbar = toolbar;
    this.bottomContainer = bottomContainer;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is still used to build the root's
    // layout params, while a null parent drops those layout attributes.
    View root = inflater.inflate(R.layout.coordinator_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants; a view found with the right ID but a
      // different class throws ClassCastException at this assignment instead of reaching the
      // missing-ID error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.header_binding;
      // Fetched as a plain View because its own binding class does the typed lookups.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before recycler_view and the rest are checked, so any failure inside
      // LinearButtonsBinding.bind surfaces ahead of a missing later view.
      LinearButtonsBinding binding_headerBinding = LinearButtonsBinding.bind(headerBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The ten value views are looked up one by one in order; if value_one and value_two exist
      // but value_three does not, id is R.id.value_three when the block exits and the message
      // names it.
      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.value_three;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.value_four;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.value_five;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.value_six;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.value_seven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.value_eight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.value_nine;
      TextView valueNine = ViewBindings.findChildViewById(rootView, id);
      if (valueNine == null) {
        break missingId;
      }

      id = R.id.value_ten;
      TextView valueTen = ViewBindings.findChildViewById(rootView, id);
      if (valueTen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root of the wrong type with all
      // children present fails here with ClassCastException.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, appBar, titleText,
          frameContainer, linearContainer, binding_headerBinding, recyclerView, scrollView,
          actionButton, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven,
          valueEight, valueNine, valueTen, toolbar, bottomContainer, bottomFrame);
    }
    // getResourceName turns the integer ID into its full resource name for the message; callers
    // handling a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
