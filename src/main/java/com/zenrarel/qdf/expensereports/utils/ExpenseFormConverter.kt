/*
 * Builds the list of dynamic form fields that show or edit one expense. getFormForExpense is the
 * entry point. It adds the common fields (comment, zone, title, start date), then a group chosen
 * by the expense's screen number, then read-only refusal fields when the expense is refused. Each
 * builder creates a new field with a fixed id, takes its label from getFieldName, and sets its
 * editable flag and value. In read mode the list fields show the label found for the stored key,
 * and in edit mode they show the raw key. The builders share no state.
 */
package com.zenrarel.qdf.expensereports.utils

import android.content.Context

import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.utils.ExpenseFormUtils.ExpenseDetailAndEditionField
import com.zenrarel.qualiacmodule.model.DynamicFormDateField
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.DynamicFormListField
import com.zenrarel.qualiacmodule.model.DynamicFormNumericField
import com.zenrarel.qualiacmodule.model.DynamicFormTextField
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.NumberUtils
import com.zenrarel.qualiacmodule.utils.StringUtils

class ExpenseFormConverter {

    companion object {
        /**
         * Fields come out in a fixed order: common fields, then the screen group, then refusal
         * fields. A null expense yields an empty list. A null screen number returns right after
         * the common fields, so a refused expense with no screen number gets no refusal fields
         * either.
         */
        fun getFormForExpense(
            context: Context,
            expense: Expense?,
            isEditable: Boolean,
            currencies: List<KeyValueObject>,
            vehicles: List<KeyValueObject>,
            zones: List<KeyValueObject>,
            userDefaultCurrency: String?
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            if (expense == null) {
                return fields
            }
            fields.addAll(
                getCommonFields(context, expense, isEditable, zones)
            )
            // Without a screen number only the common fields are shown
            val screenNumber = expense.screenNumber ?: return fields
            // This when has no else branch, so a screen number other than the five constants adds
            // no screen fields, but the refusal fields are still appended below.
            when (screenNumber) {
                ExpensesUtils.SCREEN_NUMBER_10 -> {
                    fields.addAll(
                        getScreen10(context, expense, isEditable, currencies, userDefaultCurrency)
                    )
                }
                ExpensesUtils.SCREEN_NUMBER_20 -> {
                    fields.addAll(
                        getScreen20(context, expense, isEditable, currencies, userDefaultCurrency)
                    )
                }
                ExpensesUtils.SCREEN_NUMBER_30 -> {
                    fields.addAll(
                        getScreen30(context, expense, isEditable)
                    )
                }
                ExpensesUtils.SCREEN_NUMBER_40 -> {
                    fields.addAll(
                        getScreen40(context, expense, isEditable, vehicles)
                    )
                }
                ExpensesUtils.SCREEN_NUMBER_50 -> {
                    fields.addAll(
                        getScreen50(context, expense, isEditable, currencies, userDefaultCurrency)
                    )
                }
            }
            // The refusal fields are appended last, so they always follow every editable field in
            // the list.
            if (expense.isRefused) {
                fields.addAll(
                    getRefusedExpenseFields(context, expense)
                )
            }
            return fields
        }

        /**
         * Screen 10 is amount plus currency only, with no tax fields.
         */
        private fun getScreen10(
            context: Context,
            expense: Expense,
            isEditable: Boolean,
            currencies: List<KeyValueObject>,
            userDefaultCurrency: String?
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            fields.add(
                getAmountField(context, expense, isEditable)
            )
            fields.add(
                getCurrencyField(context, expense, currencies, isEditable, userDefaultCurrency)
            )
            return fields
        }

        /**
         * Screen 20 is the screen 10 pair followed by the first tax amount.
         */
        private fun getScreen20(
            context: Context,
            expense: Expense,
            isEditable: Boolean,
            currencies: List<KeyValueObject>,
            userDefaultCurrency: String?
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            fields.add(
                getAmountField(context, expense, isEditable)
            )
            fields.add(
                getCurrencyField(context, expense, currencies, isEditable, userDefaultCurrency)
            )
            fields.addAll(
                getTax1Fields(context, expense, isEditable)
            )
            return fields
        }

        /**
         * Screen 30 has no amount or currency; it adds an end date and a quantity after the common
         * start date.
         */
        private fun getScreen30(
            context: Context,
            expense: Expense,
            isEditable: Boolean
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            fields.add(
                getEndDateField(context, expense, isEditable)
            )
            fields.add(
                getQuantityField(context, expense, isEditable)
            )
            return fields
        }

        /**
         * Screen 40 adds quantity, vehicle and the two city fields, with no amount or currency.
         */
        private fun getScreen40(
            context: Context,
            expense: Expense,
            isEditable: Boolean,
            vehicles: List<KeyValueObject>
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            fields.add(
                getQuantityField(context, expense, isEditable)
            )
            fields.add(
                getVehicleIdentifierField(context, expense, vehicles, isEditable)
            )
            // The city fields take no isEditable, so their editable flag is set here.
            fields.add(
                getDepartureCityField(context, expense).also { it.editable = isEditable }
            )
            fields.add(
                getArrivalCity(context, expense).also { it.editable = isEditable }
            )
            return fields
        }

        /**
         * Screen 50 is the screen 20 set plus the second tax amount, so both tax labels carry
         * their own rate.
         */
        private fun getScreen50(
            context: Context,
            expense: Expense,
            isEditable: Boolean,
            currencies: List<KeyValueObject>,
            userDefaultCurrency: String?
        ): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            fields.add(
                getAmountField(context, expense, isEditable)
            )
            fields.add(
                getCurrencyField(context, expense, currencies, isEditable, userDefaultCurrency)
            )
            fields.addAll(
                getTax1Fields(context, expense, isEditable)
            )
            fields.addAll(
                getTax2Fields(context, expense, isEditable)
            )
            return fields
        }

