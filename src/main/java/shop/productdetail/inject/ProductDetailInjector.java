/*
 * Injection contract that ProductDetailBaseFragment casts its generated component to before
 * calling inject.
 */
package shop.productdetail.inject;

import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment;

public interface ProductDetailInjector {
   void inject(ProductDetailPageFragment fragment);
}
