/*
 * Single-method listener that receives the updated Cart.
 */
package app.api;

import com.vallario.coreandroid.models.Cart;

public interface CartUpdateListener {
    void onCartChanged(Cart cart);
}
