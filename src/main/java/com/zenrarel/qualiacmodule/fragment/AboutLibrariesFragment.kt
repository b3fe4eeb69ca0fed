/*
 * Shows a scrolling list of library entries. onCreateView inflates the layout through view
 * binding, then onViewCreated sets up the list with a vertical linear layout, a spacing decoration
 * and an adapter filled from LibraryUtils.getCommonsLibraryList(). This setup runs every time the
 * view is created, so a recreated view gets a fresh layout manager, decoration and adapter.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.adapter.LibraryAdapter
import com.zenrarel.qualiacmodule.databinding.FragmentAboutLibrairiesBinding
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import com.zenrarel.qualiacmodule.utils.LibraryUtils

/**
 * Fragment affichant les libraires utiliser a différent niveau
 */
class AboutLibrariesFragment : Fragment() {

    private var _binding: FragmentAboutLibrairiesBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAboutLibrairiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    private fun initRecycler() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding.aboutRecycler.layoutManager = manager
        // Each call adds another decoration, so this must run once per view or the gaps between
        // rows add up.
        binding.aboutRecycler.addItemDecoration(
            VerticalSpaceItemDecoration(1)
        )
        setRecyclerAdapter()
    }

    private fun setRecyclerAdapter() {
        // requireContext() throws when the fragment is detached; here it runs from onViewCreated,
        // when the fragment is attached.
        val commonsLibraryList = LibraryUtils.getCommonsLibraryList()
        binding.aboutRecycler.adapter = LibraryAdapter(requireContext(),commonsLibraryList)
    }



    companion object {
        fun getInstance() = AboutLibrariesFragment()

    }
}
