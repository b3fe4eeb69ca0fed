/*
 * Holds the screen state for adding an expense: which form is shown, the two-level category
 * selection and the expense being created. Category browsing is driven by parentCategory. While it
 * is null, getDisplayedCategories lists parent categories; once it is set, it lists that parent's
 * children, and reset returns to the top level. getCreatedExpense reads the stored expense from
 * Realm using the internal number of currentCreatedExpense.
 */
package com.zenrarel.qdf.expensereports.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.model.Expense
import com.zenrarel.qdf.expensereports.model.managers.CategoryManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.model.ui.CategoryOrCategoryParent

import io.realm.Realm

class AddExpenseViewModel(
    private val realm: Realm,
    var expenseAddFromGallery: Boolean = false,
    var expenseAddFromCamera: Boolean = false
) : ViewModel() {

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
         display
     *-------------------------------*/

    var displayExpenseForm: Boolean = false

    /**
     * Set together with displayExpenseForm by displayGuestForm(), which shows the guest form and
     * hides the expense form.
     */
    var displayGuestForm: Boolean = false

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
         category
     *-------------------------------*/

    private val parentCategory = MutableLiveData<String?>(null)
    var childCategory = MutableLiveData<String?>(null)

    /**
     * Starts at -1 and is put back to -1 by reset().
     */
    var childCategoryPosition = -1

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
         others
     *-------------------------------*/
    var currentCreatedExpense: Expense = Expense()

    /*____________________________________________________________________________________________*/

    /*-------------------------------*
         data
     *-------------------------------*/

    fun getCreatedExpense(): Expense?{
        // Queries Realm on every call with currentCreatedExpense's internal number, so the result
        // may be null, for example when no stored expense matches.
        return ExpensesManager.getExpense(realm, currentCreatedExpense.internalNumber)
    }

    /**
     * Appends "^" to the internal number, so "1234" gives "1234^". The result is null while the
     * current expense has no internal number.
     */
    val documentDataIdentifier: String? get() {
        val internalNumber = currentCreatedExpense.internalNumber
        return if (internalNumber != null) internalNumber + "^" else null
    }

    fun getParentCategoryValue() = parentCategory.value

    fun getChildCategoryValue() = childCategory.value

    fun getParentCategoryObservable() = parentCategory

    fun setChildCategoryValue(category: String?) {
        childCategory.value = category
    }

    fun setParentCategoryValue(category: String?){
        parentCategory.value = category
    }

    fun isDisplayingParentCategory() = getParentCategoryValue() == null

    /**
     * At the top level it returns the parent categories. Otherwise it returns a back-to-parent
     * entry first, followed by that parent's child categories. Uses the realm argument, not the
     * constructor's.
     */
    fun getDisplayedCategories(realm: Realm): List<CategoryOrCategoryParent> {
        val categories = ArrayList<CategoryOrCategoryParent>()
        if (isDisplayingParentCategory()) {
            val parents = CategoryManager.getParentCategories(realm)
            categories.addAll(CategoryOrCategoryParent.getParentCategories(realm, parents))
        } else {
            getParentCategoryValue()?.also {
                val childs = CategoryManager.getCategoriesForParent(realm, it)
                categories.add(CategoryOrCategoryParent.getBackToParentCategory(it))
                categories.addAll(CategoryOrCategoryParent.getCategories(realm, childs))
            }
        }
        return categories
    }

    /**
     * Goes back to the parent-category level and clears the child selection. It uses setValue on
     * LiveData, so it must run on the main thread, and active observers are notified.
     */
    fun reset(){
        parentCategory.value = null
        childCategory.value = null
        childCategoryPosition = -1
    }

    fun displayGuestForm() {
        displayGuestForm = true
        displayExpenseForm = false
    }

    /**
     * Needed because the view model takes constructor arguments. It ignores modelClass and always
     * returns an AddExpenseViewModel built with the given Realm and source flags.
     */
    class AddExpenseViewModelFactory(private val realm: Realm, private val addFromGallery: Boolean, private val addFromCamera: Boolean): ViewModelProvider.NewInstanceFactory(){
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddExpenseViewModel(realm, addFromGallery, addFromCamera) as T
        }
    }

}
