package brivotra.xrpu.cegidui.components.avatar

import com.brivotra.cds_androidtokens.R
import java.util.Locale

/**
 * The avatar component has a text entry which should be filled by the FirstName and
 * LastName initials. It is based on a colour palette that should be used to make sure
 * that each avatars in an app have the same appearance. To do so please use the string
 * length to get a color from the palette. Call the getInitials function to get the
 * initials from the firstname and lastname object. In order to get the appropriate color
 * for text contain it is recommended to use the method provided.
 */

object BrivotraUiComponentsAvatar {

    /**
     * The order of this array decides which colour each length maps to in getColor. Reordering,
     * adding or removing an entry changes the colour of existing avatars, and every entry needs a
     * matching case in getTextColorForBackground.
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
     * A null name adds nothing, and an empty name also adds nothing. Only the first character of
     * each name is used. Both null gives "". Example: ("jean", null) gives "J" and ("", "dupont")
     * gives "D".
     */
    fun getInitials(firstName: String?, lastName: String?): String {
        val firstInitial = if (firstName != null) {
            // Uppercasing uses the device locale, so the result can differ by locale. For example,
            // "i" becomes a dotted capital İ under a Turkish locale.
            if (firstName.isNotEmpty()) firstName[0].toString().uppercase(Locale.getDefault()) else ""
        } else {
            null
        }
        val lastInitial = if (lastName != null) {
            if (lastName.isNotEmpty()) lastName[0].toString().uppercase(Locale.getDefault()) else ""
        } else {
            null
        }

        return if (firstInitial != null) {
            if (lastInitial != null)
                firstInitial + lastInitial
            else
                firstInitial
        } else {
            lastInitial ?: ""
        }
    }

    /**
     * The colour depends only on the string length, so equal lengths share a colour. Example: with
     * 19 colours, a length of 5 gives index 5 and a length of 24 gives index 24 % 19 = 5, the same
     * colour. An empty string gives index 0.
     */
    fun getColor(string: String): Int {
        return colors[string.length % colors.size]
    }

    /**
     * This expects a value taken from colors. Any other value, including a colour id not in the
     * palette, falls back to the neutral text colour.
     */
    fun getTextColorForBackground(background: Int): Int {
        return when (background) {
            R.color.cds_color_brand_primary_90 -> R.color.cds_color_brand_primary_50
            R.color.cds_color_brand_secondary_90 -> R.color.cds_color_brand_secondary_50
            R.color.cds_color_brand_bananabread_90 -> R.color.cds_color_brand_bananabread_50
            R.color.cds_color_brand_blackberry_90 -> R.color.cds_color_brand_blackberry_50
            R.color.cds_color_brand_blueberry_90 -> R.color.cds_color_brand_blueberry_50
            R.color.cds_color_brand_gingerbread_90 -> R.color.cds_color_brand_gingerbread_50
            R.color.cds_color_brand_lychee_90 -> R.color.cds_color_brand_lychee_50
            R.color.cds_color_brand_plum_90 -> R.color.cds_color_brand_plum_50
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
}
