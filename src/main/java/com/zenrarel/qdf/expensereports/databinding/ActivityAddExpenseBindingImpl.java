/*
 * Concrete binding for the add-expense layout that keeps the validate button enabled only while
 * the view model's child category LiveData holds a non-null value. Dirty flag bits record what
 * changed: the toolbar binding, the child category LiveData, the view model itself, or a full
 * invalidation. Setters and change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads the view model, re-registers the LiveData
 * observer and updates the button, and finally runs the toolbar's pending bindings.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zenrarel.qdf.expensereports.BR;
import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;

public class ActivityAddExpenseBindingImpl extends ActivityAddExpenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root layout, 1 validate button, 2 included toolbar, 3 picture
        // zone, 4 form; these are the indexes read in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout is included at slot 2 inside the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        // Views that have ids but no expressions, mapped to their slots so mapBindings can find
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_add_expense_frame_layout_picture_zone, 3);
        sViewsWithIds.put(R.id.activity_add_expense_frame_layout_form, 4);
    }

    public ActivityAddExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for the toolbar binding and slot 1 for the child
        // category LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ToolBarBinding) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to locate the bound views.
        this.activityAddExpenseBtnValidate.setTag(null);
        this.addExpenseLayoutId.setTag(null);
        setContainedBinding(this.toolActivityAddExpense);
        setRootTag(root);
        // Sets the initial full invalidation so the first executeBindings evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) marks a full refresh; it lies inside the 0xe mask, so the button
                // state is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        toolActivityAddExpense.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the included toolbar has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolActivityAddExpense.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model, so callers can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 34: viewModel variable id
        if (34 == variableId) {
            setViewModel((AddExpenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddExpenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) marks a new view model; it is inside the 0xe mask, so the next pass
            // re-reads childCategory from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel property (id 34) changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolActivityAddExpense.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolActivityAddExpense((ToolBarBinding) object, fieldId);
            case 1 :
                // Slot 1 is the LiveData that executeBindings registers through
                // updateLiveDataRegistration(1, ...).
                return onChangeViewModelChildCategory((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolActivityAddExpense(ToolBarBinding ToolActivityAddExpense, int fieldId) {
        // Only a whole-object change is accepted; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildCategory(MutableLiveData<String> ViewModelChildCategory, int fieldId) {
        // A new LiveData value sets bit 1 (0x2), so the next pass reads it and updates the button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so changes arriving during the
        // pass set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelChildCategoryGetValue = null;
        MutableLiveData<String> viewModelChildCategory = null;
        AddExpenseViewModel viewModel = mViewModel;
        boolean viewModelChildCategoryGetValueNotNull = false;

        // 0xe covers bits 1 to 3 (a category value change, a new view model, or a full
        // invalidation); a toolbar-only change (0x1) skips this block. For example, 0x2 & 0xe =
        // 0x2, so the block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.childCategory
                    viewModelChildCategory = viewModel.getChildCategory();
                }
                // Registering on every pass keeps slot 1 pointed at the current view model's
                // LiveData, so after the view model is swapped, the old LiveData no longer drives
                // this binding.
                updateLiveDataRegistration(1, viewModelChildCategory);


                if (viewModelChildCategory != null) {
                    // read viewModel.childCategory.getValue()
                    viewModelChildCategoryGetValue = viewModelChildCategory.getValue();
                }


                // read viewModel.childCategory.getValue() != null
                viewModelChildCategoryGetValueNotNull = (viewModelChildCategoryGetValue) != (null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Enabled exactly when the category value is non-null; with no view model or no
            // LiveData, the value stays null and the button is disabled.
            this.activityAddExpenseBtnValidate.setEnabled(viewModelChildCategoryGetValueNotNull);
        }
        // The toolbar's own bindings run after this layout's bindings.
        executeBindingsOn(toolActivityAddExpense);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolActivityAddExpense
        flag 1 (0x2L): viewModel.childCategory
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
