/*
 * Gives typed access to the views of the receipt-details layout. inflate adds the layout's views
 * to parent and hands parent to bind. bind looks up each required view beneath that root in a
 * fixed order. For the two included sections, the preorder note and the cancellation info, it
 * finds the include's view and delegates to that section's own bind, storing the nested binding
 * instead of the view. The first missing view ends the lookup with a NullPointerException that
 * names its resource, and no binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

/**
 * The two-argument inflate adds layout/receipt_details to parent,
     and parent becomes the root of the binding.
 */
public final class ReceiptDetailsBinding implements ViewBinding {
  /**
   * Typed as View rather than LinearLayout because it is the parent given to inflate, not a view
   * from the layout, so bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView shippingLabel;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView totalValue;

  /**
   * Nested binding rooted at the view found under R.id.preorder_note; its container is reached as
   * preorderNote.preorderNoteContainer.
   */
  @NonNull
  public final ReceiptPreorderNoteBinding preorderNote;

  @NonNull
  public final TextView preorderMessage;

  @NonNull
  public final LinearLayout shippingLine;

  @NonNull
  public final LinearLayout taxLine;

  @NonNull
  public final LinearLayout feesLine;

  @NonNull
  public final LinearLayout handlingLine;

  /**
   * Nested binding for the view under R.id.cancel_info, exposing its container and two text views.
   */
  @NonNull
  public final ReceiptCancelInfoBinding cancelInfo;

  @NonNull
  public final LinearLayout itemsRow;

  @NonNull
  public final LinearLayout shippingRow;

  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final LinearLayout loyaltyRow;

  @NonNull
  public final TextView loyaltyLabel;

  @NonNull
  public final TextView loyaltyValue;

  @NonNull
  public final LinearLayout taxRow;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final LinearLayout storeCreditRow;

  @NonNull
  public final TextView storeCreditLabel;

  @NonNull
  public final TextView storeCreditValue;

  @NonNull
  public final LinearLayout totalRow;

  @NonNull
  public final LinearLayout giftCardsContainer;

