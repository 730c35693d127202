package app.quavefen;

/**
 * Injects the virtual-queue screen. Its Hilt base calls it at most once per fragment.
 */
public interface QuaveFenFragmentInjector {
    void injectQuaveFenFragment(QuaveFenFragment quaveFenFragment);
}
