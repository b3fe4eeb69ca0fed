package com.zenrarel.qualiacmodule.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.DynamicInformation
import com.zenrarel.qualiacmodule.model.DynamicInformationURI
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.ui.TextViewUtils

object DynamicInformationUtil {

    /**
    *   Create a view that contains a dynamic layout of the information return by a module's configuration
    *   @param context : the activity where the layout will be added
    *   @param inflater: the inflater from the activity
    *   @param viewGroup: the viewGroup where the layout will be attached
    *   @param keyValueObjects: the informations to display within the dynamic layout
    *   @param numberOfColumn: the maximum number of columns to fill the informations
    *   @param sections: the array [Int] that define the separation pattern of items within the informations
    *   @param expandButton and reduceButton: a boolean to define if we need to add an expand or reduce button at the bottom of the layout
    *   @param expandOrReduceButtonClickListener: the click listener to give to the button
    */
    fun getDynamicInformationLayout(context: Activity, inflater: LayoutInflater, viewGroup: ViewGroup,
                                    keyValueObjects: List<DynamicInformation>, numberOfColumn: Int,
                                    sections: IntArray = intArrayOf(0),
                                    expandButton: Boolean = false, reduceButton: Boolean = false,
                                    expandOrReduceButtonClickListener: View.OnClickListener? = null): View {
        // Either flag adds the bottom button; expandButton picks the down chevron, otherwise the
        // up chevron is shown.
        return if (expandButton || reduceButton){
            getInformationLayoutWithBottomExpandAndReduceButton(context, expandButton, numberOfColumn, sections,
                    inflater, viewGroup, keyValueObjects, expandOrReduceButtonClickListener)
        }
        else{
            getInformationLayout(context, numberOfColumn, sections, inflater, viewGroup,keyValueObjects, false)
        }
    }

    /**
    *   Create a view that contains a dynamic layout of the information return by a module's configuration
    *   @param context : the activity where the layout will be added
    *   @param inflater: the inflater from the activity
    *   @param viewGroup: the viewGroup where the layout will be attached
    *   @param keyValueObjects: the informations to display within the dynamic layout
    *   @param numberOfColumn: the maximum number of columns to fill the informations
    *   @param expandButton and reduceButton: a boolean to define if we need to add an expand or reduce button at the bottom of the layout
    *   @param expandOrReduceButtonClickListener: the click listener to give to the button
    *   @param sections: the list [Int] that define the separation pattern of items within the informations
    *    can be a list ([Int]) (but mandatory to precise the name of the parameter)
    *    can be set of values ([Int], [Int], ...) separate by a line break. (no need to precise the name of the parameter)
    */
    fun getDynamicInformationLayout(context: Activity, inflater: LayoutInflater, viewGroup: ViewGroup,
                                    keyValueObjects: List<DynamicInformation>, numberOfColumn: Int,
                                    expandButton: Boolean = false, reduceButton: Boolean = false,
                                    expandOrReduceButtonClickListener: View.OnClickListener? = null,
                                    vararg sections: Int = intArrayOf(0)): View {
        return if (expandButton || reduceButton){
            getInformationLayoutWithBottomExpandAndReduceButton(context, expandButton, numberOfColumn, sections,
                    inflater, viewGroup, keyValueObjects, expandOrReduceButtonClickListener)
        }
        else{
            getInformationLayout(context, numberOfColumn, sections, inflater, viewGroup,keyValueObjects, false)
        }
    }

    private fun getInformationLayoutWithBottomExpandAndReduceButton(context: Activity, expandButton: Boolean,
                                                                    numberOfColumn: Int, sections: IntArray, inflater: LayoutInflater,
                                                                    viewGroup: ViewGroup, keyValueObjects: List<DynamicInformation>,
                                                                    expandOrReduceButtonClickListener: View.OnClickListener?) : LinearLayout {
        val vLayout = LinearLayout(context)
        val paramLayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val marginHorizontal = convertDpToPixelInt(2f, context)
        val marginVertical = convertDpToPixelInt(8f, context)
        paramLayout.setMargins(marginHorizontal,marginVertical,marginHorizontal,marginVertical)
        vLayout.layoutParams = paramLayout
        vLayout.orientation = LinearLayout.VERTICAL
        vLayout.gravity = Gravity.CENTER_HORIZONTAL


        // Inflated with attachToRoot false so it can be added to vLayout below rather than to
        // viewGroup.
        val button = inflater.inflate(R.layout.qlc_image_button, viewGroup, false) as MaterialButton

        if(expandButton){
            button.icon = ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_color_primary)
        }
        else{
            button.icon = ContextCompat.getDrawable(context, R.drawable.ic_chevron_up_color_primary)

        }
        button.setOnClickListener(expandOrReduceButtonClickListener)

