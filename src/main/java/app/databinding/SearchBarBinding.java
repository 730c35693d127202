/*
 * Binds the product_search_bar layout: a LinearLayout root with two image views, an editable text
 * field and four MaterialButtons. inflate builds the tree from that layout and passes it to bind,
 * and bind can also be called directly on a tree inflated elsewhere. All seven children must be
 * present, or construction stops with a NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchMagnifyingGlass;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchText;

  /**
   * The four buttons are independent fields; the binding sets none of their state, so any grouping
   * or selection among them is up to the caller.
   */
  @NonNull
  public final MaterialButton menButton;

  @NonNull
  public final MaterialButton womenButton;

  @NonNull
  public final MaterialButton boysButton;

  @NonNull
  public final MaterialButton girlsButton;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchMagnifyingGlass,
      @NonNull ImageView searchIcon, @NonNull EditText searchText,
      @NonNull MaterialButton menButton, @NonNull MaterialButton womenButton,
      @NonNull MaterialButton boysButton, @NonNull MaterialButton girlsButton) {
    this.rootView = rootView;
    this.searchMagnifyingGlass = searchMagnifyingGlass;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.menButton = menButton;
    this.womenButton = womenButton;
    this.boysButton = boysButton;
    this.girlsButton = girlsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters; the false flag keeps the inflater from
    // attaching, so the root is added at most once, through addView.
    View root = inflater.inflate(R.layout.product_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned before each one, so when several children
    // are missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.search_magnifying_glass;
      ImageView searchMagnifyingGlass = ViewBindings.findChildViewById(rootView, id);
      if (searchMagnifyingGlass == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text;
      // A view found under search_text that is not an EditText fails with ClassCastException on
      // this assignment, not with the missing-ID error.
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.men_button;
      MaterialButton menButton = ViewBindings.findChildViewById(rootView, id);
      if (menButton == null) {
        break missingId;
      }

      id = R.id.women_button;
      MaterialButton womenButton = ViewBindings.findChildViewById(rootView, id);
      if (womenButton == null) {
        break missingId;
      }

      id = R.id.boys_button;
      MaterialButton boysButton = ViewBindings.findChildViewById(rootView, id);
      if (boysButton == null) {
        break missingId;
      }

      id = R.id.girls_button;
      MaterialButton girlsButton = ViewBindings.findChildViewById(rootView, id);
      if (girlsButton == null) {
        break missingId;
      }

      return new SearchBarBinding((LinearLayout) rootView, searchMagnifyingGlass, searchIcon,
          searchText, menButton, womenButton, boysButton, girlsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
