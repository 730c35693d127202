package com.vallario.app.views.favorites;

/**
 * Injects the dependencies of a {@link FavoritesTabActivity}.
 */
public interface FavoritesTabActivityInjector {
    void injectFavoritesTabActivity(FavoritesTabActivity activity);
}
