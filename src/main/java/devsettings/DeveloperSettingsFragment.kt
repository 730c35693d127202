/*
 * Shows and edits the server host stored by the environment repository. The field is seeded with
 * the saved host, and a label shows the current environment's base URL. The save button stores the
 * trimmed field text and shows the base URL read back afterwards.
 */
package devsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.ServiceLocator
import app.repository2.AppServices
import com.vallario.app.R

/**
 * Developer settings: the environment's server host (the "environment" setting that the app reads
 * at its start; empty for the production hosts). A saved host takes effect at the next start.
 */
class DeveloperSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_developer_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val environments = ServiceLocator.get(requireContext(), AppServices::class.java).environmentRepository
        val host = view.requireViewById<EditText>(R.id.host_field)
        val state = view.requireViewById<TextView>(R.id.environment_text)
        // Seeded only on first creation; after recreation the EditText restores the user's unsaved
        // text, which this would otherwise overwrite. A null host shows as an empty field.
        if (savedInstanceState == null) host.setText(environments.getHost().orEmpty())
        state.text = environments.getEnvironment().baseUrl
        view.requireViewById<Button>(R.id.save_button).setOnClickListener {
            // Because of the trim, a field holding only spaces is saved as an empty host.
            environments.setHost(host.text.toString().trim())
            state.text = getString(R.string.developer_settings_saved, environments.getEnvironment().baseUrl)
        }
    }

    companion object {
        fun create() = DeveloperSettingsFragment()
    }
}
