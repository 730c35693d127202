/*
 * Binds the fragment_location_services_opt_in layout: a LinearLayout root holding an allow button,
 * a skip button and a learn-more text. inflate creates the tree and passes it to bind. bind looks
 * up the three children in order and either returns a binding holding all of them or throws naming
 * the first id missing.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentLocationServicesOptInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView learnMoreText;

  private FragmentLocationServicesOptInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allowButton, @NonNull MaterialButton skipButton,
      @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.skipButton = skipButton;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationServicesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than parent, which is
    // what bind must receive. A true attachToParent then adds it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_services_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationServicesOptInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block early keeps the failing id. For example, a
    // missing skip_button reports R.id.skip_button, and learn_more_text is not searched.
    missingId: {
      id = R.id.allow_button;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentLocationServicesOptInBinding((LinearLayout) rootView, allowButton,
          skipButton, learnMoreText);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
