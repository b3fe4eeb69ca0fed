/*
 * Shows one expense report either as a read-only detail or as a submission screen, depending on
 * the boolean extra set by getEditInstance or getDetailInstance, and puts the body in one tagged
 * fragment. State lives in SubmitExpenseReportViewModel, which is built from the intent extras and
 * a Realm instance. The activity adds or removes expense numbers in the view model's submit list
 * and then redraws the menu, so the submit item shows only while that list is non-empty. Network
 * work goes through ExpenseReportsRequestUtils and ExpensesRequestUtils. They call back into this
 * activity through the listener interfaces it implements, which open the edit or expense screens
 * or finish with RESULT_CODE_SUBMIT.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.REQUEST_CODE_EDIT_EXPENSE_REPORT
import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_SUBMIT
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.DetailOrSubmitExpenseReportInformationsAdapter
import com.zenrarel.qdf.expensereports.api.QlcExpenseService
import com.zenrarel.qdf.expensereports.fragments.DetailOrSubmitExpenseReportFragment
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsFirebaseUtils
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsRequestUtils
import com.zenrarel.qdf.expensereports.utils.ExpensesRequestUtils
import com.zenrarel.qdf.expensereports.viewModel.SubmitExpenseReportViewModel
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.utils.FirebaseAnalyticsUtil
import com.zenrarel.qualiacmodule.utils.ui.QlcSnackBarUtils

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

@AndroidEntryPoint(BaseAbstractActivity::class)
class ExpenseReportDetailOrSubmitActivity :
    Hilt_ExpenseReportDetailOrSubmitActivity(),
    DetailOrSubmitExpenseReportInformationsAdapter.OnExpensesInSubmissionActionsListener,
    ExpenseReportsRequestUtils.OnExpenseReportDetailAndAssociatedInformationRequestListener,
    ExpenseReportsRequestUtils.OnSubmitExpenseReportRequestListener,
    ExpensesRequestUtils.OnGetExpenseDetailRequestListener {

    // region LIFECYCLE
    private lateinit var realm: Realm

    /**
     * Created in onCreate; the toolbar, menu, back and callback methods all read it without a
     * guard, so it must exist before any of them run.
     */
    private lateinit var viewModel: SubmitExpenseReportViewModel

    // endregion

    // region FRAGMENT
    private val FRAGMENT_EXPENSES_INFORMATIONS = "FRAGMENT_EXPENSES_INFORMATIONS"
    // endregion

    // region INJECTION
    @Inject
    lateinit var expenseService: QlcExpenseService

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    // endregion

    // region ONCREATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_expense)

        // Opened here and closed in onDestroy, and passed to the request utilities; the view model
        // factory gets a separate instance from its own getDefaultInstance call.
        realm = Realm.getDefaultInstance()

        viewModel = ViewModelProvider(
            this,
            SubmitExpenseReportViewModel.SubmitExpenseReportViewModelFactory(
                application,
                intent.extras,
                Realm.getDefaultInstance()
            )
        ).get(SubmitExpenseReportViewModel::class.java)

        // Runs on every onCreate, including recreation after a configuration change, so
        // initFragment must handle a fragment that already exists.
        initFragment()
    }
    // endregion

    // region TOOLBAR
    override fun getToolbarId(): Int = R.id.tool_activity_submit
    override fun getToolbarTitle(): String? = null

    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume, so a title changed on the edit screen is shown
        // here when the user comes back.
        setUpToolbarTitle()
    }

    /**
     * The report title shows only when a report is loaded and the screen is in detail mode;
     * submission mode, or detail mode with no report loaded, shows the submission string.
     */
    private fun setUpToolbarTitle() {
        val currentExpenseReport = viewModel.getCurrentExpenseReport()

        supportActionBar?.let {
            it.title = when {
                currentExpenseReport != null -> {
                    when (!viewModel.getMIsForSubmission()) {
                        true -> currentExpenseReport.title
                        false -> getString(R.string.submission)
                    }
                }
                else -> getString(R.string.submission)
            }
        }
    }
    // endregion

    // region MENU
    override fun onCreateOptionsMenu(menu: Menu): Boolean =
        when (viewModel.getMIsForSubmission()) {
            // Only submission mode inflates the menu whose edit and submit items
            // onOptionsItemSelected handles; detail mode falls back to the base menu.
            true -> {
                menuInflater.inflate(R.menu.menu_expense_report_detail, menu)
                true
            }
            false -> super.onCreateOptionsMenu(menu)
        }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // invalidateOptionsMenu, called after each add or remove, rebuilds the menu through
        // onCreateOptionsMenu, so the submit item comes back as soon as the list is non-empty
        // again.
        if (viewModel.toSubmitInternalNumbers.isEmpty()) {
            menu.removeItem(R.id.expense_report_detail_submit)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.expense_report_detail_edit -> {
                // Fetches the report detail first; on success
                // onPostGetExpenseReportDetailAndInformation opens the edit screen.
                ExpenseReportsRequestUtils.getExpenseReportDetailAndInformation(
                    this,
                    expenseService,
                    this,
                    realm,
                    viewModel.getExpenseReportInternalNumber(),
                    true
                )
            }

            R.id.expense_report_detail_submit -> {
                val expenseReportInternalNumber = viewModel.getExpenseReportInternalNumber()

                // Sends the selected expense numbers; on success onPostSubmitExpenseReport closes
                // this screen.
                ExpenseReportsRequestUtils.submitExpenseReport(
                    this,
                    expenseService,
                    this,
                    expenseReportInternalNumber,
                    viewModel.toSubmitInternalNumbers
                )
            }
        }

        // Logged for every selected item, not only edit and submit, with arguments built from the
        // item id.
        FirebaseAnalyticsUtil.logEvent(
            firebase = mFirebaseAnalytics,
            logEvent = "report_submit_action",
            logs = ExpenseReportsFirebaseUtils.getReportSubmitActionArgs(item.itemId)
        )

        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region ACTIVITY COMMUNICATION
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 9005: request code used when opening the expense report edition
        if (requestCode == REQUEST_CODE_EDIT_EXPENSE_REPORT && resultCode == RESULT_OK) {
            // Only a successful return from the edit screen refreshes the view model and shows the
            // save confirmation.
            viewModel.onPostUpdateExpenseReport()
            // The !! throws if the inflated layout has no view with this id.
            val layout = findViewById<View>(R.id.submit_expense_report_layout)!!

            QlcSnackBarUtils.getQlcSnackBar(
                context = this,
                view = layout,
                message = getString(R.string.result_save_done),
                type = QlcSnackBarUtils.QlcSnackBarType.NORMAL
            ).show()
        }
    }
    // endregion

    // region NAVIGATION
    override fun onPostGetExpenseReportDetailAndInformation(expenseReportInternalNumber: String) {
        // The number is stored before the edit screen opens, so the refresh in onActivityResult
        // applies to the report that was fetched.
        viewModel.setExpenseReportInternalNumber(expenseReportInternalNumber)

        startActivityForResult(
            EditExpenseReportActivity.getIntent(
                context = this,
                expenseReportInternalNumber = expenseReportInternalNumber
            ),
            REQUEST_CODE_EDIT_EXPENSE_REPORT
        )
    }

    override fun onPostSubmitExpenseReport() {
        // The caller receives RESULT_CODE_SUBMIT as the sign that the report was submitted; finish
        // returns control to it.
        setResult(RESULT_CODE_SUBMIT)
        finish()
    }
    // endregion

    // region FRAGMENT
    private fun initFragment() {
        val fm = supportFragmentManager
        // After recreation the fragment manager has already restored the tagged fragment; reusing
        // it avoids adding a second copy into the same frame.
        val fragment = fm.findFragmentByTag(FRAGMENT_EXPENSES_INFORMATIONS) as DetailOrSubmitExpenseReportFragment?

        when {
            fragment != null -> {
                fm.beginTransaction()
                    .replace(
                        R.id.activity_submit_frame_layout,
                        fragment,
                        FRAGMENT_EXPENSES_INFORMATIONS
                    )
                    .commit()
            }

            else -> {
                fm.beginTransaction().add(
                    R.id.activity_submit_frame_layout,
                    DetailOrSubmitExpenseReportFragment.getInstance(),
                    FRAGMENT_EXPENSES_INFORMATIONS
                )
                    .commit()
            }
        }
    }
    // endregion

    // region EXPENSE ACTIONS
    override fun onClickExpense(expense: Expense) {
        // Loads the expense detail; the result comes back through onPostGetExpenseDetail, which
        // opens the expense screen.
        ExpensesRequestUtils.getExpenseDetail(
            this,
            expenseService,
            this,
            realm,
            expense,
            true,
            false
        )

        FirebaseAnalyticsUtil.logEvent(mFirebaseAnalytics, "report_detail_item_tap", null)
    }

    override fun onAddExpenseToSubmission(expense: Expense) {
        val internalNumber = expense.internalNumber
        // The local list is updated first so that onPrepareOptionsMenu, run through
        // invalidateOptionsMenu, sees the new count; for example, adding the first expense brings
        // the submit item back.
        viewModel.addExpense(internalNumber)

        ExpenseReportsRequestUtils.addExpenseForSubmission(
            this,
            expenseService,
            expense
        )

        FirebaseAnalyticsUtil.logEvent(mFirebaseAnalytics, "report_submit_add_expense", null)
        invalidateOptionsMenu()
    }

    override fun onRemoveExpenseToSubmission(expense: Expense) {
        val internalNumber = expense.internalNumber
        // Mirrors onAddExpenseToSubmission; removing the last selected expense empties the list,
        // and the submit item disappears on the next menu rebuild.
        viewModel.removeExpense(internalNumber)

        ExpenseReportsRequestUtils.removeExpenseForSubmission(
            this,
            expenseService,
            expense
        )

        FirebaseAnalyticsUtil.logEvent(mFirebaseAnalytics, "report_submit_remove_expense", null)
        invalidateOptionsMenu()
    }

    override fun onExpandOrReduceExpenseReportInformation(expand: Boolean) {
        // Kept in the view model, so the expanded state survives configuration changes.
        viewModel.setSeeMoreInformation(expand)

        FirebaseAnalyticsUtil.logEvent(
            firebase = mFirebaseAnalytics,
            logEvent = when (expand) {
                true -> "report_detail_see_more_infos"
                else -> "report_detail_see_less_infos"
            },
            logs = null
        )
    }

    override fun onPostGetExpenseDetail(internalNumber: String?, toEdition: Boolean) {
        // The expense always opens read-only, marked as coming from a report, and carries the
        // refused flag from the view model.
        startActivity(
            ExpenseDetailOrEditionActivity.getIntent(
                context = this,
                internalNumber = internalNumber,
                toEdit = false,
                isFromDetailExpenseReport = true,
                isRefusedExpense = viewModel.getMIsRefused()
            )
        )
    }
    // endregion

    // region LOGS
    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        // Service errors here only go to Timber.
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }
    // endregion

    override fun onBackPressed() {
        // Leaving a submission that is not for refused expenses sends a status update, with the
        // two status codes shown, for every expense still selected.
        if (viewModel.getMIsForSubmission() && !viewModel.getMIsRefused()) {
            val internalNumbers = viewModel.toSubmitInternalNumbers
            ExpensesRequestUtils.updateStatus(this, expenseService, internalNumbers, "VEN", "ECS")
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the instance opened in onCreate; any request callback that arrives after this
        // must not use it.
        realm.close()
    }

    companion object {
        // region KEYS
        const val KEY_EXTRAS_IS_SUBMISSION = "KEY_ARGS_IS_SUBMISSION"
        /**
         * Keys for the extras that the two intent builders below write and that reach the view
         * model factory through intent.extras.
         */
        const val KEY_EXTRAS_IS_REFUSED_EXPENSES = "KEY_EXTRAS_IS_REFUSED_EXPENSES"
        const val KEY_EXTRAS_EXPENSE_REPORT_INTERNAL_NUMBER = "KEY_EXTRAS_EXPENSE_REPORT_INTERNAL_NUMBER"
        const val KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT = "KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT"
        // endregion

        fun getEditInstance(
            context: Context?,
            expenseReportInternalNumber: String,
            expensesInternalNumbers: List<String>,
            isRefusedExpenses: Boolean
        ): Intent {
            // Sets submission mode; the expense numbers travel as one JSON string from Gson, so
            // the list A, B becomes the text ["A","B"].
            val intent = Intent(context, ExpenseReportDetailOrSubmitActivity::class.java)
            val expenseInternalNumberJSON = Gson().toJson(expensesInternalNumbers)

            intent.putExtra(KEY_EXTRAS_EXPENSE_REPORT_INTERNAL_NUMBER, expenseReportInternalNumber)
            intent.putExtra(KEY_EXTRAS_EXPENSES_INTERNAL_NUMBERS_TO_SUBMIT, expenseInternalNumberJSON)
            intent.putExtra(KEY_EXTRAS_IS_SUBMISSION, true)
            intent.putExtra(KEY_EXTRAS_IS_REFUSED_EXPENSES, isRefusedExpenses)

            return intent
        }

        @JvmStatic
        fun getDetailInstance(context: Context?, expenseReportInternalNumber: String): Intent {
            // Detail mode sets only the submission flag as false and the report number; the
            // expense list and refused extras are absent.
            val intent = Intent(context, ExpenseReportDetailOrSubmitActivity::class.java)
            intent.putExtra(KEY_EXTRAS_IS_SUBMISSION, false)
            intent.putExtra(KEY_EXTRAS_EXPENSE_REPORT_INTERNAL_NUMBER, expenseReportInternalNumber)

            return intent
        }
    }
}
