/*
 * Supplies avatar styling. getColor picks one of the 19 background color resources from a string's
 * length. getTextColorForBackground maps that background to its matching 50 shade for the
 * foreground. getInitials builds the text shown on top. A caller normally feeds getColor's result
 * straight into getTextColorForBackground, so both work with resource ids, not resolved color
 * values.
 */
package com.zenrarel.qualiacmodule.utils.ui

import com.brivotra.cds_androidtokens.R

import java.util.Locale

object AvatarManager {

    /**
     * getColor indexes this array by position, so reordering or inserting entries changes the
     * color every existing string gets. An added entry also needs its own case in
     * getTextColorForBackground, or it falls back to neutral.
     */
    val colors = arrayOf(
        R.color.cds_color_brand_primary_90,
        R.color.cds_color_brand_secondary_90,
        R.color.cds_color_brand_bananabread_90,
        R.color.cds_color_brand_blackberry_90,
        R.color.cds_color_brand_blueberry_90,
        R.color.cds_color_brand_gingerbread_90,
        R.color.cds_color_brand_lychee_90,
        R.color.cds_color_brand_plum_90,
        R.color.cds_color_brand_tomato_90,
        R.color.cds_color_extended_blue_90,
        R.color.cds_color_extended_blue_grey_90,
        R.color.cds_color_extended_brown_90,
        R.color.cds_color_extended_deep_orange_90,
        R.color.cds_color_extended_deep_purple_90,
        R.color.cds_color_extended_green_90,
        R.color.cds_color_extended_orange_90,
        R.color.cds_color_extended_pink_90,
        R.color.cds_color_extended_strawberry_90,
        R.color.cds_color_extended_yellow_90
    )

    /**
     * Any id not listed, including a resolved color int, yields the neutral 50 shade.
     */
    fun getTextColorForBackground(background: Int): Int {
        return when (background) {
            R.color.cds_color_brand_bananabread_90 -> R.color.cds_color_brand_bananabread_50
            R.color.cds_color_brand_blackberry_90 -> R.color.cds_color_brand_blackberry_50
            R.color.cds_color_brand_blueberry_90 -> R.color.cds_color_brand_blueberry_50
            R.color.cds_color_brand_gingerbread_90 -> R.color.cds_color_brand_gingerbread_50
            R.color.cds_color_brand_lychee_90 -> R.color.cds_color_brand_lychee_50
            R.color.cds_color_brand_plum_90 -> R.color.cds_color_brand_plum_50
            R.color.cds_color_brand_primary_90 -> R.color.cds_color_brand_primary_50
            R.color.cds_color_brand_secondary_90 -> R.color.cds_color_brand_secondary_50
            R.color.cds_color_brand_tomato_90 -> R.color.cds_color_brand_tomato_50
            R.color.cds_color_extended_blue_90 -> R.color.cds_color_extended_blue_50
            R.color.cds_color_extended_blue_grey_90 -> R.color.cds_color_extended_blue_grey_50
            R.color.cds_color_extended_brown_90 -> R.color.cds_color_extended_brown_50
            R.color.cds_color_extended_deep_orange_90 -> R.color.cds_color_extended_deep_orange_50
            R.color.cds_color_extended_deep_purple_90 -> R.color.cds_color_extended_deep_purple_50
            R.color.cds_color_extended_green_90 -> R.color.cds_color_extended_green_50
            R.color.cds_color_extended_orange_90 -> R.color.cds_color_extended_orange_50
            R.color.cds_color_extended_pink_90 -> R.color.cds_color_extended_pink_50
            R.color.cds_color_extended_strawberry_90 -> R.color.cds_color_extended_strawberry_50
            R.color.cds_color_extended_yellow_90 -> R.color.cds_color_extended_yellow_50
            else -> R.color.cds_color_brand_neutral_50
        }
    }

    /**
     * Only the length counts. "Marie" has length 5, and 5 rem 19 is 5, giving gingerbread_90. An
     * empty string, or one of length 19, gives index 0, primary_90. Strings of equal length always
     * share a color.
     */
    fun getColor(string: String): Int = colors[string.length.rem(colors.size)]

    /**
     * A null or empty name contributes "", so two missing names give "". For example, ("jean",
     * null) gives "J". Uppercasing follows the device locale, so results can differ between
     * locales.
     */
    fun getInitials(firstName: String?, lastName: String?): String =
        (firstName?.getOrNull(0)?.toString()?.uppercase(Locale.getDefault()) ?: "") +
                (lastName?.getOrNull(0)?.toString()?.uppercase(Locale.getDefault()) ?: "")
}
