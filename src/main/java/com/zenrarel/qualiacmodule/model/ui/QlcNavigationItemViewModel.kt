/*
 * Represents one row of a navigation list, which is an app, a navigation action, a header, a
 * footer or a divider. The private constructor forces creation through the companion factories,
 * and each factory sets exactly one of these five kinds and leaves the rest null or false.
 */
package com.zenrarel.qualiacmodule.model.ui

import com.zenrarel.qualiacmodule.model.QlcApp
import com.zenrarel.qualiacmodule.model.QlcNavigationAction

/**
 * currentApp defaults to false, so only getAppInstance can mark an item as the current app.
 */
class QlcNavigationItemViewModel private constructor(
        val app: QlcApp?,
        val appNavigationAction: QlcNavigationAction?,
        val header: Boolean,
        val footer: Boolean,
        val divider: Boolean,
        val currentApp: Boolean = false
) {

    val isApp get() = (this.app != null)

    val isCurrentApp get() = this.currentApp

    val isDivider get() = this.divider

    val isFooter get() = this.footer

    /**
     * Unlike its sibling flags, header is exposed as a function, so callers must write isHeader().
     */
    fun isHeader() = this.header

    val isNavigationAction get() = (this.appNavigationAction != null)

    companion object {

        fun getAppInstance(app: QlcApp, isCurrentApp: Boolean) = QlcNavigationItemViewModel(app, null, false, false, false, isCurrentApp)

        fun getNavigationActionInstance(action: QlcNavigationAction) = QlcNavigationItemViewModel(null, action, false, false, false)

        fun getHeaderInstance() = QlcNavigationItemViewModel(null, null, true, false, false)

        fun getFooterInstance() = QlcNavigationItemViewModel(null, null, false, true, false)

        fun getDividerInstance() = QlcNavigationItemViewModel(null, null, false, false, true)
    }
}
