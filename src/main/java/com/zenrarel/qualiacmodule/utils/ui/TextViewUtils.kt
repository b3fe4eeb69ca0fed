/*
 * Builds and adjusts TextViews: badge views, a check for ellipsized text, collapsible text with a
 * tappable expand or reduce phrase, and autocomplete field setup with a clear icon. For
 * collapsing, the full text is kept in the view's tag, and the work waits for a layout pass so
 * lines can be measured. The text is then rewritten and its trailing phrase styled with
 * MySpannable. A click listener restores the tag text and calls makeTextViewResizable again in the
 * opposite mode. In the autocomplete setup, a TextWatcher drives setUpEndIcon so the clear icon
 * follows the field's content.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.adapter.KeyValueObjectAutoCompleteAdapter
import com.zenrarel.qualiacmodule.model.KeyValueObject

object TextViewUtils {
    /**
     * Reads only the last laid-out line's ellipsis count, and returns false before the first
     * layout, when layout is null, or when the layout has zero lines.
     */
    fun isTextViewContentEllipsized(textView: TextView) : Boolean {
        return (textView.layout != null && textView.layout.lineCount > 0) && textView.layout.getEllipsisCount(textView.layout.lineCount - 1) > 0
    }

    /**
     * Creates a single-line badge that ends in an ellipsis when too long, with a grey badge
     * background, dark text and a right margin from a dimension resource; the LinearLayout params
     * only take effect once the view is added to a LinearLayout.
     */
    fun getBadgeTextView(context: Context, text: String): TextView{
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin =
            context.resources.getDimension(R.dimen.space_between_element_material)
                .toInt()
        val textView = TextView(context)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.isSingleLine = true
        textView.background =
            ContextCompat.getDrawable(context, R.drawable.shape_badge_background_grey)
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.textBlackHigh)
        )

        textView.layoutParams = params
        textView.text = text

        return textView
    }

    /**
     * Produces a view with exactly the same settings as getBadgeTextView.
     */
    fun getBrivotraGreyBadgeTextView(context: Context, text: String): TextView{
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin =
            context.resources.getDimension(R.dimen.space_between_element_material)
                .toInt()
        val textView = TextView(context)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.isSingleLine = true
        textView.background =
            ContextCompat.getDrawable(context, R.drawable.shape_badge_background_grey)
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.textBlackHigh)
        )

        textView.layoutParams = params
        textView.text = text

        return textView
    }

    /**
     * maxLine selects the mode: 0 collapses to one line, a positive value collapses only when the
     * text reaches that many lines, -1 shows everything followed by reduceText, and any other case
     * leaves the text unchanged; viewMore picks which phrase is styled as a link.
     */
    fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        reduceText: String,
        viewMore: Boolean
    ) {
        // The tag is written only when empty, so it keeps the full text from the first call and
        // later toggles restore the original rather than a truncated copy.
        if (tv.tag == null) {
            tv.tag = tv.text
        }

        val vto = tv.viewTreeObserver
        // Line counts and line ends exist only after layout, so the rewrite waits for the next
        // global layout pass.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = tv.viewTreeObserver
                // Removing the listener first stops the text change below, which causes another
                // layout, from running this again.
                obs.removeOnGlobalLayoutListener(this)
                val longText = maxLine > 0 && tv.lineCount >= maxLine
                val expandableText = maxLine == -1
                val text: String = if (maxLine == 0) {
                    val lineEndIndex = tv.layout.getLineEnd(0)
                    // Shortens the kept prefix so the ellipsis and expandText roughly fit on the
                    // last shown line: a line ending at 120 with a 9-character expandText keeps
                    // 112 characters, and coerceAtLeast prevents a negative end when expandText is
                    // longer than the line.
                    val tmp =
                        tv.text.subSequence(0, (lineEndIndex - expandText.length + 1).coerceAtLeast(0))
                    "$tmp... $expandText"
                } else if (longText) {
                    val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                    val tmp =
                        tv.text.subSequence(0, (lineEndIndex - expandText.length + 1).coerceAtLeast(0))
                    "$tmp... $expandText"
                } else if (expandableText) {
                    // Expanded mode keeps the text through the last line's end and appends
                    // reduceText after a space.
                    val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                    tv.text.subSequence(0, lineEndIndex).toString() + " " + reduceText
                } else {
                    val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                    tv.text.toString()
                }
                tv.text = text
                // LinkMovementMethod lets the ClickableSpan added next receive touches.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.setText(
                    addViewMoreOrLessPartAtTheEndOfTextView(
                        tv.text,
                        if (viewMore) expandText else reduceText
                    ), TextView.BufferType.SPANNABLE
                )
                // Text that fit without truncation gets no toggle listener.
                if (maxLine == 0 || longText || expandableText) {
                    setTextViewContentClickListener(tv, viewMore, expandText, reduceText)
                }
            }
        })
    }

    /**
     * Spans only the first occurrence of spannableText, and returns an unstyled copy when the text
     * lacks it; spannableText must be non-null. The span's onClick is empty, so the span supplies
     * the link styling.
     */
    private fun addViewMoreOrLessPartAtTheEndOfTextView(
        strSpanned: CharSequence,
        spannableText: String?
    ): SpannableStringBuilder {
        val ssbuilder = SpannableStringBuilder(strSpanned)
        if (strSpanned.contains(spannableText!!)) {
            ssbuilder.setSpan(object : MySpannable(false) {
                override fun onClick(widget: View) {

                }
            }, strSpanned.indexOf(spannableText), strSpanned.indexOf(spannableText) + spannableText.length,
                0)
        }
        return ssbuilder
    }

    /**
     * Each tap restores the full text from the tag and reruns makeTextViewResizable: a collapsed
     * view (viewMore true) expands with -1, and an expanded one collapses back to 3 lines.
     */
    private fun setTextViewContentClickListener(contentTextView: TextView, viewMore: Boolean, expandText: String, reduceText: String){
        contentTextView.setOnClickListener(null)
        contentTextView.setOnClickListener { view ->
            contentTextView.setText(contentTextView.tag.toString(), TextView.BufferType.SPANNABLE)
            contentTextView.invalidate()
            if (viewMore) {
                makeTextViewResizable(contentTextView, -1, expandText, reduceText, false)
            } else {
                makeTextViewResizable(contentTextView, 3, expandText, reduceText, true)
            }
        }
    }

    /**
     * Paints the spanned phrase in a fixed color, underlined only when isUnderline is true; the
     * base onClick does nothing.
     */
    open class MySpannable(var isUnderline: Boolean) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderline                    // set to false to remove underline
            ds.color = Color.parseColor("#0046FE")
        }

        override fun onClick(widget: View) {

        }

    }

    /**
    Function which is used to setup autocomplete value into a given TextInputLayout, AutocompleteTextView, and also
    an ImageView as an end icon to reset the value
     */
    fun setUpAutocompleteTextView(
        context: Context,
        textInputLayout: TextInputLayout,
        autoCompleteTextView: AutoCompleteTextView,
        autoCompleteEndIcon: ImageView?,
        values: List<KeyValueObject>,
        hint: String,
        isDateType: Boolean,
        selectedValue: String?,
        l: AdapterView.OnItemClickListener,
        endIconClickListener: View.OnClickListener?
                              ) {

        val keyValueObjectAdapter = KeyValueObjectAutoCompleteAdapter(context, values, true, 0)

        textInputLayout.hint = hint

        // Suggestions appear only after at least two characters are typed.
        autoCompleteTextView.threshold = 2
        autoCompleteTextView.setAdapter(keyValueObjectAdapter)

        // Passing false sets the preselected value without filtering, so the suggestion dropdown
        // is not opened by it.
        selectedValue?.let { autoCompleteTextView.setText(it, false) }

        // Date fields skip the clear icon and its watcher, leaving the icon and its listener
        // untouched here.
        if(!isDateType){
            autoCompleteEndIcon?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear_text))

            // After every edit, non-empty text shows the icon with endIconClickListener, and empty
            // text hides it.
            autoCompleteTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    setUpEndIcon(s.toString(), autoCompleteEndIcon, endIconClickListener)
                }
            })
            // The watcher was added after the preselected text was set, so the starting icon state
            // is applied from selectedValue directly.
            setUpEndIcon(selectedValue, autoCompleteEndIcon, endIconClickListener)
        }

        autoCompleteTextView.onItemClickListener = l
    }

    private fun setUpEndIcon(
        fieldValue: String?,
        autoCompleteEndIcon: ImageView?,
        endIconClickListener: View.OnClickListener?
    ) {
        // Null or empty text hides the icon and drops its listener; a null icon makes both
        // branches do nothing.
        if(fieldValue.isNullOrEmpty()){
            autoCompleteEndIcon?.visibility = View.GONE


            autoCompleteEndIcon?.setOnClickListener(null)
        }else{
            autoCompleteEndIcon?.visibility = View.VISIBLE

            autoCompleteEndIcon?.setOnClickListener(endIconClickListener)
        }
    }
}
