package com.zenrarel.qualiacmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarel.qualiacmodule.BR;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.viewmodel.LoginActivityViewModel;

/**
 * Binding class for the Login activity.
 * This class works with the small layout variant of activity_login.
 */
public class ActivityLoginBindingSmallImpl extends ActivityLoginBinding  {

    /**
     * No layouts are included, so mapBindings has no included bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 7 to 15 are these id-only views;
     * slots 0 to 6 are the views the constructor clears tags on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Init of the sViewsWithIds
        sViewsWithIds = new SparseIntArray();

        // Put Ids in this SparseIntArray
        sViewsWithIds.put(R.id.activity_login_balloon_image, 7);
        // Each slot number must match the index the constructor casts from bindings; a changed
        // number here gives the super constructor the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.activity_login_product_name, 8);
        sViewsWithIds.put(R.id.activity_login_text_input_user, 9);
        sViewsWithIds.put(R.id.activity_login_text_input_password, 10);
        sViewsWithIds.put(R.id.activity_login_text_input_server_url, 11);
        sViewsWithIds.put(R.id.activity_login_button_lost_password, 12);
        sViewsWithIds.put(R.id.activity_login_button_difficulty, 13);
        sViewsWithIds.put(R.id.guideline_start, 14);
        sViewsWithIds.put(R.id.guideline_end, 15);
    }

    /**
     * InverseBindingListeners writing the edited texts back to the view model.
     */
    private InverseBindingListener activityLoginEditPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the password field and copies the text into the view model.
        // With no view model set, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of activityLoginEditPassword.getText()
            String inputPasswordActivityLoginEditPasswordGetText = TextViewBindingAdapter.getTextString(activityLoginEditPassword);
            // ViewModelEmpty which might be null.
            LoginActivityViewModel ViewModelEmpty = mViewModel;
            // Test ViewModelEmpty is not null.
            if (ViewModelEmpty != null) {
                // Write back value.
                ViewModelEmpty.setInputPassword(inputPasswordActivityLoginEditPasswordGetText);
            }
        }
    };

    /**
     * Same write-back as the password listener, for the server URL field into setInputUrl.
     */
    private InverseBindingListener activityLoginEditServerUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityLoginEditServerUrl.getText()
            String inputUrlActivityLoginEditServerUrlGetText = TextViewBindingAdapter.getTextString(activityLoginEditServerUrl);
            // ViewModelEmpty which might be null
            LoginActivityViewModel ViewModelEmpty = mViewModel;
            // Test ViewModelEmpty is not null.
            if (ViewModelEmpty != null) {
                // Write back value.
                ViewModelEmpty.setInputUrl(inputUrlActivityLoginEditServerUrlGetText);
            }
        }
    };

    /**
     * Same write-back as the password listener, for the user field into setInputLogin.
     */
    private InverseBindingListener activityLoginEditUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityLoginEditUser.getText()
            String inputLoginActivityLoginEditUserGetText = TextViewBindingAdapter.getTextString(activityLoginEditUser);
            // ViewModelEmpty which might be null.
            LoginActivityViewModel ViewModelEmpty = mViewModel;
            // Test ViewModelEmpty is not null.
            if (ViewModelEmpty != null) {
                // Write back value.
                ViewModelEmpty.setInputLogin(inputLoginActivityLoginEditUserGetText);
            }
        }
    };

    /**
     * Bits: 0x1 isLoggable, 0x2 viewModel, 0x4 inputLogin, 0x8 inputPassword, 0x10 inputUrl, 0x20
     * full rebind. 0x40 and 0x80 are only set on the local copy in executeBindings. Starting at -1
     * sets every bit, so bindings count as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Specific constructor for this binding class.
     * Called by the public constructor with the mapped views.
     */
    private ActivityLoginBindingSmallImpl(
            @NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is isLoggable, 1 is the view model. The
        // null arguments are views this layout variant does not have.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , null
                , null
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[3]
                , null
                , (View) bindings[0]
                , (MaterialButton) bindings[6]
                , null
                , (View) bindings[8]
                , null
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[2]
                , (Guideline) bindings[15]
                , (Guideline) bindings[14]
                , null);
        // Setup the views.
        this.activityLoginBottomText.setTag(null);
        // Clears the tags left on the bound views once mapBindings has found them.
        this.activityLoginEditPassword.setTag(null);
        this.activityLoginEditServerUrl.setTag(null);
        this.activityLoginEditUser.setTag(null);
        this.activityLoginLayoutId.setTag(null);
        this.activityLoginLoginButton.setTag(null);
        this.activityLoginWelcome.setTag(null);
        setRootTag(root);
        // Request a first full binding.
        invalidateAll();
    }

    /**
     * Standard constructor for this binding class.
     */
    public ActivityLoginBindingSmallImpl(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 16 is the size of the bindings array and must exceed the highest slot used (15). The
        // array is filled before the private constructor casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x20 only. Every mask tested in executeBindings includes
        // 0x20, so all views are refreshed and the text watchers are attached again.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * @see #hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        // Any bit, including the initial -1, means a rebind is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the variable is successfully set.
     * @see #hasPendingBindings()
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @see #hasPendingBindings()
     * @see #setVariable(int, Object)
     */
    @Override
    public void setViewModel(@Nullable LoginActivityViewModel ViewModel) {
        // Observe the updates.
        updateRegistration(1, ViewModel);
        // Save the value internally.
        this.mViewModel = ViewModel;

        // Mark the view model dirty and notify observers for this change.
        synchronized (this) {
            // 0x2 is part of every data mask (0x22, 0x23, 0x26, 0x2a, 0x32), so a new view model
            // refreshes all views. The watchers are not attached again, because 0x20 is not set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * @see #hasPendingBindings()
     * @see #setVariable(int, Object)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the ids given to updateRegistration: 0 in executeBindings, 1
        // in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginActivityViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * When a change is observed, follow the change within the binding control.
     * @param ViewModelIsLoggable the changing ObservableBoolean.
     * @param fieldId the fieldId in the ObservableBoolean.
     * @return a boolean indicating if the set of bindings needs to be repeated.
     */
    private boolean onChangeViewModelIsLoggable(ObservableBoolean ViewModelIsLoggable, int fieldId) {
        // Only BR._all is handled, which is the id an ObservableBoolean notifies with; other ids
        // do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * When a change is observed, follow the change within the binding control.
     * @param ViewModel the changing LoginActivityViewModel.
     * @param fieldId the fieldId in the LoginActivityViewModel.
     * @return a boolean indicating if the set of bindings needs to be repeated.
     */
    private boolean onChangeViewModel(LoginActivityViewModel ViewModel, int fieldId) {
        // Each view model property sets its own bit, so only the matching view is rewritten. For
        // example, an inputLogin change gives 0x4, and only the 0x26 block runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.inputLogin) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.inputPassword) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.inputUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Execute the binding between the viewModel and the activity views.
     */
    @Override
    protected void executeBindings() {
        // To be sure of concurrency, load into local variables the data first.
        // Then execute with the local variables, which are local copies.
        long dirtyFlags;
        // Takes and clears the flags under the lock. A change that arrives during the rebind sets
        // new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local copy also receives the visibility branch bits 0x40 and 0x80; they never reach
        // mDirtyFlags.
        long dirtyFlagsViewModel = dirtyFlags;
        String viewModelGetPackageName = null;
        java.lang.String viewModelInputLogin = null;
        java.lang.String viewModelGetApplicationVersion = null;
        String viewModelInputUrl = null;
        boolean viewModelIsLoggableGet = false;
        java.lang.String viewModelInputPassword = null;
        int viewModelGetPackageNameViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoggable = null;
        java.lang.String viewModelPrintApplicationName = null;
        LoginActivityViewModel viewModel = mViewModel;
        // Apply new update to the local variables.
        if ((dirtyFlagsViewModel & 0x3fL) != 0) {
            // Read the LoginActivityViewModel.
            if ((dirtyFlagsViewModel & 0x26L) != 0) {
                // With a null view model every value keeps its default: null text, GONE for the
                // welcome text, and a disabled login button.
                if (viewModel != null) {
                    // Read viewModel.getInputLogin()
                    viewModelInputLogin = viewModel.getInputLogin();
                }
            }
            // BR._all or viewModel.getPackageName()
            if ((dirtyFlagsViewModel & 0x22L) != 0) {
                // Package name, version and application name have no bits of their own; they are
                // only re-read on a new view model or a full rebind (mask 0x22).
                if (viewModel != null) {
                    // Read viewModel.getPackageName()
                    viewModelGetPackageName = viewModel.getPackageName();
                    // Read viewModel.getApplicationVersion()
                    viewModelGetApplicationVersion = viewModel.getApplicationVersion();
                    // Read viewModel.printApplicationName()
                    viewModelPrintApplicationName = viewModel.printApplicationName();
                }
                // True if viewModel.getPackageName() != null.
                boolean viewModelGetPackageNameViewVISIBLEViewGONEBoolean = (viewModelGetPackageName) != (null);

                // This repeats the outer 0x22 test, so it is always true here.
                if ((dirtyFlagsViewModel & 0x22L) != 0) {
                    if (viewModelGetPackageNameViewVISIBLEViewGONEBoolean) {
                        // Mark the VISIBLE branch.
                        dirtyFlagsViewModel |= 0x80L;
                    }
                    else {
                        // Mark the GONE branch.
                        dirtyFlagsViewModel |= 0x40L;
                    }
                }
                // Save back as int.
                viewModelGetPackageNameViewVISIBLEViewGONE = ((viewModelGetPackageNameViewVISIBLEViewGONEBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isLoggable is refreshed on its own change (0x1), a new view model, or a full rebind.
            if ((dirtyFlagsViewModel & 0x23L) != 0) {

                // Registering again under id 0 moves the observer to the current
                // ObservableBoolean. Passing null drops the observer of the previous one.
                if (viewModel != null) {
                    // Read viewModel.isLoggable()
                    viewModelIsLoggable = viewModel.isLoggable();
                }
                // Observe the isLoggable flag.
                updateRegistration(0, viewModelIsLoggable);

                // A missing ObservableBoolean leaves the login button disabled (false).
                if (viewModelIsLoggable != null) {
                    // Read viewModel.isLoggable().get()
                    viewModelIsLoggableGet = viewModelIsLoggable.get();
                }
            }
            // 0x32 is the inputUrl bit 0x10 plus the view model and full-rebind bits.
            if ((dirtyFlagsViewModel & 0x32L) != 0) {
                if (viewModel != null) {
                    // Read viewModel.getInputUrl()
                    viewModelInputUrl = viewModel.getInputUrl();
                }
            }
            // 0x2a is the inputPassword bit 0x8 plus the view model and full-rebind bits.
            if ((dirtyFlagsViewModel & 0x2aL) != 0) {
                if (viewModel != null) {
                    // Read viewModel.getInputPassword()
                    viewModelInputPassword = viewModel.getInputPassword();
                }
            }
        }
        // Now we have all the necessary data to apply the updates to the screen.

        if ((dirtyFlagsViewModel & 0x22L) != 0) {
            // Connect the ViewModel to the XML views here.
            // Set activityLoginBottomText text with viewModel.getApplicationVersion().
            TextViewBindingAdapter.setText(this.activityLoginBottomText, viewModelGetApplicationVersion);
            // Set activityLoginWelcome text with viewModel.printApplicationName().
            TextViewBindingAdapter.setText(this.activityLoginWelcome, viewModelPrintApplicationName);
            // set activityLoginWelcome visibility with viewModelGetPackageNameViewVISIBLEViewGONE.
            this.activityLoginWelcome.setVisibility(viewModelGetPackageNameViewVISIBLEViewGONE);
        }
        // Writing the text can fire the password watcher, which writes the same value back into
        // the view model.
        if ((dirtyFlagsViewModel & 0x2aL) != 0) {
            // Set activityLoginEditPassword text with viewModelInputPassword.
            TextViewBindingAdapter.setText(this.activityLoginEditPassword, viewModelInputPassword);
        }
        // 0x20 is only set by invalidateAll, so the watchers are attached on a full rebind, not on
        // each property change.
        if ((dirtyFlagsViewModel & 0x20L) != 0) {
            // Set a listener on the XML views.
            // activityLoginEditPassword(com.google.android.material.textfield.TextInputEditText) androidTextAttrChanged (function)
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditPassword, null, null, null, activityLoginEditPasswordandroidTextAttrChanged);
            // activityLoginEditServerUrl(com.google.android.material.textfield.TextInputEditText) androidTextAttrChanged (function)
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditServerUrl, null, null, null, activityLoginEditServerUrlandroidTextAttrChanged);
            // activityLoginEditUser(com.google.android.material.textfield.TextInputEditText) androidTextAttrChanged (function)
            TextViewBindingAdapter.setTextWatcher(this.activityLoginEditUser, null, null, null, activityLoginEditUserandroidTextAttrChanged);
        }
        // The URL field is written only on an inputUrl change, a new view model, or a full rebind.
        if ((dirtyFlagsViewModel & 0x32L) != 0) {
            // Set activityLoginEditServerUrl text with viewModelInputUrl.
            TextViewBindingAdapter.setText(this.activityLoginEditServerUrl, viewModelInputUrl);
        }
        // The user field is written only on an inputLogin change, a new view model, or a full
        // rebind.
        if ((dirtyFlagsViewModel & 0x26L) != 0) {
            // Set activityLoginEditUser text with viewModel.getInputLogin.
            TextViewBindingAdapter.setText(this.activityLoginEditUser, viewModelInputLogin);
        }
        // The login button is enabled only while isLoggable holds true.
        if ((dirtyFlagsViewModel & 0x23L) != 0) {

            // The enabled state is set from the same value on every pass, so it always follows the
            // latest isLoggable.
            this.activityLoginLoginButton.setEnabled(viewModelIsLoggableGet);

        }
    }
}
