/*
 * Feeds a RecyclerView for an expense's guests from ExpenseGuestInformation rows: a card with the
 * expense nature description, a section header with an add button, and one item per guest.
 * getItemViewType picks the holder from the row flags and onBindViewHolder fills it. Guest rows
 * load their Guest from the default Realm by internal number. Adding and deleting guests happen in
 * the host activity through OnExpenseGuestsListener, reached from the header button and from each
 * guest's popup menu.
 */
package com.zenrarel.qdf.expensereports.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.model.Guest;
import com.zenrarel.qdf.expensereports.model.managers.GuestManager;
import com.zenrarel.qdf.expensereports.model.ui.ExpenseGuestInformation;
import com.zenrarel.qualiacmodule.databinding.SectionWithButtonLayoutBinding;
import com.zenrarel.qualiacmodule.databinding.ThreeLineListItemBinding;
import com.zenrarel.qualiacmodule.holder.DynamicInformationsHolder;
import com.zenrarel.qualiacmodule.holder.SectionWithButtonHolderBinding;
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding;
import com.zenrarel.qualiacmodule.model.DynamicInformation;
import com.zenrarel.qualiacmodule.model.KeyValueObject;
import com.zenrarel.qualiacmodule.utils.DynamicInformationUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExpenseGuestInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids; an unrecognised row falls back to the section-with-button holder.
     */
    private static final int TYPE_NATURE_DESCRIPTION = 1, TYPE_GUEST_SECTION_WITH_BUTTON = 2, TYPE_GUEST = 3;
    private List<ExpenseGuestInformation> mGuestInformations;
    private final Activity mContext;
    private final ViewGroup mContainer;

    /**
     * Set to the host activity when it implements OnExpenseGuestsListener; stays null when the
     * constructor's cast fails, which is only logged.
     */
    private OnExpenseGuestsListener listener;


    public ExpenseGuestInformationAdapter(Activity context, List<ExpenseGuestInformation> guestInformations, ViewGroup container) {
        this.mContext = context;
        this.mGuestInformations = guestInformations;
        this.mContainer = container;

        try {
            listener = (OnExpenseGuestsListener) this.mContext;
        } catch (Exception e) {
            Timber.e("%s must implements OnExpenseGuestsListener", context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpenseGuestInformation guestInformation = mGuestInformations.get(position);
        // Bind tests guest before section, while getItemViewType tests section before guest, so
        // each row is expected to set only one of these flags.
        if (guestInformation.isNatureDescription()) {
            onBindNatureDescription(holder, guestInformation);
        } else if (guestInformation.isGuest()) {
            onBindGuest(holder, guestInformation.getGuestInternalNumber());
        } else if (guestInformation.isGuestSection()) {
            onBindSectionHolder(holder, guestInformation.getGuestSectionWithButton());
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        ExpenseGuestInformation guest = mGuestInformations.get(position);
        // Priority is nature description, then section, then guest. A row with no flag gets a
        // section holder that onBindViewHolder leaves unbound.
        if (guest.isNatureDescription()) {
            return TYPE_NATURE_DESCRIPTION;
        } else if (guest.isGuestSection()) {
            return TYPE_GUEST_SECTION_WITH_BUTTON;
        } else if (guest.isGuest()) {
            return TYPE_GUEST;
        } else {
            return TYPE_GUEST_SECTION_WITH_BUTTON;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NATURE_DESCRIPTION:
                return getNatureDescriptionLayout(parent);
            case TYPE_GUEST:
                return getGuestLayout(parent);
            default:
                return getSectionWithButtonLayout(parent);
        }
    }

    private RecyclerView.ViewHolder getSectionWithButtonLayout(ViewGroup parent) {
        SectionWithButtonLayoutBinding layout = SectionWithButtonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionWithButtonHolderBinding(layout);
    }

    private RecyclerView.ViewHolder getNatureDescriptionLayout(ViewGroup parent) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_with_linearlayout, parent, false);
        return new DynamicInformationsHolder(layout);
    }

    private RecyclerView.ViewHolder getGuestLayout(ViewGroup parent) {
        ThreeLineListItemBinding layout = ThreeLineListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThreeLinesListItemHolderBinding(layout);
    }



    private void onBindNatureDescription(RecyclerView.ViewHolder holder, ExpenseGuestInformation guestInformation) {
        DynamicInformationsHolder dynamicInformationsHolder = (DynamicInformationsHolder) holder;

        // Binding is skipped when the holder has no parent layout.
        if(dynamicInformationsHolder.parentLayout != null) {
            List<DynamicInformation> informationList = new ArrayList<>();
            // A single key/value entry: the localized nature title as key and the expense's nature
            // description as value.
            informationList.add(new DynamicInformation(new KeyValueObject(mContext.getString(R.string.nature_title), guestInformation.getExpenseNatureDescription()), -1));
            // The count is fixed at 1 to match the one entry in informationList.
            int[] numberOfInformations = {1};

            // Clearing before adding keeps a recycled card from holding two layouts.
            dynamicInformationsHolder.parentLayout.removeAllViews();
            dynamicInformationsHolder.parentLayout.addView(DynamicInformationUtil.INSTANCE.getDynamicInformationLayout(mContext, LayoutInflater.from(mContext), mContainer, informationList, 1, numberOfInformations, false, false, null));
        }
    }

    private void showPopupMenu(Context context, ImageView btnMore, Guest guest) {
        PopupMenu popupMenu = new PopupMenu(context, btnMore);
        popupMenu.getMenuInflater().inflate(R.menu.menu_guest, popupMenu.getMenu());
        // The listener ignores which item was picked, so any item of menu_guest deletes this
        // guest; returning true marks the click handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            listener.onDeleteGuest(guest);
            return true;
        });
        popupMenu.show();
    }


    private void onBindGuest(RecyclerView.ViewHolder holder, String guestInternalNumber) {
        // A guest missing from Realm leaves the recycled holder as it was.
        Guest guest = GuestManager.INSTANCE.getGuest(Realm.getDefaultInstance(), guestInternalNumber);
        if(guest != null) {
            ThreeLinesListItemHolderBinding threeLinesListItemHolderBinding = (ThreeLinesListItemHolderBinding) holder;

            // The more button opens the delete popup for this guest.
            GuestAdapterUtils.INSTANCE.bindGuest(threeLinesListItemHolderBinding, guest, v -> showPopupMenu(mContext, threeLinesListItemHolderBinding.getBinding().threeLineListItemButtonMore, guest));
        }
    }

    private void onBindSectionHolder(RecyclerView.ViewHolder holder, String guestSection) {
        SectionWithButtonHolderBinding sectionWithButtonHolder = (SectionWithButtonHolderBinding) holder;

        // The header shows the section title and an Add button with a plus icon; its click asks
        // the activity to add a guest.
        sectionWithButtonHolder.bind( new SectionWithButtonHolderBinding.SectionWithButtonHolderBindingViewModel(
                guestSection,
                mContext.getString(com.zenrarel.qualiacmodule.R.string.add),
                com.zenrarel.qualiacmodule.R.drawable.ic_plus_color_primary), (v) -> listener.onClickAddGuest());
    }

    @Override
    public int getItemCount() {
        return (mGuestInformations != null ? mGuestInformations.size() : 0);
    }

    /**
     * Swaps the list only; no change notification is sent.
     */
    public void setGuestInformations(List<ExpenseGuestInformation> guests) {
        this.mGuestInformations = guests;
    }

    public interface OnExpenseGuestsListener {
        void onClickAddGuest();

        void onDeleteGuest(Guest guest);
    }
}
