/*
 * Shows one expense stored in Realm either as an editable dynamic form or as a read-only list,
 * depending on the edition flag held by the DynamicFormFragment base. On view creation the form
 * fields are built once from the expense plus the currency, vehicle and zone reference lists.
 * startOrStopEdition then picks the edition or the detail layout for the same recycler. While
 * editing, typing a new tax-inclusive amount recomputes the first tax amount field from the
 * expense's first tax rate and redraws that row.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.adapters.ExpenseInformationAdapter
import com.zenrarel.qdf.expensereports.model.Currency
import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.Vehicle
import com.zenrarel.qdf.expensereports.model.Zone
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.utils.ExpenseFormConverter
import com.zenrarel.qualiacmodule.data.cache.CacheSource
import com.zenrarel.qualiacmodule.fragment.DynamicFormFragment
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import com.zenrarel.qualiacmodule.utils.MathUtils
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject

/**
 * Hilt injects cacheSource when the fragment is attached, so userDefaultCurrency can only be read
 * from then on.
 */
@AndroidEntryPoint(DynamicFormFragment::class)
class ExpenseDetailOrEditionFragment : Hilt_ExpenseDetailOrEditionFragment() {

    @Inject
    lateinit var cacheSource: CacheSource

    /**
     * Holds the container given to onCreateView, which is later handed to the read-only adapter;
     * it stays null until the view is first created.
     */
    private var mContainer: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mainView = inflater.inflate(R.layout.fragment_expense_edition, container, false)

        mContainer = container
        // The recycler reference must be set before startOrStopEdition runs below, because both
        // the edition and the detail paths fill this recycler.
        recyclerViewEdition = mainView.findViewById(R.id.expense_edition_recycler)

        val expense = localExpense
        val currencies = ExpenseInformationsManager.getCurrencies(realm)
        val zones = ExpenseInformationsManager.getZones(realm)
        val vehicles = ExpenseInformationsManager.getVehicles(realm)
        val userDefaultCurrency = userDefaultCurrency
        // With no stored expense, no form fields are built here.
        if (expense != null) {
            // Fields are built only when none exist yet, so values already typed survive a
            // recreated view.
            if (dynamicFormFields == null) {
                dynamicFormFields = ExpenseFormConverter.getFormForExpense(
                    requireContext(),
                    expense,
                    mIsEdition,
                    Currency.toKeyValueObjects(currencies),
                    Vehicle.toKeyValueObjects(vehicles),
                    Zone.toKeyValueObjects(zones),
                    userDefaultCurrency
                )
            }
        }

        startOrStopEdition()
        return mainView
    }

    override fun onDynamicFormEndButtonClicked(fieldId: String) {

    }

    override fun onDynamicFormTextEntered(fieldId: String, fieldPosition: Int, textEntered: String?) {
        super.onDynamicFormTextEntered(fieldId, fieldPosition, textEntered)
        if (textEntered != null) {
            // fieldPosition indexes dynamicFormFields directly, so it must match the position of
            // the edited row in that list.
            val field = dynamicFormFields[fieldPosition]
            if (field != null) {
                // Recompute the tax amount whenever the tax-inclusive amount changes
                if (field.fieldIdValue == "amount") {
                    val expense = localExpense
                    if (expense != null) {
                        // Only the first field whose id is taxAmount1 is updated; if there is no
                        // such field, nothing is recomputed.
                        val taxField1 = dynamicFormFields.firstOrNull {
                            it.fieldIdValue == "taxAmount1"
                        }
                        if (taxField1 != null) {
                            val amountTaxDouble = MathUtils.getTaxAmountFromTaxInclusiveAmount(textEntered, expense.taxRate1)
                            // A null result leaves the tax field's old value in place, but its row
                            // is still refreshed below.
                            amountTaxDouble?.let {
                                taxField1.fieldValue = it.toString()
                            }
                            // indexOf gives the tax field's own position, so updateRecycler is
                            // asked to redraw that row rather than the edited amount row.
                            updateRecycler(dynamicFormFields.indexOf(taxField1))
                        }
                    }
                }
            }
        }
    }

    override fun onDynamicFormFocusChanged(fieldId: String, fieldPosition: Int, fieldValue: String?, focus: Boolean) {

    }

    /**
     * The reference lists fetched here are passed only to the detail path.
     */
    private fun startOrStopEdition() {
        val currencies = ExpenseInformationsManager.getCurrencies(realm)
        val zones = ExpenseInformationsManager.getZones(realm)
        val vehicles = ExpenseInformationsManager.getVehicles(realm)

        if (mIsEdition) {
            initEditionView()
        } else {
            initDetailView(mContainer, currencies, zones, vehicles)
        }
    }

    /**
     * The expense is looked up again on every read, so each access sees the current Realm state
     * for mRealmObjectInternalNumber and may return null.
     */
    private val localExpense: Expense?
        get() = ExpensesManager.getExpense(realm, mRealmObjectInternalNumber)

    private val userDefaultCurrency: String?
        get() = cacheSource.userDefaultCurrency

    /**
     * Does nothing if the recycler or the expense is missing; otherwise it sets a linear layout,
     * adds a spacing decoration and installs a read-only adapter built from the expense's display
     * rows.
     */
    private fun initDetailView(
        container: ViewGroup?,
        currencies: RealmResults<Currency>,
        zones: RealmResults<Zone>,
        vehicles: RealmResults<Vehicle>
    ) {
        val layoutManager = LinearLayoutManager(activity)
        if (recyclerViewEdition != null) {
            recyclerViewEdition!!.layoutManager = layoutManager
            recyclerViewEdition!!.addItemDecoration(VerticalSpaceItemDecoration(1))
            // This lookup uses a default Realm instance obtained here rather than the inherited
            // realm.
            val realm = Realm.getDefaultInstance()
            val expense = ExpensesManager.getExpense(realm, mRealmObjectInternalNumber)
            if (expense != null) {
                // The localized guests list label is handed to the expense when it builds its
                // display rows.
                val displayExpenseInformations = expense.getDisplayExpenseInformations(getString(R.string.guests_list))
                val adapter = ExpenseInformationAdapter(
                    activity,
                    displayExpenseInformations,
                    mRealmObjectInternalNumber,
                    container,
                    currencies,
                    zones,
                    vehicles,
                    userDefaultCurrency
                )
                recyclerViewEdition!!.adapter = adapter
            }
        }
    }

    companion object {
        /**
         * isEdition decides between the form and the read-only view; the third bundle argument is
         * always false for this screen.
         */
        fun getInstance(isEdition: Boolean, expenseInternalNumber: String?): ExpenseDetailOrEditionFragment {
            val fragment = ExpenseDetailOrEditionFragment()
            val args = getArgumentsBundle(expenseInternalNumber, isEdition, false)
            fragment.arguments = args
            return fragment
        }
    }
}
