/*
 * Fills one price row with an order's local date, its order number and a localized status label.
 * It also makes a click on the whole row report that order to the listener. Each holder builds its
 * own date formatter when it is created.
 */
package app.adapters2;

import app.orders2.OrderConsumer;

import app.databinding.PriceRowBinding;

import app.res.StringResources;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.order.Order;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.datetime.ConvertersKt;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    private final PriceRowBinding binding;
    /**
     * Uses the pattern MM/dd/yy in the system default time zone. An instant just after midnight
     * UTC therefore shows the previous day in a zone behind UTC.
     */
    private final DateTimeFormatter dateFormatter;

    private static final void onItemClick(OrderConsumer listener, Order order, View view) {
        listener.onOrderReceived(order);
    }

    public final void bind(Order order, OrderConsumer listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A null order, such as a paging placeholder, leaves the texts and the click listener from
        // the row's previous binding in place.
        if (order != null) {
            TextView textView = this.binding.titleText;
            // The order date is a kotlinx Instant and is converted to a java.time Instant so the
            // formatter can read it.
            textView.setText((CharSequence)this.dateFormatter.format(ConvertersKt.toJavaInstant(order.getOrderDate())));
            textView = this.binding.subtitleText;
            textView.setText((CharSequence)order.getOrderNumber());
            textView = this.binding.priceText;
            Context context = this.binding.getRoot().getContext();
            int statusRes;
            switch (order.getStatus()) {
                case PROCESSING:
                    statusRes = StringResources.orderStatusProcessing;
                    break;
                case COMPLETE:
                    statusRes = StringResources.orderStatusComplete;
                    break;
                case CANCELLED:
                    statusRes = StringResources.orderStatusCancelled;
                    break;
                case PRELAUNCH:
                    statusRes = StringResources.orderStatusPrelaunch;
                    break;
                // Each of the four listed statuses sets a resource id; any other status constant
                // throws instead of leaving the label unset.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String statusText = context.getString(statusRes);
            textView.setText((CharSequence)statusText);
            // The listener is set again on every bind, so a recycled row reports the order it now
            // shows.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(listener, order, view));
        }
    }

    public OrderViewHolder(PriceRowBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // The zone is fixed when the holder is built, so a later change to the default zone does
        // not reach existing holders.
        this.dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yy").withZone(ZoneId.systemDefault());
    }
}
