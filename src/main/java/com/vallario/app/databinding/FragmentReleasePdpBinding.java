/*
 * Gathers the root and twenty-six child views of the fragment_release_pdp layout into one object.
 * inflate creates the tree and delegates to bind. bind looks up each view below the root in
 * field-declaration order and builds the instance only after all of them are found. The first ID
 * that yields no view stops the sequence and is reported, by resource name, in a
 * NullPointerException. Field types range from TextView and MaterialButton to a ViewPager, a
 * TabLayout, a custom date picker and plain Views. Each layout element must match or extend the
 * type of its field.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledDatePicker;

public final class FragmentReleasePdpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Because bind casts its argument to this type, the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSignIn;

  /**
   * A custom view type, so the element at date_picker must be a ValidationEnabledDatePicker or a
   * subclass of it for the lookup's assignment to succeed.
   */
  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView expandCard;

  @NonNull
  public final TextView detailLabel2;

  @NonNull
  public final TextView detailLabel3;

  @NonNull
  public final TextView detailLabel4;

  /**
   * Typed as plain View, like footerDivider and footerSpacer. Any element with this ID satisfies
   * the lookup, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View footerSpacer;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView messageText;

  /**
   * pager and tabs are bound independently. Nothing here connects the TabLayout to the ViewPager,
   * so any linkage between them has to be set up by the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views that have
   * already been checked for null.
   */
  private FragmentReleasePdpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewSignIn, @NonNull ValidationEnabledDatePicker datePicker,
      @NonNull TextView subtitleLabel, @NonNull TextView colorLabel, @NonNull TextView sizeLabel,
      @NonNull TextView priceLabel, @NonNull TextView header, @NonNull TextView liveBadge,
      @NonNull TextView totalLabel, @NonNull MaterialButton secondaryButton,
      @NonNull TextView expandCard, @NonNull TextView detailLabel2, @NonNull TextView detailLabel3,
      @NonNull TextView detailLabel4, @NonNull View divider, @NonNull TextView firstLabel,
      @NonNull View footerDivider, @NonNull LinearLayout footerLayout, @NonNull View footerSpacer,
      @NonNull LinearLayout formLayout, @NonNull TextView infoLabel, @NonNull TextView messageText,
      @NonNull ViewPager pager, @NonNull MaterialButton primaryButton,
      @NonNull TextView statusLabel, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.textViewSignIn = textViewSignIn;
    this.datePicker = datePicker;
    this.subtitleLabel = subtitleLabel;
    this.colorLabel = colorLabel;
    this.sizeLabel = sizeLabel;
    this.priceLabel = priceLabel;
    this.header = header;
    this.liveBadge = liveBadge;
    this.totalLabel = totalLabel;
    this.secondaryButton = secondaryButton;
    this.expandCard = expandCard;
    this.detailLabel2 = detailLabel2;
    this.detailLabel3 = detailLabel3;
    this.detailLabel4 = detailLabel4;
    this.divider = divider;
    this.firstLabel = firstLabel;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.footerSpacer = footerSpacer;
    this.formLayout = formLayout;
    this.infoLabel = infoLabel;
    this.messageText = messageText;
    this.pager = pager;
    this.primaryButton = primaryButton;
    this.statusLabel = statusLabel;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleasePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching it gives the root the parent's layout
    // parameters. The conditional below then adds the view at most once.
    View root = inflater.inflate(R.layout.fragment_release_pdp, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so passing true here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasePdpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id on the missing view, and
    // every lookup after it is skipped. If both pager and tabs were absent, only pager would be
    // reported, because its lookup comes first.
    missingId: {
      id = R.id.text_view_sign_in;
      TextView textViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignIn == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // The generic lookup searches beneath rootView and casts to the variable's type. A wrongly
      // typed element raises ClassCastException here rather than ending up in the missing-ID path.
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.live_badge;
      TextView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.expand_card;
      TextView expandCard = ViewBindings.findChildViewById(rootView, id);
      if (expandCard == null) {
        break missingId;
      }

      id = R.id.detail_label2;
      TextView detailLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel2 == null) {
        break missingId;
      }

      id = R.id.detail_label3;
      TextView detailLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel3 == null) {
        break missingId;
      }

      id = R.id.detail_label4;
      TextView detailLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel4 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Since the variable is a plain View, this lookup can fail only when the ID is absent, never
      // because of the element's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_spacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded. Many parameters share the
      // TextView type, so a reordering here would still compile while binding the wrong views.
      return new FragmentReleasePdpBinding((LinearLayout) rootView, textViewSignIn, datePicker,
          subtitleLabel, colorLabel, sizeLabel, priceLabel, header, liveBadge, totalLabel,
          secondaryButton, expandCard, detailLabel2, detailLabel3, detailLabel4, divider,
          firstLabel, footerDivider, footerLayout, footerSpacer, formLayout, infoLabel, messageText,
          pager, primaryButton, statusLabel, tabs);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
