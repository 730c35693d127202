/*
 * A background worker that runs a one-time cleanup of legacy data, keyed on an install version
 * stored in the "migration_file" DataStore. doWork reads two keys from that store. Unless the
 * stored version is already 109, it may clear old data and then writes both keys so later runs
 * skip the work. Clearing empties the cache directory and the listed legacy SharedPreferences,
 * then deletes their XML files. If reading the store fails, it is treated as empty, so the run
 * counts as a first install at version 0.
 */
package com.vallario.app.worker

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UploadVersionWorker(
	appContext: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

	override suspend fun doWork(): Result {
		val key_first_install_app = booleanPreferencesKey("key_first_install_app")
		val key_last_install_app = intPreferencesKey("key_last_install_app")
		val preferencesData = applicationContext.dataStore.data

		// Check if this install is the first install. Assume first install if the first install key does not exist.
		val isFirstInstall = preferencesData
			.catch { emit(emptyPreferences()) }
			.map { preferences -> !preferences.contains(key_first_install_app) }
			.first()

		// Get the last installed version to compare and determine if migration activities are required
		val lastInstallVersion = preferencesData
			.catch { emit(emptyPreferences()) }
			.map { preferences -> preferences[key_last_install_app] ?: 0 }
			.first()

		// With a legacy file present, migrate starts from targetVersion (54), which always clears
		// data. Otherwise only a non-first install migrates from its stored version: for example,
		// 40 clears because 40 ≤ 54, while 60 does not. A fresh install with no legacy file clears
		// nothing, but its keys are still written.
		if (lastInstallVersion != 109) {
			when {
				hasLegacyDataFile() -> {
					migrate(targetVersion())
				}
				!isFirstInstall -> {
					migrate(lastInstallVersion)
				}
			}
			writeInstallKeys(applicationContext.dataStore, key_first_install_app, key_last_install_app)
		}
		return Result.success()
	}

	private fun hasLegacyDataFile() =
		File("${applicationContext.filesDir?.parent}/shared_prefs/finishLine.data.xml").exists()

	private fun targetVersion() = if (isTestBuild()) 4209 else 54

	// Clears legacy app data when upgrading from a version at or below the target version
	private fun migrate(currentVersion: Int): Boolean {
		var version = currentVersion
		// The body runs at most once, since version is set straight to 109.
		while (version < 109) {
			if (version <= targetVersion()) {
				clearAppData()
			}
			version = 109
		}
		return true
	}

	private suspend fun writeInstallKeys(
		dataStore: DataStore<Preferences>,
		firstInstallApp: Preferences.Key<Boolean>,
		lastInstallApp: Preferences.Key<Int>
	) {
		dataStore.edit { preferences ->
			preferences[firstInstallApp] = true
			preferences[lastInstallApp] = 109
		}
	}

	/**
	 * Returns true when any cache entry or preference file still exists after deletion, and false
	 * otherwise or when an exception is thrown.
	 */
	private fun clearAppData(): Boolean {
		return try {
			var migrationFailure = false

			applicationContext.cacheDir.apply {
				walk().forEach {
					// An entry whose delete fails but which no longer exists is not counted.
					if (!it.delete() && it.exists()) {
						migrationFailure = true
					}
				}
			}

			val deleteSharedPrefs = shouldDeleteSharedPrefs()
			legacyPreferenceFiles.forEach {
				// commit writes the emptied preferences synchronously before their files are
				// deleted.
				with(applicationContext.getSharedPreferences(it, Context.MODE_PRIVATE).edit()) {
					clear()
					commit()
				}
				// Deleting the file by path reports success when the file is already absent.
				if (
					(deleteSharedPrefs && !applicationContext.deleteSharedPreferences(it))
					|| !deleteSharedPrefsFile(it)
				) {
					migrationFailure = true
				}
			}
			migrationFailure
		} catch (e: Exception) {
			false
		}
	}

	private fun deleteSharedPrefsFile(pref: String) =
		File("${applicationContext.filesDir?.parent}/shared_prefs/$pref.xml").let { prefFile ->
			if (prefFile.exists()) {
				prefFile.delete()
			} else {
				true
			}
		}

	private fun shouldDeleteSharedPrefs() = true

	private fun isTestBuild() = false

	/**
	 * Each Context shares the single DataStore this delegate creates, named "migration_file".
	 */
	val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
		name = "migration_file"
	)

	companion object {

		private val legacyPreferenceFiles = listOf(
			"finishLine",
			"finishLine.data",
			"finishLine.reservations",
			"finishLine.saved.card",
			"com.WinnersCircle.no_backup",
			"FINISH_LINE_PREFERENCES",
			"FINISH_LINE_ENCRYPTED_PREFERENCES"
		)
	}
}
