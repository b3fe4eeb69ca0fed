package com.zenrarel.qualiacmodule.utils.ui

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zenrarel.qualiacmodule.utils.DateTimeUtils
import java.util.Calendar

object DatePickerUtils {
    /**
     * Generate and configure a date picker.
     *
     * @param title The title to display in the date picker dialog.
     * @param selectedDate The current display date and selected one.
     * @param startDateConstraint The minimum date possible to select.
     * @param endDateConstraint The maximum date possible to select.
     * @param listener The onClick listener on the positive button (Confirmation one).
     */
    fun getDatePicker(title: String?, selectedDate : Long?, startDateConstraint: Long?, endDateConstraint: Long?,
                      listener: MaterialPickerOnPositiveButtonClickListener<Long>): MaterialDatePicker<Long> {
        val picker = MaterialDatePicker.Builder.datePicker().run {
            setTitleText(title)
            // With no date given the picker selects today; selection values are UTC milliseconds.
            setSelection(selectedDate ?: MaterialDatePicker.todayInUtcMilliseconds())

            setCalendarConstraints(CalendarConstraints.Builder().run {
                // The calendar opens on the month of the selection, today when selectedDate is
                // null.
                setOpenAt(selectedDate ?: MaterialDatePicker.todayInUtcMilliseconds())

                // A null bound leaves the builder's default for that side.
                startDateConstraint.also { if (it != null) setStart(it) }
                endDateConstraint.also { if (it != null) setEnd(it) }

                    build()
            })

            build()
        }

        // The listener receives the confirmed selection as UTC milliseconds.
        picker.addOnPositiveButtonClickListener(listener)

        return picker
    }

    /**
     * Parse string formatted date and returns the matching [Long] date.
     *
     * @param formattedDate The formatted date used to parse into a long date.
     *
     * @return The [Long] date from the formatted date, today if it can't be parsed, or null if no date is given.
     */
    fun toConstraintDate(formattedDate: String?) = formattedDate?.let {
        // Null input returns null because let is skipped; a string DateTimeUtils cannot parse
        // gives today instead.
        val date = DateTimeUtils.stringToDate(it) ?: return@let MaterialDatePicker.todayInUtcMilliseconds()
        // Equals date.time: the parsed instant is not moved to UTC midnight, so a date parsed as
        // local midnight in UTC+2 lands two hours before that day's UTC start.
        Calendar.getInstance().run { time = date; timeInMillis }
    }
}
