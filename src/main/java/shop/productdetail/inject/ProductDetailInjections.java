/*
 * Static helpers that each assign one dependency to the matching field of a product detail
 * fragment. Every helper writes exactly one field and does nothing else.
 */
package shop.productdetail.inject;

import app.auth3.AuthRepository;

import app.braze.EventTracker;

import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment;

import app.repository.ConfigRepository;

import app.loyalty.LoyaltyPartnersRepository;

import melrifen.MelrifenRepository;

/**
 * Holds only static methods and is never instantiated.
 */
public abstract class ProductDetailInjections {
   /**
    * The value is stored without any check, so passing null clears the field.
    */
   public static void injectAuthStateManager(ProductDetailPageFragment fragment, AuthRepository authStateManager) {
      fragment.authStateManager = authStateManager;
   }

   public static void injectBrazeAnalyticsAssistant(ProductDetailPageFragment fragment, EventTracker brazeAnalyticsAssistant) {
      fragment.brazeAnalyticsAssistant = brazeAnalyticsAssistant;
   }

   public static void injectConfigRepository(ProductDetailPageFragment fragment, ConfigRepository configRepository) {
      fragment.configRepository = configRepository;
   }

   public static void injectLoyaltyPartnersRepository(ProductDetailPageFragment fragment, LoyaltyPartnersRepository loyaltyPartnersRepository) {
      fragment.loyaltyPartnersRepository = loyaltyPartnersRepository;
   }

   public static void injectMelrifenRepository(ProductDetailPageFragment fragment, MelrifenRepository melrifenRepository) {
      fragment.melrifenRepository = melrifenRepository;
   }
}
