/*
 * Helpers for the bottom burger menu and for switching between related installed apps. The menu is
 * shown and dismissed through one fragment tag, so hideBurgerMenu finds whatever showBurgerMenu
 * added. createInstalledAppsList builds the app choices from PackageManager, and startApplication
 * launches the chosen one.
 */
package com.zenrarel.qualiacmodule.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.zenrarel.qualiacmodule.fragment.BottomBurgerFragment
import com.zenrarel.qualiacmodule.model.QlcApp

internal object BurgerMenuUtils {

  const val FRAGMENT_BURGER_ID = "com.zenrarel.qualiacmodule.BOTTOM_BURGER_MENU"
  fun showBurgerMenu(supportFragmentManager: FragmentManager) {
    BottomBurgerFragment.getInstance()
        .show(supportFragmentManager, FRAGMENT_BURGER_ID)
  }

  /**
   * When no fragment carries the tag, the safe call makes this a no-op.
   */
  fun hideBurgerMenu(supportFragmentManager: FragmentManager) {
    (supportFragmentManager.findFragmentByTag(
        FRAGMENT_BURGER_ID
    ) as BottomBurgerFragment?)?.dismiss()
  }

  /**
   * Lists com.zenrarel and com.brivotra packages, skipping names containing "test". The calling app is
   * placed first when installed.
   */
  fun createInstalledAppsList(
      packageManager: PackageManager,
      packageName: String
  ): MutableList<QlcApp> {
    val qlcApps = mutableListOf<QlcApp>()
    for (packageInfo in packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)) {
      val packageNameItem = packageInfo.packageName
      if (packageNameItem.startsWith("com.zenrarel") || packageNameItem.startsWith("com.brivotra")) {
        // The calling package is excluded here and handled below, so it appears once; the match is
        // case-sensitive, e.g. "com.zenrarel.app.test" is skipped.
        if (packageNameItem != packageName && !packageNameItem.contains("test")) {
          val appName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!)
          val qlcApp = QlcApp(
              packageNameItem,
              appName.toString()
          )
          qlcApps.add(qlcApp)
        }
      }
      // The calling app goes to index 0 even when its name lacks both prefixes or contains "test";
      // other apps keep PackageManager's order.
      if (packageNameItem == packageName) {
        val appName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!)
        val qlcApp = QlcApp(packageName, appName.toString())
        qlcApps.add(0, qlcApp)
      }
    }

    return qlcApps
  }

  fun startApplication(
      activity: Activity,
      packageManager: PackageManager,
      selectedApplicationPackageName: String?
  ) {
    // Choosing the running app does nothing.
    if (activity.packageName != selectedApplicationPackageName) {
      val launchIntent = packageManager.getLaunchIntentForPackage(selectedApplicationPackageName!!)
      if (launchIntent != null) {
        // FLAG_ACTIVITY_CLEAR_TASK has the target's existing task cleared before its launch
        // activity starts.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(launchIntent)
      } else {
        // With no launch intent for the package, a long toast reports in French that launching the
        // application failed.
        val text = "Le lancement de l'application a échoué."
        Toast.makeText(activity, text, Toast.LENGTH_LONG)
            .show()
      }
    }
  }
}
