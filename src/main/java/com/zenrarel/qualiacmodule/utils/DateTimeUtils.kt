package com.zenrarel.qualiacmodule.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import com.zenrarel.qualiacmodule.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateTimeUtils {

	const val DEFAULT_DATE_FORMAT = "MMM d yyyy"

	fun getDateOfDay(): String {
		// Uses the default locale and time zone, e.g. "20181101", which is the format read back by
		// stringToDate.
		val dateFormat = SimpleDateFormat("yyyyMMdd")
		return dateFormat.format(GregorianCalendar.getInstance().time)
	}

	/**
	 * Convert a formatted String to Date, with format: [year][month][Day]
	 * Example: 20181101 (convert to Date)
	 * 01/11/2018
	 *
	 * @param sDate the formatted date
	 * @return the date, or null if the string can't be converted
	 */
	fun stringToDate(sDate: String?): Date? {
		// The literal "null" is rejected as well as a real null, so a stringified null value never
		// reaches the substring calls below.
		if (sDate != null && sDate != "null" && RegexUtils.matchFormatDate(sDate)) {
			val calendar = GregorianCalendar(Locale.getDefault())
			val sYear = sDate.substring(0, 4)
			val sMonth = sDate.substring(4, 6)
			val sDay = sDate.substring(6)

			if ("" != sYear && "" != sMonth && "" != sDay) {
				// Calendar months are zero-based, so "20181101" sets month 10 (November). Only
				// year, month and day are set; the time of day stays at the current clock time, so
				// two calls on the same string give different Date values.
				calendar.set(sYear.toInt(), sMonth.toInt() - 1, sDay.toInt())
				return calendar.time
			}
		}
		return null
	}

	/**
	 * Get a formatted date (String), with format: [year][month][Day]
	 * from a Date object
	 *
	 * @param localDate the date
	 * @return
	 */
	fun getFormatDateFromDate(localDate: Date?): String {
		// Stays empty when localDate is null, so callers get "" rather than null.
		val dateFormat = StringBuilder()
		if (localDate != null) {
			val calendar = Calendar.getInstance()
			calendar.time = localDate
			dateFormat.append(calendar.get(Calendar.YEAR))
			val month = calendar.get(Calendar.MONTH) + 1
			val day = calendar.get(Calendar.DAY_OF_MONTH)
			// Add 0 as a prefix on the month and day if the number is less than 10
			if (month < 10) {
				dateFormat.append(0)
				dateFormat.append(month)
			} else
				dateFormat.append(month)
			if (day < 10) {
				dateFormat.append(0)
				dateFormat.append(day)
			} else
				dateFormat.append(day)
		}
		return dateFormat.toString()
	}

	/**
	 * Get a formatted date (String), with format: [year][month][Day]
	 * from time in milliseconds
	 *
	 * @param timeMillis: the time (in milliseconds)
	 * @return a formatted date string
	 */
	fun getFormatDateFromTimeMillis(timeMillis: Long?): String {
		val calendar = Calendar.getInstance()
		// A null timeMillis throws here instead of returning an empty string as
		// getFormatDateFromDate does.
		calendar.timeInMillis = timeMillis!!

		val buffer = StringBuilder()
		buffer.append(calendar.get(Calendar.YEAR).toString())
		val month = calendar.get(Calendar.MONTH) + 1
		val day = calendar.get(Calendar.DAY_OF_MONTH)
		// Add 0 as a prefix on the month and day if the number is less than 10
		if (month < 10) {
			buffer.append(0)
			buffer.append(month)
		} else
			buffer.append(month)
		if (day < 10) {
			buffer.append(0)
			buffer.append(day)
		} else
			buffer.append(day)

		return buffer.toString()
	}

	/**
	 * Get an int (year), with format: [year][month][Day]
	 *
	 * @param String date: the formatted date
	 * @return int: the year in date param
	 */
	fun getYearFromFormatDate(date: String?): Int {
		// Falls back to 2000 when the string does not match the yyyyMMdd format; the month and day
		// getters fall back to 1.
		var year = 2000
		if (date!= null && "" != date && RegexUtils.matchFormatDate(date)) {
			val sYear = date.substring(0, 4)
			year = sYear.toInt()
		}
		return year
	}

	/**
	 * Get an int (month), with format: [year][month][Day]
	 *
	 * @param String date: the formatted date
	 * @return int: the month in date param
	 */
	fun getMonthFromFormatDate(date: String?): Int {
		var month = 1
		if (date != null && "" != date && RegexUtils.matchFormatDate(date)) {
			val sMonth = date.substring(4, 6)
			month = sMonth.toInt()
		}
		return month
	}

	/**
	 * Get an int (day), with format: [year][month][Day]
	 *
	 * @param String date: the formatted date
	 * @return int: the day in date param
	 */
	fun getDayFromFormatDate(date: String?): Int {
		var day = 1
		if (date != null && "" != date && RegexUtils.matchFormatDate(date)) {
			val sDay = date.substring(6)
			day = sDay.toInt()
		}
		return day
	}

	/**
	 * Convert a formatted String to Date, with format: [year][month][Day]
	 * Example: 20181101 (convert to Date)
	 * Returns the current date if the string can't be converted
	 *
	 * @param sDate the formatted date
	 * @return
	 */
	fun stringToDateOrCurrentDate(sDate: String): Date? {
		// The string is parsed twice on success; when it cannot be parsed the current date and
		// time are returned, so the result is never null in practice.
		return if (stringToDate(sDate) != null) stringToDate(sDate) else Date()
	}

	/**
	 * Get date Format with respect to the Locale format
	 *
	 */
	fun getDateFormat(format: DateTimeUtilsFormat = DateTimeUtilsFormat.DEFAULT): String {
		// Turns the skeleton into the locale's own order and separators, e.g. "MMM d yyyy" becomes
		// "MMM d, y" in English; the raw skeleton is used if no pattern is returned.
		val dateFormat: String? = DateFormat.getBestDateTimePattern(Locale.getDefault(), format.format)
		return if (dateFormat == null) format.format else dateFormat
	}

	/**
	 * Casting a formatted date (String) to Date and return the date in String with respect to the localeFormat
	 *
	 * Example: printDateToLocalFormat("20181206") returns: Dec 6, 2018
	 * Example: printDateToLocalFormat("20181106") returns: Nov 6, 2018
	 *
	 * @param date a formatter date in string format
	 */
	fun printDateToLocalFormat(date: String?): String {
		return try {
			val dateFormat = getDateFormat(DateTimeUtilsFormat.DEFAULT)
			// The !! turns an unparseable date into an exception, which the catch below maps to an
			// empty string.
			val localDate = stringToDate(date)!!
			DateFormat.format(dateFormat, localDate).toString()
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * Printing a date in String format (from Db format yyyymmdd) to locale format with a date format
	 *
	 * @param date a string in yyyymmdd form
	 * @param format a date format
	 * @return the date string in the locale format with the input format
	 */
	fun printDateToLocalFormat(date: String?, format: DateTimeUtilsFormat): String {
		return try {
			val dateFormat = getDateFormat(format)
			val localDate = stringToDate(date)!!
			DateFormat.format(dateFormat, localDate).toString()
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * this method is to convert the date, from db format(yyyymmdd) to a locale format
	 *
	 * For example, a string input of: 20181122 with a French locale
	 * will return a string in the output of: 22/11/2018. The output is more understandable for locale French user
	 *
	 * @param date: String, the input date (yyyymmdd), as in db
	 * @param formatString 		: String, the output date to be parsed, with respect to the locale
	 * More about Locale date format, please refer to java.text.SimpleDateFormat
	 * @return String, the output date (to be displayed to user, respected to locale or FR, VN, UK, etc.)), or an empty string if the date is invalid
	 */
	@SuppressLint("SimpleDateFormat")
	fun printDateToLocalFormat(date: String?, formatString: String): String {
		// Computed outside the try, so an exception from getBestDateTimePattern is not caught and
		// reaches the caller.
		val bestFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), formatString)
		return try {
			val localDate = stringToDate(date)!!
			DateFormat.format(bestFormat, localDate).toString()
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * this method is to convert the time, from db format (hhmm)
	 * to a locale format
	 * For example, with an english language: 13h00 will be display with the format of 1:00 pm
	 *
	 * If the local language is english, time is shown in english local format hh:mm am/pm
	 * If the local language is french or other, time is shown in french format: hh:mm as usual
	 *
	 * @param time of hhmm format
	 */
	@SuppressLint("SimpleDateFormat")
	fun printTimeToLocalFormat(time: String?): String {
		if (time == null || time == "null" || !RegexUtils.matchFormatTime(time)) return ""

		val hours = time.substring(0, 2)
		val minutes = time.substring(2, 4)
		val calendar = GregorianCalendar.getInstance(Locale.getDefault())
		// Year, month and day are set to 0 because only the hour and minute are formatted below.
		calendar.set(0, 0, 0, hours.toInt(), minutes.toInt())
		// Using DateFormat format method we can create a string
		val timeFormat = SimpleDateFormat.getTimeInstance(
			SimpleDateFormat.SHORT,
			Locale.getDefault()
		) as SimpleDateFormat

		// The pattern set here replaces the locale's SHORT pattern, so the output is a 12-hour
		// clock in English and a 24-hour clock in every other language.
		if (CommonUtils.isEnglishLanguageLocale()) {
			timeFormat.applyPattern("h:mm a")
		} else {
			timeFormat.applyPattern("H:mm")
		}
		return timeFormat.format(calendar.time)
	}

	/**
	 * this method is to get time in milliseconds from year, month, day
	 */
	fun getTimeMillisFromYearMonthDay(year: Int, month: Int, day: Int): Long {
		val cal = Calendar.getInstance()
		cal.time = Date()
		// The month is zero-based (0 = January), and the time of day is kept from Date(), so the
		// millisecond value is not at midnight.
		cal.set(year, month, day)
		return cal.timeInMillis
	}

	/**
	 * Get system format date from string's format date
	 *
	 * @return date to edit, in the locale's numeric format. return null if input param is invalid
	 */
	fun getToEditDateFormat(formatDate: String?): String? {
		val date = stringToDate(formatDate)
		return if (date != null) {
			DateFormat.format(getDateFormat(DateTimeUtilsFormat.SMALL), date).toString()
		} else
			null
	}

	fun getToEditDateFormat(date: Date?): String? {
		return if (date != null) {
			DateFormat.format(getDateFormat(DateTimeUtilsFormat.SMALL), date).toString()
		} else
			null
	}

	/**
	 * Get system format date from year, month, day
	 *
	 * @return date to edit (Ex: Jan 1 2018). return an empty string if input param is invalid
	 */
	fun getToEditDateFormat(year: Int, month: Int, day: Int): String {
		// The month is zero-based (0..11). The day is only checked against 31, so a day such as 31
		// in a 30-day month is passed to the lenient Calendar and rolls into the next month.
		if (year >= 0 && year <= 9999 && month >= 0 && month <= 11 && day >= 1 && day <= 31) {
			val cal = Calendar.getInstance()
			cal.time = Date()
			cal.set(year, month, day)
			// Uses the fixed skeleton directly, not the locale's best pattern, so it prints e.g.
			// "Jan 1 2018" in every locale.
			return DateFormat.format(DEFAULT_DATE_FORMAT, cal).toString()
		}
		return ""
	}

	/**
	 * Print a String of a period, by displaying the start date and end date, according to the given formatted period
	 *
	 * @param startDate 		: the starting date
	 * @param endDate 			: the ending date
	 * @param withDay 			: whether the day of week is displayed
	 *
	 * A single date is printed when both dates are equal or when only one of them is given.
	 * Otherwise the period is printed as "From <start> till <end>", the start date being shortened
	 * when both dates are in the same month or in the same year.
	 * An empty string is returned when both dates are empty.
	 */
	fun printPeriodWithDay(context: Context, startDate: String?, endDate: String?, withDay: Boolean = true): String {
		val fromString = context.getString(R.string.from_date)
		val tillString = context.getString(R.string.till_date)

		val concatenatedPeriod = if (startDate.isNullOrEmpty()&&endDate.isNullOrEmpty()){
			""
		}else if (startDate.isNullOrEmpty()){
			// Single day
			printOneDayPeriod(endDate,withDay)
		} else if (endDate.isNullOrEmpty()){
			// Single day
			printOneDayPeriod(startDate,withDay)
		} else{
			// Dates are compared as strings, so equal dates written in different ways are treated
			// as a period, not as a single day.
			if (startDate == endDate) {
				// Single day
				printOneDayPeriod(startDate,withDay)
			} else if (getMonthFromFormatDate(startDate) == getMonthFromFormatDate(endDate)
				&& getYearFromFormatDate(startDate) == getYearFromFormatDate(endDate)) {
				// The start date drops its month and year, e.g. "From Mon 3 till Fri Dec 7 2018",
				// or "From 3 till Dec 7 2018" without the day of week.
				printSameMonthPeriod(fromString, withDay, startDate, tillString, endDate)
			} else if (getYearFromFormatDate(startDate) == getYearFromFormatDate(endDate)) {
				// The start date drops its year, which the end date still shows.
				printSameYearPeriod(fromString, startDate, withDay, tillString, endDate)
			} else {
				// Between different years
				StringUtils.getConcatenatedStringWithSeparator(
					arrayListOf(
						fromString,
						printDateToLocalFormat(
							startDate,
							(if (withDay) DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR else DateTimeUtilsFormat.MEDIUM).format
						),
						tillString,
						printDateToLocalFormat(
							endDate,
							(if (withDay) DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR else DateTimeUtilsFormat.MEDIUM).format
						)
					), " "
				)
			}
		}
		return concatenatedPeriod
	}

	/**
	 * startDate and endDate are expected to share their month and year, so only the day of the
	 * start date is printed.
	 */
	private fun printSameMonthPeriod(from: String, withDay: Boolean, startDate: String?, til: String, endDate: String?) =
		StringUtils.getConcatenatedStringWithSeparator(
			arrayListOf(
				from,
				if (withDay) printDateToLocalFormat(
					startDate,DateTimeUtilsFormat.SMALL_DAY_WITHOUT_MONTH.format
				) else getDayFromFormatDate(startDate).toString(),
				til,
				printOneDayPeriod(endDate,withDay)
			), " "
		)

	private fun printOneDayPeriod(startDate: String?, withDay: Boolean) =
		printDateToLocalFormat(
			startDate,
			(if (withDay) DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR else DateTimeUtilsFormat.DEFAULT).format
		)

	private fun printSameYearPeriod(from: String, startDate: String?, withDay: Boolean, til: String, endDate: String?) =
		StringUtils.getConcatenatedStringWithSeparator(
			arrayListOf(
				from,
				printDateToLocalFormat(
					startDate,
					(if (withDay) DateTimeUtilsFormat.WITH_DAY_SMALL else DateTimeUtilsFormat.MEDIUM_WITHOUT_YEAR).format
				),
				til,
				printDateToLocalFormat(
					endDate,
					(if (withDay) DateTimeUtilsFormat.WITH_DAY_SMALL_YEAR else DateTimeUtilsFormat.MEDIUM).format
				)
			), " "
		)


	/**
	 * Date format skeletons, turned into the locale's pattern with DateFormat.getBestDateTimePattern
	 */
	enum class DateTimeUtilsFormat (val format: String) {
		//Use MMM for regular Month format
		WITH_DAY_SMALL("EEE MMM d"),
		WITH_DAY_SMALL_YEAR("EEE MMM d yyyy"),
		WITH_DAY_SMALL_YEAR_FULL_MONTH("EEE MMMM d yyyy"),
		WITH_DAY_SMALL_YEAR_FULL_DAY("EEEE MMM d yyyy"),
		WITH_DAY_FULL("EEEE MMM d"),
		WITH_DAY_FULL_YEAR("EEEE MMM d yyyy"),
		FULL("MMMM d yyyy"),
		MEDIUM("MMM d yyyy"),
		MEDIUM_SMALL_YEAR("MMM dd yy"),
		MEDIUM_WITHOUT_YEAR("MMM dd"),
		SMALL("MM dd yyyy"),
		SMALL_DAY_WITHOUT_MONTH("EEE d"),
		SMALL_WITH_MONTH("d MMM"),
		DEFAULT(DEFAULT_DATE_FORMAT);
	}
}
