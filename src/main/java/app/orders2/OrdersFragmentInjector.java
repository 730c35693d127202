package app.orders2;

/**
 * The component from generatedComponent() must implement this, because
 * AddressFormFragment.inject() casts to it.
 */
public interface OrdersFragmentInjector {
    void injectOrdersFragment(OrdersFragment ordersFragment);
}
