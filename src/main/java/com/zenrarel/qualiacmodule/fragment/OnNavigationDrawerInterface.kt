/*
 * Declares callbacks a host implements to react to navigation drawer entries.
 */
package com.zenrarel.qualiacmodule.fragment

interface OnNavigationDrawerInterface {
    fun onNavigationActionSelected(navigationId: Int)
    fun onNavigationSettings()
    fun onNavigationApplicationSelected(applicationPackageName: String)
    fun onNavigationDifficulty()
    fun onNavigationAbout()
    fun onNavigationLogout()
}
