/*
 * Gives tests the whole content of an asset file as one string, and use closes the reader even
 * when reading throws.
 */
package com.zenrarel.qualiacmodule.utils.test

import android.content.Context

object QlcMockServerHelper {
    /**
     * Whole text of an asset file of the given context, read as UTF-8.
     */
    fun getStringFromFile(context: Context, filePath: String): String =
        context.assets.open(filePath).bufferedReader().use { it.readText() }
}
