/*
 * Binds the product_detail layout's views to typed fields on a ConstraintLayout root. inflate
 * builds the tree from the layout and passes its root to bind, which looks up 60 required views by
 * ID in a fixed order and wraps two of them in their own included-layout bindings. Only after that
 * does it call the private constructor. Each instance therefore holds non-null references, and a
 * missing view makes bind throw a NullPointerException naming the first ID not found. The binding
 * must be created before any of its five ViewStubs is inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.vallario.app.customViews.ExpandCardView;
import com.vallario.app.customViews.ProductDetailShippingMethod;
import com.vallario.app.customViews.ProductReviewView;
import com.vallario.app.customViews.RecommendationCarouselView;
import com.melrifen.ui.MelrifenUIApi;

import app.res.R;

/**
 * Instances come only from the static bind, since the constructor is private; inflate is a
 * shortcut that ends in bind.
 */
public final class ProductDetailBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the passed root to that class; getRoot hands back
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor and is never null, because
   * bind checks each lookup before it builds the object.
   */
  @NonNull
  public final Button addToBagButton;

  /**
   * One of two ProductDetailShippingMethod fields, the other being expressShipping. Only their IDs
   * tell them apart, so each must be found under its own ID.
   */
  @NonNull
  public final ProductDetailShippingMethod shippingMethod;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * One of two RecyclerView fields, the other being colorList; only the ID tells them apart.
   */
  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final Group optionsGroup;

  /**
   * One of three ConstraintLayout fields besides the root, the others being deliveryLayout and
   * stockLayout. bind searches only below the root, so none of them can be the root object itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckBox wishlistCheckBox;

  /**
   * One of three RecommendationCarouselView fields, with similarCarousel and alsoViewedCarousel.
   * Nothing but the ID distinguishes them.
   */
  @NonNull
  public final RecommendationCarouselView recommendationsCarousel;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final ConstraintLayout stockLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExpandCardView descriptionCard;

  @NonNull
  public final LinearLayout specsContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecommendationCarouselView similarCarousel;

  @NonNull
  public final ProductReviewView reviewView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView returnsText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final ProductDetailShippingMethod expressShipping;

  @NonNull
  public final RecyclerView colorList;

  /**
   * Holds what IncludedPriceBinding.bind returns for the view with ID priceBlock, not that view
   * itself. stockBlock works the same way with IncludedStockBinding.
   */
  @NonNull
  public final IncludedPriceBinding priceBlock;

  @NonNull
  public final TextView wishlistText;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView promoCodeText;

  @NonNull
  public final LinearLayout promoBlock;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final IncludedStockBinding stockBlock;

  @NonNull
  public final MelrifenUIApi melrifen;

  /**
   * The first of five ViewStub fields. A ViewStub removes itself from its parent when inflated and
   * can be inflated only once. After one is inflated, its field still points at the detached stub,
   * and calling inflate on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub recommendationsStub;

  @NonNull
  public final ViewStub reviewsStub;

  @NonNull
  public final ViewStub sizeGuideStub;

  @NonNull
  public final ViewStub videoStub;

  @NonNull
  public final ViewStub arStub;

  @NonNull
  public final TextView sizeGuideText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final RecommendationCarouselView alsoViewedCarousel;

  /**
   * Only bind calls this, passing the root and 60 views in parameter order. Eighteen parameters
   * are TextView and several other types repeat as well, so a swapped pair of same-typed arguments
   * would still compile but would put views in the wrong fields.
   */
  private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToBagButton,
      @NonNull ProductDetailShippingMethod shippingMethod, @NonNull TextView brandText,
      @NonNull TextView nameText, @NonNull LinearLayout detailsContainer,
      @NonNull RecyclerView thumbnailList, @NonNull TextView sizeText,
      @NonNull FrameLayout imageContainer, @NonNull Group optionsGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull CheckBox wishlistCheckBox,
      @NonNull RecommendationCarouselView recommendationsCarousel,
      @NonNull ViewPager2 imagePager, @NonNull ImageView zoomIcon, @NonNull ImageView arrowIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView badgeIcon,
      @NonNull ConstraintLayout deliveryLayout, @NonNull ConstraintLayout stockLayout,
      @NonNull TextView priceText, @NonNull TextView originalPriceText,
      @NonNull NestedScrollView scrollView, @NonNull ExpandCardView descriptionCard,
      @NonNull LinearLayout specsContainer, @NonNull TabLayout tabs,
      @NonNull TextView reviewCountText, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull RatingBar ratingBar, @NonNull RecommendationCarouselView similarCarousel,
      @NonNull ProductReviewView reviewView, @NonNull TextView ratingText,
      @NonNull TextView deliveryText, @NonNull TextView returnsText, @NonNull TextView stockText,
      @NonNull LinearLayout sizeContainer, @NonNull ProductDetailShippingMethod expressShipping,
      @NonNull RecyclerView colorList, @NonNull IncludedPriceBinding priceBlock,
      @NonNull TextView wishlistText, @NonNull LinearLayout promoContainer,
      @NonNull TextView promoText, @NonNull TextView promoCodeText,
      @NonNull LinearLayout promoBlock, @NonNull LinearLayout footerContainer,
      @NonNull FrameLayout bannerContainer, @NonNull IncludedStockBinding stockBlock,
      @NonNull MelrifenUIApi melrifen, @NonNull ViewStub recommendationsStub,
      @NonNull ViewStub reviewsStub, @NonNull ViewStub sizeGuideStub, @NonNull ViewStub videoStub,
      @NonNull ViewStub arStub, @NonNull TextView sizeGuideText, @NonNull TextView shippingText,
      @NonNull TextView sellerText, @NonNull TextView warningText, @NonNull TextView legalText,
      @NonNull LinearLayout bottomBar, @NonNull FrameLayout overlayContainer,
      @NonNull RecommendationCarouselView alsoViewedCarousel) {
    // These are plain reference copies. The constructor makes no checks of its own and relies on
    // bind having rejected every null before this point.
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.shippingMethod = shippingMethod;
    this.brandText = brandText;
    this.nameText = nameText;
    this.detailsContainer = detailsContainer;
    this.thumbnailList = thumbnailList;
    this.sizeText = sizeText;
    this.imageContainer = imageContainer;
    this.optionsGroup = optionsGroup;
    this.contentLayout = contentLayout;
    this.wishlistCheckBox = wishlistCheckBox;
    this.recommendationsCarousel = recommendationsCarousel;
    this.imagePager = imagePager;
    this.zoomIcon = zoomIcon;
    this.arrowIcon = arrowIcon;
    this.shareIcon = shareIcon;
    this.badgeIcon = badgeIcon;
    this.deliveryLayout = deliveryLayout;
    this.stockLayout = stockLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.scrollView = scrollView;
    this.descriptionCard = descriptionCard;
    this.specsContainer = specsContainer;
    this.tabs = tabs;
    this.reviewCountText = reviewCountText;
    this.loadingIndicator = loadingIndicator;
    this.ratingBar = ratingBar;
    this.similarCarousel = similarCarousel;
    this.reviewView = reviewView;
    this.ratingText = ratingText;
    this.deliveryText = deliveryText;
    this.returnsText = returnsText;
    this.stockText = stockText;
    this.sizeContainer = sizeContainer;
    this.expressShipping = expressShipping;
    this.colorList = colorList;
    this.priceBlock = priceBlock;
    this.wishlistText = wishlistText;
    this.promoContainer = promoContainer;
    this.promoText = promoText;
    this.promoCodeText = promoCodeText;
    this.promoBlock = promoBlock;
    this.footerContainer = footerContainer;
    this.bannerContainer = bannerContainer;
    this.stockBlock = stockBlock;
    this.melrifen = melrifen;
    this.recommendationsStub = recommendationsStub;
    this.reviewsStub = reviewsStub;
    this.sizeGuideStub = sizeGuideStub;
    this.videoStub = videoStub;
    this.arStub = arStub;
    this.sizeGuideText = sizeGuideText;
    this.shippingText = shippingText;
    this.sellerText = sellerText;
    this.warningText = warningText;
    this.legalText = legalText;
    this.bottomBar = bottomBar;
    this.overlayContainer = overlayContainer;
    this.alsoViewedCarousel = alsoViewedCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received: either the view inflate created from product_detail or
    // the view a caller passed to bind directly.
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams suited to it, while
    // false keeps the inflater from attaching the root. addView attaches it only when
    // attachToParent is true, so a caller passing false must add getRoot itself.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If it throws, the root already added to parent stays there.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, provided it is a ConstraintLayout whose subtree holds all
   * 60 IDs. rootView itself is never matched against any ID.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID whose lookup just failed, so control
    // skips the return and falls to the throw. Each ID is assigned before its lookup, which keeps
    // the message accurate.
    missingId: {
      // Lookups run in this sequence, which follows the field order. If several views are absent,
      // only the first one reached is named: with both wishlistText and legalText absent, the
      // message names wishlistText.
      id = R.id.addToBagButton;
      // Searches the root's descendants, not the root itself. If a view has this ID but another
      // class, assigning it throws ClassCastException instead of giving the missing-view error.
      Button addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      // Only the presence and class of each view are checked. If the layout swapped the IDs of two
      // same-class views, such as the two shipping views, bind would still succeed.
      id = R.id.shippingMethod;
      ProductDetailShippingMethod shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.optionsGroup;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.wishlistCheckBox;
      CheckBox wishlistCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCheckBox == null) {
        break missingId;
      }

      id = R.id.recommendationsCarousel;
      RecommendationCarouselView recommendationsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsCarousel == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.zoomIcon;
      ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.stockLayout;
      ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      ExpandCardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.specsContainer;
      LinearLayout specsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specsContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.similarCarousel;
      RecommendationCarouselView similarCarousel = ViewBindings.findChildViewById(rootView, id);
      if (similarCarousel == null) {
        break missingId;
      }

      id = R.id.reviewView;
      ProductReviewView reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.deliveryText;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.returnsText;
      TextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.sizeContainer;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.expressShipping;
      ProductDetailShippingMethod expressShipping = ViewBindings.findChildViewById(rootView, id);
      if (expressShipping == null) {
        break missingId;
      }

      id = R.id.colorList;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      // Found as a plain View, so any class carrying this ID passes at this step.
      id = R.id.priceBlock;
      View priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }
      // Any exception from IncludedPriceBinding.bind propagates out of this method unchanged. It
      // does not go through the missing-ID message below.
      IncludedPriceBinding binding_priceBlock = IncludedPriceBinding.bind(priceBlock);

      id = R.id.wishlistText;
      TextView wishlistText = ViewBindings.findChildViewById(rootView, id);
      if (wishlistText == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.promoBlock;
      LinearLayout promoBlock = ViewBindings.findChildViewById(rootView, id);
      if (promoBlock == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Found as a plain View, like priceBlock, and then wrapped in the next step.
      id = R.id.stockBlock;
      View stockBlock = ViewBindings.findChildViewById(rootView, id);
      if (stockBlock == null) {
        break missingId;
      }
      // As with the price block, an exception thrown here leaves bind directly rather than
      // reaching the throw below.
      IncludedStockBinding binding_stockBlock = IncludedStockBinding.bind(stockBlock);

      id = R.id.melrifen;
      MelrifenUIApi melrifen = ViewBindings.findChildViewById(rootView, id);
      if (melrifen == null) {
        break missingId;
      }

      // All five stubs must still be in the tree. Once one is inflated it leaves its parent, so a
      // later bind on the same root no longer finds a ViewStub under that ID and fails here.
      id = R.id.recommendationsStub;
      ViewStub recommendationsStub = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsStub == null) {
        break missingId;
      }

      id = R.id.reviewsStub;
      ViewStub reviewsStub = ViewBindings.findChildViewById(rootView, id);
      if (reviewsStub == null) {
        break missingId;
      }

      id = R.id.sizeGuideStub;
      ViewStub sizeGuideStub = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideStub == null) {
        break missingId;
      }

      id = R.id.videoStub;
      ViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      id = R.id.arStub;
      ViewStub arStub = ViewBindings.findChildViewById(rootView, id);
      if (arStub == null) {
        break missingId;
      }

      id = R.id.sizeGuideText;
      TextView sizeGuideText = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideText == null) {
        break missingId;
      }

      id = R.id.shippingText;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.sellerText;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 60 views were found.
      id = R.id.alsoViewedCarousel;
      RecommendationCarouselView alsoViewedCarousel = ViewBindings.findChildViewById(rootView, id);
      if (alsoViewedCarousel == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than a missing-view error. The
      // two included blocks go in as binding_priceBlock and binding_stockBlock, not as the views
      // that were found.
      return new ProductDetailBinding((ConstraintLayout) rootView, addToBagButton, shippingMethod,
          brandText, nameText, detailsContainer, thumbnailList, sizeText, imageContainer,
          optionsGroup, contentLayout, wishlistCheckBox, recommendationsCarousel, imagePager,
          zoomIcon, arrowIcon, shareIcon, badgeIcon, deliveryLayout, stockLayout, priceText,
          originalPriceText, scrollView, descriptionCard, specsContainer, tabs, reviewCountText,
          loadingIndicator, ratingBar, similarCarousel, reviewView, ratingText, deliveryText,
          returnsText, stockText, sizeContainer, expressShipping, colorList, binding_priceBlock,
          wishlistText, promoContainer, promoText, promoCodeText, promoBlock, footerContainer,
          bannerContainer, binding_stockBlock, melrifen, recommendationsStub, reviewsStub,
          sizeGuideStub, videoStub, arStub, sizeGuideText, shippingText, sellerText, warningText,
          legalText, bottomBar, overlayContainer, alsoViewedCarousel);
    }
    // Reached only through a break. getResourceName turns the saved ID into package:type/entry
    // form, so a missing promoText yields a message ending in id/promoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
