/*
 * Shows a guest form for one expense, identified by an internal number read from the intent
 * extras. Saving appends the resulting Guest to that expense in Realm. The activity observes the
 * field list of DynamicFormViewModel on resume, to enable the add button according to the guest
 * type held in the first field. On click it reads the fragment's fields, builds a Guest, marks it
 * added and writes it inside a transaction. It then sets RESULT_CODE_GUEST_ADDED and finishes. One
 * Realm instance, opened when the activity object is constructed, is closed in onDestroy.
 */
package com.zenrarel.qdf.expensereports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.ExpensesReportConstants.RESULT_CODE_GUEST_ADDED
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.databinding.ActivityAddGuestBinding
import com.zenrarel.qdf.expensereports.fragments.AddGuestFormFragment
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.exceptions.QlcServiceFunctionalException
import com.zenrarel.qualiacmodule.exceptions.QlcServiceTechnicalException
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.utils.KeyboardUtils
import com.zenrarel.qualiacmodule.viewmodel.DynamicFormViewModel

import io.realm.Realm

import timber.log.Timber

class AddGuestActivity : BaseAbstractActivity() {

    companion object {

        private const val KEY_EXTRAS_EXPENSE_INTERNAl_NUMBER = "KEY_EXTRAS_EXPENSE_INTERNAl_NUMBER"
        private const val KEY_FRAGMENT_ADD_GUEST = "KEY_FRAGMENT_ADD_GUEST"

        /**
         * The expense internal number is stored under the private extras key that onCreate reads
         * back.
         */
        fun getInstance(context: Context, expenseInternalNumber: String): Intent {
            return Intent(context, AddGuestActivity::class.java).apply {
                putExtra(KEY_EXTRAS_EXPENSE_INTERNAl_NUMBER, expenseInternalNumber)
            }
        }
    }

    private lateinit var binding: ActivityAddGuestBinding
    private lateinit var viewModel: DynamicFormViewModel
    /**
     * The Realm instance is opened with the activity object and used for lookups and writes on the
     * main thread until onDestroy closes it.
     */
    private val realm = Realm.getDefaultInstance()
    private lateinit var expenseInternalNumber: String

    // ---------------------------- LifeCycle ------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGuestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to an empty string, and that value is still passed to the
        // form fragment and to the expense lookup.
        expenseInternalNumber = intent.extras?.getString(KEY_EXTRAS_EXPENSE_INTERNAl_NUMBER) ?: ""
        // The view model is scoped to this activity, so the same instance survives recreation.
        viewModel = ViewModelProvider(this)[DynamicFormViewModel::class.java]
        initFragmentForm()
        setClickListenerButtonAdd()
    }

    override fun onResume() {
        super.onResume()
        // When getMutableDynamicFormFields returns null, nothing is observed. Each emitted list
        // recomputes the button state.
        viewModel.getMutableDynamicFormFields()?.observe(this) {
            setUpButtonState(it)
        }
    }

    private fun setUpButtonState(fields: List<DynamicFormField>?) {
        fields?.let {
            // Field 0 holds the guest type. "E" requires entries 1, 2 and 3 to be non-empty, while
            // "I" requires only entry 1. For example, "I" with entry 1 filled and the others empty
            // gives enabled. Any other value, or null, disables the button. An "E" list needs at
            // least four entries.
            binding.addGuestAddButton.isEnabled = when (it[0]?.postValue) {
                "E" -> {
                    (it[1]?.postValue?.isNotEmpty() ?: false)
                            && (it[3]?.postValue?.isNotEmpty() ?: false)
                            && (it[2]?.postValue?.isNotEmpty() ?: false)
                }
                "I" -> {
                    (it[1]?.postValue?.isNotEmpty() ?: false)
                }
                else -> false
            }
        }
    }

    // ---------------------------- Private --------------------------------------------------

    private fun initFragmentForm() {
        // A fragment restored under the tag is reused rather than added twice.
        val fragment = supportFragmentManager
            .findFragmentByTag(KEY_FRAGMENT_ADD_GUEST) as AddGuestFormFragment?
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.add_guest_layout_form, fragment, KEY_FRAGMENT_ADD_GUEST)
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.add_guest_layout_form, AddGuestFormFragment.getInstance(expenseInternalNumber), KEY_FRAGMENT_ADD_GUEST)
                .commit()
        }
    }

    private fun setClickListenerButtonAdd() {
        binding.addGuestAddButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(it, this@AddGuestActivity)
            val fragment = supportFragmentManager
                .findFragmentByTag(KEY_FRAGMENT_ADD_GUEST) as AddGuestFormFragment?
            fragment?.getDynamicFormFields()?.let { fields ->
                val expense = ExpensesManager.getExpense(realm, expenseInternalNumber)
                if (expense != null && fields.isNotEmpty()) {
                    // The current guest count is passed as a string, for example "2" when two
                    // guests exist, and "0" when the guests list is null.
                    val size = expense.guests?.size?.toString() ?: "0"
                    // If the factory returns null, nothing is saved and no result is set, but the
                    // activity still finishes.
                    Guest.fromDynamicFromFields(fields, size)?.let { guest ->
                        guest.state = Guest.STATE_ADDED
                        // Realm only allows writes inside a transaction, so the append to the
                        // managed list happens here.
                        realm.executeTransaction {
                            expense.guests?.add(guest)
                        }
                        setResult(RESULT_CODE_GUEST_ADDED)
                    }
                }
            }
            // finish runs on every click. When nothing was saved, the caller receives the default
            // canceled result.
            finish()
        }
    }

    /**
     * The keyboard is hidden using the root layout as the anchor before the normal back handling
     * runs.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(findViewById(R.id.activity_add_guest_layout_view), this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Realm is closed before super.onDestroy; after this the realm field must not be used.
        realm.close()
        super.onDestroy()
    }

    // ---------------------------- Generic --------------------------------------------------

    override fun logCrashlyticsServiceError(e: QlcServiceFunctionalException) {
        Timber.e(e, e.toString())
    }

    override fun logCrashlyticsTechnicalError(e: QlcServiceTechnicalException) {
        Timber.e(e, e.toString())
    }

    override fun getToolbarId() = R.id.tool_add_guest

    override fun getToolbarTitle() = getString(R.string.add_participant_title)
}
