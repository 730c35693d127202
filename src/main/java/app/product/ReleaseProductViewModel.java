/*
 * Holds a release product and builds an image carousel for it, and also sends a screen-view
 * analytics event. prefillCarousel seeds a single item from the product's own image, name and
 * subtitle. subscribeToRelease asks the repository for stock on products whose release time is
 * still ahead, passing this ViewModel as the callback. The response arrives in onSuccess, which
 * turns the returned images into at most six carousel items and then hands off to
 * ResponseViewModel's onSuccess.
 */
package app.product;

import app.auth.ResponseViewModel;

import analytics.Analytics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository2.ReleaseRepository;

import androidx.lifecycle.MutableLiveData;

import com.vallario.core.model.temporal.products.Image;
import com.vallario.core.model.temporal.products.Price;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.SquareImageDetails;
import com.vallario.coreandroid.models.CarouselItem;
import com.vallario.coreandroid.models.ReleaseProduct;
import com.vallario.coreandroid.models.ReservationEvent;
import com.vallario.coreandroid.models.TealiumEventCategory;
import com.vallario.coreandroid.models.TealiumEventName;
import com.vallario.coreandroid.models.TealiumPageName;
import com.vallario.coreandroid.models.TealiumScreen;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseProductViewModel extends ResponseViewModel {
    /**
     * Always replaced as a whole list, never changed in place. It starts empty, which is what
     * allows prefillCarousel to run.
     */
    private List carouselItems;
    private final MutableLiveData carouselState;
    private final int carouselLimit = 6;
    private final ReleaseRepository releaseModule;
    private ReleaseProduct releaseProduct;
    private final MutableStateFlow releaseStatus;

    public ReleaseProductViewModel(ReleaseProduct releaseProduct, ReleaseRepository releaseModule) {
        Intrinsics.checkNotNullParameter(releaseModule, "releaseModule");
        this.releaseProduct = releaseProduct;
        this.releaseModule = releaseModule;
        this.carouselItems = CollectionsKt.emptyList();
        this.carouselState = new MutableLiveData();
        this.releaseStatus = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final List<CarouselItem> getCarouselItems() {
        return this.carouselItems;
    }

    @Override
    public Object onSuccess(Object result, Map map, Continuation continuation) {
        // Expects the result to be a list of Image, the form buildCarousel iterates over.
        return buildCarousel((List) result, map, continuation);
    }

    public final void prefillCarousel() {
        ReleaseProduct releaseProduct = this.releaseProduct;
        // Returns early when there is no product, or when items already exist, so a carousel built
        // from the repository is not overwritten by the single prefill item.
        if (releaseProduct == null || !this.carouselItems.isEmpty()) {
            return;
        }
        // String.valueOf turns a null URL, name or subtitle into the text "null" rather than
        // throwing.
        this.carouselItems = CollectionsKt.listOf(new CarouselItem(String.valueOf(releaseProduct.getImageUrl()), null, String.valueOf(releaseProduct.getName()), String.valueOf(releaseProduct.getSubtitle()), null, null));
    }

    public final void trackProductView(ReleaseProduct releaseProduct) {
        sendProductView(releaseProduct);
    }

    public final void subscribeToRelease() {
        ReleaseProduct releaseProduct = this.releaseProduct;
        // Only future releases trigger the fetch; a release time before now returns early.
        if (releaseProduct == null || releaseProduct.getReleaseDateTime().before(new java.util.Date())) {
            return;
        }
        // Passing this ViewModel as the callback routes the stock response into onSuccess and on
        // to buildCarousel.
        this.releaseModule.fetchStock(releaseProduct.getProductId(), releaseProduct.getColor(), this);
    }

    private final void sendProductView(ReleaseProduct releaseProduct) {
        // With a null product, string concatenation gives the page prefix followed by "null".
        String pageTitle = TealiumPageName.UPCOMING_PDP_PREFIX.getValue() + (releaseProduct != null ? releaseProduct.getName() : null);
        String[] strArr = (String[]) Analytics.Companion.getBreadcrumbs().toArray(new String[0]);
        Price price;
        String priceText;
        if (releaseProduct != null && (price = releaseProduct.getPrice()) != null) {
            priceText = PriceKt.formatPrice(price);
        } else {
            priceText = null;
        }
        String productName = releaseProduct != null ? releaseProduct.getName() : null;
        TealiumEventName eventType = TealiumEventName.PROD_VIEW;
        String eventName = TealiumEventName.UPCOMING_PDP_VIEW.getValue();
        TealiumEventCategory eventCategory = TealiumEventCategory.PRODUCT_DETAILS;
        ReservationEvent releaseEvent = releaseProduct != null ? releaseProduct.getReservationEvent() : null;
        ReservationEvent.ReservationEventData eventData = releaseEvent != null ? releaseEvent.getData() : null;
        ReservationEvent.DropType dropType = eventData != null ? eventData.getDropType() : null;
        // The screen model carries only the page name and the breadcrumbs, so the product, price,
        // event and drop-type values above are not sent with it.
        Analytics.Companion.trackScreen(new TealiumScreen(null, null, null, strArr, pageTitle));
    }

    public Object buildCarousel(List list, Map map, Continuation continuation) {
        // An empty list returns right away, leaving the current items in place and skipping the
        // superclass onSuccess.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        Iterable<Image> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Image image : iterable) {
            CarouselItem carouselItem = null;
            // Images that have no square details or no URL are skipped. For example, 8 images with
            // 2 lacking a URL give 6 items, and 9 images with URLs keep the first 6 in order.
            SquareImageDetails squareImageDetails = image.getSquareImageDetails();
            String imageUrl = squareImageDetails != null ? squareImageDetails.getUrl() : null;
            if (imageUrl != null) {
                carouselItem = new CarouselItem(imageUrl, null, null, null, null, null);
            }
            if (carouselItem != null) {
                arrayList.add(carouselItem);
            }
        }
        // take keeps the first six items in their original order and returns fewer when the list
        // is shorter.
        this.carouselItems = CollectionsKt.take(arrayList, this.carouselLimit);
        Object superResult = super.onSuccess(list, map, continuation);
        // If the superclass call suspended, its marker is passed back so the coroutine resumes
        // later; otherwise Unit is returned.
        return superResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? superResult : Unit.INSTANCE;
    }
}
