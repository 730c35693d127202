/*
 * Binds the product_detail layout, rooted in a ScrollView, to typed fields for its buttons, date
 * picker, pager, tabs, expandable card, many labels, dividers and layouts. It also holds a nested
 * binding for an included header. inflate builds the tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind looks up the children one after another, casts the root for
 * scrollContent, and constructs the binding; a missing child stops the sequence and raises a
 * NullPointerException naming that child's ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.vallario.app.customViews.AspectViewPager;
import com.vallario.app.customViews.ExpandCardView;
import com.vallario.app.customViews.ValidationEnabledDatePicker;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductDetailBinding2 implements ViewBinding {
  /**
   * Holds the same ScrollView instance as scrollContent, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandCardView expandCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailLabel1;

  @NonNull
  public final TextView detailLabel2;

  @NonNull
  public final TextView detailLabel3;

  @NonNull
  public final TextView detailLabel4;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View footerSpacer;

  /**
   * This is a nested binding, built by IncludedHeaderBinding.bind from the view found under the
   * header ID, rather than a raw View.
   */
  @NonNull
  public final IncludedHeaderBinding header;

  /**
   * This is not a child lookup but the root itself, so getRoot() and scrollContent return one
   * object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView sizeLabel;

  /**
   * Found under ResourceIds.subtitle, the same ID constant that CardHeaderBinding uses for its
   * subtitleView. Each binding searches only its own root, so the two do not collide.
   */
  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final AspectViewPager pager;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TabLayout tabs;

  /**
   * The parameters follow this exact order, which differs from the order in which bind looks the
   * views up. Many share the type TextView or View, so swapping two same-typed arguments would
   * still compile; edits here and in bind's constructor call must move together.
   */
  private ProductDetailBinding2(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull View divider,
      @NonNull ExpandCardView expandCard, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailLabel1, @NonNull TextView detailLabel2,
      @NonNull TextView detailLabel3, @NonNull TextView detailLabel4,
      @NonNull LinearLayout footerLayout, @NonNull View footerDivider, @NonNull View footerSpacer,
      @NonNull IncludedHeaderBinding header, @NonNull ScrollView scrollContent,
      @NonNull TextView sizeLabel, @NonNull TextView subtitleLabel, @NonNull TextView titleLabel,
      @NonNull Button primaryButton, @NonNull ValidationEnabledDatePicker datePicker,
      @NonNull Button secondaryButton, @NonNull TextView firstLabel, @NonNull TextView colorLabel,
      @NonNull MaterialTextView messageText, @NonNull AspectViewPager pager,
      @NonNull LinearLayout formLayout, @NonNull TextView priceLabel,
      @NonNull TextView quantityLabel, @NonNull TextView totalLabel, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.expandCard = expandCard;
    this.contentLayout = contentLayout;
    this.detailLabel1 = detailLabel1;
    this.detailLabel2 = detailLabel2;
    this.detailLabel3 = detailLabel3;
    this.detailLabel4 = detailLabel4;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.footerSpacer = footerSpacer;
    this.header = header;
    this.scrollContent = scrollContent;
    this.sizeLabel = sizeLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.primaryButton = primaryButton;
    this.datePicker = datePicker;
    this.secondaryButton = secondaryButton;
    this.firstLabel = firstLabel;
    this.colorLabel = colorLabel;
    this.messageText = messageText;
    this.pager = pager;
    this.formLayout = formLayout;
    this.priceLabel = priceLabel;
    this.quantityLabel = quantityLabel;
    this.totalLabel = totalLabel;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // root. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search the root's children, and break out on
    // null so the shared error path can name id. The order matters only for which ID is reported;
    // with both tabs and footer_layout absent, the message names tabs, which is checked earlier.
    missingId: {
      id = ResourceIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The date picker, and the expand card, pager and tabs below, are typed as their specific
      // classes. The layout must therefore hold those classes, or subclasses of them, under these
      // IDs.
      id = ResourceIds.date_picker;
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.header;
      // The header is fetched as a plain View and immediately wrapped by its own binding, so that
      // nested binding exists before content_layout and the later views are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludedHeaderBinding binding_header = IncludedHeaderBinding.bind(header);

      id = ResourceIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.expand_card;
      ExpandCardView expandCard = ViewBindings.findChildViewById(rootView, id);
      if (expandCard == null) {
        break missingId;
      }

      id = ResourceIds.pager;
      AspectViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence rather than at the end. A root that is not
      // a ScrollView passes the first ten lookups and then throws ClassCastException here, before
      // form_layout is checked.
      ScrollView scrollContent = (ScrollView) rootView;

      id = ResourceIds.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = ResourceIds.detail_label_1;
      TextView detailLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.detail_label_2;
      TextView detailLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.detail_label_3;
      TextView detailLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.detail_label_4;
      TextView detailLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      // Unlike the other labels, this child must be a MaterialTextView; a plain TextView under
      // message_text fails the assignment with ClassCastException.
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ResourceIds.quantity_label;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = ResourceIds.size_label;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = ResourceIds.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // divider, footer_divider and footer_spacer are typed as plain View, so any view class under
      // these IDs is accepted.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ResourceIds.footer_spacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // scrollContent is passed twice, first as the root and again for the scrollContent field.
      // The header is passed as the nested binding built earlier.
      return new ProductDetailBinding2(scrollContent, avatarImage, divider, expandCard,
          contentLayout, detailLabel1, detailLabel2, detailLabel3, detailLabel4, footerLayout,
          footerDivider, footerSpacer, binding_header, scrollContent, sizeLabel, subtitleLabel,
          titleLabel, primaryButton, datePicker, secondaryButton, firstLabel, colorLabel,
          messageText, pager, formLayout, priceLabel, quantityLabel, totalLabel, tabs);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/name form for the
    // message. This runs only when a lookup broke out, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
