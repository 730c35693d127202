package com.vallario.app.views.account

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.auth.BaseActivity2
import app.databinding.LinearRootBinding
import app.network2.ApiResult
import com.vallario.app.App
import com.vallario.app.R

/**
 * The account screens' activity base: a vertical content root that the activity fills first (with
 * its app bar), followed by the container the account fragments are added to.
 */
abstract class AccountBaseActivity : BaseActivity2() {

    private lateinit var contentBinding: LinearRootBinding

    fun getContentBinding(): LinearRootBinding = contentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = LinearRootBinding.bind(layoutInflater.inflate(R.layout.linear_root, null))
        setContentView(contentBinding.root)
    }

    /**
     * Restored fragments get their views when the activity starts, so the container is in place by
     * then, below whatever the subclass added in onCreate.
     */
    override fun onStart() {
        ensureFragmentContainer()
        super.onStart()
    }

    private fun ensureFragmentContainer(): Int {
        val root = contentBinding.root
        if (root.findViewById<FrameLayout>(R.id.main) == null) {
            // The screens' own container (BaseFragment.loadFragment's content_frame) holds this
            // one, so a screen loaded there covers the ones added here.
            val frame = FrameLayout(this).apply { id = R.id.content_frame }
            frame.addView(FrameLayout(this).apply { id = R.id.main }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            root.addView(frame, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return R.id.main
    }

    /**
     * Adds [fragment] on top of the current screen and onto the back stack, under [fragmentTag].
     */
    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        fragmentTag: String? = null
    ) {
        val containerId = ensureFragmentContainer()
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            add(containerId, fragment, fragmentTag)
            if (addToBackStack) addToBackStack(fragmentTag)
        }.commit()
    }

    /**
     * Starts the sign-in flow ([signIn]) or signs out, and reports the outcome: the sign-in result,
     * or a success once the account and session are cleared.
     */
    fun createStateLiveData(signIn: Boolean = false): LiveData<ApiResult<*>> =
        if (signIn) {
            startAuthorizationLogin()
        } else {
            liveData {
                App.instance.coreSettings.accountModule.logout()
                emit(ApiResult.Success(true, null))
            }
        }
}
