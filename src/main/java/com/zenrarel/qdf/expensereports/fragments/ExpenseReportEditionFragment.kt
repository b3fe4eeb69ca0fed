/*
 * Edits the header of an expense report, or creates a new one, through the dynamic form of
 * DynamicFormFragment. onAttach takes the host as the change listener, onCreate opens the default
 * Realm and reads the creation flag, and onCreateView builds the form once from the stored report
 * and the typology and cost center lists. Every text, date, selection or search-list change is
 * first passed to the base class and then reported to the host through onFormChanged.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrarel.qdf.expensereports.model.CostCenter
import com.zenrarel.qdf.expensereports.model.Typology
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager
import com.zenrarel.qdf.expensereports.utils.ExpenseReportFormConverter
import com.zenrarel.qualiacmodule.fragment.DynamicFormFragment
import com.zenrarel.qualiacmodule.model.KeyValueObject
import io.realm.Realm
import timber.log.Timber

class ExpenseReportEditionFragment : DynamicFormFragment() {

    /**
     * The host context must implement this interface, because every change callback below calls it
     * and an unset lateinit property throws on access.
     */
    private lateinit var listener: OnExpenseReportEditionListener
    /**
     * True only for instances made by getCreateInstance; it is passed to the form converter.
     */
    private var mIsCreation = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnExpenseReportEditionListener
        } catch (e: Exception) {
            Timber.e("%s must implements OnExpenseReportEditionListener", this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened before onCreateView, which queries it for the report and the reference lists.
        realm = Realm.getDefaultInstance()

        val args = arguments
        if (args != null) {
            mIsCreation = args.getBoolean(KEY_ARGS_IS_CREATION, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mainView = inflateView(inflater, container, savedInstanceState)


        // May be null; both the fallback below and the form converter receive it as is.
        val expenseReport = ExpenseReportsManager.getExpenseReport(realm, mRealmObjectInternalNumber)

        val typologies = ExpenseInformationsManager.getTypologies(realm)
        val costCenters = ExpenseInformationsManager.getCostCenters(realm)
        var costCenterKeyValues: List<KeyValueObject> = CostCenter.toKeyValueObjects(costCenters)

        // Without any known cost center, offer the report's own one
        if (costCenterKeyValues.isEmpty() && expenseReport != null && !expenseReport.costCenter.isNullOrEmpty()) {
            costCenterKeyValues = costCenterKeyValues.plus(KeyValueObject(expenseReport.costCenter, expenseReport.costCenter))
        }

        // Built only once, so values typed before a view recreation are kept; container must not
        // be null at this point.
        if (dynamicFormFields == null) {
            dynamicFormFields = ExpenseReportFormConverter.getFormForReport(
                container!!.context,
                expenseReport,
                Typology.toKeyValueObjects(typologies),
                costCenterKeyValues,
                mIsCreation
            )
        }

        // Called unconditionally, whatever edition flag was put in the arguments.
        initEditionView()
        return mainView
    }

    override fun onDynamicFormEndButtonClicked(fieldId: String) {

    }

    /**
     * Each change handler calls the base class first and then notifies the host.
     */
    override fun onDynamicFormTextEntered(fieldId: String, fieldPosition: Int, textEntered: String?) {
        super.onDynamicFormTextEntered(fieldId, fieldPosition, textEntered)
        listener.onFormChanged()
    }

    /**
     * Focus changes and the end button are ignored and are not reported to the host.
     */
    override fun onDynamicFormFocusChanged(fieldId: String, fieldPosition: Int, fieldValue: String?, focus: Boolean) {

    }

    override fun onDynamicFormDatePicked(fieldId: String, fieldPosition: Int, currentTimeMillis: Long) {
        super.onDynamicFormDatePicked(fieldId, fieldPosition, currentTimeMillis)
        listener.onFormChanged()
    }

    override fun onDynamicFormValueSelectedEvent(fieldId: String, fieldPosition: Int, selectedValue: KeyValueObject?) {
        super.onDynamicFormValueSelectedEvent(fieldId, fieldPosition, selectedValue)
        listener.onFormChanged()
    }

    override fun onSearchListItemResult(fieldPosition: Int, isErase: Boolean, selectedKey: String?, selectedValue: String?) {
        super.onSearchListItemResult(fieldPosition, isErase, selectedKey, selectedValue)
        listener.onFormChanged()
    }

    companion object {
        private const val KEY_ARGS_IS_CREATION = "KEY_ARGS_IS_CREATION"

        fun getInstance(isEdition: Boolean, internalNumber: String): ExpenseReportEditionFragment {
            val fragment = ExpenseReportEditionFragment()
            val args = getArgumentsBundle(internalNumber, isEdition)
            fragment.arguments = args
            return fragment
        }

        /**
         * Passes no internal number and an edition flag of true, and marks the instance as a
         * creation so the form is built for a new report.
         */
        fun getCreateInstance(): ExpenseReportEditionFragment {
            val fragment = ExpenseReportEditionFragment()
            val args = getArgumentsBundle(null, true).apply {
                putBoolean(KEY_ARGS_IS_CREATION, true)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
