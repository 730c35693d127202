/*
 * Fetches recommendation lists through ReflektionService and publishes the results as LiveData,
 * while forwarding view and click tracking to the service and to an analytics tracker.
 * loadRecommendations returns a new LiveData for each call, which receives whichever outcome
 * arrives. refreshRecommendations updates the single shared LiveData, and only on success. The
 * analytics tracker comes from AppServices, resolved through ServiceLocator at construction.
 */
package app.contentcards;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import app.api.ApiResultCallback;
import app.di.ServiceLocator;
import app.network2.ErrorResponse;
import app.repository2.AppServices;
import app.repository2.ReflektionService;

import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationsViewModel extends AndroidViewModel {
    private final MutableLiveData recommendationsLiveData;
    private final AppServices reflektionRepository;
    private final AnalyticsTracker recommendationsStore;
    private final ReflektionService reflektionModule;

    public RecommendationsViewModel(Application app, ReflektionService reflektionModule) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(reflektionModule, "reflektionModule");
        this.reflektionModule = reflektionModule;
        this.recommendationsLiveData = new MutableLiveData();
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Resolved once here, and the tracker below is taken from this instance, so both fields
        // stay fixed for the life of the ViewModel.
        this.reflektionRepository = (AppServices) ServiceLocator.get(applicationContext, AppServices.class);
        this.recommendationsStore = this.reflektionRepository.getAnalyticsTracker();
    }

    private final void storeRecommendations(RFKRecommendationsType type, List response) {
        this.recommendationsStore.trackRecommendationsListViewed(type, response);
    }

    public final LiveData getRecommendationsLiveData() {
        return this.recommendationsLiveData;
    }

    public final LiveData loadRecommendations(final RFKRecommendationsType recommendationsType) {
        Intrinsics.checkNotNullParameter(recommendationsType, "recommendationsType");
        // Each call gets a fresh LiveData, so loads for different types do not overwrite each
        // other. Observers must handle three value types: an ErrorResponse, a Throwable or a List.
        final MutableLiveData liveData = new MutableLiveData();
        this.reflektionModule.fetchRecommendations(recommendationsType, new ApiResultCallback() {
            @Override
            public Object onResponse(ErrorResponse response, Continuation continuation) {
                liveData.setValue(response);
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(Throwable t, Continuation continuation) {
                liveData.setValue(t);
                return Unit.INSTANCE;
            }

            @Override
            public Object onSuccess(Object response, Map headers, Continuation continuation) {
                return handleSuccess((List) response, headers, continuation);
            }

            public Object handleSuccess(List list, Map headers, Continuation continuation) {
                // On success the appeared event is sent and the list-viewed event recorded before
                // the list is published, so tracking happens even if nothing observes the result.
                RecommendationsViewModel.this.resetRecommendations(recommendationsType);
                RecommendationsViewModel.this.storeRecommendations(recommendationsType, list);
                liveData.setValue(list);
                return Unit.INSTANCE;
            }
        });
        return liveData;
    }

    public final void refreshRecommendations(RFKRecommendationsType rfkType) {
        Intrinsics.checkNotNullParameter(rfkType, "rfkType");
        // Unlike loadRecommendations, this uses fetchPdpRecommendations. Its error callbacks leave
        // the shared LiveData unchanged, so observers keep the last successful list.
        this.reflektionModule.fetchPdpRecommendations(rfkType, new ApiResultCallback() {
            @Override
            public Object onResponse(ErrorResponse response, Continuation continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(Throwable t, Continuation continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object onSuccess(Object response, Map headers, Continuation continuation) {
                return handleSuccess((List) response, headers, continuation);
            }

            public Object handleSuccess(List list, Map headers, Continuation continuation) {
                // A null success body is skipped rather than clearing the current list.
                if (list != null) {
                    RecommendationsViewModel.this.recommendationsLiveData.setValue(list);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Forwards the click with its item id and position unchanged; position may be null.
     */
    public final void updateRecommendations(RFKRecommendationsType type, String itemId, Integer position) {
        this.reflektionModule.trackRecommendationClicked(type, itemId, position);
    }

    /**
     * Only forwards an appeared event for the type; it changes no LiveData state.
     */
    public final void resetRecommendations(RFKRecommendationsType recommendationsType) {
        Intrinsics.checkNotNullParameter(recommendationsType, "recommendationsType");
        this.reflektionModule.trackRecommendationAppeared(recommendationsType);
    }
}
