/*
 * Keeps the navigation views in step with the bound model: the counter text comes from a LiveData
 * string, and each button's enabled state comes from a LiveData boolean. Pending changes are
 * recorded as bits in mDirtyFlags: 0x1 counter, 0x2 previous flag, 0x4 next flag, 0x8 the model
 * itself, 0x10 full refresh. executeBindings consumes the accumulated bits and updates only the
 * views those bits affect. Button clicks arrive through two listener objects with ids 1 and 2 and
 * are forwarded to the model's navigation methods. After construction, reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qualiacmodule.BR;

public class ViewPagerNavigationLayoutBindingImpl extends ViewPagerNavigationLayoutBinding implements com.zenrarel.qualiacmodule.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to collect beyond
     * the tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback1 serves the previous button and mCallback2 the next button; executeBindings
     * attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1;

    public ViewPagerNavigationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: index 0 is the root layout, 1 the previous button, 2 the counter
        // text and 3 the next button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerNavigationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, ids 0 to 2, matching the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPagerNavigationCounterTextView.setTag(null);
        this.viewPagerNavigationNextButton.setTag(null);
        this.viewPagerNavigationPreviousButton.setTag(null);
        // Clears each view's mapping tag now that the views are held in fields; setRootTag then
        // marks the root with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrarel.qualiacmodule.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenrarel.qualiacmodule.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach the click listeners and read every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0x19, 0x1a, 0x1c,
                // 0x10) contains 0x10, so all sections run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has been recorded but not yet applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.preparationViewModel is accepted; other ids return false so the caller can tell the
     * variable was not handled. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.preparationViewModel == variableId) {
            setPreparationViewModel((com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreparationViewModel(@Nullable com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel PreparationViewModel) {
        this.mPreparationViewModel = PreparationViewModel;
        synchronized(this) {
            // 0x8 is included in the masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers all three LiveData. It does not re-attach the listeners, which needs
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.preparationViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Each handler
        // returns whether it set a dirty bit, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePreparationViewModelGetObservableCounterText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePreparationViewModelCouldNavigateToPreviousArticle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePreparationViewModelCouldNavigateToNextArticle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreparationViewModelGetObservableCounterText(androidx.lifecycle.LiveData<java.lang.String> PreparationViewModelGetObservableCounterText, int fieldId) {
        // Only BR._all sets the bit; any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreparationViewModelCouldNavigateToPreviousArticle(androidx.lifecycle.LiveData<java.lang.Boolean> PreparationViewModelCouldNavigateToPreviousArticle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreparationViewModelCouldNavigateToNextArticle(androidx.lifecycle.LiveData<java.lang.Boolean> PreparationViewModelCouldNavigateToNextArticle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String preparationViewModelGetObservableCounterTextGetValue = null;
        java.lang.Boolean preparationViewModelCouldNavigateToPreviousArticleGetValue = null;
        boolean preparationViewModelCouldNavigateToPreviousArticleGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> preparationViewModelCouldNavigateToPreviousArticle = null;
        com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel preparationViewModel = mPreparationViewModel;
        java.lang.Boolean preparationViewModelCouldNavigateToNextArticleGetValue = null;
        boolean preparationViewModelCouldNavigateToNextArticleGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.String> preparationViewModelGetObservableCounterText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> preparationViewModelCouldNavigateToNextArticle = null;

        // 0x1f covers all five bits; with no bits set, nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: the counter LiveData emits, so the flags are 0x1. Since 0x1 & 0x19 is
            // nonzero but 0x1 & 0x1a and 0x1 & 0x1c are zero, only the counter text is read and
            // set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (preparationViewModel != null) {
                        // read preparationViewModel.getObservableCounterText()
                        preparationViewModelGetObservableCounterText = preparationViewModel.getObservableCounterText();
                    }
                    // Registers slot 0 to whatever LiveData the current model returns, or null
                    // when there is no model, so a replaced model's LiveData is observed instead
                    // of the old one.
                    updateLiveDataRegistration(0, preparationViewModelGetObservableCounterText);


                    if (preparationViewModelGetObservableCounterText != null) {
                        // read preparationViewModel.getObservableCounterText().getValue()
                        preparationViewModelGetObservableCounterTextGetValue = preparationViewModelGetObservableCounterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (preparationViewModel != null) {
                        // read preparationViewModel.getCouldNavigateToPreviousArticle()
                        preparationViewModelCouldNavigateToPreviousArticle = preparationViewModel.getCouldNavigateToPreviousArticle();
                    }
                    updateLiveDataRegistration(1, preparationViewModelCouldNavigateToPreviousArticle);


                    if (preparationViewModelCouldNavigateToPreviousArticle != null) {
                        // read preparationViewModel.getCouldNavigateToPreviousArticle().getValue()
                        preparationViewModelCouldNavigateToPreviousArticleGetValue = preparationViewModelCouldNavigateToPreviousArticle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preparationViewModelCouldNavigateToPreviousArticle.getValue())
                    preparationViewModelCouldNavigateToPreviousArticleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(preparationViewModelCouldNavigateToPreviousArticleGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (preparationViewModel != null) {
                        // read preparationViewModel.getCouldNavigateToNextArticle()
                        preparationViewModelCouldNavigateToNextArticle = preparationViewModel.getCouldNavigateToNextArticle();
                    }
                    updateLiveDataRegistration(2, preparationViewModelCouldNavigateToNextArticle);


                    if (preparationViewModelCouldNavigateToNextArticle != null) {
                        // read preparationViewModel.getCouldNavigateToNextArticle().getValue()
                        preparationViewModelCouldNavigateToNextArticleGetValue = preparationViewModelCouldNavigateToNextArticle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preparationViewModelCouldNavigateToNextArticle.getValue())
                    preparationViewModelCouldNavigateToNextArticleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(preparationViewModelCouldNavigateToNextArticleGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text is null whenever the model, its LiveData or the LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewPagerNavigationCounterTextView, preparationViewModelGetObservableCounterTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.viewPagerNavigationNextButton.setEnabled(preparationViewModelCouldNavigateToNextArticleGetValue1);
        }
        // 0x10 is only set by invalidateAll, so the listeners are attached on full invalidations
        // and not on every model change. The listeners read the model only when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.viewPagerNavigationNextButton.setOnClickListener(mCallback2);
            this.viewPagerNavigationPreviousButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.viewPagerNavigationPreviousButton.setEnabled(preparationViewModelCouldNavigateToPreviousArticleGetValue1);
        }
    }
    /**
     * Reads the field once into a local, so the null check and the call use the same reference.
     * With no model, the click does nothing.
     */
    private void _internalCallbackOnClickPrevious(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel preparationViewModel = mPreparationViewModel;
        // preparationViewModel != null
        boolean preparationViewModelJavaLangObjectNull = false;



        preparationViewModelJavaLangObjectNull = (preparationViewModel) != (null);
        if (preparationViewModelJavaLangObjectNull) {




            preparationViewModel.attemptNavigateToPreviousArticle();
        }
    }
    /**
     * Mirrors the previous-button handler, but calls the model's next-article method.
     */
    private void _internalCallbackOnClickNext(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrarel.qualiacmodule.ui.ViewPagerNavigationViewModel preparationViewModel = mPreparationViewModel;
        // preparationViewModel != null
        boolean preparationViewModelJavaLangObjectNull = false;



        preparationViewModelJavaLangObjectNull = (preparationViewModel) != (null);
        if (preparationViewModelJavaLangObjectNull) {




            preparationViewModel.attemptNavigateToNextArticle();
        }
    }
    /**
     * Routes by the id given to each listener in the constructor: 1 is previous and 2 is next. Any
     * other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClickNext(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClickPrevious(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
