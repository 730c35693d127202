package base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vallario.app.R

/**
 * Base of the full-screen image zoom: one container that the zoom fragment is added to. The enter
 * transition is postponed until the fragment has put its image in place and calls
 * startPostponedEnterTransition.
 */
abstract class BaseZoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportPostponeEnterTransition()
        setContentView(FrameLayout(this).apply { id = R.id.main })
    }

    /** Shows [fragment] in the container; it is the whole screen, so it is not on the back stack. */
    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.main, fragment, fragment::class.java.simpleName)
            .commit()
    }
}
