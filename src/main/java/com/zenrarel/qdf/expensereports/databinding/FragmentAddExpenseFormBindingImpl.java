/*
 * Binds fragment_add_expense_form views to an AddExpenseViewModel. It maps the layout's views into
 * an array once at construction and tracks pending work in a bit set of dirty flags. setViewModel
 * and invalidateAll set flags and request a rebind. executeBindings then clears the flags under a
 * lock and applies the one expression. That expression shows the categories RecyclerView when the
 * view model's parentCategoryValue is non-null and hides it otherwise, and the stub's binding is
 * rebound when the stub has been inflated.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenrarel.qdf.expensereports.R;

public class FragmentAddExpenseFormBindingImpl extends FragmentAddExpenseFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed because the
        // root and the categories RecyclerView are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_add_expense_form_list_title, 2);
        sViewsWithIds.put(R.id.fragment_add_expense_form_layout_recyclers, 3);
        sViewsWithIds.put(R.id.frame_layout_parent_categories, 4);
        sViewsWithIds.put(R.id.fragment_add_expense_form_recycler_parent_categories, 5);
        sViewsWithIds.put(R.id.fragment_add_expense_form_list_empty, 6);
        sViewsWithIds.put(R.id.frame_layout_child_categories, 7);
    }

    public FragmentAddExpenseFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, and no included layouts are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddExpenseFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange tracking no observable fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zenrarel.qualiacmodule.ui.EmptyRecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Lets a binding later inflated from the stub be linked back to this binding.
        this.fragmentAddExpenseFormListEmpty.setContainingBinding(this);
        // Clears the binding tags used to locate slots 0 and 1, because those views are held in
        // fields from now on.
        this.fragmentAddExpenseFormParentLayout.setTag(null);
        this.fragmentAddExpenseFormRecyclerCategories.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass evaluates the visibility expression even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing flags with 0x2, the full-invalidation bit, and the
                // synchronized block keeps this from racing with executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted and routed to setViewModel, and any other id returns
        // false so the caller knows the variable is not part of this layout.
        if (34 == variableId) {
            setViewModel((com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which falls inside the 0x3 mask that executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel viewModel = mViewModel;
        int viewModelParentCategoryValueVisibilityViewGONEViewVISIBLE = 0;
        java.lang.Object viewModelParentCategoryValue = null;

        // Runs when the view model was replaced (0x1) or everything was invalidated (0x2). For
        // example, after setViewModel(null) the flags are 0x1, parentCategoryValue stays null, and
        // the recycler is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves the value null, which also results in GONE.
                if (viewModel != null) {
                    // read viewModel.parentCategoryValue
                    viewModelParentCategoryValue = viewModel.getParentCategoryValue();
                }

                // read viewModel.parentCategoryValue == null
                boolean viewModelParentCategoryValueNull = viewModelParentCategoryValue == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelParentCategoryValueNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.parentCategoryValue == null ? View.GONE : View.VISIBLE
            viewModelParentCategoryValueVisibilityViewGONEViewVISIBLE = ((viewModelParentCategoryValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the write, so the visibility is set only in a pass where it
            // was computed.
            this.fragmentAddExpenseFormRecyclerCategories.setVisibility(viewModelParentCategoryValueVisibilityViewGONEViewVISIBLE);
        }
        // getBinding is null until the stub is inflated, and after that its nested bindings run as
        // part of this pass.
        if (fragmentAddExpenseFormListEmpty.getBinding() != null) {
            executeBindingsOn(fragmentAddExpenseFormListEmpty.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.parentCategoryValue == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.parentCategoryValue == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
