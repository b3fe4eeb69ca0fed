/*
 * Android screen that edits one expense report. It hosts an ExpenseReportEditionFragment holding a
 * dynamic form, and on validate it builds an ExpenseReportPojo from the form fields and passes it
 * to ExpenseReportsRequestUtils.putExpenseReport with the injected service. The view model reads
 * the report's internal number from the launch extras and looks the report up in the activity's
 * Realm for the title and origin. onFormChanged rechecks whether validate may be enabled. A
 * successful update returns RESULT_OK to the caller and closes the screen.
 */
package com.zenrarel.qdf.expensereports.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.api.ExpenseReportPojo
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.databinding.ActivityExpenseReportEditionBinding
import com.zenrarel.qdf.expensereports.fragments.ExpenseReportEditionFragment
import com.zenrarel.qdf.expensereports.fragments.OnExpenseReportEditionListener
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qdf.expensereports.viewModel.ExpenseReportDetailOrSubmissionViewModel
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseAbstractActivity::class)
class EditExpenseReportActivity: Hilt_EditExpenseReportActivity(),
    OnExpenseReportEditionListener,
    ExpenseReportsRequestUtils.OnUpdateExpenseReportRequestListener {


    companion object {
        /**
         * Extra key used by getIntent; the view model factory gets the whole extras bundle and
         * reads the number from it.
         */
        const val KEY_ARGS_INTERNAL_NUMBER = "EY_ARGS_INTERNAL_NUMBER"
        /**
         * Tag shared by initFragmentForm, the validate handler and setUpButtonState to find the
         * same form fragment.
         */
        const val FRAGMENT_EXPENSE_REPORT = "FRAGMENT_EXPENSE_REPORT"

        fun getIntent(context: Context, expenseReportInternalNumber: String): Intent {
            val intent = Intent(context, EditExpenseReportActivity::class.java)
            intent.putExtra(KEY_ARGS_INTERNAL_NUMBER, expenseReportInternalNumber)

            return intent
        }
    }

    private lateinit var binding: ActivityExpenseReportEditionBinding

    @Inject
    lateinit var expenseService: QlcExpenseService

    private lateinit var viewModel: ExpenseReportDetailOrSubmissionViewModel
    /**
     * Opened when the activity object is built, before onCreate, and closed in onDestroy, so it is
     * only valid between the two.
     */
    private val realm = Realm.getDefaultInstance()


    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun getToolbarId(): Int? {
        return R.id.tool_activity_expense_report_edition
    }

    override fun getToolbarTitle(): String? {
        // The action bar title is set in onResume by setUpToolbarTitle instead.
        return null
    }

    /**
     * Only registers the listener; nothing is sent until the button is tapped.
     */
    private fun onClickBtnValidate() {
        binding.activityExpenseReportEditionBtnValidate.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.activityExpenseReportEditionFrameLayoutForm,
                this@EditExpenseReportActivity)
            val fm = this@EditExpenseReportActivity.supportFragmentManager
            (fm.findFragmentByTag(FRAGMENT_EXPENSE_REPORT) as ExpenseReportEditionFragment?)?.dynamicFormFields?.let {
                if (it.isNotEmpty()) {
                    val expenseReportInternalNumber = viewModel.getSelectedExpenseReportInternalNumber()
                    val newExpenseReport = ExpenseReportPojo.fromDynamicFormFields(expenseReportInternalNumber, it)
                    val existingExpenseReport = ExpenseReportsManager.getExpenseReport(realm, expenseReportInternalNumber)
                    // Keeps the stored report's origin unless it is null or empty; a stored "" or
                    // a missing report gives "EXP".
                    newExpenseReport.origin = existingExpenseReport?.origin.takeUnless { it.isNullOrEmpty() } ?: "EXP"

                    // The activity is passed as the update listener, so success comes back through
                    // onPostUpdateExpenseReport.
                    ExpenseReportsRequestUtils.putExpenseReport(
                        this@EditExpenseReportActivity,
                        expenseService,
                        this@EditExpenseReportActivity,
                        expenseReportInternalNumber,
                        newExpenseReport
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenseReportEditionBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Built before the three setup calls below, which all read the view model.
        viewModel = ViewModelProvider(this, ExpenseReportDetailOrSubmissionViewModel.ExpenseReportViewModelFactory(intent.extras))
            .get(ExpenseReportDetailOrSubmissionViewModel::class.java)

        onClickBtnValidate()
        initFragmentForm()
        // A fragment just added by commit() is not attached at once, so the lookup here may find
        // nothing on first launch; onFormChanged sets the state later.
        setUpButtonState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the title follows the report as stored in
        // Realm.
        setUpToolbarTitle()
    }

    private fun setUpToolbarTitle() {
        val expenseReport = viewModel.getSelectedExpenseReport(realm)
        supportActionBar?.title = if (expenseReport != null) expenseReport.printDescription() else ""
    }

    private fun setUpButtonState() {
        val fm = this@EditExpenseReportActivity.supportFragmentManager
        val fragment = fm.findFragmentByTag(FRAGMENT_EXPENSE_REPORT) as ExpenseReportEditionFragment?
        fragment?.let {
            it.dynamicFormFields!!.let {
                // With an empty field list the button keeps its current state.
                if (it.isEmpty()) return
                // Enabled only while both of the first two fields have a non-null postValue.
                binding.activityExpenseReportEditionBtnValidate.isEnabled =
                    it[0]?.postValue != null && it[1]?.postValue != null
            }
        }
    }

    override fun onFormChanged() {
        // Dynamic form has changed: check if we have to enable the validate button
        setUpButtonState()
    }

    private fun initFragmentForm() {
        val fm = this.supportFragmentManager
        // After recreation the fragment manager restores the fragment under this tag, so it is put
        // back rather than duplicated.
        val fragment = fm.findFragmentByTag(FRAGMENT_EXPENSE_REPORT) as ExpenseReportEditionFragment?
        if (null != fragment) {
            // fragment already added: reuse it
            fm.beginTransaction().replace(
                R.id.activity_expense_report_edition_frame_layout_form,
                fragment,
                FRAGMENT_EXPENSE_REPORT
            ).commit()
        } else {
            // New editing fragment; a missing internal number is passed as "".
            fm.beginTransaction().add(
                R.id.activity_expense_report_edition_frame_layout_form,
                ExpenseReportEditionFragment.getInstance(
                    true,
                    viewModel.getSelectedExpenseReportInternalNumber() ?: ""
                ),
                FRAGMENT_EXPENSE_REPORT
            ).commit()
        }
    }

    override fun onPostUpdateExpenseReport() {
        // Tells the launching screen the report was updated.
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }
}
