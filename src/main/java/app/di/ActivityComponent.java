/*
 * Declares the entry point that injects a ShoeSizeSheet's dependencies.
 */
package app.di;

public interface ActivityComponent {
    public abstract void injectBottomSheet(ShoeSizeSheet shoeSizeSheet);
}
