/*
 * Feeds a RecyclerView that shows an expense report's details or its submission list from
 * SubmitExpensesInformation rows. Each row's flags pick one of three holders: a card of dynamic
 * report informations, a section title, or an expense item. getItemViewType and onBindViewHolder
 * test the same flags. Every bind reloads the report from the default Realm by internal number and
 * binds nothing when it is missing. The two mode flags decide whether expense rows offer an
 * add/remove button, and every user action goes to the host activity through
 * OnExpensesInSubmissionActionsListener.
 */
package com.zenrarel.qdf.expensereports.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.databinding.ItemExpenseSubmittableBinding;
import com.zenrarel.qdf.expensereports.holder.AbstractExpenseHolder;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.ExpenseReport;
import com.zenrarel.qdf.expensereports.model.managers.ExpenseReportsManager;
import com.zenrarel.qdf.expensereports.model.ui.SubmitExpensesInformation;
import com.zenrarel.qdf.expensereports.utils.ExpenseReportsUtils;
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils;
import com.zenrarel.qualiacmodule.holder.DynamicInformationsHolder;
import com.zenrarel.qualiacmodule.holder.SectionHolder;
import com.zenrarel.qualiacmodule.model.DynamicInformation;
import com.zenrarel.qualiacmodule.utils.DynamicInformationUtil;
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils;

import io.realm.Realm;

import java.util.List;

import timber.log.Timber;

public class DetailOrSubmitExpenseReportInformationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids. The two dynamic types share one holder and the three expense types share
     * another, so they differ only in how they are bound.
     */
    private static final int TYPE_SECTION = 5, TYPE_TO_SUBMIT_EXPENSE = 6, TYPE_SUBMITTABLE_EXPENSE = 7, TYPE_IMPOSED_EXPENSE = 8,
            TYPE_DYNAMIC_INFORMATIONS = 1, TYPE_ALL_DYNAMIC_INFORMATIONS = 2;

    /**
     * Rows in display order, replaced by setData; a null list is shown as empty.
     */
    private List<SubmitExpensesInformation> mData;
    private final Activity mActivity;
    private final String mExpenseReportInternalNumber;
    /**
     * Set to the host activity when it implements the interface; otherwise it stays null after the
     * failed cast in the constructor.
     */
    private OnExpensesInSubmissionActionsListener listener;

    /**
     * Handed to DynamicInformationUtil as the container when information layouts are built.
     */
    private final ViewGroup mContainer;
    /**
     * Only submission mode with mIsRefusedExpenses false shows the add/remove button on expense
     * rows.
     */
    private final boolean mIsSubmission, mIsRefusedExpenses;

    public DetailOrSubmitExpenseReportInformationsAdapter(Activity activity, String expenseReportInternalNumber, List<SubmitExpensesInformation> mInformations, ViewGroup container, boolean isSubmission, boolean isRefusedExpenses) {
        this.mActivity = activity;
        this.mData = mInformations;
        this.mExpenseReportInternalNumber = expenseReportInternalNumber;
        this.mContainer = container;
        this.mIsSubmission = isSubmission;
        this.mIsRefusedExpenses = isRefusedExpenses;

        // An activity lacking the interface throws ClassCastException here, which is caught and
        // only logged.
        try {
            listener = (OnExpensesInSubmissionActionsListener) mActivity;
        } catch (Exception e) {
            Timber.e("%s must implements onExpensesActionsListener", activity);
        }
    }


    private RecyclerView.ViewHolder getExpenseLayout(ViewGroup parent) {
        return new ExpenseHolder(ItemExpenseSubmittableBinding.inflate(mActivity.getLayoutInflater(), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // Flags are tested in a fixed priority order, so a row with several flags takes the first
        // match. A row with none gets a section type, but onBindViewHolder binds nothing into it.
        SubmitExpensesInformation expensesInSubmission = mData.get(position);
        if (expensesInSubmission.isDynamicInformation()) {
            return TYPE_DYNAMIC_INFORMATIONS;
        } else if (expensesInSubmission.isAllDynamicInformation()) {
            return TYPE_ALL_DYNAMIC_INFORMATIONS;
        } else if (expensesInSubmission.isSection()) {
            return TYPE_SECTION;
        } else if (expensesInSubmission.isToSubmitExpense()) {
            return TYPE_TO_SUBMIT_EXPENSE;
        } else if (expensesInSubmission.getSuggestedExpense()) {
            return TYPE_SUBMITTABLE_EXPENSE;
        } else if (expensesInSubmission.isImposedExpense()) {
            return TYPE_IMPOSED_EXPENSE;
        } else {
            return TYPE_SECTION;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dynamic rows share the card holder and expense rows share ExpenseHolder; what sets them
        // apart is applied at bind time.
        switch (viewType) {
            case TYPE_DYNAMIC_INFORMATIONS:
            case TYPE_ALL_DYNAMIC_INFORMATIONS:
                return getDynamicInformationLayout(parent);
            case TYPE_SECTION:
                return getSectionLayout(parent);
            case TYPE_TO_SUBMIT_EXPENSE:
            case TYPE_SUBMITTABLE_EXPENSE:
            case TYPE_IMPOSED_EXPENSE:
                return getExpenseLayout(parent);
            default:
                return getSectionLayout(parent);
        }
    }

    private RecyclerView.ViewHolder getDynamicInformationLayout(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_with_linearlayout, parent, false);
        return new DynamicInformationsHolder(layout);
    }

    private void onBindDynamicInformation(RecyclerView.ViewHolder holder,  ExpenseReport expenseReport, boolean isSeeAllInformations) {
        DynamicInformationsHolder dynamicInformationsHolder = (DynamicInformationsHolder) holder;

        // The one-element array carries the information count into getDynamicInformationLayout.
        int[] numberOfInformations = new int[1];
        // isSeeAllInformations chooses between the full and the reduced set of report
        // informations.
        List<DynamicInformation> dynamicExpenseReportInformations = ExpenseReportsUtils.Companion.getDynamicExpenseReportInformations(mActivity, expenseReport, isSeeAllInformations);
        numberOfInformations[0] = dynamicExpenseReportInformations.size();

        // Clearing first keeps a recycled card from stacking its previous layout under the new
        // one.
        dynamicInformationsHolder.parentLayout.removeAllViews();

        // Asks the activity for the opposite state: a tap on the reduced card (false) requests the
        // full one (true), and the reverse.
        View.OnClickListener seeMoreOrReduceListener = v -> listener.onExpandOrReduceExpenseReportInformation(!isSeeAllInformations);
        dynamicInformationsHolder.parentLayout.addView(DynamicInformationUtil.INSTANCE.getDynamicInformationLayout(mActivity, LayoutInflater.from(mActivity),
                mContainer, dynamicExpenseReportInformations, 1, numberOfInformations, !isSeeAllInformations, isSeeAllInformations, seeMoreOrReduceListener));
    }


    private RecyclerView.ViewHolder getSectionLayout(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new SectionHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubmitExpensesInformation information = mData.get(position);
        // Fetched on every bind, so rows follow the current Realm data; if the report is gone, the
        // holder keeps whatever it showed before.
        ExpenseReport expenseReport = ExpenseReportsManager.INSTANCE.getExpenseReport(Realm.getDefaultInstance(), mExpenseReportInternalNumber);
        if (expenseReport != null) {
            if (information.isDynamicInformation() || information.isAllDynamicInformation()) {
                onBindDynamicInformation(holder, expenseReport, information.isAllDynamicInformation());
            } else if (information.isSection()) {
                onBindSection(holder, information.getSection());
            } else if (information.isToSubmitExpense() || information.getSuggestedExpense() || information.isImposedExpense()) {
                onBindExpense(holder, information.getExpense(), information.getSuggestedExpense(), information.isImposedExpense(), position);
            }
        }
    }

    private void onBindExpense(RecyclerView.ViewHolder holder, Expense expense, boolean isSuggestedExpense, boolean isImposedExpense, int position) {
        ExpenseHolder expenseHolder = (ExpenseHolder) holder;
        expenseHolder.onBindCommonHolder(expenseHolder, expense, mActivity, false, false);

        // Holders are recycled, so the hidden branch also drops a click listener left by an
        // earlier submission-mode bind.
        if (mIsSubmission && !mIsRefusedExpenses) {
            onBindExpenseAddOrRemoveSubmitButton(expense, isSuggestedExpense, isImposedExpense, expenseHolder);
        } else {
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setVisibility(View.GONE);
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setOnClickListener(null);
        }

        // A tap on the embedded expense layout reaches the activity in every mode.
        expenseHolder.binding.expenseSubmittableItemExpenseLayout.getRoot().setOnClickListener(v -> listener.onClickExpense(expense));
        setUpExpenseDividers(position, expenseHolder);
        expenseHolder.getBtnAction().setVisibility(View.GONE);
    }

    /**
     * Top divider when the previous row is a section; bottom divider when the next row reports
     * isNotExpense or this is the last row, and position 0 only gets the last-row case. For
     * [section, expense, expense], position 1 shows the top divider because row 0 is a section,
     * and position 2 shows the bottom one as the last row but no top one, since row 1 is an
     * expense.
     */
    private void setUpExpenseDividers(int position, ExpenseHolder expenseHolder) {
        expenseHolder.binding.expenseSubmittableDividerTop.setVisibility(position < mData.size() && position > 0 && mData.get(position - 1).isSection() ? View.VISIBLE : View.GONE);
        expenseHolder.binding.expenseSubmittableDividerBottom.setVisibility((position < mData.size() - 1 && position > 0 && mData.get(position + 1).isNotExpense())
                || position == mData.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private void onBindExpenseAddOrRemoveSubmitButton(Expense expense, boolean isSuggestedExpense, boolean isImposedExpense, ExpenseHolder expenseHolder) {
        // Offered only for expenses that are neither imposed nor isRefusedOrEXP. Suggested
        // expenses get the add text, icon and callback, and all others get the remove ones.
        if(!isImposedExpense && !expense.isRefusedOrEXP()) {
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setVisibility(View.VISIBLE);
            TouchAreaUtils.increaseTouchArea(expenseHolder.binding.expenseSubmittableAddRemoveButton);
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setText(mActivity.getString(ExpensesUtils.Companion.getAddOrRemoveExpenseTextId(isSuggestedExpense)));
            // The icon goes in the top slot, so it sits above the label.
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, ExpensesUtils.Companion.getAddOrRemoveExpenseIconId(isSuggestedExpense)), null, null);
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setOnClickListener(v -> {
                if (isSuggestedExpense) {
                    listener.onAddExpenseToSubmission(expense);
                } else {
                    listener.onRemoveExpenseToSubmission(expense);
                }
            });
        } else {
            // Cleared for the same recycling reason as in onBindExpense.
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setVisibility(View.GONE);
            expenseHolder.binding.expenseSubmittableAddRemoveButton.setOnClickListener(null);
        }
    }

    private void onBindSection(RecyclerView.ViewHolder holder, String section) {
        SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.textView.setText(section);
    }

    @Override
    public int getItemCount() {
        return (mData != null ? mData.size() : 0);
    }

    /**
     * Only swaps the reference; the RecyclerView sees the new rows after the caller sends a change
     * notification.
     */
    public void setData(List<SubmitExpensesInformation> mData) {
        this.mData = mData;
    }

    /**
     * Implemented by the host activity; each method receives one user action from the rows.
     */
    public interface OnExpensesInSubmissionActionsListener {

        void onClickExpense(Expense expense);

        void onAddExpenseToSubmission(Expense expense);

        void onRemoveExpenseToSubmission(Expense expense);

        void onExpandOrReduceExpenseReportInformation(boolean isSeeAllInformations);
    }

    /**
     * Expense row holder that keeps the generated binding so bind code reaches child views
     * directly, while AbstractExpenseHolder receives the root view.
     */
    static class ExpenseHolder extends AbstractExpenseHolder {

        final ItemExpenseSubmittableBinding binding;

        private ExpenseHolder(ItemExpenseSubmittableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
