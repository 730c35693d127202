package app.orders2;

/**
 * The component from generatedComponent() must implement this, because ConnectivitySource.inject()
 * casts to it.
 */
public interface OrdersTabFragmentInjector {
    void injectOrdersTabFragment(OrdersTabFragment ordersTabFragment);
}
