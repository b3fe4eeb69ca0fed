/*
 * Binds the sign-in form layout to two view models and two click listeners. It shows or hides each
 * sign-in option and keeps the user and password fields in two-way sync with the view model.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the object lock, reads the values the bits call for,
 * and pushes them to the views. Observables are registered on local slots 0–9, and onFieldChange
 * turns a change on a slot into its dirty bit. Bit 0x4000 is in every mask, so construction and
 * invalidateAll refresh every view, and the included header binding is updated in the same pass.
 */
package com.zenrarel.qualiacmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;

/**
 * Extends SignInFormBinding, whose guideline, button, text and header fields are handed to the
 * super constructor from the bindings array; this class keeps the remaining unnamed views and all
 * of the update logic.
 */
public class SignInFormBindingImpl extends SignInFormBinding  {

    /**
     * Describes the one included layout: the header layout placed inside the view at slot 1, whose
     * binding object ends up in slot 18.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id instead of by binding tag,
     * here the two guidelines at slots 19 and 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots (indices 0 to 20) and must match the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The three arrays are parallel: layout name, target slot 18 and layout resource, all for
        // the include held by the container at slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"login_header"},
            new int[] {18},
            new int[] {R.layout.login_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView2;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener socialLoginOnPremiseEditPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes and copies that text into the view model,
        // which is the view-to-model half of the two-way password binding; the model-to-view half
        // is the setText call guarded by 0x6100 in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword.get()
            //         is viewModel.setInputPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(socialLoginOnPremiseEditPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenrarel.qualiacmodule.signin.SignInViewModel viewModel = mViewModel;



            // With no view model bound, the typed text is dropped and lives only in the view until
            // a view model is set, which then overwrites the field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model answers with a BR.inputPassword notification, bit 0x2000 is
                // set and the same text is written back; TextViewBindingAdapter.setText returns
                // early when the content is unchanged, so this echo does not loop.
                viewModel.setInputPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same two-way pattern as the password listener, for the user field: the text goes to
     * setInputUser, and a BR.inputUser notification comes back as bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener socialLoginOnPremiseEditUserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputUser.get()
            //         is viewModel.setInputUser((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(socialLoginOnPremiseEditUser);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenrarel.qualiacmodule.signin.SignInViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setInputUser(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 21-slot array using
     * sIncludes and sViewsWithIds, then the private constructor casts each slot to its view type.
     */
    public SignInFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SignInFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots (0 to 9) used by updateRegistration and
        // onFieldChange; the slot indices below are the ones mapBindings assigned, so they must
        // stay in line with sIncludes and sViewsWithIds (18 for the header, 19 and 20 for the
        // guidelines).
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            );
        // Slots 0, 1, 2, 9 and 10 have no field in the base class, so they are held here; slot 0
        // is the root container.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their binding tags; each tag is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.signInButtonDifficulty.setTag(null);
        this.socialLoginAppleSignInButton.setTag(null);
        this.socialLoginBottomText.setTag(null);
        // The header is not a plain view but a binding of its own; registering it as contained
        // ties it to this binding, whose hasPendingBindings, invalidateAll, setLifecycleOwner and
        // executeBindings all forward to it.
        setContainedBinding(this.socialLoginFormHeader);
        this.socialLoginGoogleSignInButton.setTag(null);
        this.socialLoginLostPasswordButton.setTag(null);
        this.socialLoginMicrosoftSignInButton.setTag(null);
        this.socialLoginOnPremiseEditPassword.setTag(null);
        this.socialLoginOnPremiseEditUser.setTag(null);
        this.socialLoginOnPremiseLoginButton.setTag(null);
        this.socialLoginOnPremiseTextInputPassword.setTag(null);
        this.socialLoginOnPremiseTextInputUser.setTag(null);
        this.socialLoginOrDivider.setTag(null);
        this.socialLoginPassportSignInButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Comes after every field above is assigned, because the full-rebind bit it sets makes the
        // first executeBindings touch all of those views.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone; since every mask in executeBindings contains
     * 0x4000, this forces every block to run, including the header and text-watcher setup that
     * only 0x4000 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        socialLoginFormHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding or the header has pending work; the own check takes the lock
     * because every setter and change handler writes mDirtyFlags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialLoginFormHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id: a known id dispatches to its typed setter and returns true,
     * and any other id returns false so the caller can tell this layout has no such variable. A
     * value of the wrong type throws ClassCastException at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lostPasswordClickListener == variableId) {
            setLostPasswordClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.difficultyClickListener == variableId) {
            setDifficultyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenrarel.qualiacmodule.signin.SignInViewModel) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) variable);
        }
        else {
            // Unknown id: nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its dirty bit, notifies observers of this binding and
     * requests a rebind; here only 0x400 is set, which matches only the 0x4400 block that attaches
     * the lost-password click listener.
     */
    @Override
    public void setLostPasswordClickListener(@Nullable android.view.View.OnClickListener LostPasswordClickListener) {
        this.mLostPasswordClickListener = LostPasswordClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets anything observing this binding by BR id see the new listener.
        notifyPropertyChanged(BR.lostPasswordClickListener);
        super.requestRebind();
    }
    @Override
    public void setDifficultyClickListener(@Nullable android.view.View.OnClickListener DifficultyClickListener) {
        this.mDifficultyClickListener = DifficultyClickListener;
        synchronized(this) {
            // 0x800 matches only the 0x4800 block, which sets the click listener on the difficulty
            // button.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.difficultyClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInViewModel ViewModel) {
        // Moves observable slot 8 to the new view model and drops the listener on the previous
        // one, so property changes arrive in onFieldChange case 8; null only unregisters.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every view-model mask (0x4108, 0x4100, 0x6100, 0x5100), so a new view
            // model refreshes the title, version, user, password and login button state.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel LoginViewModel) {
        // Slot 9 observes the entry-point view model as a whole; its LiveData and loading flag are
        // registered on their own slots (0 to 2 and 5 to 7) during executeBindings.
        updateRegistration(9, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x200 appears in all six entry-point masks, so every option's visibility, the
            // loading bar and the divider are recomputed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    /**
     * LiveData registered through updateLiveDataRegistration only delivers changes while a
     * lifecycle owner is set, so the availability flags update only after this call; the header
     * gets the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        socialLoginFormHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on a registered observable by its slot number, the first argument given to
     * updateRegistration or updateLiveDataRegistration, to the handler that sets the matching
     * dirty bit; returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelGoogleSignInAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelAppleSignInAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoggable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSocialLoginFormHeader((com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding) object, fieldId);
            case 5 :
                return onChangeLoginViewModelBrivotraPassportSignInAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoginViewModelMicrosoftSignInAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoginViewModelOnPremiseSignInAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                // The view model is the only slot whose handler tells properties apart, so a
                // change to one input field rebinds only that field.
                return onChangeViewModel((com.zenrarel.qualiacmodule.signin.SignInViewModel) object, fieldId);
            case 9 :
                return onChangeLoginViewModel((com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each single-value handler reacts only to BR._all, the id that whole-value observables
     * report, and sets one bit; any other id returns false and nothing rebinds. Example: a change
     * on slot 1 sets 0x2, which only the 0x4202 mask in executeBindings matches.
     */
    private boolean onChangeLoginViewModelGoogleSignInAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelGoogleSignInAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelAppleSignInAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelAppleSignInAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag on slot 2 sets 0x4, which reaches only the progress indicator block (mask
     * 0x4204).
     */
    private boolean onChangeLoginViewModelLoading(androidx.databinding.ObservableBoolean LoginViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoggable on slot 3 sets 0x8, which matches 0x4108 and so affects only the login button's
     * enabled state.
     */
    private boolean onChangeViewModelIsLoggable(androidx.databinding.ObservableBoolean ViewModelIsLoggable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialLoginFormHeader(com.zenrarel.qualiacmodule.databinding.LoginHeaderBinding SocialLoginFormHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelBrivotraPassportSignInAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelBrivotraPassportSignInAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelMicrosoftSignInAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelMicrosoftSignInAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelOnPremiseSignInAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelOnPremiseSignInAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all means the whole view model changed and sets the same 0x100 bit as setViewModel; the
     * property ids below narrow the refresh.
     */
    private boolean onChangeViewModel(com.zenrarel.qualiacmodule.signin.SignInViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.inputUser) {
            // Example: BR.inputUser sets 0x1000; among the inner view-model masks only 0x5100
            // contains it, so only the user field's text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.inputPassword) {
            // 0x2000 is contained only in 0x6100 among the inner masks, so only the password text
            // is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Other view-model properties are ignored here; title and version are re-read only on
        // BR._all, a new view model or a full rebind.
        return false;
    }
    /**
     * Only BR._all triggers a refresh; a property-specific notification from the entry-point view
     * model returns false, so values read through method calls such as mustUseLoginDivider()
     * update only when the whole model is reported changed or replaced.
     */
    private boolean onChangeLoginViewModel(com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel LoginViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes every value whose dirty bit is set, registering
     * observables along the way. Then it pushes only those values to the views. Finally it runs
     * the header's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one set of values even if
        // setters run meanwhile.
        android.view.View.OnClickListener lostPasswordClickListener = mLostPasswordClickListener;
        // Locals start at 0, null or false; a local is written to a view only when its guard mask
        // matches, and in that case the matching compute block has already assigned it.
        int loginViewModelBrivotraPassportSignInAvailableViewVISIBLEViewGONE = 0;
        java.lang.String inputPassword = null;
        int loginViewModelGoogleSignInAvailableViewVISIBLEViewGONE = 0;
        int loginViewModelMustUseLoginDividerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPrintApplicationName = null;
        int tools = 0;
        com.zenrarel.qualiacmodule.signin.SignInViewModel viewModel = mViewModel;
        java.lang.String inputUser = null;
        androidx.databinding.ObservableBoolean loginViewModelLoading = null;
        boolean loginViewModelMustUseLoginDivider = false;
        android.view.View.OnClickListener difficultyClickListener = mDifficultyClickListener;
        boolean viewModelIsLoggable = false;
        int loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelOnPremiseSignInAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelGoogleSignInAvailable = null;
        int loginViewModelMicrosoftSignInAvailableAndroidLIBVISIBLEViewGONE = 0;
        java.lang.String viewModelPrintApplicationVersion = null;
        int loginViewModelAppleSignInAvailableAndroidLIBVISIBLEViewGONE = 0;
        com.zenrarel.qualiacmodule.signin.SignInEntryPointViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelAppleSignInAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelMicrosoftSignInAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelBrivotraPassportSignInAvailable = null;
        java.lang.String viewModelTitle = null;
        int applicationVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoggable2 = null;

        // Outer guard for everything read from the view model: 0x7108 is the union of bits 3, 8,
        // 12, 13 and 14, so the inner checks are skipped when none of them is set.
        if ((dirtyFlags & 0x7108L) != 0) {



                // Re-registered on each pass through here, so if the view model now returns a
                // different ObservableBoolean, slot 3 follows it; with a null view model the
                // registration is cleared.
                if ((dirtyFlags & 0x4108L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoggable
                            viewModelIsLoggable2 = viewModel.isLoggable();
                        }
                        // Registering before reading means a change made after this get() still
                        // sets bit 0x8 and schedules another pass.
                        updateRegistration(3, viewModelIsLoggable2);


                    // With no view model or no observable, viewModelIsLoggable stays false and the
                    // login button ends up disabled.
                    if (viewModelIsLoggable2 != null) {
                        // read viewModel.isLoggable.get()
                        viewModelIsLoggable = viewModelIsLoggable2.get();
                    }
                }
                // These values come from plain method calls rather than observables, so they are
                // re-read only when the view model is replaced, reports BR._all, or a full rebind
                // runs.
                if ((dirtyFlags & 0x4100L) != 0) {
                        java.lang.String viewModelGetApplicationVersion = null;
                        // With a null view model all four values stay null, so the version check
                        // below yields GONE and the header receives null name and title.
                        if (viewModel != null) {
                            // read viewModel.printApplicationName()
                            viewModelPrintApplicationName = viewModel.printApplicationName();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.getApplicationVersion()
                            viewModelGetApplicationVersion = viewModel.getApplicationVersion();
                            // read viewModel.printApplicationVersion()
                            viewModelPrintApplicationVersion = viewModel.printApplicationVersion();
                        }


                    // read viewModel.getApplicationVersion() != null
                    boolean viewModelGetApplicationVersionJavaLangObjectNull = (viewModelGetApplicationVersion) != (null);


                    if((dirtyFlags & 0x4100L) != 0) {
                        if(viewModelGetApplicationVersionJavaLangObjectNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read viewModel.getApplicationVersion() != null ? View.VISIBLE : View.GONE
                    applicationVisibility = ((viewModelGetApplicationVersionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The password text depends only on bits 8, 13 and 14, so a change to the user
                // field leaves this field alone.
                if ((dirtyFlags & 0x6100L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.inputPassword
                            inputPassword = viewModel.getInputPassword();
                        }
                }
                // The user text depends only on bits 8, 12 and 14.
                if ((dirtyFlags & 0x5100L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.inputUser
                            inputUser = viewModel.getInputUser();
                        }
                }
        }
        // Outer guard for the entry-point view model: 0x42e7 joins bits 0, 1, 2, 5, 6, 7, 9 and
        // 14.
        if ((dirtyFlags & 0x42e7L) != 0) {



                // Each availability block follows the same steps: fetch the LiveData from the view
                // model, register it on its slot so later changes set its bit, read the current
                // value, and map it to VISIBLE or GONE.
                if ((dirtyFlags & 0x4201L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.googleSignInAvailable
                            loginViewModelGoogleSignInAvailable = loginViewModel.getGoogleSignInAvailable();
                        }
                        // Passing null when there is no entry-point view model unregisters slot 0.
                        updateLiveDataRegistration(0, loginViewModelGoogleSignInAvailable);


                    // read loginViewModel.googleSignInAvailable.getValue()
                    java.lang.Boolean loginViewModelGoogleSignInAvailableGetValue = null;
                    // getValue() is null until the LiveData is first given a value; safeUnbox then
                    // turns null into false.
                    if (loginViewModelGoogleSignInAvailable != null) {
                        loginViewModelGoogleSignInAvailableGetValue = loginViewModelGoogleSignInAvailable.getValue();
                    }


                    // read safeUnbox(loginViewModel.googleSignInAvailable.getValue())
                    boolean loginViewModelGoogleSignInAvailableGetValueBoolean = false;
                    // read safeUnbox(loginViewModel.googleSignInAvailable.getValue()) ? View.VISIBLE : View.GONE
                    loginViewModelGoogleSignInAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelGoogleSignInAvailableGetValue);
                    if((dirtyFlags & 0x4201L) != 0) {
                        if(loginViewModelGoogleSignInAvailableGetValueBoolean) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    // Example: a value of true gives VISIBLE, while false, null or a missing view
                    // model all give GONE, so an option stays hidden until it is reported
                    // available.
                    loginViewModelGoogleSignInAvailableViewVISIBLEViewGONE = ((loginViewModelGoogleSignInAvailableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4202L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.appleSignInAvailable
                            loginViewModelAppleSignInAvailable = loginViewModel.getAppleSignInAvailable();
                        }
                        updateLiveDataRegistration(1, loginViewModelAppleSignInAvailable);


                    // read loginViewModel.appleSignInAvailable.getValue()
                    java.lang.Boolean loginViewModelAppleSignInAvailableGetValue = null;
                    if (loginViewModelAppleSignInAvailable != null) {
                        loginViewModelAppleSignInAvailableGetValue = loginViewModelAppleSignInAvailable.getValue();
                    }


                    // read safeUnbox(loginViewModel.appleSignInAvailable.getValue())
                    boolean loginViewModelAppleSignInAvailableGetValueBoolean = false;
                    // read safeUnbox(loginViewModel.appleSignInAvailable.getValue()) ? View.VISIBLE : View.GONE
                    loginViewModelAppleSignInAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelAppleSignInAvailableGetValue);
                    if((dirtyFlags & 0x4202L) != 0) {
                        if(loginViewModelAppleSignInAvailableGetValueBoolean) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    loginViewModelAppleSignInAvailableAndroidLIBVISIBLEViewGONE = ((loginViewModelAppleSignInAvailableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4204L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.loading
                            loginViewModelLoading = loginViewModel.getLoading();
                        }
                        // Loading is an ObservableBoolean, so it uses updateRegistration and,
                        // unlike the LiveData slots, updates without a lifecycle owner.
                        updateRegistration(2, loginViewModelLoading);


                    // read loginViewModel.loading.get()
                    boolean loginViewModelLoadingGet = false;
                    if (loginViewModelLoading != null) {
                        loginViewModelLoadingGet = loginViewModelLoading.get();
                    }
                    if((dirtyFlags & 0x4204L) != 0) {
                        if(loginViewModelLoadingGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read loginViewModel.loading.get() ? View.VISIBLE : View.GONE
                    tools = ((loginViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // mustUseLoginDivider() is a method call with no registration, so the divider
                // changes only under bit 9 or bit 14.
                if ((dirtyFlags & 0x4200L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.mustUseLoginDivider()
                            loginViewModelMustUseLoginDivider = loginViewModel.mustUseLoginDivider();
                        }
                        if((dirtyFlags & 0x4200L) != 0) {
                            if(loginViewModelMustUseLoginDivider) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read loginViewModel.mustUseLoginDivider() ? View.VISIBLE : View.GONE
                        loginViewModelMustUseLoginDividerViewVISIBLEViewGONE = ((loginViewModelMustUseLoginDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The slot 5 availability drives a single button, applied in the 0x4220 block.
                if ((dirtyFlags & 0x4220L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.brivotraPassportSignInAvailable
                            loginViewModelBrivotraPassportSignInAvailable = loginViewModel.getBrivotraPassportSignInAvailable();
                        }
                        updateLiveDataRegistration(5, loginViewModelBrivotraPassportSignInAvailable);


                    // read loginViewModel.brivotraPassportSignInAvailable.getValue()
                    java.lang.Boolean loginViewModelBrivotraPassportSignInAvailableGetValue = null;
                    if (loginViewModelBrivotraPassportSignInAvailable != null) {
                        loginViewModelBrivotraPassportSignInAvailableGetValue = loginViewModelBrivotraPassportSignInAvailable.getValue();
                    }


                    // read safeUnbox(loginViewModel.brivotraPassportSignInAvailable.getValue())
                    boolean loginViewModelBrivotraPassportSignInAvailableGetValueBoolean = false;
                    // read safeUnbox(loginViewModel.brivotraPassportSignInAvailable.getValue()) ? View.VISIBLE : View.GONE
                    loginViewModelBrivotraPassportSignInAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelBrivotraPassportSignInAvailableGetValue);
                    if((dirtyFlags & 0x4220L) != 0) {
                        if(loginViewModelBrivotraPassportSignInAvailableGetValueBoolean) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    loginViewModelBrivotraPassportSignInAvailableViewVISIBLEViewGONE = ((loginViewModelBrivotraPassportSignInAvailableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4240L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.microsoftSignInAvailable
                            loginViewModelMicrosoftSignInAvailable = loginViewModel.getMicrosoftSignInAvailable();
                        }
                        updateLiveDataRegistration(6, loginViewModelMicrosoftSignInAvailable);


                    // read loginViewModel.microsoftSignInAvailable.getValue()
                    java.lang.Boolean loginViewModelMicrosoftSignInAvailableGetValue = null;
                    if (loginViewModelMicrosoftSignInAvailable != null) {
                        loginViewModelMicrosoftSignInAvailableGetValue = loginViewModelMicrosoftSignInAvailable.getValue();
                    }


                    // read safeUnbox(loginViewModel.microsoftSignInAvailable.getValue())
                    boolean loginViewModelMicrosoftSignInAvailableGetValueBoolean = false;
                    // read safeUnbox(loginViewModel.microsoftSignInAvailable.getValue()) ? View.VISIBLE : View.GONE
                    loginViewModelMicrosoftSignInAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelMicrosoftSignInAvailableGetValue);
                    if((dirtyFlags & 0x4240L) != 0) {
                        if(loginViewModelMicrosoftSignInAvailableGetValueBoolean) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    loginViewModelMicrosoftSignInAvailableAndroidLIBVISIBLEViewGONE = ((loginViewModelMicrosoftSignInAvailableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The slot 7 availability controls a whole group: the one result is applied to
                // four views in the 0x4280 block.
                if ((dirtyFlags & 0x4280L) != 0) {
                        if (loginViewModel != null) {
                            // read loginViewModel.onPremiseSignInAvailable
                            loginViewModelOnPremiseSignInAvailable = loginViewModel.getOnPremiseSignInAvailable();
                        }
                        updateLiveDataRegistration(7, loginViewModelOnPremiseSignInAvailable);


                    // read loginViewModel.onPremiseSignInAvailable.getValue()
                    java.lang.Boolean loginViewModelOnPremiseSignInAvailableGetValue = null;
                    if (loginViewModelOnPremiseSignInAvailable != null) {
                        loginViewModelOnPremiseSignInAvailableGetValue = loginViewModelOnPremiseSignInAvailable.getValue();
                    }


                    // read safeUnbox(loginViewModel.onPremiseSignInAvailable.getValue())
                    boolean loginViewModelOnPremiseSignInAvailableGetValueBoolean = false;
                    // read safeUnbox(loginViewModel.onPremiseSignInAvailable.getValue()) ? View.VISIBLE : View.GONE
                    loginViewModelOnPremiseSignInAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelOnPremiseSignInAvailableGetValue);
                    if((dirtyFlags & 0x4280L) != 0) {
                        if(loginViewModelOnPremiseSignInAvailableGetValueBoolean) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE = ((loginViewModelOnPremiseSignInAvailableGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4200L) != 0) {
            // One divider result drives views 9 and 10 and the divider text, so the three always
            // show or hide together.
            this.mboundView10.setVisibility(loginViewModelMustUseLoginDividerViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(loginViewModelMustUseLoginDividerViewVISIBLEViewGONE);
            this.socialLoginOrDivider.setVisibility(loginViewModelMustUseLoginDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            // tools holds the loading visibility, so the progress indicator is VISIBLE only while
            // loading is true.
            this.mboundView2.setVisibility(tools);
        }
        // The stored listener is applied as is, so a null listener removes any click handler from
        // the button.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.signInButtonDifficulty.setOnClickListener(difficultyClickListener);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            this.socialLoginAppleSignInButton.setVisibility(loginViewModelAppleSignInAvailableAndroidLIBVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLoginBottomText, viewModelPrintApplicationVersion);
            this.socialLoginBottomText.setVisibility(applicationVisibility);
            // The header receives the name and title as its own binding variables and shows them
            // when executeBindingsOn runs at the end.
            this.socialLoginFormHeader.setApplication(viewModelPrintApplicationName);
            this.socialLoginFormHeader.setTitle(viewModelTitle);
        }
        // Runs only on a full rebind, after construction or invalidateAll; the text watchers
        // attached here are what call the two inverse listeners, and setTextWatcher replaces the
        // watcher it attached before, so repeated full rebinds do not stack them.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.socialLoginFormHeader.setCenterHorizontal(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.socialLoginOnPremiseEditPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, socialLoginOnPremiseEditPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.socialLoginOnPremiseEditUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, socialLoginOnPremiseEditUserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.socialLoginGoogleSignInButton.setVisibility(loginViewModelGoogleSignInAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.socialLoginLostPasswordButton.setOnClickListener(lostPasswordClickListener);
        }
        // The same on-premise result hides the lost-password button, the login button and both
        // input layouts, so these four always appear together.
        if ((dirtyFlags & 0x4280L) != 0) {
            this.socialLoginLostPasswordButton.setVisibility(loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE);
            this.socialLoginOnPremiseLoginButton.setVisibility(loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE);
            this.socialLoginOnPremiseTextInputPassword.setVisibility(loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE);
            this.socialLoginOnPremiseTextInputUser.setVisibility(loginViewModelOnPremiseSignInAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            this.socialLoginMicrosoftSignInButton.setVisibility(loginViewModelMicrosoftSignInAvailableAndroidLIBVISIBLEViewGONE);
        }
        // Runs when the view model or its inputPassword property changed; a null value leaves the
        // field empty.
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLoginOnPremiseEditPassword, inputPassword);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLoginOnPremiseEditUser, inputUser);
        }
        // The login button is enabled only while isLoggable reads true.
        if ((dirtyFlags & 0x4108L) != 0) {
            this.socialLoginOnPremiseLoginButton.setEnabled(viewModelIsLoggable);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            this.socialLoginPassportSignInButton.setVisibility(loginViewModelBrivotraPassportSignInAvailableViewVISIBLEViewGONE);
        }
        // Runs the header binding's own pending work in this same pass, after its variables were
        // set above, so its new name and title appear together with the rest of the form.
        executeBindingsOn(socialLoginFormHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.googleSignInAvailable
        flag 1 (0x2L): loginViewModel.appleSignInAvailable
        flag 2 (0x4L): loginViewModel.loading
        flag 3 (0x8L): viewModel.isLoggable
        flag 4 (0x10L): socialLoginFormHeader
        flag 5 (0x20L): loginViewModel.brivotraPassportSignInAvailable
        flag 6 (0x40L): loginViewModel.microsoftSignInAvailable
        flag 7 (0x80L): loginViewModel.onPremiseSignInAvailable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): loginViewModel
        flag 10 (0x400L): lostPasswordClickListener
        flag 11 (0x800L): difficultyClickListener
        flag 12 (0x1000L): viewModel.inputUser
        flag 13 (0x2000L): viewModel.inputPassword
        flag 14 (0x4000L): null
    flag mapping end*/
}
