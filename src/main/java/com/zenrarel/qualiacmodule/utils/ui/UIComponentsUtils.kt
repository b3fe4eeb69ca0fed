/*
 * Builds a Custom Tabs intent that always uses the dark color scheme.
 */
package com.zenrarel.qualiacmodule.utils.ui

import androidx.browser.customtabs.CustomTabsIntent

fun buildCustomTabIntent():CustomTabsIntent{

    return CustomTabsIntent.Builder()
        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
        .build()
}
