/*
 * Callback that both reward adapters invoke with the tapped offer.
 */
package loyalty.rewards;

import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer;

public interface OfferClickListener {
   void onOfferClick(StatusCatalogOffer offer);
}
