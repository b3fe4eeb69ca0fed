/*
 * Keeps four observer slots, covering the view model itself, its loading flag, its loggable()
 * LiveData and the included header, and turns their change callbacks into dirty bits. Setters and
 * callbacks never touch views: they set bits and request a rebind. executeBindings then takes one
 * snapshot of the bits, moves the nested observers when the model has changed, writes only the
 * views whose sources are stale and finishes with the header's own bindings. Text typed into the
 * URL field reaches setInputUrl through an inverse listener, and the model's inputUrl notification
 * brings it back to the field.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

/**
 * Binds the server choice form to a SignInEntryPointViewModel: the URL field is written back to
 * the model as it is typed, the next button follows loggable() and the progress bar follows
 * loading. Each bit of mDirtyFlags marks one source as stale (see the flag mapping at the end).
 */
public class SignInEntryPointFormBindingImpl extends SignInEntryPointFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 are the root and the bound views, 7 the header included in slot 1 and 8 to
        // 10 the views with ids only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"login_header"},
            new int[] {7},
            new int[] {R.layout.login_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_entry_point_text_input_server_url, 8);
        sViewsWithIds.put(R.id.login_entry_point_or_divider, 9);
        sViewsWithIds.put(R.id.login_entry_point_scan_server_url_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginEntryPointEditServerUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputUrl
            //         is viewModel.setInputUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEntryPointEditServerUrl);
            // mViewModel is read at each change, so after setViewModel the typed text goes to the
            // new model; with no model the text stays only in the field.
            com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                // If the model then notifies BR.inputUrl, onChangeViewModel sets 0x20 and the next
                // pass writes the same text back, which TextViewBindingAdapter.setText skips when
                // the contents are equal.
                viewModel.setInputUrl(((java.lang.String) callbackArg_0));
            }
        }
    };

    public SignInEntryPointFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots match the layout map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SignInEntryPointFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable registrations: 0 loading, 1 loggable, 2 the header, 3 the view model.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The root, the inner layout and the progress bar have no public fields, so they are kept
        // here; slot 2 is the bar driven by loading.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.loginEntryPointBottomText.setTag(null);
        this.loginEntryPointEditServerUrl.setTag(null);
        // Links the header binding to this one, so the header's rebind requests go through this
        // binding.
        setContainedBinding(this.loginEntryPointFormHeader);
        this.loginEntryPointLoginButton.setTag(null);
        this.signInEntryPointButtonDifficulty.setTag(null);
        setRootTag(root);
        // The first full refresh writes every view from variables that are still null, so the bar
        // starts hidden and the next button disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so on its own it rewrites
                // every view and re-registers the nested observers.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own flags, so it gets its own full refresh.
        loginEntryPointFormHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending bindings count too, because this binding's pass runs them through
        // executeBindingsOn.
        if (loginEntryPointFormHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a known id with a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) variable);
        }
        else if (BR.difficultyClickListener == variableId) {
            setDifficultyClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel ViewModel) {
        // Slot 3 moves to the new model before it is stored, so the previous model's notifications
        // no longer reach onChangeViewModel; a null model just unregisters.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads everything derived from the model, including loading and
            // loggable(), whose observers executeBindings then moves.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDifficultyClickListener(@Nullable android.view.View.OnClickListener DifficultyClickListener) {
        this.mDifficultyClickListener = DifficultyClickListener;
        synchronized(this) {
            // Bit 0x10 only reaches the difficulty link block (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.difficultyClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // loggable() is observed through this owner, and the header gets the same owner so it
        // follows the same lifecycle.
        loginEntryPointFormHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoggable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginEntryPointFormHeader((com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // ObservableBoolean and LiveData changes arrive as BR._all, so that is the only id handled
        // for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoggable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginEntryPointFormHeader(com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding LoginEntryPointFormHeader, int fieldId) {
        // A change from the header sets 0x4, which no mask below tests on its own; the rebind it
        // requests still runs executeBindingsOn for the header.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so 0x8 re-reads everything from the model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inputUrl) {
            synchronized(this) {
                    // An inputUrl notification sets only 0x20, so just the URL field is rewritten.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other property ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel viewModel = mViewModel;
        android.view.View.OnClickListener difficultyClickListener = mDifficultyClickListener;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoggable = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoggableGetValue = false;
        java.lang.String viewModelPrintApplicationName = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPrintApplicationVersion = null;
        java.lang.String viewModelInputUrl = null;

        // Mask 0x6b covers loading, loggable, model, inputUrl and full refresh; the listener bit
        // 0x10 alone skips reading the model.
        if ((dirtyFlags & 0x6bL) != 0) {
                // Example: a loading change gives 0x1; 0x1 & 0x49 is non-zero, but 0x1 & 0x4a,
                // 0x48 and 0x68 are zero, so only this block and the visibility write run.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Slot 0 is re-registered on each pass through here, so a new model's
                        // loading object replaces the old one and a null model leaves nothing
                        // observed.
                        updateRegistration(0, viewModelLoading);
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading != null && viewModelLoading.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loggable()
                            viewModelLoggable = viewModel.loggable();
                        }
                        // The same holds for slot 1, here with LiveData.
                        updateLiveDataRegistration(1, viewModelLoggable);
                    // read safeUnbox(viewModel.loggable().getValue())
                    if (viewModelLoggable != null) {
                        // safeUnbox maps a null value to false, so LiveData with no value yet
                        // keeps the next button disabled.
                        viewModelLoggableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggable.getValue());
                    }
                }
                // Name, title and version have no flag of their own and are not observed, so they
                // change on screen only when the model is set again or everything is invalidated.
                if ((dirtyFlags & 0x48L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.printApplicationName()
                            viewModelPrintApplicationName = viewModel.printApplicationName();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.printApplicationVersion()
                            viewModelPrintApplicationVersion = viewModel.printApplicationVersion();
                        }
                }
                // Mask 0x68 covers inputUrl, model and full refresh.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputUrl
                            viewModelInputUrl = viewModel.getInputUrl();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView2.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.loginEntryPointLoginButton.setEnabled(viewModelLoggableGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEntryPointBottomText, viewModelPrintApplicationVersion);
            // The header receives its values here and applies them in executeBindingsOn at the end
            // of this same pass.
            this.loginEntryPointFormHeader.setApplication(viewModelPrintApplicationName);
            this.loginEntryPointFormHeader.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEntryPointEditServerUrl, viewModelInputUrl);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50 covers the listener and full refresh; a null listener removes the click
            // handler.
            this.signInEntryPointButtonDifficulty.setOnClickListener(difficultyClickListener);
        }
        // The watcher is attached once, on the full refresh that the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {
            // Centering is a constant, so it only needs setting on a full refresh.
            this.loginEntryPointFormHeader.setCenterHorizontal(false);
            // A later invalidateAll passes through here again; setTextWatcher replaces the watcher
            // it attached before instead of adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEntryPointEditServerUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEntryPointEditServerUrlandroidTextAttrChanged);
        }
        // Runs last, so the header picks up the application name and title set above in the same
        // pass.
        executeBindingsOn(loginEntryPointFormHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.loggable()
        flag 2 (0x4L): loginEntryPointFormHeader
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): difficultyClickListener
        flag 5 (0x20L): viewModel.inputUrl
        flag 6 (0x40L): null
    flag mapping end*/
}
