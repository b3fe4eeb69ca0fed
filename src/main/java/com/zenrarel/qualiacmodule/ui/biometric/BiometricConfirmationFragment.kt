/*
 * Inflates the biometric confirmation layout with data binding and sends the user back to the
 * previous screen when either the OK button or the cross is tapped; both buttons share one
 * navigate-up helper, and nothing else is read or written.
 */
package com.zenrarel.qualiacmodule.ui.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.FragmentBiometricConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BiometricConfirmationFragment : Hilt_BiometricConfirmationFragment() {

    private var _binding: FragmentBiometricConfirmationBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localBinding = DataBindingUtil.inflate<FragmentBiometricConfirmationBinding>(
           inflater, R.layout.fragment_biometric_confirmation, container, false)
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.executePendingBindings()

        localBinding.biometricConfirmationButtonOk.setOnClickListener {
            openRequiredScreen()
        }

        localBinding.crossBtn.setOnClickListener {
            openRequiredScreen()
        }
        _binding = localBinding
        return binding.root
    }

    /**
     * Both buttons route here, so changing where the confirmation leads needs only this method.
     */
    private fun openRequiredScreen() {
        findNavController().navigateUp()
    }
}
