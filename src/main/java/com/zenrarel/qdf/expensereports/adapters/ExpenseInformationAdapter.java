/*
 * Feeds a read-only RecyclerView for one expense: a card listing the expense's form values as
 * dynamic informations, section titles, and guest items. Every bind reloads the expense from the
 * default Realm by internal number and binds nothing if it is missing. When the card is bound, the
 * currency, zone and vehicle results given to the constructor are converted to key/value lists.
 * With the user's default currency, they let ExpenseFormConverter build the expense form, which is
 * then turned into display entries.
 */
package com.zenrarel.qdf.expensereports.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.model.Currency;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.Guest;
import com.zenrarel.qdf.expensereports.model.Vehicle;
import com.zenrarel.qdf.expensereports.model.Zone;
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager;
import com.zenrarel.qdf.expensereports.model.ui.ExpenseInformation;
import com.zenrarel.qdf.expensereports.utils.ExpenseFormConverter;
import com.zenrarel.qualiacmodule.databinding.ThreeLineListItemBinding;
import com.zenrarel.qualiacmodule.holder.DynamicInformationsHolder;
import com.zenrarel.qualiacmodule.holder.SectionHolder;
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding;
import com.zenrarel.qualiacmodule.model.DynamicFormField;
import com.zenrarel.qualiacmodule.model.DynamicInformation;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.utils.DynamicInformationUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ExpenseInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids; unflagged rows fall back to the section holder.
     */
    private static final int TYPE_DYNAMIC_INFORMATION = 1, TYPE_SECTION = 2, TYPE_GUEST = 3;

    private final String mExpenseInternalNumber;
    /**
     * The reference is final with no setter, so this list object serves the adapter for its whole
     * life; a null list shows no rows.
     */
    private final List<ExpenseInformation> mExpenseInformations;
    private final Activity mContext;
    private final ViewGroup mContainer;

    /**
     * Realm query results used as option lists for the expense form; they are converted again on
     * each bind of the information card.
     */
    private final RealmResults<Currency> currencies;
    private final RealmResults<Zone> zones;
    private final RealmResults<Vehicle> vehicles;
    /**
     * Passed to the form converter together with the option lists.
     */
    private final String userDefaultCurrency;

    public ExpenseInformationAdapter(Activity context, List<ExpenseInformation> expenseInformations,
                                     String expenseInternalNumber, ViewGroup container, RealmResults<Currency> currencies,
                                     RealmResults<Zone> zones, RealmResults<Vehicle> vehicles, String userDefaultCurrency) {
        this.mContext = context;
        this.mExpenseInformations = expenseInformations;
        this.mExpenseInternalNumber = expenseInternalNumber;
        this.mContainer = container;

        this.currencies = currencies;
        this.zones = zones;
        this.vehicles = vehicles;
        this.userDefaultCurrency = userDefaultCurrency;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        ExpenseInformation expenseInformation = mExpenseInformations.get(position);
        // Checked in the order dynamic information, section, guest. A row matching none gets a
        // section holder, but onBindViewHolder binds nothing into it.
        if (expenseInformation.isDynamicInformation()) {
            return TYPE_DYNAMIC_INFORMATION;
        } else if (expenseInformation.isSection()) {
            return TYPE_SECTION;
        } else if (expenseInformation.isGuest()) {
            return TYPE_GUEST;
        } else {
            return TYPE_SECTION;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DYNAMIC_INFORMATION:
                return getInformationsLayout(parent);
            case TYPE_GUEST:
                return getGuestLayout(parent);
            default:
                return getSectionLayout(parent);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpenseInformation information = mExpenseInformations.get(position);

        // Fetched on each bind so the card matches the stored expense; a missing expense leaves
        // the holder untouched.
        Expense expense = ExpensesManager.INSTANCE.getExpense(Realm.getDefaultInstance(), mExpenseInternalNumber);
        if (expense != null) {
            if (information.isDynamicInformation()) {
                onBindDynamicInformations(holder, expense);
            } else if (information.isGuest()) {
                onBindGuest(holder, information.getGuest());
            } else if (information.isSection()) {
                onBindSectionHolder(holder, information.getSection());
            }
        }
    }

    private void onBindDynamicInformations(RecyclerView.ViewHolder holder, Expense expense) {
        DynamicInformationsHolder dynamicInformationsHolder = (DynamicInformationsHolder) holder;

        // Binding is skipped when the holder has no parent layout.
        if(dynamicInformationsHolder.parentLayout != null) {
            // The one-element array carries the entry count into getDynamicInformationLayout.
            int[] numberOfInformations = new int[1];

            List<KeyValueObject> currenciesObjectList = Currency.Companion.toKeyValueObjects(currencies);
            List<KeyValueObject> vehicleObjects = Vehicle.Companion.toKeyValueObjects(vehicles);
            List<KeyValueObject> zoneObjects = Zone.Companion.toKeyValueObjects(zones);

            // Builds the expense's form fields from the stored expense and the option lists, then
            // converts them into DynamicInformation entries for display.
            List<DynamicFormField> dynamicFormFields = ExpenseFormConverter.Companion.getFormForExpense(mContext, expense, false, currenciesObjectList, vehicleObjects, zoneObjects, userDefaultCurrency);
            List<DynamicInformation> expenseInformationsList = DynamicFormField.toDynamicInformationsList(dynamicFormFields);

            numberOfInformations[0] = expenseInformationsList.size();

            // Clearing first stops a recycled card from keeping its previous layout.
            dynamicInformationsHolder.parentLayout.removeAllViews();
            dynamicInformationsHolder.parentLayout.addView(DynamicInformationUtil.INSTANCE.getDynamicInformationLayout(mContext, LayoutInflater.from(mContext), mContainer, expenseInformationsList, 1, numberOfInformations, false, false, null));
        }
    }

    private void onBindGuest(RecyclerView.ViewHolder holder, Guest guest) {
        ThreeLinesListItemHolderBinding threeLinesListItemHolderBinding = (ThreeLinesListItemHolderBinding) holder;
        // No click listener is passed, so this adapter attaches no guest action.
        GuestAdapterUtils.INSTANCE.bindGuest(threeLinesListItemHolderBinding, guest, null);
    }

    private void onBindSectionHolder(RecyclerView.ViewHolder holder, String section) {
        SectionHolder sectionHolder = (SectionHolder) holder;
        // Sets only the section title on the section holder.
        sectionHolder.textView.setText(section);
    }

    private RecyclerView.ViewHolder getSectionLayout(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_information_section, parent, false);
        return new SectionHolder(layout);
    }


    private RecyclerView.ViewHolder getInformationsLayout(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_with_linearlayout, parent, false);
        return new DynamicInformationsHolder(layout);
    }

    private RecyclerView.ViewHolder getGuestLayout(ViewGroup parent) {
        ThreeLineListItemBinding layout = ThreeLineListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThreeLinesListItemHolderBinding(layout);
    }

    @Override
    public int getItemCount() {
        return (mExpenseInformations != null ? mExpenseInformations.size() : 0);
    }
}
