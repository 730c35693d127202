/*
 * Runs the delivery-method step of checkout on a shared detail panel. It switches which panel rows
 * are visible depending on what bindData receives. A ShippingMethodDetail builds a selectable list
 * through MethodListController. A ShippingMethod shows the chosen method with its price. Null data
 * shows a loader or clears the section. The chosen method is kept in selectedMethod, so a later
 * rebuild of the list reselects it instead of the cheapest one.
 */
package app.checkout.delivery

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import app.R
import app.databinding.DetailPanelBinding
import app.ui.setBoldTypeface
import app.util.ext.setClickableSpan
import app.util.ext.toDisplayDate
import com.vallario.app.customViews.DeliveryMethodItemView
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CheckoutSections
import com.vallario.coreandroid.models.ShippingMethod
import com.vallario.coreandroid.models.ShippingMethodDetail
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeliveryMethodSection(
    scrollView: ScrollView,
    biding: DetailPanelBinding,
    previousSection: CheckoutSection? = null,
    nextSection: CheckoutSection? = null,
    sectionListener: CheckoutSection.CheckoutSectionListener? = null,
    clickListener: View.OnClickListener,
    private val deliveryDetailListener: (ShippingMethod?) -> Unit,
    private val defaultMethodListener: (ShippingMethod?) -> Unit
) : CheckoutSection(
    scrollView,
    biding.root,
    previousSection,
    nextSection,
    sectionListener,
    clickListener,
) {
    private val binding: DetailPanelBinding = biding
    /**
     * Set only by showSelectedMethod and read when the list is rebuilt; it stays null until a
     * ShippingMethod has been bound.
     */
    private var selectedMethod: ShippingMethod? = null

    override fun getSection(): CheckoutSections =
        CheckoutSections.DELIVERY_METHOD

    override fun clearData(data: Any?) {}

    /**
     * Holds the item views it added to the container and remembers the last one reported through
     * onSelected; the next button hands that view to clickListener.
     */
    inner class MethodListController(viewGroup: ViewGroup, nextButton: Button) :
        DeliveryMethodItemView.DeliveryMethodListener {
        private val container: ViewGroup
        private var selectedView: DeliveryMethodItemView? = null
        private val items: MutableList<DeliveryMethodItemView>
        /**
         * If no item has been reported as selected yet, the click is dropped.
         */
        private fun onNextClicked(view: View) {
            val selected = selectedView
            if (selected != null) {
                clickListener?.onClick(selected)
            }
        }

        private fun deselectOthers(selected: DeliveryMethodItemView) {
            for (item in items) {
                if (selected != item) {
                    item.deselect()
                }
            }
        }

        /**
         * Each item reports back to this controller, so taps on an item and on its details arrive
         * in onSelected and onDetailsSelected.
         */
        fun addMethod(info: ShippingMethod) {
            val context = binding.root.context
            val item = DeliveryMethodItemView(context, null, 0)
            item.info = info
            item.setDeliveryMethodItemListener(this)
            container.addView(item)
            items.add(item)
        }

        /**
         * removeAllViews empties the whole container, including views this controller did not add.
         */
        fun clearMethods() {
            container.removeAllViews()
            items.clear()
        }

        /**
         * Matches by ShippingMethod equality and takes the first match; with no match nothing is
         * reported or selected. defaultMethodListener hears about the method before the view is
         * marked selected.
         */
        fun selectMethod(method: ShippingMethod) {
            val view = items.firstOrNull { it.info == method }
            if (view != null) {
                defaultMethodListener.invoke(view.info)
                view.select(true)
            }
        }

        /**
         * Only updates local state; no outside listener is told here.
         */
        override fun onSelected(view: DeliveryMethodItemView) {
            deselectOthers(view)
            selectedView = view
        }

        override fun onDetailsSelected(view: DeliveryMethodItemView) {
            deliveryDetailListener.invoke(view.info)
        }

        /**
         * Setting the click listener replaces any earlier one on the button, so only the newest
         * controller answers the next button.
         */
        init {
            this.container = viewGroup
            items = ArrayList()
            nextButton.setOnClickListener { view ->
                onNextClicked(view)
            }
        }
    }

    /**
     * A ShippingMethod shows the summary and completes the step only when neither editing nor
     * restoring; a ShippingMethodDetail shows the list; any other non-null type changes nothing;
     * null shows the loader or clears.
     */
    override fun bindData(data: Any?, isEditing: Boolean, isRestoring: Boolean, forceUpdate: Boolean, showLoader: Boolean) {
        if (data != null) {
            if (data is ShippingMethod) {
                showSelectedMethod(data)
                if (!isEditing && !isRestoring) {
                    notifyCompleted()
                }
            } else if (data is ShippingMethodDetail) {
                showMethodDetail(data)
            }
        } else if (showLoader) {
            showLoading()
        } else {
            clearSection()
        }
    }

    private fun onLinkClick(view: TextView) {
        clickListener?.onClick(view)
    }

    private fun showSelectedMethod(method: ShippingMethod) {
        selectedMethod = method
        binding.totalText.visibility = View.GONE
        binding.rowThree.visibility = View.GONE
        binding.rowFour.visibility = View.VISIBLE
        val context = binding.root.context
        // The price is divided by 100.0 and formatted as US currency whatever the device locale,
        // so 599 shows as $5.99; exactly 0 shows the free label upper-cased in the default locale.
        val priceValue = method.price
        binding.labelFive.text =
            if (priceValue == 0) context.getString(R.string.free_price_label).uppercase(Locale.getDefault()) else NumberFormat.getCurrencyInstance(
                Locale.US,
            ).format(priceValue / 100.0)
        binding.labelThree.text = method.name
        binding.labelFour.text = method.description
        binding.secondButton.setBoldTypeface()
        binding.secondButton.setOnClickListener(clickListener)
    }

    private fun showMethodDetail(detail: ShippingMethodDetail) {
        binding.totalText.visibility = View.GONE
        binding.rowFour.visibility = View.GONE
        binding.rowThree.visibility = View.VISIBLE
        val methods = detail.methods
        // An unavailable detail or an empty method list replaces the list with the no-delivery
        // message.
        if (detail.isUnavailable || methods.isEmpty()) {
            showNoDeliveryMessage()
        } else {
            // Each call builds a fresh controller on the same container and button, and
            // clearMethods drops the previous items.
            val controller = MethodListController(binding.rowOne, binding.firstButton)
            controller.run {
                clearMethods()
                for (method in methods) {
                    addMethod(method)
                }
                // Falls back to the cheapest method when none was chosen yet.
                val deliveryMode = selectedMethod ?: methods.minByOrNull { it.price }
                // With prices 0, 499 and 999 and nothing chosen yet, the 0 entry is selected and
                // passed to defaultMethodListener; on a tie minByOrNull keeps the first.
                deliveryMode?.let { selectMethod(deliveryMode) }
            }
            // The details link is only made visible and wired here.
            if (detail.details.isNotEmpty()) {
                binding.valueOne.visibility = View.VISIBLE
                binding.valueOne.setBoldTypeface()
                binding.valueOne.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Hides the total, list and summary rows and shows rowTwo; only the link part of the message
     * is clickable, and it goes to clickListener.
     */
    private fun showNoDeliveryMessage() {
        binding.totalText.visibility = View.GONE
        binding.rowFour.visibility = View.GONE
        binding.rowThree.visibility = View.GONE
        binding.rowTwo.visibility = View.VISIBLE
        val linkTextView = binding.valueTwo
        val stringBuilder = SpannableString(linkTextView.context.getString(R.string.no_delivery_methods_message))
        val linkText = linkTextView.context.getString(R.string.no_delivery_methods_link)
        linkTextView.text =
            stringBuilder.setClickableSpan(
                linkText,
                { onLinkClick(linkTextView) },
                linkTextView.context.getColor(R.color.link_color),
            )
        // Without LinkMovementMethod the clickable span would not receive taps.
        linkTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Loading is shown by making totalText visible and hiding the list and summary rows; rowOne
     * and rowTwo keep their state.
     */
    fun showLoading() {
        binding.totalText.visibility = View.VISIBLE
        binding.rowThree.visibility = View.GONE
        binding.rowFour.visibility = View.GONE
    }

    fun updateDeliveryDate(cart: Cart) {
        // A missing date becomes 0, so both labels are shown only when the cart is scheduled and
        // has a positive timestamp.
        val dateInMills = cart.deliveryDate ?: 0L
        val showScheduled = cart.isScheduled && dateInMills > 0

        if (showScheduled) {
            val dates = dateInMills
            val context = binding.root.context
            val simpleDateFormat =
                SimpleDateFormat(context.getString(R.string.delivery_date_pattern), Locale.US)
            // The timestamp goes through toDisplayDate before it is formatted with the pattern in
            // the US locale and placed into the format string.
            val date = context.getString(R.string.delivery_date_format, simpleDateFormat.format(Date(dates).toDisplayDate()))
            binding.labelTwo.text = date
            // Both labels always show the same text.
            binding.labelOne.text = binding.labelTwo.text
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelOne.visibility = View.VISIBLE
        } else {
            binding.labelTwo.visibility = View.GONE
            binding.labelOne.visibility = View.GONE
        }
    }
}
