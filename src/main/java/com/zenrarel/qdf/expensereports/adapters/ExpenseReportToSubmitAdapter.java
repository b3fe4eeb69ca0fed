/*
 * Shows a live Realm query of expense reports as three-line list rows, each showing the report
 * description and, when non-empty, its period, and marked activated when the report is temporarily
 * checked for submit. The constructor registers a change listener on the results that forwards
 * deletions, insertions and changes to the RecyclerView as range notifications. It also takes the
 * click listener from the context it is given. Tapping a row hands the report's internal number
 * back to that listener.
 */
package com.zenrarel.qdf.expensereports.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.cds_androidtokens.R;
import com.zenrarel.qdf.expensereports.model.ExpenseReport;
import com.zenrarel.qualiacmodule.databinding.ThreeLineListItemBinding;
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;

import timber.log.Timber;

public class ExpenseReportToSubmitAdapter extends RecyclerView.Adapter<ThreeLinesListItemHolderBinding> {

    private final Context mContext;
    /**
     * Live results whose size and order drive getItemCount and the positions used in
     * onBindViewHolder.
     */
    private final RealmResults<ExpenseReport> mExpenseReport;
    private OnExpenseReportToSubmitListener listener;

    public ExpenseReportToSubmitAdapter(Context context, RealmResults<ExpenseReport> expenseReportRealmResults) {
        this.mContext = context;
        this.mExpenseReport = expenseReportRealmResults;
        mExpenseReport.addChangeListener((ExpenseReport, changeSet) -> {
            // Deletion ranges are notified from last to first so that removing a later range never
            // shifts the start index of an earlier one; for example, with ranges starting at 2 and
            // 7, removing 7 first leaves index 2 still valid.
            for (int i = changeSet.getDeletionRanges().length - 1; i >= 0; i--) {
                OrderedCollectionChangeSet.Range range = changeSet.getDeletionRanges()[i];
                notifyItemRangeRemoved(range.startIndex, range.length);
            }

            for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
                notifyItemRangeInserted(range.startIndex, range.length);
            }

            for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
                notifyItemRangeChanged(range.startIndex, range.length);
            }
        });
        try {
            // The context is expected to implement the listener interface; if the cast fails, the
            // error is logged and the listener field stays null.
            this.listener = (OnExpenseReportToSubmitListener) context;
        } catch (Exception e) {
            Timber.e("%s musts implements OnExpenseReportToSubmitListener", mContext);
        }
    }

    @Override
    public void onBindViewHolder(ThreeLinesListItemHolderBinding holder, int position) {
        ExpenseReport expenseReport = mExpenseReport.get(position);
        if (expenseReport != null) {
            String period = expenseReport.printPeriod(mContext);
            // An empty period is passed as null so that line is treated as absent rather than as
            // an empty string; the last argument is a color resource.
            ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel threeLinesListItemHolderBindingViewModel = new ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel(null, null, null, expenseReport.printDescription(), null, !TextUtils.isEmpty(period) ? period : null, null, null, R.color.cds_color_brand_neutral_90);
            holder.bind(threeLinesListItemHolderBindingViewModel, v -> listener.onClickExpenseReport(expenseReport.getInternalNumber()), null);

            // The activated state mirrors the temporary submit selection, so a selection change
            // shows only after the row is rebound, for example through notifyItemRangeChanged from
            // the change listener.
            holder.itemView.setActivated(expenseReport.isTemporaryCheckedForSubmit());
        }
    }

    @Override
    public ThreeLinesListItemHolderBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreeLinesListItemHolderBinding(ThreeLineListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // Null results are reported as an empty list.
        if (mExpenseReport != null) {
            return mExpenseReport.size();
        } else {
            return 0;
        }
    }

    public interface OnExpenseReportToSubmitListener {
        void onClickExpenseReport(String number);
    }
}
