package app.callback;

import app.order.BopisOrderFragment;

/**
 * Callback that accepts a result string together with an order fragment.
 */
public interface ResultCallback {
    /**
     * Called with the result string first and the order fragment second.
     */
    public void accept(String successStr, BopisOrderFragment fragment);
}
