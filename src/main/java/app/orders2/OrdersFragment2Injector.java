package app.orders2;

/**
 * The component from generatedComponent() must implement this, because PaymentSection.inject()
 * casts to it. It sets OrdersFragment2's assistedFactory.
 */
public interface OrdersFragment2Injector {
    void injectOrdersFragment2(OrdersFragment2 ordersFragment2);
}
