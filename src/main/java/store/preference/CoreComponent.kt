package store.preference

import app.modules.ModuleRegistry
import com.vallario.app.App
import javax.inject.Provider

/**
 * The app's hold on its module registry. The component builds the registry once, the first time
 * it is asked for; [attach] asks for it while the app starts, so the environment is fetched and
 * every module exists before the first screen reads `App.coreSettings`.
 */
class CoreComponent(private val registry: Provider<ModuleRegistry>) {

    fun getRegistry(): ModuleRegistry = registry.get()

    fun attach(app: App) {
        getRegistry()
    }
}
