package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.BaseActivity2
import com.vallario.app.R

/**
 * Base of the screens that show one fragment, which brings its own app bar, in the drawer
 * container filling the window (or in the fragment container inside it, where a screen's
 * fragments replace each other there).
 */
abstract class BaseToolbarActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_toolbar)
    }

    /**
     * Shows [fragment] in [containerId], in place of any fragment there; with [backStackName] the
     * change goes on the back stack under that name, for the screen's later fragments to pop back to.
     */
    fun loadFragment(fragment: Fragment, containerId: Int = R.id.drawer, backStackName: String? = null) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, backStackName ?: fragment::class.java.simpleName)
            .apply { if (backStackName != null) addToBackStack(backStackName) }
            .commit()
    }

    /** Back on the first fragment, kept on the back stack as its root, ends the screen. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragments = supportFragmentManager
        if (fragments.backStackEntryCount == 1 && fragments.getBackStackEntryAt(0).name == ROOT_FRAGMENT) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val ROOT_FRAGMENT = "ROOT_FRAGMENT"
    }
}
