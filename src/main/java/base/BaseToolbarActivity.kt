package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.BaseActivity2
import com.vallario.app.R

/**
 * Base of the screens that show one fragment, which brings its own app bar, in the drawer
 * container filling the window.
 */
abstract class BaseToolbarActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_toolbar)
    }

    /** Shows [fragment] in the drawer container, in place of any fragment there. */
    fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.drawer, fragment, fragment::class.java.simpleName)
            .commit()
    }
}