        // The information layout must be added before the button so the button sits at the bottom.
        vLayout.addView(getInformationLayout(context, numberOfColumn, sections, inflater, viewGroup, keyValueObjects, true))
        vLayout.addView(button)

        vLayout.background = ContextCompat.getDrawable(context,R.drawable.shape_background_dynamic_information_layout)
        vLayout.elevation = context.resources.getDimension(R.dimen.elevation_raised_button)

        return vLayout
    }

    /**
     * Inflate a [LinearLayout] that contains one vertical [LinearLayout] per column
     * [getSectionsForColumn] allow to define an info are displayed on which column.
     * The idea is to give numeric code to separate row ([Int]) and put the number of column needed depend of the device size ([Int])
     *
     *  Example for this [keyValueObjects] list (the patter array is [2,-1,2])
     *       [Key1, Value1, Type1, 1]
     *       [Key2, Value2, Type2, 1]
     *          ----
     *       [Key3, Value3, Type3, 2]
     *       [Key4, Value4, Type4, 2]
     */

    private fun getInformationLayout(context: Activity, numberOfColumn: Int, sections: IntArray, inflater: LayoutInflater,
                                     viewGroup: ViewGroup, keyValueObjects: List<DynamicInformation>, hasButtonExpandOrReduce: Boolean) : LinearLayout {
        // The mainLayout contains all the column (one or two columns depend of device size)
        val cardLayout : LinearLayout
        val paramLayout : LinearLayout.LayoutParams

        cardLayout = LinearLayout(context)
        paramLayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        cardLayout.layoutParams = paramLayout

        // With one column the column layouts stack; otherwise they sit side by side and share the
        // width through the 1.0f weight given to each column.
        if (numberOfColumn == 1) {
            cardLayout.orientation = LinearLayout.VERTICAL
        } else {
            cardLayout.orientation = LinearLayout.HORIZONTAL
        }

        // Runs across all columns, so each column picks up where the previous one stopped in
        // keyValueObjects. With sections [2,-1,2], column 0 takes indexes 0..1 and column 1 takes
        // 2..3; the pattern, not the list size, decides the split.
        var firstIndexOfKeyValueToGet = 0

        for (column : Int in 0 until numberOfColumn) { // add vertical linear layout to the main layout for each column
            val columnVLayout = LinearLayout(context)
            // Weight 1.0f gives every column an equal share of the horizontal space when the card
            // is horizontal.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            columnVLayout.layoutParams = params
            columnVLayout.orientation = LinearLayout.VERTICAL

            //The sectionsDisplay list define how many informations we put in each layout and if we need to add some divider line between them
            //purpose of the spread operator:  to call a vararg function with an array in parameter
            val sectionsDisplay = getSectionsForColumn(column, *sections)

            sectionsDisplay.forEachIndexed { index, it ->
                val marginBottom = convertDpToPixelInt(if(index < sectionsDisplay.size-1) 8f else 2f, context)
                val marginRight = convertDpToPixelInt(if(column < numberOfColumn-1) 8f else 2f, context) // the last column gets a smaller right margin
                val marginSide = convertDpToPixelInt(2f, context)
                columnVLayout.addView(getVerticalLinearLayout(context, inflater, viewGroup, it, keyValueObjects , firstIndexOfKeyValueToGet,
                    marginSide, 2, marginRight, marginBottom , hasButtonExpandOrReduce))
                // Advanced by the section size even when the list holds fewer items, because
                // getVerticalLinearLayout skips indexes past the end instead of failing.
                firstIndexOfKeyValueToGet += it
            }

            cardLayout.addView(columnVLayout)
        }

        return cardLayout

    }


    /**
     * Inflate a vertical [LinearLayout] that contains [numberOfItem] dynamic_information_item_layout items
     * @param numberOfItem define the number of dynamic_information_item_layout item you want.
     * @param dynamicInformations define the initial list of [KeyValueObject] you have to display
     * @param firstIndexOfKeyValueToGet define the index within the initial list to start the parsing
     */
    fun getVerticalLinearLayout(context: Activity, inflater: LayoutInflater, viewGroup: ViewGroup,
                                numberOfItem: Int, dynamicInformations: List<DynamicInformation>, firstIndexOfKeyValueToGet: Int, marginLeft : Int,
                                marginTop: Int, marginRight: Int, marginBottom: Int, hasButtonExpandOrReduce: Boolean) : LinearLayout {
        val vLayout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        vLayout.orientation = LinearLayout.VERTICAL

        // With an expand/reduce button the outer wrapper already carries the background and
        // elevation, so sections are not drawn as separate cards.
        if(!hasButtonExpandOrReduce){
            params.setMargins(marginLeft,marginTop,marginRight,marginBottom)
            vLayout.background = ContextCompat.getDrawable(context,R.drawable.shape_background_dynamic_information_layout)
            vLayout.elevation = context.resources.getDimension(R.dimen.elevation_raised_button)
        }

        vLayout.layoutParams = params


        var iterator = 0
        while (iterator in 0 until numberOfItem) { // add an item layout for each item
            val relativeLayout = inflater.inflate(R.layout.dynamic_information_item_layout, viewGroup, false)
            val tvKey = relativeLayout.findViewById<TextView>(R.id.dynamic_information_key)!!
            val tvValue = relativeLayout.findViewById<TextView>(R.id.dynamic_information_value)!!
            val bottomDivider = relativeLayout.findViewById<View>(R.id.dynamic_information_bottom_divider)!!

            // Indexes past the end of the list are skipped rather than read, so a pattern asking
            // for more items than exist produces shorter sections instead of an
            // IndexOutOfBoundsException.
            if (dynamicInformations.size - 1  >= firstIndexOfKeyValueToGet + iterator) {
                val dynamicInformation = dynamicInformations[firstIndexOfKeyValueToGet + iterator]
                val keyValueObject = dynamicInformation.keyValueObject
                tvKey.text = keyValueObject.key
                val keyValue = keyValueObject.value

                if(!keyValue.isNullOrEmpty()){
                    manageDynamicInformationValue(tvValue, keyValue, context, dynamicInformation, keyValueObject)

                }
                else{
                    // Null or empty values show "-" and get no click handling or type color.
                    tvValue.text = "-"
                }

                // A single-item card has no item below it, so the divider is hidden with
                // INVISIBLE, which keeps its space so the item height stays the same.
                if(numberOfItem == 1 && !hasButtonExpandOrReduce){ // if only one item in the column : do not display the bottom divider
                    bottomDivider.visibility = View.INVISIBLE
                }

                manageDynamicInformationGlobalLayoutListener(relativeLayout, tvValue, tvKey)
                vLayout.addView(relativeLayout)
            }

            iterator++
        }

        return vLayout
    }

    /**
     * Manage the behavior to adopt for the [DynamicInformation]'s value depend of its type
     */
    private fun manageDynamicInformationValue(tvValue: TextView, keyValue: String, context: Activity,
                                              dynamicInformation: DynamicInformation, keyValueObject: KeyValueObject)  {
        tvValue.text = keyValue
        tvValue.setTextColor(ContextCompat.getColor(context, getTextColorFromType(dynamicInformation.type)))


        // Type 0 and type 1 take different click handlers; an URI instance also overrides the text
        // set above.
        if(dynamicInformation.type == 0){ // mail
            manageDynamicInformationTypeMail(tvValue, keyValue, context)
        }

        if(dynamicInformation.type == 1){ // phone number
            manageDynamicInformationTypePhoneNumber(tvValue, keyValueObject, context)
        }

        // Checked by class, not by type code, so it runs together with a mail or phone handler;
        // its click listener then replaces theirs.
        if((dynamicInformation is DynamicInformationURI)){
            manageDynamicInformationTypeURI(dynamicInformation, tvValue, keyValue, context)
        }

    }

    /**
     * Manage the behavior to adopt for the dynamic information while drawing
     * if the text is ellipsized, on click hide the key and display the full value on several lines
     */
    private fun manageDynamicInformationGlobalLayoutListener(v: View, tvValue: TextView, tvKey: TextView){
        // The listener fires on every layout pass, so the click listener is set again each time;
        // it is set only once the value is measured as ellipsized.
        v.viewTreeObserver.addOnGlobalLayoutListener {
            val isTextViewContainEllipsis = TextViewUtils.isTextViewContentEllipsized(tvValue)
            if (isTextViewContainEllipsis) {
                v.setOnClickListener {
                    if (tvKey.visibility == View.VISIBLE) {
                        tvKey.visibility = View.GONE
                        // Lets the full value wrap once the key is hidden to give it the whole
                        // width.
                        tvValue.maxLines = 100 // Necessary to get the max available lines that the display is able to put
                        tvValue.isSingleLine = false  // Necessary to display the text as multiline
                        tvValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    } else {
                        tvKey.visibility = View.VISIBLE
                        tvValue.maxLines = 1  // Necessary to be disable display as multiline
                        tvValue.isSingleLine = true  // Necessary to be disable display as multiline
                        tvValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        tvValue.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
        }
    }

    /**
     * Manage the behavior to adopt for the [DynamicInformation]'s value linked to a type phone number
     * on click open a phone intent to make a call
     */
    private fun manageDynamicInformationTypePhoneNumber(tvValue: TextView, keyValueObject: KeyValueObject, context: Activity) {
        tvValue.setOnClickListener {
            val phoneIntent = IntentUtils.getPhoneIntent(keyValueObject.value ?: "")
            // Nothing happens when no app can handle the intent, so startActivity does not throw
            // ActivityNotFoundException.
            if (IntentUtils.isIntentResolvable(phoneIntent, context.packageManager)) {
                context.startActivity(phoneIntent)
            }
        }
    }

    /**
     * Manage the behavior to adopt for the [DynamicInformation]'s value linked to a type mail
     * on click open a mail intent to send an email
     */
    private fun manageDynamicInformationTypeMail(tvValue: TextView, keyValue: String, context: Activity) {
        tvValue.setOnClickListener {
            val emailIntent = IntentUtils.getMailIntent(arrayOf(keyValue), null, null)
            if (IntentUtils.isIntentResolvable(emailIntent, context.packageManager)) {
                val chooserIntent = Intent.createChooser(emailIntent, context.getString(R.string.send_by_mail))
                context.startActivity(chooserIntent)
            }
        }
    }

    /**
     * Manage the behavior to adopt for the [DynamicInformation]'s value linked to a type uri
     * if the value is correctly create the uri format, then :
     * on click open a view intent to get data linked to it
     * Transform the text to setup a custom description (if present) and display it as an url
     */
    private fun manageDynamicInformationTypeURI(dynamicInformationURI: DynamicInformationURI, tvValue: TextView, keyValue: String,
                                                context: Activity) {
        try {
            // Only an exception thrown here or below skips the link setup; the text then keeps the
            // raw value from manageDynamicInformationValue.
            Uri.parse(keyValue)
            tvValue.setOnClickListener {
                val intent = IntentUtils.getActionViewIntentWithUrl(keyValue)
                context.startActivity(Intent.createChooser(intent, null))
            }

            // Shows the description instead of the raw URI; "-" when none is returned.
            tvValue.text = dynamicInformationURI.printURIDescription() ?: "-"

            tvValue.setPaintFlags(tvValue.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        } catch (e: Exception) {
            Log.d("CGDLOG_", "DynamicInformationUtil : impossible to parse the URI for TYPE_URI ${keyValue ?: ""}")
        }
    }

    /**
     * Returns a color resource id, not a color; callers resolve it with ContextCompat.getColor.
     * Unknown types fall back to textBlackMedium.
     */
    fun getTextColorFromType(type: Int) : Int {
        return when (type) {
            0 -> R.color.brivotraColorPrimary
            1 -> R.color.brivotraColorPrimary
            2 -> R.color.brivotraColorPrimary
            3 -> R.color.error
            4 -> R.color.success
            5 -> R.color.warm
            6  -> R.color.brivotraColorPrimary
            else  -> R.color.textBlackMedium
        }
    }


    /**
     * Extract from the sections pattern (int numbers separated by -1) the list of Int for each section of a column.
     * @param column : the index of the column in the current layout
     * @param sections: the list [Int] that define the separation pattern of items within the informations
     * can be a list ([Int]) (but mandatory to precise the name of the parameter)
     * can be set of values ([Int], [Int], ...) separate by a line break. (no need to precise the name of the parameter)
     * example : [0,0,-1,1]
     *  - 0 and 0 correspond to section before the -1 separator
     *  - 1 correspond to section after the -1 separator
     */
    fun getSectionsForColumn(column: Int, vararg sections:Int) : List<Int>{
        // Walks the pattern once, counting -1 separators; the values seen while the count equals
        // column belong to that column. Example: [2,-1,1,1] gives column 0 -> [2] and column 1 ->
        // [1,1]. A column past the last separator gets an empty list, so that column stays empty.
        val result = ArrayList<Int>()
        var numberOfSeparator = 0

        if (column < 0)
            return result

        sections.forEachIndexed { _ , i ->
            if(i == -1) {
                numberOfSeparator++
            }

            // The -1 itself is never added: it raises the counter first, so it either belongs to
            // the next column or triggers the early return.
            if (numberOfSeparator == column) {
                if (i != -1)
                    result.add(i)
            } else //when we have done the correct column or more .. no need to continue for nothing
                if (numberOfSeparator > column)
                    // Once past the wanted column nothing later can match, so the scan stops
                    // early.
                    return result
        }

        return result
    }

    private fun convertDpToPixelInt(dp: Float, context: Activity): Int = (dp * context.resources.displayMetrics.density).toInt()
}
