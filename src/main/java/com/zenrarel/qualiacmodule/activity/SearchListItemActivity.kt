/*
 * Shows a searchable list of key-value pairs for one field and returns the picked pair, or an
 * erase request, to the caller as an activity result. A caller builds the launch intent with
 * getIntent, which stores the list in SearchListItemActivityModel and puts the field name,
 * positions and filter flag in extras. onCreate reads these back through getExtras before it
 * builds the adapter, so that order matters. The toolbar is rebuilt on each resume, and typing in
 * its SearchView passes the text to the adapter's filter.
 */
package com.zenrarel.qualiacmodule.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.adapter.SearchListItemAdapter
import com.zenrarel.qualiacmodule.databinding.ActivitySearchListItemBinding
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.MenuDesignerUtil
import com.zenrarel.qualiacmodule.utils.ui.RecyclerViewUtils

class SearchListItemActivity : AppCompatActivity(), SearchListItemAdapter.OnSearchListItemAdapterListener {
    /**
     * Holds the model's list object itself, not a copy, so a later setUpSearchValues call changes
     * what this field sees. It stays null when the intent has no extras.
     */
    private var mKeyValueObjects: List<KeyValueObject>? = null
    private var mAdapter: SearchListItemAdapter? = null
    private var mFieldName: String? = null
    private var mFieldPosition = 0
    /**
     * Position of the current value in the list. A value of -1 hides the erase item, and 0 is used
     * when the extra is absent.
     */
    private var mSelectedValuePosition = 0
    private var mFilterByKey = false
    private lateinit var binding: ActivitySearchListItemBinding
    private fun getExtras() {
        val intent = intent
        // Without extras, every field keeps its default, including a null value list.
        val args = intent.extras ?: return
        mKeyValueObjects = SearchListItemActivityModel.searchValues
        if (args.containsKey(KEY_ARGS_FIELD_NAME)) {
            mFieldName = args.getString(KEY_ARGS_FIELD_NAME)
        }
        if (args.containsKey(KEY_ARGS_DYNAMIC_FIELD_POSITION)) {
            mFieldPosition = args.getInt(KEY_ARGS_DYNAMIC_FIELD_POSITION)
        }
        if (args.containsKey(KEY_ARGS_SELECTED_VALUE_POSITION)) {
            mSelectedValuePosition = args.getInt(KEY_ARGS_SELECTED_VALUE_POSITION)
        }
        // False unless the extra is present and true.
        mFilterByKey = args.containsKey(KEY_ARGS_FILTER_BY_KEY) && args.getBoolean(KEY_ARGS_FILTER_BY_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the adapter is created, because the adapter is built from the fields
        // that getExtras sets.
        getExtras()
        setUpRecycler(binding.root)
        setUpRecyclerAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu is designed again and its listeners are set again each
        // time the activity returns to the foreground.
        initToolBar()
    }

    private fun initToolBar() {
        binding.toolSearchListItem.title = if (mFieldName.isNullOrEmpty()) getString(R.string.search) else mFieldName
        binding.toolSearchListItem.setNavigationOnClickListener { finish() }
        setUpToolbarMenu()
    }

    private fun setUpToolbarMenu() {
        val menu = binding.toolSearchListItem.menu
        MenuDesignerUtil.designMenu(binding.toolSearchListItem.menu, true)
        // A selected position of -1 means there is nothing to erase
        menu.findItem(R.id.menu_search_item_erase).isVisible = mSelectedValuePosition != -1
        // The search item is hidden only for a known empty list; a null list leaves it shown.
        menu.findItem(R.id.menu_search_item_search).isVisible = if (mKeyValueObjects != null) mKeyValueObjects!!.isNotEmpty() else true
        val searchView = menu.findItem(R.id.menu_search_item_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling; filtering
            // happens on each text change instead.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Falls back to the adapter attached to the RecyclerView if the field is not yet
                // set.
                if (mAdapter == null) {
                    mAdapter = binding.searchListItemRecyclerView.adapter as SearchListItemAdapter
                }
                mAdapter?.filter?.filter(newText)
                return false
            }
        })
        binding.toolSearchListItem.setOnMenuItemClickListener {
            onMenuItemSelected(it)
            // Every menu click is reported as handled, whichever item it was.
            true
        }
    }

    private fun onMenuItemSelected(item: MenuItem) {
        val itemId = item.itemId
        if (itemId == R.id.menu_search_item_erase) {
            val resultData = Intent()
            // The erase result carries only the field position and the erase flag, with no key or
            // value.
            resultData.putExtra(KEY_RESULT_FIELD_POSITION, mFieldPosition)
            resultData.putExtra(KEY_RESULT_ERASE, true)
            setResult(RESULT_OK, resultData)
            finish()
        }
    }

    private fun setUpRecycler(view: View) {
        binding.searchListItemRecyclerView.layoutManager = LinearLayoutManager(this)
        val emptyView = RecyclerViewUtils.initEmptyView(
                view,
                R.id.search_list_item_empty_view,
                EmptyViewHolder.EmptyViewHolderViewModel(R.drawable.ic_info_grey, getString(R.string.no_value), null, false))
        binding.searchListItemRecyclerView.setEmptyView(emptyView)
    }

    private fun setUpRecyclerAdapter() {
        if (mAdapter == null) {
            mAdapter = SearchListItemAdapter(this, mKeyValueObjects
                    ?: ArrayList(), mFieldPosition, mSelectedValuePosition, mFilterByKey)
            binding.searchListItemRecyclerView.adapter = mAdapter
            // Brings the preselected value into view; for example, with position 12 the list opens
            // scrolled to the thirteenth row.
            binding.searchListItemRecyclerView.scrollToPosition(mSelectedValuePosition)
        }
    }

    override fun onValueSelected(fieldPosition: Int, selectedValue: KeyValueObject) {
        val resultData = Intent()
        // Uses the field position passed back by the adapter rather than mFieldPosition.
        resultData.putExtra(KEY_RESULT_FIELD_POSITION, fieldPosition)
        resultData.putExtra(KEY_RESULT_SELECTED_KEY, selectedValue.key)
        resultData.putExtra(KEY_RESULT_SELECTED_VALUE, selectedValue.value)
        setResult(RESULT_OK, resultData)
        finish()
    }

    companion object {
        const val KEY_RESULT_SELECTED_KEY = "KEY_RESULT_SELECTED_KEY"
        const val KEY_RESULT_SELECTED_VALUE = "KEY_RESULT_SELECTED_VALUE"
        const val KEY_RESULT_FIELD_POSITION = "KEY_RESULT_FIELD_POSITION"
        const val KEY_RESULT_ERASE = "KEY_RESULT_ERASE"
        const val KEY_ARGS_DYNAMIC_FIELD_POSITION = "KEY_ARGS_DYNAMIC_FIELD_POSITION"
        const val KEY_ARGS_FIELD_NAME = "KEY_ARGS_FIELD_NAME"
        const val KEY_ARGS_SELECTED_VALUE_POSITION = "KEY_ARGS_SELECTED_VALUE_POSITION"
        const val KEY_ARGS_FILTER_BY_KEY = "KEY_ARGS_FILTER_BY_KEY"
        @JvmStatic
        fun getIntent(context: Context?, keyValueObjects: List<KeyValueObject?>?, fieldName: String?, fieldPosition: Int, selectedValuePosition: Int, filterByKey: Boolean): Intent {
            val intent = Intent(context, SearchListItemActivity::class.java)
            // The values are handed over through the shared model instead of the intent extras
            SearchListItemActivityModel.setUpSearchValues(keyValueObjects)
            intent.putExtra(KEY_ARGS_FIELD_NAME, fieldName)
            intent.putExtra(KEY_ARGS_DYNAMIC_FIELD_POSITION, fieldPosition)
            intent.putExtra(KEY_ARGS_SELECTED_VALUE_POSITION, selectedValuePosition)
            intent.putExtra(KEY_ARGS_FILTER_BY_KEY, filterByKey)
            return intent
        }
    }
}
