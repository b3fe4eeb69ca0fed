/*
 * Maps a status level to a background drawable, in a dark or a light variant, and maps a
 * background drawable back to the text colour to draw on it. Callers pick a background with one of
 * the two background functions and pass that drawable id to getTextColorFromStatusBackground. Each
 * light shape gets its matching high-emphasis text colour, while the dark shapes and any other id
 * get white.
 */
package brivotra.xrpu.cegidui.components.status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import brivotra.xrpu.cegidui.R

/**
 * The status component allows showing a specific state to the user.
 * Each state is associated with a specific color.
 */
object BrivotraUIComponentStatus {

    enum class BrivotraUIStatusEnum {
        INFO, SUCCESS, WARN, CRITICAL
    }

    @DrawableRes
    fun getStatusBackgroundDark(state: BrivotraUIStatusEnum): Int {
        // INFO is reached only through the else branch, so any enum value without its own case
        // also gets the info shape here and in the light variant.
        return when (state) {
            BrivotraUIStatusEnum.CRITICAL -> R.drawable.shape_status_critical
            BrivotraUIStatusEnum.WARN -> R.drawable.shape_status_warn
            BrivotraUIStatusEnum.SUCCESS -> R.drawable.shape_status_success
            else -> R.drawable.shape_status_info
        }
    }

    @DrawableRes
    fun getStatusBackgroundLight(state: BrivotraUIStatusEnum): Int {
        return when (state) {
            BrivotraUIStatusEnum.CRITICAL -> R.drawable.shape_status_critical_light
            BrivotraUIStatusEnum.WARN -> R.drawable.shape_status_warn_light
            BrivotraUIStatusEnum.SUCCESS -> R.drawable.shape_status_success_light
            else -> R.drawable.shape_status_info_light
        }
    }


    /**
     * Example: getStatusBackgroundLight(WARN) gives shape_status_warn_light, which yields the warn
     * text colour, while getStatusBackgroundDark(WARN) gives shape_status_warn, which matches no
     * case and yields white.
     */
    @ColorRes
    fun getTextColorFromStatusBackground(@DrawableRes statusBackGround: Int): Int {
        return when (statusBackGround) {
            R.drawable.shape_status_info_light -> com.brivotra.cds_androidtokens.R.color.cds_color_text_info_high_emphasis
            R.drawable.shape_status_warn_light -> com.brivotra.cds_androidtokens.R.color.cds_color_text_warn_high_emphasis
            R.drawable.shape_status_success_light -> com.brivotra.cds_androidtokens.R.color.cds_color_text_success_high_emphasis
            R.drawable.shape_status_critical_light -> com.brivotra.cds_androidtokens.R.color.cds_color_text_critical_high_emphasis
            else -> com.brivotra.cds_androidtokens.R.color.cds_color_extended_white
        }
    }

}
