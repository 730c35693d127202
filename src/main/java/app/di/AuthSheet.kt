/*
 * Shows a bottom sheet with two buttons, each of which posts a fragment result under
 * "authenticate_request" and then dismisses the sheet. The "action" value tells the listener which
 * button was tapped.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.util.ext.wrapFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ButtonsBottomSheetBinding

class AuthSheet : BottomSheetDialogFragment() {
    private var binding by wrapFragment<ButtonsBottomSheetBinding>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstButton.setOnClickListener {
            // The first button sends action 0 and the second sends 1, so a listener branches on
            // that int.
            setFragmentResult("authenticate_request", bundleOf("action" to 0))
            dismiss()
        }

        binding.secondButton.setOnClickListener {
            setFragmentResult("authenticate_request", bundleOf("action" to 1))
            dismiss()
        }
    }

    companion object Factory {
        /**
         * Creates the sheet with an empty arguments bundle, because the sheet reads no input.
         */
        fun newInstance() = AuthSheet().apply {
            arguments = Bundle()
        }
    }
}
