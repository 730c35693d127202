package app.di

import app.account3.AccountPreferencesSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Store-locator dependencies read from the application component (the component must implement
 * this interface).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StoreLocatorEntryPoint {
    fun userPreferences(): AccountPreferencesSource
}