        /**
         * The field id is fixed as "startDate", and the value is the expense's start date as
         * stored. Editability follows the mode. getCommonFields calls this, so every non-null
         * expense has this field.
         */
        fun getStartDateField(context: Context, expense: Expense, isEditable: Boolean): DynamicFormField {
            val dateField = DynamicFormDateField(
                "startDate",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldStartDate),
                expense.startDate,
                null,
                null
            )
            dateField.editable = isEditable
            return dateField
        }

        fun getEndDateField(context: Context, expense: Expense, isEditable: Boolean): DynamicFormField {
            val dateField = DynamicFormDateField(
                "endDate",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldEndDate),
                expense.endDate,
                null,
                null
            )
            dateField.editable = isEditable
            return dateField
        }

        /**
         * A null amount becomes an empty value rather than "0.0", unlike the tax fields. For
         * example, an amount of 12.5f is shown as "12.5".
         */
        fun getAmountField(context: Context, expense: Expense, isEditable: Boolean): DynamicFormField {
            val amountField = DynamicFormNumericField(
                "amount",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldTaxInclusiveAmount),
                true,
                2
            )
            amountField.editable = isEditable
            amountField.setFieldValue(expense.amount?.toString() ?: "")
            return amountField
        }

        fun getQuantityField(context: Context, expense: Expense, isEditable: Boolean): DynamicFormField {
            val quantityField = DynamicFormNumericField(
                "quantity",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldQuantity) + (expense.unity?.let { " ($it)" } ?: ""),
                true,
                2
            )
            quantityField.editable = isEditable
            quantityField.setFieldValue(expense.quantity?.toString() ?: "")
            return quantityField
        }

        /**
         * The preselected list item is looked up only in edit mode. In read mode the field gets no
         * selection and relies on the label text set from getDisplayCurrency.
         */
        fun getCurrencyField(
            context: Context,
            expense: Expense,
            currencies: List<KeyValueObject>,
            isEditable: Boolean,
            userDefaultCurrency: String?
        ): DynamicFormField {
            var currency: KeyValueObject? = null
            val name = getFieldName(context, expense, ExpenseDetailAndEditionField.FieldCurrency)
            if (isEditable) {
                // The expense currency is used as the key, falling back to the user's default only
                // when it is null. An empty currency string searches for the key "" and usually
                // finds nothing.
                currency = currencies.firstOrNull { it.key == (expense.currency ?: userDefaultCurrency) }
            }
            val currencyField = DynamicFormListField(
                "expenditureCurrency",
                name,
                currencies,
                false,
                currency
            )
            // The list field's editable flag is set to true in both modes; the mode shows only in
            // the preselection and the displayed value.
            currencyField.editable = true
            currencyField.setFieldValue(getDisplayCurrency(expense, isEditable, currencies, userDefaultCurrency))
            return currencyField
        }

        /**
         * Returns the currency key in edit mode or its label in read mode. Here an empty currency
         * counts as absent and falls back to userDefaultCurrency; with no default the result is
         * "". For example, currency "EUR" with a list entry EUR→"Euro" gives "EUR" when editable
         * and "Euro" otherwise.
         */
        fun getDisplayCurrency(expense: Expense, editable: Boolean, currencies: List<KeyValueObject>, userDefaultCurrency: String?): String? {
            var fieldValue: String? = ""
            if (expense.currency.isNullOrEmpty()) {
                if (userDefaultCurrency != null) {
                    fieldValue = if (editable) {
                        userDefaultCurrency
                    } else {
                        // An unknown default key falls back to "" through the elvis operator.
                        KeyValueObject.getValueForKeyInList(currencies, userDefaultCurrency) ?: ""
                    }
                }
            } else {
                fieldValue = expense.currency
                if (!editable) {
                    // This lookup has no elvis fallback, so an expense currency missing from the
                    // list yields whatever getValueForKeyInList returns for a miss.
                    fieldValue = KeyValueObject.getValueForKeyInList(currencies, expense.currency)
                }
            }
            return fieldValue
        }

        /**
         * Unlike the currency field, the selected vehicle is looked up in both modes. The
         * displayed value is the raw identifier when editable and its label from the vehicles list
         * otherwise.
         */
        fun getVehicleIdentifierField(
            context: Context,
            expense: Expense,
            vehicles: List<KeyValueObject>,
            isEditable: Boolean
        ): DynamicFormField {
            val name = getFieldName(context, expense, ExpenseDetailAndEditionField.FieldVehicleIdentifier)
            val vehicle: KeyValueObject? = vehicles.firstOrNull { it.key == expense.vehicleIdentifier }
            val vehicleField = DynamicFormListField(
                "vehicleIdentifier",
                name,
                vehicles,
                false,
                vehicle
            )
            vehicleField.editable = true
            vehicleField.setFieldValue(
                if (isEditable) {
                    expense.vehicleIdentifier
                } else {
                    KeyValueObject.getValueForKeyInList(vehicles, expense.vehicleIdentifier)
                }
            )
            return vehicleField
        }

        /**
         * Always built editable; getScreen40 overwrites the flag with the form's mode after the
         * call returns.
         */
        fun getDepartureCityField(context: Context, expense: Expense): DynamicFormField {
            val departureCity = DynamicFormTextField.getTypeTextSingleLineInstance(
                "startCity",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldDepartureCity)
            )
            departureCity.editable = true
            departureCity.setFieldValue(expense.departureCity)
            return departureCity
        }

        /**
         * Same pattern as the departure city field: built editable, then overwritten by
         * getScreen40.
         */
        fun getArrivalCity(context: Context, expense: Expense): DynamicFormField {
            val arrivalCity = DynamicFormTextField.getTypeTextSingleLineInstance(
                "endCity",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldArrivalCity)
            )
            arrivalCity.editable = true
            arrivalCity.setFieldValue(expense.arrivalCity)
            return arrivalCity
        }

        /**
         * Returns three single-line text fields (refusal code, refusal reason, typology), each
         * fixed as read-only whatever the form mode is. The typology value is labelled with the
         * FieldReference label.
         */
        fun getRefusedExpenseFields(context: Context, expense: Expense): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            val refusalCodeField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "refusalCode",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldRefuseCode)
            )
            refusalCodeField.editable = false
            refusalCodeField.setFieldValue(expense.refuseCode)
            fields.add(refusalCodeField)
            val refusalReasonField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "refusalReason",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldRefuseReason)
            )
            refusalReasonField.editable = false
            refusalReasonField.setFieldValue(expense.refuseReason)
            fields.add(refusalReasonField)
            val typologyField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "typology",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldReference)
            )
            typologyField.editable = false
            typologyField.setFieldValue(expense.typology)
            fields.add(typologyField)
            return fields
        }

        /**
         * Builds the four fields shared by every screen, in order: comment, zone, title, start
         * date. The comment and start date follow the mode, and the title is always read-only.
         */
        fun getCommonFields(context: Context, expense: Expense, isEditable: Boolean, zones: List<KeyValueObject>): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            val commentsField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "comments",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldComment)
            )
            commentsField.editable = isEditable
            commentsField.setFieldValue(expense.comment)
            fields.add(commentsField)

            val name = getFieldName(context, expense, ExpenseDetailAndEditionField.FieldLocation)
            // The zone selection is looked up in both modes, like the vehicle field; a zone key
            // not in the list leaves no item selected.
            val location = zones.firstOrNull { it.key == expense.zone }
            val locationField = DynamicFormListField(
                "zone",
                name,
                zones,
                false,
                location
            )
            // As with the other list fields, the zone field is flagged editable in both modes, and
            // only its value switches between key and label.
            locationField.editable = true
            locationField.setFieldValue(
                if (isEditable) {
                    expense.zone
                } else {
                    KeyValueObject.getValueForKeyInList(zones, expense.zone)
                }
            )
            fields.add(locationField)

            val titleNameField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "title",
                getFieldName(context, expense, ExpenseDetailAndEditionField.FieldTitle)
            )
            // The title is shown but never editable, even when the rest of the form is.
            titleNameField.editable = false
            titleNameField.setFieldValue(expense.title)
            fields.add(titleNameField)

            fields.add(
                getStartDateField(context, expense, isEditable)
            )
            return fields
        }

        /**
         * Returns a one-element list holding the first tax amount. Its label comes from
         * getFieldName with FieldTaxAmount, which fills in taxRate1 when present.
         */
        fun getTax1Fields(context: Context, expense: Expense, isEditable: Boolean): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            val tax1Field = DynamicFormNumericField(
                "taxAmount1", getFieldName(context, expense, ExpenseDetailAndEditionField.FieldTaxAmount),
                true, 2
            )
            tax1Field.editable = isEditable
            // A missing tax amount is shown as "0.0" rather than left blank, through
            // getAmountFieldValue.
            tax1Field.setFieldValue(getAmountFieldValue(expense.taxAmount1))
            fields.add(tax1Field)
            return fields
        }

        /**
         * Float.toString never returns an empty string, so the "0.0" fallback applies only when
         * amount is null. For example, 5.5f gives "5.5" and null gives "0.0".
         */
        private fun getAmountFieldValue(amount: Float?): String {
            var fieldValue = amount?.toString() ?: ""
            if (fieldValue.isEmpty()) {
                fieldValue = "0.0"
            }
            return fieldValue
        }

        /**
         * Mirrors getTax1Fields for the second tax, using taxAmount2 and the FieldTaxAmount2
         * label, which carries taxRate2.
         */
        fun getTax2Fields(context: Context, expense: Expense, isEditable: Boolean): List<DynamicFormField> {
            val fields = mutableListOf<DynamicFormField>()
            val tax2Field = DynamicFormNumericField(
                "taxAmount2", getFieldName(context, expense, ExpenseDetailAndEditionField.FieldTaxAmount2),
                true, 2
            )
            tax2Field.editable = isEditable
            tax2Field.setFieldValue(getAmountFieldValue(expense.taxAmount2))
            fields.add(tax2Field)
            return fields
        }

        /**
         * Labels are resolved by comparing each entry's field property, not the enum entries
         * themselves. Every label other than the two tax amounts comes straight from
         * ExpenseFormUtils.printField, with "" when that returns null.
         */
        fun getFieldName(context: Context, expense: Expense, field: ExpenseDetailAndEditionField): String {
            if (field.field != ExpenseDetailAndEditionField.FieldTaxAmount.field && field.field != ExpenseDetailAndEditionField.FieldTaxAmount2.field) {
                return ExpenseFormUtils.printField(field.field, context) ?: ""
            }
            // Tax amount labels get the tax rate filled in
            val params: MutableList<String> = mutableListOf()
            var rate: String? = null
            // The tax rate is formatted with NumberUtils.printLocalizedFloat(rate, 2) and becomes
            // the only parameter. A null rate, or a null formatting result, leaves params empty.
            if (field.field == ExpenseDetailAndEditionField.FieldTaxAmount.field) {
                expense.taxRate1?.let {
                    rate = NumberUtils.printLocalizedFloat(it, 2)
                    rate?.let { rateString -> params.add(rateString) }
                }
            } else if (field.field == ExpenseDetailAndEditionField.FieldTaxAmount2.field) {
                expense.taxRate2?.let {
                    rate = NumberUtils.printLocalizedFloat(it, 2)
                    rate?.let { rateString -> params.add(rateString) }
                }
            }
            // The label template and the collected parameters go to
            // StringUtils.getStringWithValue. With no rate, the template is passed with no values
            // at all.
            return StringUtils.getStringWithValue(ExpenseFormUtils.printField(field.field, context) ?: "", *params.toTypedArray())
        }
    }
}
