package com.zenrarel.qdf.expensereports.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qdf.expensereports.model.ui.ExpenseGuestInformation
import com.zenrarel.qualiacmodule.model.DocumentSearch
import com.zenrarel.qualiacmodule.model.QlcLongNumber
import com.zenrarel.qualiacmodule.utils.NumberUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils
import com.zenrarel.qualiacmodule.utils.StringUtils

/**
 * Utils relatives to expenses.
 */
class ExpensesUtils {

    companion object {

        /* ////////
        Constants
        //////// */

        /**
         * Expense mask number 10.
         */
        const val SCREEN_NUMBER_10 = 10

        /**
         * Expense mask number 20.
         */
        const val SCREEN_NUMBER_20 = 20

        /**
         * Expense mask number 30.
         */
        const val SCREEN_NUMBER_30 = 30

        /**
         * Expense mask number 40, the one which may request vehicles.
         */
        const val SCREEN_NUMBER_40 = 40

        /**
         * Expense mask number 50, the one which may have guests.
         */
        const val SCREEN_NUMBER_50 = 50

        /**
         * First step status of an expense report submission.
         */
        const val STATUS_SUBMIT_FIRST_STEP = "ASO"

        /**
         * Second step status of an expense report submission.
         */
        const val STATUS_SUBMIT_SECOND_STEP = "VEN"

        /**
         * Refused expenses type in json.
         */
        internal const val TYPE_REFUSED_JSON = "REF"

        /**
         * Ongoing expenses type in json.
         */
        internal const val TYPE_ON_GOING_JSON = "ECS"

        /**
         * Refunded expenses type in json.
         */
        internal const val TYPE_REFUNDED_JSON = "RMB"

        /**
         * Refunded expenses type.
         */
        internal const val TYPE_REFUNDED = 4

        /**
         * Submitted expenses type in json.
         */
        internal const val TYPE_SUBMITTED_JSON = "SOU"

        /**
         * Submitted expenses type.
         */
        internal const val TYPE_SUBMITTED = 3

        /**
         * Expenses to submit type.
         */
        internal const val TYPE_TO_SUBMIT = 5

        /**
         * Default type from json.
         */
        internal const val TYPE_DEFAULT_JSON = "DEFAULT"

        /**
         * Expenses to submit type in json.
         */
        internal const val TYPE_TO_SUBMIT_JSON = "TO_SUBMIT"

        /**
         * Type representing an invitation expense type.
         */
        internal const val EXPENSE_TYPE_INVITATION = "I"

        /**
         * Type representing a kilometer expense type.
         */
        internal const val EXPENSE_TYPE_KILOMETER = "K"

        /* ////////
        Functions
        //////// */

        /**
         * Initialize first expense label with the text to display.
         *
         * @param expense Expense to display
         * @return First expense label used in some layout
         * @see EXPENSE_TYPE_INVITATION
         * @see EXPENSE_TYPE_KILOMETER
         */
        fun initExpenseLabel1(expense: Expense): String {
            val expenseType = expense.expenseType
            var label1 = ""
            if (expenseType != null) {
                val labelContent = StringBuilder()
                when (expenseType) {
                    EXPENSE_TYPE_INVITATION -> {
                        val elementsList = ArrayList<String>()

                        // The quantity is truncated to a whole number, so 2.7 guests shows as "2".
                        // With no quantity the label is empty even when a unit is present.
                        label1 = expense.quantity?.let {
                            elementsList.add(it.toInt().toString())
                            val unity: String? = expense.unity
                            // A unit equal to the literal text "null" is treated as absent, the
                            // same as a null or blank unit.
                            if (unity != null && unity != "null" && unity.isNotBlank()) {
                                elementsList.add(unity.toString())
                            }

                            StringUtils.getConcatenatedStringWithSeparator(elementsList, " ") ?: ""
                        } ?: ""
                    }
                    EXPENSE_TYPE_KILOMETER -> {
                        label1 = when {
                            // Both cities are skipped when null, blank or the literal text "null",
                            // so a missing city never shows as "null". With only the arrival city
                            // set the label is " - Lyon", and with only the departure city it is
                            // "Paris - ".
                            expense.departureCity.isNullOrBlank() || expense.departureCity == "null" ->
                                when {
                                    expense.arrivalCity.isNullOrBlank() || expense.arrivalCity == "null" ->
                                        ""
                                    else ->
                                        labelContent.append(" - ")
                                            .append(expense.arrivalCity).toString()
                                }
                            expense.arrivalCity.isNullOrBlank() || expense.arrivalCity == "null" ->
                                labelContent.append(expense.departureCity).append(" - ").toString()
                            else ->
                                labelContent.append(expense.departureCity).append(" - ")
                                    .append(expense.arrivalCity).toString()
                        }
                    }
                    else -> label1 = ""
                }
            }

            return label1
        }

        /**
         * Initialize second expense label with the text to display.
         *
         * @param expense Expense to display
         * @return Second expense label used in some layout
         * @see EXPENSE_TYPE_INVITATION
         * @see EXPENSE_TYPE_KILOMETER
         */
        fun initExpenseLabel2(expense: Expense): String {
            val expenseType = expense.expenseType

            // A null type and an unrecognised type follow the same path: amount first, then
            // quantity and unit.
            val label2: String = if (expenseType != null) {
                when (expenseType) {
                    // Kilometer expenses always show distance and unit, never the amount, even
                    // when an amount is set.
                    EXPENSE_TYPE_KILOMETER -> printQuantityUnity(expense)
                    else -> initLabel2UnknownType(expense)
                }
            } else {
                initLabel2UnknownType(expense)
            }
            return label2
        }

        private fun initLabel2UnknownType(expense: Expense): String {
            val finalAmount = expense.amount

            // The amount takes priority over quantity and unit, and quantity and unit are used
            // only when no amount is set.
            return when {
                finalAmount != null -> {
                    // An amount with a null symbol yields an empty label rather than falling back
                    // to quantity and unit. The "null" or blank check below only applies to a
                    // symbol that is present.
                    val currencySymbol = expense.currencySymbol ?: return ""
                    NumberUtils.printLocalizedAmount(
                        finalAmount.toFloat(),
                        // A "null" or blank symbol is passed as no symbol
                        if (currencySymbol == "null" || currencySymbol.isBlank()) null else currencySymbol,
                        2
                    )
                }
                else -> printQuantityUnity(expense)
            }
        }

        private fun printQuantityUnity(expense: Expense): String {
            val elementsList = ArrayList<String>()
            var label = ""

            // Invitation expenses never get a quantity label here, because their quantity already
            // appears in the first label. Since only the amount path leads here for them, an
            // invitation with no amount gets an empty second label.
            if (expense.expenseType != EXPENSE_TYPE_INVITATION) {
                expense.quantity?.let {
                    elementsList.add(
                        if (RegexUtils.matchDouble(it.toString())) {
                            NumberUtils.printLocalizedFloat(
                                it,
                                2
                            )
                        } else {
                            it.toString()
                        }
                    )

                    val unity: String? = expense.unity
                    if (unity != null && unity != "null" && unity.isNotBlank()) {
                        elementsList.add(unity)
                    }

                    // An empty string stands in when the concatenation yields null.
                    label = StringUtils.getConcatenatedStringWithSeparator(elementsList, " ") ?: ""
                }
            }

            return label
        }

        /**
         * Get [DocumentSearch] filled with expense's document parameters.
         */
        fun getDocumentReferencingSearch(expense: Expense): DocumentSearch {
            // The document identifier falls back to an empty string, so a search is always built
            // even when no document is attached.
            return DocumentSearch(
                "JUSTIFICATIF",
                expense.documentIdentifier ?: "",
                "Z",
                null,
                null
            )
        }

        /**
         * Whether the expense has or might have guests.
         */
        fun couldHaveGuest(expense: Expense?): Boolean {
            // Only screen 50 can have guests, so a null expense gives false.
            return expense?.screenNumber == SCREEN_NUMBER_50
        }

        /**
         * Creates the json form of the [Guest] which have been added.
         */
        fun getToAddGuestsPojo(expense: Expense): List<Guest> {
            // A state of 1 marks a guest added locally and not yet sent. Only those guests are
            // serialised for creation.
            return expense.guests.filter { it.state == Guest.STATE_ADDED }
                .map { Guest.toJson(it) }
        }

        /**
         * Creates the numbers of the [Guest] which have been removed.
         */
        fun getToRemoveGuestsLongNumber(expense: Expense): List<QlcLongNumber> {
            // A state of 2 marks a guest removed locally. Only those guests are sent for deletion,
            // identified by their local internal number. A null number is passed on as null.
            return expense.guests.filter { it.state == Guest.STATE_DELETED }
                .map { QlcLongNumber(it.localInternalNumber?.toInt()) }
        }

        /**
         * Get Guest who might be displayed and their header information.
         */
        fun getDisplayExpenseGuestInformations(
            expense: Expense,
            sectionGuests: String
        ): MutableList<ExpenseGuestInformation> {
            val expenseGuestsInformationsList = mutableListOf<ExpenseGuestInformation>()

            // The nature description row, when present, always sits first, above the guest
            // section.
            expense.natureDescription?.let {
                expenseGuestsInformationsList.add(
                    ExpenseGuestInformation.getExpenseNatureDescription(it)
                )
            }

            // Removed guests (state 2) are hidden from display but kept on the expense, so their
            // removal can still be sent later.
            val guests = expense.guests.asSequence().filter { it.state != Guest.STATE_DELETED }

            // The section header comes before the guest rows and shows their count. Because the
            // sequence is lazy, count() and forEach each go through the filter again.
            expenseGuestsInformationsList.add(
                ExpenseGuestInformation.getGuestSectionWithButton(
                    expense.getGuestsSectionString(sectionGuests, guests.count())
                )
            )

            guests.forEach {
                expenseGuestsInformationsList.add(
                    ExpenseGuestInformation.getGuest(it.localInternalNumber)
                )
            }

            return expenseGuestsInformationsList
        }

        /**
         * Get the image resource ID according to the expense picture name.
         */
        @DrawableRes
        fun getExpenseIconFromPictureName(pictureName: String?): Int {
            @Suppress("ComplexCondition")
            return when (pictureName) {
                PictureNameEnum.ENVELOPE.picture -> R.drawable.ic_mail_white
                PictureNameEnum.PLANE.picture -> R.drawable.ic_plane_white
                PictureNameEnum.GIFT.picture -> R.drawable.ic_gift_white
                PictureNameEnum.VARIOUS.picture -> R.drawable.ic_various_white
                PictureNameEnum.CAR.picture -> R.drawable.ic_car_white
                PictureNameEnum.COFFEE.picture -> R.drawable.ic_coffee_white
                PictureNameEnum.MEAL.picture -> R.drawable.ic_meal_white
                PictureNameEnum.PEN.picture -> R.drawable.ic_edit_white
                PictureNameEnum.ROUTE.picture -> R.drawable.ic_map_white
                PictureNameEnum.LEASING.picture -> R.drawable.ic_car_leasing_white
                PictureNameEnum.BUILDING.picture -> R.drawable.ic_building_white
                PictureNameEnum.PARKING.picture -> R.drawable.ic_parking_white
                PictureNameEnum.PHONE.picture -> R.drawable.ic_call_white
                PictureNameEnum.BUS.picture -> R.drawable.ic_bus_white
                PictureNameEnum.TAXI.picture -> R.drawable.ic_taxi_white
                PictureNameEnum.SUBWAY.picture -> R.drawable.ic_subway_white
                PictureNameEnum.TRAIN.picture -> R.drawable.ic_train_white
                PictureNameEnum.TRAM.picture -> R.drawable.ic_tram_white
                PictureNameEnum.GAS.picture -> R.drawable.ic_gas_white
                PictureNameEnum.HOTEL.picture -> R.drawable.ic_hotel_white
                PictureNameEnum.LAUNDRY.picture -> R.drawable.ic_laundry_white
                PictureNameEnum.BANK.picture -> R.drawable.ic_bank_white
                else -> R.drawable.ic_euro_white
            }
        }

        /**
         * Main text resource shown when the list of expenses or expense reports is empty.
         */
        @StringRes
        fun getEmptyExpenseListText(isExpenses: Boolean?): Int {
            // A null flag is treated as false, so the expense reports text is shown.
            return if (isExpenses == true) {
                R.string.no_expense
            } else {
                R.string.no_expense_reports
            }
        }

        /**
         * Secondary text resource shown when the list of expenses or expense reports is empty.
         */
        @StringRes
        fun getEmptyExpenseListSecondaryText(isExpenses: Boolean?): Int {
            // A null flag is treated as false, in the same way as the main text.
            return if (isExpenses == true) {
                R.string.you_will_find_expenses
            } else {
                R.string.you_will_find_expenses_reports
            }
        }

        /**
         * Position of the tax amount field.
         */
        fun getTaxAmountFieldPositionFromMaskNumber() = 6

        /**
         * Return the res drawable id according to the [isSubmittable] boolean.
         */
        @DrawableRes
        fun getAddOrRemoveExpenseIconId(isSubmittable: Boolean): Int =
            if (isSubmittable) R.drawable.ic_close_red else R.drawable.ic_validate_green

        /**
         * Return the res string id according to the [isSubmittable] boolean.
         */
        @StringRes
        fun getAddOrRemoveExpenseTextId(isSubmittable: Boolean): Int =
            if (isSubmittable) R.string.re_add else R.string.withdraw

        /**
         * If the current displayed tabItem is expenses tab item.
         */
        fun isDisplayingExpenses(fragmentTabPosition: Int): Boolean =
            (fragmentTabPosition == 0 || fragmentTabPosition == 1)

        /**
         * If the expense screenNumber [maskNumber] may request the currencies list.
         */
        fun mayRequestCurrenciesForMaskNumber(maskNumber: Int): Boolean =
            maskNumber == SCREEN_NUMBER_10 ||
                    maskNumber == SCREEN_NUMBER_20

        /**
         * If the expense screenNumber [maskNumber] may request the zones list.
         */
        fun mayRequestZonesForMaskNumber(maskNumber: Int): Boolean =
            maskNumber == SCREEN_NUMBER_10 ||
                    maskNumber == SCREEN_NUMBER_20 ||
                    maskNumber == SCREEN_NUMBER_30 ||
                    maskNumber == SCREEN_NUMBER_40 ||
                    maskNumber == SCREEN_NUMBER_50

        /**
         * If the expense screenNumber [maskNumber] may request the vehicles list.
         */
        fun mayRequestVehiclesForMaskNumber(maskNumber: Int): Boolean =
            maskNumber == SCREEN_NUMBER_40

        /**
         * If the expense screenNumber [maskNumber] may request the guests list.
         */
        fun mayRequestGuestForMaskNumber(maskNumber: Int): Boolean =
            maskNumber == SCREEN_NUMBER_50

    }

    /** Icon used to represent an expense or a report */
    enum class PictureNameEnum(val picture: String) {
        ENVELOPE("envelope"),
        PLANE("plane"),
        GIFT("gift"),
        VARIOUS("various"),
        CAR("car"),
        COFFEE("coffee"),
        MEAL("meal"),
        PEN("pen"),
        CALCULATOR("calculator"),
        ROUTE("route"),
        LEASING("leasing"),
        BUILDING("building"),
        PARKING("parking"),
        PHONE("phone"),
        EURO("euro"),
        BUS("bus"),
        TAXI("taxi"),
        SUBWAY("subway"),
        TRAIN("train"),
        TRAM("tram"),
        GAS("gas"),
        HOTEL("hotel"),
        LAUNDRY("laundry"),
        BANK("bank")
    }
}
