/*
 * Provides the shared base for mega-navigation container views. It turns taps on carousel items
 * into deep links or product clicks on a navigation listener, and records analytics for each. The
 * constructor looks up app services through a Hilt entry point and builds a three-argument
 * callback that sends recommendation taps into onCarouselItemClick. setItems checks the concrete
 * subclass and feeds the converted products to that subclass's carousel. The title is copied into
 * the carousel config when setItems runs, so set it first. The navigation listener is read on each
 * tap, so it may be set later.
 */
package com.vallario.app.megaNavigation;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.vallario.app.customViews.CarouselLayout;
import com.vallario.app.customViews.RecommendationCarouselView;
import com.vallario.core.model.temporal.containers.ContainerData;
import com.vallario.core.model.temporal.containers.ContainerType;
import com.vallario.core.model.temporal.products.ShopListProduct;
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType;
import com.vallario.coreandroid.models.TealiumEvent;
import com.vallario.coreandroid.models.TealiumEventAction;
import com.vallario.coreandroid.models.TealiumEventCategory;
import com.vallario.coreandroid.models.TealiumEventType;

import analytics.Analytics;
import analytics.AnalyticsTracker;

import app.repository2.AppServices;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import carousel.DynamicCarouselListener;

import java.util.List;

public abstract class BaseContainerView extends LinearLayout
        implements ItemContainersView.ContainerView, DynamicCarouselListener {

    /**
     * Resolved once from the application context; it supplies the analytics tracker and the
     * application scope that trackTap passes to event tracking.
     */
    private final AppServices services;
    private final AnalyticsTracker tracker;
    /**
     * May be null; every reader here except the accessor substitutes an empty string.
     */
    private String containerTitle;
    /**
     * Null until setLifecycle is called; setItems passes it unchecked to the recommendation
     * carousel.
     */
    public Lifecycle lifecycle;
    /**
     * Raw Function3: the lambda casts its arguments, so passing anything other than an Integer, a
     * ShopListProduct and an RFKRecommendationsType throws ClassCastException, and a null first
     * argument fails when unboxed to int.
     */
    private final Function3 onRecommendationClick;

    /**
     * Null until one of the two setters runs; each navigation call checks for null, so a tap with
     * no listener only records analytics.
     */
    private ItemContainersView.NavContainerViewListener navContainerViewLister;

    public BaseContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // fromApplication needs the application-level context, so the view's own context, which
        // may be an activity, is not passed directly.
        Context applicationContext = context.getApplicationContext();
        services = EntryPointAccessors.fromApplication(applicationContext, AppServices.class);
        tracker = services.getAnalyticsTracker();

        // The lambda captures this, so the handler can reach the instance's title and its listener
        // methods even though the handler itself is static.
        this.onRecommendationClick = (given0, given1, given2) ->
                onRecommendationSelected(this, (Integer) given0, (ShopListProduct) given1,
                        (RFKRecommendationsType) given2);
    }

    // -----------------------------------------------------------------------
    // RFK recommendation click handler
    // -----------------------------------------------------------------------
    private static final Unit onRecommendationSelected(BaseContainerView thisRef,
                                                      int position,
                                                      ShopListProduct shopListProduct,
                                                      RFKRecommendationsType type) {
        // The position and type arguments are ignored. A fresh config is built with the fixed PDP
        // type and position 0, so recommendation taps are always tracked as
        // PDP_YOU_MAY_ALSO_LIKE_TYPE.
        String title = thisRef.containerTitle;
        if (title == null) title = "";

        // Calls through the interface so that a subclass override of onCarouselItemClick still
        // receives the tap.
        DynamicCarouselListener carouselListener = thisRef;
        carouselListener.onCarouselItemClick(shopListProduct,
                new CarouselLayout.DynamicCarouselConfig(
                        CarouselLayout.Alignment.LEFT, false, false,
                        Boolean.TRUE,
                        title,
                        RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE, 0));

        // Returns Unit because the Kotlin Function3 this is called through must produce a value.
        return Unit.INSTANCE;
    }

    // -----------------------------------------------------------------------
    // Analytics helpers
    // -----------------------------------------------------------------------
    private void trackTap(String containerTitle, TealiumEventType analyticsProperties, TealiumEventAction analyticsTag) {
        TealiumEventCategory category = TealiumEventCategory.HOME;
        // For example, a title of "Summer Sale" gives the label "Summer Sale of tapped item.".
        String label = containerTitle + " of tapped item.";

        // Every event uses the HOME category and the literal "HOME", and leaves the last two
        // arguments null; it is sent on the application scope from the module registry.
        Analytics.Companion.trackEvent(
                new TealiumEvent(analyticsProperties, category, label, analyticsTag, "HOME", null, null),
                services.getModuleRegistry().getApplicationScope());
    }

    private void trackRecommendation(RFKRecommendationsType recommendationsType, ShopListProduct shopListProductItem) {
        tracker.trackRecommendationSelected(recommendationsType, shopListProductItem);
    }

    private void trackContainer(ContainerType containerType, String containerTitle) {
        tracker.trackSelectContainer(containerType, containerTitle);
    }

    // -----------------------------------------------------------------------
    // DynamicCarouselListener
    // -----------------------------------------------------------------------
    @Override
    public void onCarouselItemClick(ShopListProduct shopListProduct,
                                    CarouselLayout.DynamicCarouselConfig dynamicCarouselConfig) {
        // Checks links in this order: large slider link, then small slider link, then plain link,
        // then product click. An item that has both slider links only opens the large one.
        ContainerData containerData = shopListProduct.getContainerData();
        if (containerData != null) {
            // Large slider link
            String largeSliderLink = containerData.getLargeSliderLink();
            if (largeSliderLink != null) {
                String title = containerData.getLargeSliderTitle();
                // With no slider title, tracking is skipped but the deep link still opens.
                if (title != null) {
                    trackContainer(ContainerType.LARGE_SLIDER, title);
                    trackTap(title,
                            TealiumEventType.TAPPED_LARGER_SLIDER,
                            TealiumEventAction.TAPPED_LARGER_SLIDER);
                }
                ItemContainersView.NavContainerViewListener listener = navContainerViewLister;
                if (listener != null) {
                    // Uri.parse does not validate, so a malformed link string still reaches
                    // onDeeplink as a Uri.
                    Uri uri = Uri.parse(largeSliderLink);
                    listener.onDeeplink(uri);
                }
                return;
            }

            // Small slider link
            String smallSliderLink = containerData.getSmallSliderLink();
            if (smallSliderLink != null) {
                // The small slider is tracked under the display title, not under a slider-specific
                // title.
                String title = containerData.getDisplayTitle();
                if (title != null) {
                    trackContainer(ContainerType.SMALL_SLIDER, title);
                    trackTap(title,
                            TealiumEventType.TAPPED_SMALL_SLIDER,
                            TealiumEventAction.TAPPED_SMALL_SLIDER);
                }
                ItemContainersView.NavContainerViewListener listener = navContainerViewLister;
                if (listener != null) {
                    Uri uri = Uri.parse(smallSliderLink);
                    listener.onDeeplink(uri);
                }
                return;
            }

            // Generic link
            String link = containerData.getLink();
            if (link != null) {
                // Plain links are tracked as CATEGORY_LIST under the item name, or "" if it has
                // none; no tap event is sent for them.
                ContainerType containerType = ContainerType.CATEGORY_LIST;
                String name = containerData.getName();
                if (name == null) name = "";
                trackContainer(containerType, name);

                ItemContainersView.NavContainerViewListener listener = navContainerViewLister;
                if (listener != null) {
                    Uri uri = Uri.parse(link);
                    listener.onDeeplink(uri);
                }
                return;
            }
        }

        // Reached when there is no container data or none of the three links is set. The listener
        // is notified before the recommendation is tracked.
        ItemContainersView.NavContainerViewListener listener = navContainerViewLister;
        if (listener != null) {
            listener.onProductClicked(shopListProduct, dynamicCarouselConfig);
        }

        // dynamicCarouselConfig is dereferenced here, so it must be non-null on the product path.
        trackRecommendation(dynamicCarouselConfig.getRecommendationsType(), shopListProduct);
    }

    // -----------------------------------------------------------------------
    // Accessors
    // -----------------------------------------------------------------------
    protected final String getContainerTitle() {
        return containerTitle;
    }

    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final ItemContainersView.NavContainerViewListener getNavContainerViewLister() {
        return navContainerViewLister;
    }

    /**
     * Exposes the same callback that setItems attaches to recommendation carousels.
     */
    public final Function3 getOnRecommendationCLick() {
        return onRecommendationClick;
    }

    protected final void setContainerTitle(String str) {
        this.containerTitle = str;
    }

    // -----------------------------------------------------------------------
    // ContainerView interface
    // -----------------------------------------------------------------------
    @Override
    public void setItems(List<ContainerData> containerData) {
        // A null list is ignored. Each carousel branch builds a new config with the title, or ""
        // if none, the fixed PDP type and position 0. CategoryListContainerView overrides this
        // method, and any other subclass does nothing here.
        if (containerData != null) {
            if (this instanceof LargeSliderContainerView) {
                LargeSliderContainerView largeSliderView = (LargeSliderContainerView) this;
                CarouselLayout carouselView = largeSliderView.getBinding().carouselView;
                // Each ContainerData is converted to a ShopListProduct before it reaches the
                // carousel.
                List<ShopListProduct> products = ShopListProduct.Companion.fromContainerDataList(containerData);
                String title = containerTitle;
                if (title == null) title = "";
                DynamicCarouselListener listener = this;
                carouselView.setCarouselData(products,
                        new CarouselLayout.DynamicCarouselConfig(
                                CarouselLayout.Alignment.LEFT, false, false, Boolean.TRUE, title,
                                RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE, 0),
                        listener);
            } else if (this instanceof MegaNavSectionView) {
                MegaNavSectionView megaNavSectionView = (MegaNavSectionView) this;
                CarouselLayout carouselView = megaNavSectionView.getBinding().carousel;
                List<ShopListProduct> products = ShopListProduct.Companion.fromContainerDataList(containerData);
                String title = containerTitle;
                if (title == null) title = "";
                DynamicCarouselListener listener = this;
                carouselView.setCarouselData(products,
                        new CarouselLayout.DynamicCarouselConfig(
                                CarouselLayout.Alignment.LEFT, false, false, Boolean.TRUE, title,
                                RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE, 0),
                        listener);
            } else if (this instanceof ReflektionRecommendationView) {
                ReflektionRecommendationView recommendationView = (ReflektionRecommendationView) this;
                RecommendationCarouselView carouselView = recommendationView.getBinding().carousel;
                List<ShopListProduct> products = ShopListProduct.Companion.fromContainerDataList(containerData);
                RFKRecommendationsType type = RFKRecommendationsType.PDP_YOU_MAY_ALSO_LIKE_TYPE;
                String title = containerTitle;
                if (title == null) title = "";
                // getLifecycle() returns whatever setLifecycle stored, which is null if it was
                // never called.
                carouselView.showRecommendations(products, type, title, getLifecycle(), true);
                // The click callback is attached after the data, on the same carousel binding.
                recommendationView.getBinding().carousel.setOnRecommendationClick(onRecommendationClick);
            } else if (this instanceof CategoryListContainerView) {
                // handled by CategoryListContainerView override
            }
        }
    }

    public final void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void setMegaNavContainerViewListener(ItemContainersView.NavContainerViewListener navContainerViewLister) {
        // Writes the same field as setNavContainerViewLister; either setter can be used.
        this.navContainerViewLister = navContainerViewLister;
    }

    public final void setNavContainerViewLister(ItemContainersView.NavContainerViewListener navContainerViewLister) {
        this.navContainerViewLister = navContainerViewLister;
    }

    @Override
    public void setTitle(String title) {
        // Only stores the title; CategoryListContainerView also shows it in a header.
        containerTitle = title;
    }
}
