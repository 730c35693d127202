package guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.auth.BaseFragment
import app.auth.BaseTabActivity
import app.network2.ApiResult
import com.vallario.app.App
import com.vallario.app.R

/**
 * Full-screen intro for a signed-out user: create an account, sign in, or continue as a guest.
 * Any choice turns the intro off; the prompt closes when the user continues or sign-in succeeds,
 * and the host then refreshes its auth state, which shows the home screen.
 */
class GuestPromptFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_guest_prompt, container, false)

    override fun setupWebView(savedInstanceState: Bundle?) {
        val view = requireView()
        view.requireViewById<View>(R.id.guest_prompt_create_account).setOnClickListener { authenticate(true) }
        view.requireViewById<View>(R.id.guest_prompt_sign_in).setOnClickListener { authenticate(false) }
        view.requireViewById<View>(R.id.guest_prompt_skip).setOnClickListener {
            App.instance.coreSettings.setShouldDisplayIntro(false)
            close()
        }
    }

    private fun authenticate(isCreateAccount: Boolean) {
        App.instance.coreSettings.setShouldDisplayIntro(false)
        startAuth(isCreateAccount)?.observe(viewLifecycleOwner) { result ->
            // A failed or cancelled sign-in leaves the prompt up.
            if (result is ApiResult.Success<*>) {
                close()
            }
        }
    }

    private fun close() {
        val host = activity ?: return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        (host as? AppCompatActivity)?.supportActionBar?.show()
        (host as? BaseTabActivity)?.refreshAuthState(false)
    }

    companion object {
        fun newInstance() = GuestPromptFragment()
    }
}
