package app.callback;

import com.vallario.app.views.storeMode.BopisPickUpDetailFragment;

/**
 * Callback that accepts a result string together with an order fragment.
 */
public interface ResultCallback {
    /**
     * Called with the result string first and the order fragment second.
     */
    public void accept(String successStr, BopisPickUpDetailFragment fragment);
}
