/*
 * Shows a list of service information read from the default Realm. A Realm is opened in onCreate
 * and closed in onDestroy, so one instance lives across any view recreation in between.
 * onViewCreated sets up a linear list with spacing and hands the sorted data from
 * QlcServiceManagerKotlin to QlcServiceAdapter. The lifecycle order, onCreate before
 * onViewCreated, is what makes the Realm available when the adapter is built.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.adapter.QlcServiceAdapter
import com.zenrarel.qualiacmodule.databinding.FragmentAboutServicesBinding
import com.zenrarel.qualiacmodule.model.managers.module.QlcServiceManagerKotlin
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import io.realm.Realm

/**
 * Fragment affichant les informations sur l'API
 */
class AboutServicesFragment : Fragment() {

    /**
     * Owned by this fragment: opened in onCreate, closed in onDestroy; nullable, so close is
     * skipped if it was never opened.
     */
    private var realm: Realm? = null

    private var _binding: FragmentAboutServicesBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Realm instances are bound to the thread that opens them, so this one is opened on the
        // main thread where the list reads it.
        realm = Realm.getDefaultInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAboutServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    private fun initRecycler() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding.aboutServicesRecycler.layoutManager = manager
        binding.aboutServicesRecycler.addItemDecoration(
            VerticalSpaceItemDecoration(1)
        )
        setRecyclerAdapter()
    }

    private fun setRecyclerAdapter() {
        // Data read through this Realm becomes unusable once onDestroy closes it, so the adapter
        // depends on the Realm staying open for the fragment's whole life.
        binding.aboutServicesRecycler.adapter =
            QlcServiceAdapter(QlcServiceManagerKotlin.getSortedQlcServiceInformation(realm!!))
    }

    companion object {
        fun getInstance() = AboutServicesFragment()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with getDefaultInstance in onCreate; each getDefaultInstance call adds a reference
        // to the Realm, and each close removes one.
        realm?.close()
    }
}
