/*
 * Builds the list of dynamic form fields used to create or edit an expense report, filling each
 * one from an optional ExpenseReport. getFormForReport calls the per-field builders in a fixed
 * order. Each builder creates one field, takes its label from ExpenseReportFormUtils.printField,
 * marks it editable or not and copies the matching report value. A null report gives the same
 * fields with no values set.
 */
package com.zenrarel.qdf.expensereports.utils

import android.content.Context
import com.zenrarel.qdf.expensereports.model.ExpenseReport
import com.zenrarel.qualiacmodule.model.DynamicFormDateField
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.DynamicFormListField
import com.zenrarel.qualiacmodule.model.DynamicFormTextField
import com.zenrarel.qualiacmodule.model.KeyValueObject

class ExpenseReportFormConverter {

    companion object {

        /**
         * Always returns six fields in this order: title, typology, start date, end date,
         * complement and cost center. isCreation affects only the typology field: it is a
         * selectable list built from typologies when true, and a read-only text field otherwise.
         */
        fun getFormForReport(
            context: Context,
            report: ExpenseReport?,
            typologies: List<KeyValueObject>,
            costCenters: List<KeyValueObject>?,
            isCreation: Boolean
        ): List<DynamicFormField> {
            val fields = ArrayList<DynamicFormField>()

            fields.add(getTitleField(context, report))
            if (isCreation) {
                fields.add(getEditableTypologiesField(context, report, typologies))
            } else {
                fields.add(getNotEditableTypologyField(context, report))
            }
            fields.add(getStartDateField(context, report))
            fields.add(getEndDateField(context, report))
            fields.add(getComplementField(context, report))
            // A null costCenters list is replaced by an empty one, so the cost center field is
            // still added but offers no choices and nothing is preselected.
            fields.add(getCostCentersField(context, report, costCenters ?: ArrayList()))

            return fields
        }

        /**
         * The label gets a trailing asterisk from ExpenseReportFormUtils.printField, and so does
         * the typology label.
         */
        fun getTitleField(context: Context, report: ExpenseReport?): DynamicFormField {
            val titleField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "title",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldTitle.field, context)
            )
            titleField.isEditable = true
            titleField.fieldValue = report?.title
            return titleField
        }

        fun getEditableTypologiesField(context: Context, report: ExpenseReport?, typologies: List<KeyValueObject>): DynamicFormField {
            val typologyField = DynamicFormListField(
                "typology",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldTypology.field, context),
                typologies,
                false
            )
            typologyField.isEditable = true
            typologyField.fieldValue = report?.typology
            return typologyField
        }

        fun getNotEditableTypologyField(context: Context, report: ExpenseReport?): DynamicFormField {
            val typologyField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "typology",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldTypology.field, context)
            )
            typologyField.isEditable = false
            // When the report has a typology name, the field holds the pair (typology,
            // typologyName). Otherwise the key is the typology, or an empty string when the report
            // is null, and the display text is empty. For example, a report with typology "T1" and
            // no name gives KeyValueObject("T1", "").
            typologyField.fieldKeyValue = if (report != null && report.typologyName != null) KeyValueObject(report.typology, report.typologyName!!) else KeyValueObject(report?.typology ?: "", "")
            return typologyField
        }

        fun getStartDateField(context: Context, report: ExpenseReport?): DynamicFormField {
            // The date comes straight from the report, and the two trailing constructor arguments
            // are left null.
            val dateField = DynamicFormDateField(
                "startDate",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldStartDate.field, context),
                report?.startDate,
                null,
                null
            )
            dateField.isEditable = true
            return dateField
        }

        fun getEndDateField(context: Context, report: ExpenseReport?): DynamicFormField {
            val dateField = DynamicFormDateField(
                "endDate",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldEndDate.field, context),
                report?.endDate,
                null,
                null
            )
            dateField.isEditable = true
            return dateField
        }

        fun getComplementField(context: Context, report: ExpenseReport?): DynamicFormField {
            val complementField = DynamicFormTextField.getTypeTextSingleLineInstance(
                "additionalText",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldComplement.field, context)
            )
            complementField.isEditable = true
            complementField.fieldValue = report?.additionalText
            return complementField
        }

        fun getCostCentersField(
            context: Context,
            report: ExpenseReport?,
            costCenters: List<KeyValueObject>
        ): DynamicFormField {
            val costCenterField = DynamicFormListField(
                "costCenter",
                ExpenseReportFormUtils.printField(ExpenseReportFormUtils.ExpenseReportField.FieldCostCenter.field, context),
                costCenters,
                false,
                costCenters.firstOrNull { it.key == report?.costCenter }
            )
            costCenterField.isEditable = true
            costCenterField.fieldValue = report?.costCenter
            return costCenterField
        }

    }

}
