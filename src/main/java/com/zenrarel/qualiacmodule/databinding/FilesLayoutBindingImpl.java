/*
 * Concrete binding for files_layout that enables the add button only while the view model's
 * observable edition LiveData holds true. A bit mask records what changed. Setting the view model
 * sets one bit, a LiveData change reported through onFieldChange sets another, and invalidateAll
 * sets the all bit. executeBindings takes and clears the mask, then re-registers the LiveData in
 * observer slot 0. It unboxes the LiveData's value, with null read as false, and applies it to the
 * button. Finally it runs the pending bindings of the stub's layout if that layout has been
 * inflated.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

public class FilesLayoutBindingImpl extends FilesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expressions, so mapBindings finds them by id in the slots
        // given here. The root and the button, in slots 0 and 1, are found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.documents_refresh_view, 2);
        sViewsWithIds.put(R.id.documents_recycler, 3);
        sViewsWithIds.put(R.id.documents_empty_view, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FilesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, add button, refresh view, recycler and stub, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings fills with the
        // edition LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (com.zenrarel.qualiacmodule.ui.EmptyRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.documentsBtnAdd.setTag(null);
        // Links the stub proxy to this binding so that a layout inflated from the stub later can
        // be reached through getBinding.
        this.documentsEmptyView.setContainingBinding(this);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 test in executeBindings, so a full pass re-reads the
                // view model and the LiveData.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type throws ClassCastException in
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.viewmodel.EntityDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.viewmodel.EntityDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set here; switching the observed LiveData to the new
            // model's happens in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, holding the edition LiveData; changes reported for
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetObservableEdition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetObservableEdition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetObservableEdition, int fieldId) {
        // Only a whole-object change (BR._all) marks the edition bit; any other field id returns
        // false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the same lock the setters and change handlers use, so
        // a change during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelObservableEdition = null;
        com.zenrarel.qualiacmodule.viewmodel.EntityDocumentViewModel viewModel = mViewModel;
        boolean viewModelObservableEditionGetValue = false;
        boolean viewModelObservableEditionGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObservableEdition1 = null;

        // 0x7 covers the edition, view model and all bits, so any recorded change re-reads the
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.observableEdition
                        viewModelObservableEdition1 = viewModel.getObservableEdition();
                    }
                    // Rebinds slot 0 to the current LiveData, or clears it when there is no view
                    // model, so a replaced view model stops driving the button.
                    updateLiveDataRegistration(0, viewModelObservableEdition1);


                    if (viewModelObservableEdition1 != null) {
                        // read viewModel.observableEdition.getValue()
                        viewModelObservableEdition = viewModelObservableEdition1.getValue();
                    }


                    // read viewModel.observableEdition.getValue().booleanValue()
                    viewModelObservableEditionGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObservableEdition);


                    // read viewModel.observableEdition.getValue().booleanValue() ? true : false
                    viewModelObservableEditionGetValue = (viewModelObservableEditionGetValueBoolean) ? (true) : (false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written only when the value was computed above, since both blocks test the same 0x7
            // mask.
            this.documentsBtnAdd.setEnabled(viewModelObservableEditionGetValue);
        }
        // While the stub is not inflated, getBinding is null and this is skipped; once it is
        // inflated, the stub's bindings run in the same pass.
        if (documentsEmptyView.getBinding() != null) {
            executeBindingsOn(documentsEmptyView.getBinding());
        }
    }
    /**
     * The mask starts all ones, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableEdition
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
