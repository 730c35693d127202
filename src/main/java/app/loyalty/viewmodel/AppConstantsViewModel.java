/*
 * ViewModel that reads the base URL and API key from an AppConstant once, in its constructor; both
 * getters return those stored values rather than asking the AppConstant again.
 */
package app.loyalty.viewmodel;

import androidx.lifecycle.ViewModel;

import app.settings.AppConstant;

public final class AppConstantsViewModel extends ViewModel {

    private final String baseUrl;
    private final String apiKey;

    public AppConstantsViewModel(AppConstant appConstant) {
        this.baseUrl = appConstant.getBaseUrl();
        this.apiKey = appConstant.getApiKey();
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getApiKey() {
        return this.apiKey;
    }
}
