/*
 * Hands out a BaseStateStore, which is a paging source of orders.
 */
package app.repository;

public interface StoreProvider {
    public abstract BaseStateStore getStore();
}
