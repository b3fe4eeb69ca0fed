/*
 * Binding for the add-expense layout, holding the validate button, the form and picture-zone
 * containers, the root constraint layout, the included toolbar binding and a bindable
 * AddExpenseViewModel. Every static inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with the activity_add_expense layout id. When no component is given, the
 * default binding component is used. setViewModel is abstract; ActivityAddExpenseBindingImpl
 * stores the model and schedules a rebind.
 */
package com.zenrarel.qdf.expensereports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel;
import com.zenrarel.qualiacmodule.databinding.ToolBarBinding;

public abstract class ActivityAddExpenseBinding extends ViewDataBinding {
    @NonNull
    public final Button activityAddExpenseBtnValidate;
    @NonNull
    public final FrameLayout activityAddExpenseFrameLayoutForm;
    @NonNull
    public final FrameLayout activityAddExpenseFrameLayoutPictureZone;
    @NonNull
    public final ConstraintLayout addExpenseLayoutId;
    /**
     * Bindable view model read by the layout expressions; it stays null until setViewModel is
     * called.
     */
    @Bindable
    protected AddExpenseViewModel mViewModel;
    @NonNull
    public final ToolBarBinding toolActivityAddExpense;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observed
     * fields the base class tracks for change callbacks.
     */
    protected ActivityAddExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button activityAddExpenseBtnValidate, FrameLayout activityAddExpenseFrameLayoutForm,
                                        FrameLayout activityAddExpenseFrameLayoutPictureZone, ConstraintLayout addExpenseLayoutId,
                                        ToolBarBinding toolActivityAddExpense) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAddExpenseBtnValidate = activityAddExpenseBtnValidate;
        this.activityAddExpenseFrameLayoutForm = activityAddExpenseFrameLayoutForm;
        this.activityAddExpenseFrameLayoutPictureZone = activityAddExpenseFrameLayoutPictureZone;
        this.addExpenseLayoutId = addExpenseLayoutId;
        this.toolActivityAddExpense = toolActivityAddExpense;
    }

    public abstract void setViewModel(@Nullable AddExpenseViewModel viewModel);

    @Nullable
    public AddExpenseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; root and attachToRoot
        // behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed here as this class
        // because the layout id is fixed to activity_add_expense.
        return ViewDataBinding.<ActivityAddExpenseBinding>inflateInternal(inflater, R.layout.activity_add_expense, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no parent layout params are applied to the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddExpenseBinding>inflateInternal(inflater, R.layout.activity_add_expense, null, false, component);
    }

    public static ActivityAddExpenseBinding bind(@NonNull View view) {
        // Binds an existing view tree that was inflated from activity_add_expense, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddExpenseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to this binding class.
        return (ActivityAddExpenseBinding)bind(component, view, R.layout.activity_add_expense);
    }
}
