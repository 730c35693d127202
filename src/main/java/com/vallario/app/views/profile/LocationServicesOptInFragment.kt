/*
 * Builds the opt-in screen: an allow button, a skip button and a clickable learn-more text, whose
 * actions go to the hosting activity. onAttach keeps the context as the listener only when it
 * implements LocationServicesOptInListener, and onDetach clears it. Clicks made while no listener
 * is set therefore do nothing. The allow button asks for coarse and fine location through
 * checkPermissions, while skip and learn more call the listener.
 */
package com.vallario.app.views.profile

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.BaseFragment
import com.vallario.app.databinding.FragmentLocationServicesOptInBinding
import app.res.ColorStringIds
import app.res.ResourceIds
import app.res.StringResources
import ui.setButtonState
import app.util.ext.setClickableSpan
import app.util.ext.wrapFragment
import com.vallario.app.util.text.formatButtonText

class LocationServicesOptInFragment : BaseFragment(), View.OnClickListener {

    private var listener: LocationServicesOptInListener? = null
    var binding: FragmentLocationServicesOptInBinding by wrapFragment(this)

    interface LocationServicesOptInListener {
        fun onLearnMore()
        fun onSkip()
    }

    private fun notifyLearnMore() {
        listener?.onLearnMore()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocationServicesOptInListener) {
            listener = context
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both location permissions are requested together, and the outcome is handled outside
            // this fragment.
            ResourceIds.allow_button ->
                checkPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            ResourceIds.skip_button -> {
                listener?.onSkip()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val binding = FragmentLocationServicesOptInBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        val allowButton = binding.allowButton
        allowButton.setButtonState()
        allowButton.setOnClickListener(this)
        allowButton.text = allowButton.text.toString().formatButtonText()
        binding.skipButton.setOnClickListener(this)

        val learnMoreText = binding.learnMoreText
        // The whole learn-more string is passed as both the text and the span target. The entire
        // text becomes one link in the link color, and tapping it calls notifyLearnMore.
        val spanText = SpannableString(
            getString(
                StringResources.location_services_learn_more
            )
        ).setClickableSpan(
            getString(
                StringResources.location_services_learn_more
            ),
            { notifyLearnMore() },
            learnMoreText.context.getColor(ColorStringIds.link_text)
        )
        with(learnMoreText) {
            text = spanText
            setButtonState()
            // LinkMovementMethod is what lets the clickable span receive taps; without it the text
            // would only be styled.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is dropped on detach so the fragment cannot call into an activity it no
        // longer belongs to.
        listener = null
    }

    companion object {
        fun newInstance(): LocationServicesOptInFragment {
            return LocationServicesOptInFragment()
        }
    }
}
