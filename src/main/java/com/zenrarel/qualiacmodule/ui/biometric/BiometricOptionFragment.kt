/*
 * Offers the user the choice to turn on biometric login. Tapping yes opens the system biometric
 * prompt: success tells the activity-scoped InitViewModel that biometrics are enabled and then
 * navigates up, while cancelling the prompt, tapping "not now" or tapping the cross only navigates
 * up. Creating the view also records in the view model that this option screen was shown.
 */
package com.zenrarel.qualiacmodule.ui.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.FragmentBiometricOptionBinding
import com.zenrarel.qualiacmodule.utils.extensions.showBiometricSystemPrompt
import com.zenrarel.qualiacmodule.viewmodel.InitViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BiometricOptionFragment : Hilt_BiometricOptionFragment() {

    private var _binding: FragmentBiometricOptionBinding? = null
    /**
     * Scoped to the hosting activity rather than to this fragment, so the updates made here
     * outlive the fragment once it navigates up.
     */
    private val viewModel: InitViewModel by activityViewModels()

    /**
     * Success callback for the system prompt; the view model is updated before the screen is left.
     */
    private val onAuthenticated: () -> Unit = {
        viewModel.onBiometricEnabled()
        findNavController().navigateUp()
    }

    private val onAuthenticationCancelled: () -> Unit = {
        returnCancelledResult()
    }

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate<FragmentBiometricOptionBinding>(
            inflater, R.layout.fragment_biometric_option, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        binding.btnYes.setOnClickListener {
            openBiometricDialog()
        }

        binding.tvNotNow.setOnClickListener {
            returnCancelledResult()
        }

        binding.crossBtn.setOnClickListener {
            returnCancelledResult()
        }
        // Runs on every view creation, for example when the view is recreated, not just the first
        // time the screen opens.
        viewModel.updateBiometricOptionScreenShown()
        return binding.root
    }

    private fun openBiometricDialog() {
        val title = getString(R.string.alert_confirmation_title)
        showBiometricSystemPrompt(requireContext(), title, null, onAuthenticated, onAuthenticationCancelled)
    }

    private fun returnCancelledResult() {
        findNavController().navigateUp()
    }
}
