/*
 * Builds tinted background drawables from a fixed set of shape resources, chosen by an integer
 * type code. getDrawableShape and getDrawableShapeUnknownColor use the same type-to-resource
 * mapping. The first takes a color resource id. The second takes a color int that is already
 * resolved. getStateListDrawableSelector builds on getDrawableShape to give a rectangle background
 * whose color follows the selected and activated states.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat

import com.zenrarel.qualiacmodule.R

object DrawableUtils {
    const val TYPE_ROUND = 1
    const val TYPE_BADGE = 2
    const val TYPE_RECTANGLE_ICON = 3
    const val TYPE_ROUND_WITH_ICON = 4
    const val TYPE_RECTANGLE = 5

    /**
     * Return a gradient shape with the color given
     * @param type: See Final object
     * @param color: Your shape's color resource
     * @return GradientDrawable
     */
    fun getDrawableShape(context: Context, @IntRange(from = 1, to = 5) type: Int, @ColorRes color: Int?):GradientDrawable{
        // Each resource is cast to GradientDrawable, so a shape resource that inflates to any
        // other drawable class makes this throw ClassCastException.
        val shape = when(type) {
            TYPE_ROUND -> (ContextCompat.getDrawable(context, R.drawable.shape_circle) as GradientDrawable)
            TYPE_BADGE -> (ContextCompat.getDrawable(context, R.drawable.shape_text_badge) as GradientDrawable)
            TYPE_RECTANGLE_ICON -> (ContextCompat.getDrawable(context, R.drawable.shape_rectangle_with_icon) as GradientDrawable)
            TYPE_ROUND_WITH_ICON -> (ContextCompat.getDrawable(context, R.drawable.shape_circle_with_icon) as GradientDrawable)
            TYPE_RECTANGLE -> (ContextCompat.getDrawable(context, R.drawable.shape_rectangle) as GradientDrawable)
            else -> GradientDrawable()
        }
        // mutate() is called before tinting so the color lands on this drawable's own state, not
        // on the state shared with other drawables loaded from the same resource. A null color
        // keeps the color defined in the resource.
        if(color != null)
            (shape.mutate() as GradientDrawable).setColor(ContextCompat.getColor(context, color))
        return shape
    }

    /**
     * This uses the same mapping as getDrawableShape, but parseColor is passed straight to
     * setColor as an ARGB color int, with no resource lookup.
     */
    fun getDrawableShapeUnknownColor(context: Context, @IntRange(from = 1, to = 5) type: Int, parseColor: Int?):GradientDrawable{
        val shape = when(type) {
            TYPE_ROUND -> (ContextCompat.getDrawable(context, R.drawable.shape_circle) as GradientDrawable)
            TYPE_BADGE -> (ContextCompat.getDrawable(context, R.drawable.shape_text_badge) as GradientDrawable)
            TYPE_RECTANGLE_ICON -> (ContextCompat.getDrawable(context, R.drawable.shape_rectangle_with_icon) as GradientDrawable)
            TYPE_ROUND_WITH_ICON -> (ContextCompat.getDrawable(context, R.drawable.shape_circle_with_icon) as GradientDrawable)
            TYPE_RECTANGLE -> (ContextCompat.getDrawable(context, R.drawable.shape_rectangle) as GradientDrawable)
            else -> GradientDrawable()
        }
        if(parseColor != null)
            (shape.mutate() as GradientDrawable).setColor(parseColor)
        return shape
    }

    /**
     * Each state gets its own rectangle, loaded separately through getDrawableShape. A null color
     * for a state keeps that rectangle's resource color.
     */
    fun getStateListDrawableSelector(
        context: Context,
        @ColorRes backgroundColorSelected: Int?,
        @ColorRes backgroundColorActivated: Int?,
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        // A StateListDrawable uses the first entry that matches. So a view that is both selected
        // and activated shows the selected color. With neither state set, no entry matches and
        // nothing is drawn.
        stateListDrawable.addState(
            intArrayOf(
                android.R.attr.state_selected
            ), getDrawableShape(context, TYPE_RECTANGLE, backgroundColorSelected)
        )
        stateListDrawable.addState(
            intArrayOf(
                android.R.attr.state_activated
            ), getDrawableShape(context, TYPE_RECTANGLE, backgroundColorActivated)
        )
        return stateListDrawable
    }
}
