/*
 * Locale helpers: one reads the context's configuration, the others read the JVM default, which
 * can differ from it.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Context
import android.os.Build
import java.util.Locale

internal object CommonUtils {

  fun getLocale(context: Context): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // API 24 and later return the first entry of the configuration's locale list.
      context.resources.configuration.locales.get(0)
    } else {
      @Suppress("DEPRECATION")
      context.resources.configuration.locale
    }

  }

  fun getLocale(): Locale {
    return Locale.getDefault()
  }

  fun isEnglishLanguageLocale(): Boolean {
    // Only the language is compared, so en-US and en-GB both count as English.
    return Locale.getDefault().language == Locale.ENGLISH.language
  }

  fun isFrenchLanguageLocale(): Boolean {
    return Locale.getDefault().language == Locale.FRENCH.language
  }
}
