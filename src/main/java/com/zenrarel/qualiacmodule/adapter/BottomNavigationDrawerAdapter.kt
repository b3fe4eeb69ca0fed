/*
 * Fills the navigation drawer's RecyclerView from a list of QlcNavigationItemViewModel. Each item
 * is sorted by its flags into one of four view types: app, action, footer or divider. Apps and
 * actions share one row layout. Row taps and footer buttons are sent to the
 * OnNavigationDrawerInterface listener, as a package name, an action id or a fixed callback. The
 * list is read by position and is not copied, so data and its flags must stay in step with what
 * the RecyclerView was last told.
 */
package com.zenrarel.qualiacmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.fragment.OnNavigationDrawerInterface
import com.zenrarel.qualiacmodule.model.ui.QlcNavigationItemViewModel

import timber.log.Timber

/**
 * The list is read both at the bound position and at the position before it, for the top spacing.
 */
class BottomNavigationDrawerAdapter(val listener: OnNavigationDrawerInterface, val data: List<QlcNavigationItemViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    /**
     * The flags are checked in a fixed order: navigation action, footer, app. An item with none of
     * them becomes a divider.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (item.isNavigationAction) {
            ACTION_TYPE
        } else if (item.isFooter) {
            FOOTER
        } else if (item.isApp) {
            APP_TYPE
        } else {
            DIVIDER
        }
    }

    /**
     * APP_TYPE and ACTION_TYPE both inflate zenrarel_app, so both are bound through
     * InstalledAppHolder; any unknown type falls through to the divider layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            APP_TYPE, ACTION_TYPE -> {
                val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.zenrarel_app, viewGroup, false)
                viewHolder = InstalledAppHolder(view)
            }
            FOOTER -> {
                val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.drawer_footer_with_settings, viewGroup, false)
                viewHolder = NavigationFooterHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.qlc_divider_layout, viewGroup, false)
                viewHolder = NavigationDividerHolder(view)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Divider items match no branch and are left unbound, since their layout needs no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (item.isNavigationAction) {
            onBindAction(holder, item, position)
        } else if (item.isApp) {
            onBindApp(holder, item, position)
        } else if (item.isFooter) {
            onBindFooter(holder)
        }
    }

    /**
     * Click listeners are set again on every bind, replacing any earlier listener on the recycled
     * footer view.
     */
    private fun onBindFooter(holder: RecyclerView.ViewHolder) {
        val footerHolder = holder as NavigationFooterHolder
        footerHolder.about?.setOnClickListener {
            Timber.tag("CGDLOG_").d("-> Burger About")
            listener.onNavigationAbout()
        }
        footerHolder.settings?.setOnClickListener {
            Timber.tag("CGDLOG_").d("-> Burger Settings")
            listener.onNavigationSettings()
        }
        footerHolder.difficulty?.setOnClickListener {
            Timber.tag("CGDLOG_").d("-> Burger You have difficulty")
            listener.onNavigationDifficulty()
        }
        footerHolder.logout?.setOnClickListener {
            Timber.tag("CGDLOG_").d("-> Burger Logout")
            // The logout view is disabled before the callback, so a second tap cannot reach
            // onNavigationLogout again while this view is shown.
            footerHolder.logout?.isEnabled = false
            listener.onNavigationLogout()
        }
    }

    /**
     * Shows the action's label, sends its id to the listener on tap, and sets the top space the
     * same way app rows do.
     */
    private fun onBindAction(holder: RecyclerView.ViewHolder, navigationItem: QlcNavigationItemViewModel, position: Int) {
        val appHolder = holder as InstalledAppHolder
        // An item flagged as a navigation action must carry an appNavigationAction, or this
        // throws.
        val action = navigationItem.appNavigationAction!!
        appHolder.mLabel?.text = action.label
        holder.itemView.setOnClickListener {
            listener.onNavigationActionSelected(action.id)
        }
        onBindSpace(position, holder)
    }

    /**
     * An item flagged as an app must carry a non-null app. Its package is sent to the listener
     * when the row is tapped.
     */
    private fun onBindApp(holder: RecyclerView.ViewHolder, navigationItem: QlcNavigationItemViewModel, position: Int) {
        val appHolder = holder as InstalledAppHolder
        val app = navigationItem.app!!
        // Marks the row of the app now in use through the view's selected state.
        holder.itemView.isSelected = navigationItem.isCurrentApp
        appHolder.mLabel?.text = app.label
        holder.itemView.setOnClickListener {
            val packageName = app.`package`
            listener.onNavigationApplicationSelected(packageName)
        }
        onBindSpace(position, holder)
    }

    // The top space is shown for the first item and for items that follow a divider.
    private fun onBindSpace(position: Int, appViewHolder: InstalledAppHolder) {
        // For data [app, app, divider, app], positions 0 and 3 show the space and position 1 hides
        // it. The bound position is never a divider, since those rows skip this path.
        if (position == 0 || (position > 0 && data[position - 1].isDivider)) {
            appViewHolder.mTopSpace?.visibility = View.VISIBLE
        } else {
            appViewHolder.mTopSpace?.visibility = View.GONE
        }
    }

    /**
     * Each lookup may be null if the footer layout lacks that id. The safe calls then skip that
     * button.
     */
    class NavigationFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settings: View? = itemView.findViewById(R.id.footer_settings)
        var about: View? = itemView.findViewById(R.id.footer_about)
        var difficulty: View? = itemView.findViewById(R.id.footer_difficulty)
        var logout: View? = itemView.findViewById(R.id.footer_logout)
    }

    /**
     * The top space is toggled by onBindSpace, while the bottom space is found here but not
     * touched in this adapter.
     */
    class InstalledAppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mLabel: TextView? = itemView.findViewById(R.id.zenrarel_app_name)
        var mBottomSpace: View? = itemView.findViewById(R.id.zenrarel_app_bottom_space)
        var mTopSpace: View? = itemView.findViewById(R.id.zenrarel_app_top_space)
    }

    class NavigationDividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val APP_TYPE = 1
        const val ACTION_TYPE = 2
        const val FOOTER = 4
        const val DIVIDER = 5
    }
}
