package app.orders2;

/**
 * The component from generatedComponent() must implement this, because HiltBaseFragmentO.inject()
 * casts to it.
 */
public interface OrderDetailsFragmentInjector {
    void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