  /**
   * Private, and bind is its only caller, which passes references only after every lookup has
   * succeeded; no field of a built binding is null.
   */
  private ReceiptDetailsBinding(@NonNull View rootView, @NonNull TextView quantityText,
      @NonNull TextView shippingLabel, @NonNull TextView shippingValue, @NonNull TextView taxValue,
      @NonNull TextView subtotalText, @NonNull TextView totalValue,
      @NonNull ReceiptPreorderNoteBinding preorderNote, @NonNull TextView preorderMessage,
      @NonNull LinearLayout shippingLine, @NonNull LinearLayout taxLine,
      @NonNull LinearLayout feesLine, @NonNull LinearLayout handlingLine,
      @NonNull ReceiptCancelInfoBinding cancelInfo, @NonNull LinearLayout itemsRow,
      @NonNull LinearLayout shippingRow, @NonNull LinearLayout discountRow, @NonNull TextView discountLabel,
      @NonNull TextView discountValue, @NonNull LinearLayout loyaltyRow, @NonNull TextView loyaltyLabel,
      @NonNull TextView loyaltyValue, @NonNull LinearLayout taxRow, @NonNull TextView taxLabel,
      @NonNull LinearLayout storeCreditRow, @NonNull TextView storeCreditLabel,
      @NonNull TextView storeCreditValue, @NonNull LinearLayout totalRow,
      @NonNull LinearLayout giftCardsContainer) {
    // Every field is final and set once here, so a binding keeps the views found at bind time;
    // views replaced later need a new bind.
    this.rootView = rootView;
    this.quantityText = quantityText;
    this.shippingLabel = shippingLabel;
    this.shippingValue = shippingValue;
    this.taxValue = taxValue;
    this.subtotalText = subtotalText;
    this.totalValue = totalValue;
    this.preorderNote = preorderNote;
    this.preorderMessage = preorderMessage;
    this.shippingLine = shippingLine;
    this.taxLine = taxLine;
    this.feesLine = feesLine;
    this.handlingLine = handlingLine;
    this.cancelInfo = cancelInfo;
    this.itemsRow = itemsRow;
    this.shippingRow = shippingRow;
    this.discountRow = discountRow;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.loyaltyRow = loyaltyRow;
    this.loyaltyLabel = loyaltyLabel;
    this.loyaltyValue = loyaltyValue;
    this.taxRow = taxRow;
    this.taxLabel = taxLabel;
    this.storeCreditRow = storeCreditRow;
    this.storeCreditLabel = storeCreditLabel;
    this.storeCreditValue = storeCreditValue;
    this.totalRow = totalRow;
    this.giftCardsContainer = giftCardsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored and bind gets parent itself. Lookups then cover all of parent's
    // children, so a child that parent already had with one of these IDs can be returned instead
    // of the newly added view.
    inflater.inflate(R.layout.receipt_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ReceiptDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Lookups run in field order. For example, if quantity_text is found but shipping_label is
    // not, id equals R.id.shipping_label and the message ends in package:id/shipping_label.
    missingId: {
      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.shipping_label;
      TextView shippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabel == null) {
        break missingId;
      }

      id = R.id.shipping_value;
      TextView shippingValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingValue == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.preorder_note;
      // Only its presence is checked here. Its type is checked by the nested bind, which casts it
      // to LinearLayout.
      View preorderNoteView = ViewBindings.findChildViewById(rootView, id);
      if (preorderNoteView == null) {
        break missingId;
      }
      // The nested bind searches only inside this view. It throws its own NullPointerException
      // naming preorder_note_container, or ClassCastException if the view is not a LinearLayout,
      // and neither is caught here.
      ReceiptPreorderNoteBinding preorderNote = ReceiptPreorderNoteBinding.bind(preorderNoteView);

      id = R.id.preorder_message;
      TextView preorderMessage = ViewBindings.findChildViewById(rootView, id);
      if (preorderMessage == null) {
        break missingId;
      }

      id = R.id.shipping_line;
      LinearLayout shippingLine = ViewBindings.findChildViewById(rootView, id);
      if (shippingLine == null) {
        break missingId;
      }

      id = R.id.tax_line;
      LinearLayout taxLine = ViewBindings.findChildViewById(rootView, id);
      if (taxLine == null) {
        break missingId;
      }

      id = R.id.fees_line;
      LinearLayout feesLine = ViewBindings.findChildViewById(rootView, id);
      if (feesLine == null) {
        break missingId;
      }

      id = R.id.handling_line;
      LinearLayout handlingLine = ViewBindings.findChildViewById(rootView, id);
      if (handlingLine == null) {
        break missingId;
      }

      id = R.id.cancel_info;
      View cancelInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoView == null) {
        break missingId;
      }
      // Delegates as for the preorder note. A missing container or text view inside the include
      // fails inside ReceiptCancelInfoBinding.bind, after every earlier lookup here has already
      // passed.
      ReceiptCancelInfoBinding cancelInfo = ReceiptCancelInfoBinding.bind(cancelInfoView);

      id = R.id.items_row;
      LinearLayout itemsRow = ViewBindings.findChildViewById(rootView, id);
      if (itemsRow == null) {
        break missingId;
      }

      id = R.id.shipping_row;
      LinearLayout shippingRow = ViewBindings.findChildViewById(rootView, id);
      if (shippingRow == null) {
        break missingId;
      }

      id = R.id.discount_row;
      LinearLayout discountRow = ViewBindings.findChildViewById(rootView, id);
      if (discountRow == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.loyalty_row;
      LinearLayout loyaltyRow = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRow == null) {
        break missingId;
      }

      id = R.id.loyalty_label;
      TextView loyaltyLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_value;
      TextView loyaltyValue = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyValue == null) {
        break missingId;
      }

      id = R.id.tax_row;
      LinearLayout taxRow = ViewBindings.findChildViewById(rootView, id);
      if (taxRow == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.store_credit_row;
      LinearLayout storeCreditRow = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditRow == null) {
        break missingId;
      }

      id = R.id.store_credit_label;
      TextView storeCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditLabel == null) {
        break missingId;
      }

      id = R.id.store_credit_value;
      TextView storeCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditValue == null) {
        break missingId;
      }

      id = R.id.total_row;
      LinearLayout totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view was found.
      id = R.id.gift_cards_container;
      LinearLayout giftCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsContainer == null) {
        break missingId;
      }

      return new ReceiptDetailsBinding(rootView, quantityText, shippingLabel, shippingValue,
          taxValue, subtotalText, totalValue, preorderNote, preorderMessage, shippingLine, taxLine,
          feesLine, handlingLine, cancelInfo, itemsRow, shippingRow, discountRow, discountLabel,
          discountValue, loyaltyRow, loyaltyLabel, loyaltyValue, taxRow, taxLabel, storeCreditRow,
          storeCreditLabel, storeCreditValue, totalRow, giftCardsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
