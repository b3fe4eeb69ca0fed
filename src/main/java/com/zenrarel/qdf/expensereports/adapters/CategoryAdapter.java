/*
 * Shows expense categories in a RecyclerView, where each row is a parent category, a child
 * category or a button leading back to the parent level. Rows are bound to
 * SingleLineListItemHolderBinding views with an icon, a label, an optional chevron and a colored
 * round-icon background. Taps are reported to an OnAddExpenseSelectCategoryListener obtained from
 * the Context passed in. The adapter also tracks one selected child row in selectedPos and redraws
 * the old and new rows when a child is tapped.
 */
package com.zenrarel.qdf.expensereports.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.model.Category;
import com.zenrarel.qdf.expensereports.model.ui.CategoryOrCategoryParent;
import com.zenrarel.qdf.expensereports.utils.ExpensesUtils;
import com.zenrarel.qualiacmodule.databinding.SingleLineListItemBinding;
import com.zenrarel.qualiacmodule.holder.SingleLineListItemHolderBinding;
import com.zenrarel.qualiacmodule.utils.RegexUtils;
import com.zenrarel.qualiacmodule.utils.ui.DrawableUtils;

import java.util.List;

import timber.log.Timber;

public class CategoryAdapter extends RecyclerView.Adapter<SingleLineListItemHolderBinding> {

    private List<CategoryOrCategoryParent> mCategories;
    /**
     * NO_POSITION means no row is selected; any other value is the adapter position drawn as
     * selected.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private OnAddExpenseSelectCategoryListener listener = null;

    public CategoryAdapter(Context listener, List<CategoryOrCategoryParent> categories) {
        mCategories = categories;
        // The Context is cast to the listener; if it does not implement the interface, the error
        // is logged and listener stays null.
        try {
            this.listener = (OnAddExpenseSelectCategoryListener) listener;
        } catch (Exception e) {
            Timber.e("%s must implements OnAddExpenseSelectCategoryListener",listener);
        }
    }

    @Override
    public SingleLineListItemHolderBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleLineListItemHolderBinding(
                SingleLineListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SingleLineListItemHolderBinding holder, int position) {
        CategoryOrCategoryParent categoryOrCategoryParent = mCategories.get(position);
        Context context = holder.itemView.getContext();
        if (categoryOrCategoryParent.isParentCategory() || categoryOrCategoryParent.isCategory()) {
            onBindCategory(holder, position, categoryOrCategoryParent, context);
        } else {
            onBindBackToParentCategoryButton(holder, categoryOrCategoryParent);
        }
    }

    private void onBindBackToParentCategoryButton(SingleLineListItemHolderBinding holder,
                                                  CategoryOrCategoryParent categoryOrCategoryParent) {
        holder.bind(new SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel(
                R.drawable.ic_chevron_left_color_primary,
                null, categoryOrCategoryParent.getBackToParentCategory(),
                null,
                false,
                true), view -> {
            listener.onPressBackToParentCategory();
        });
        // A recycled holder may still carry a colored category background, so the round-icon
        // background is cleared for the back row.
        holder.getBinding().singleLineListItemRoundIcon.setBackground(null);
    }

    private void onBindCategory(SingleLineListItemHolderBinding holder,
                                int position,
                                CategoryOrCategoryParent categoryOrCategoryParent,
                                Context context) {
        // Parent rows take the parent picture name and parent name; child rows take the picture
        // name and the description.
        boolean isParent = categoryOrCategoryParent.getParentCategory() != null;
        Category categoryToBind = isParent
                ?
                categoryOrCategoryParent.getParentCategory()
                :
                categoryOrCategoryParent.getCategory();
        // With no category object, the row content is left unbound, but its selected state is
        // still updated below.
        if (categoryToBind != null) {
            String pictureName = isParent
                    ?
                    categoryToBind.getParentPictureName()
                    :
                    categoryToBind.getPictureName();
            // Rows where isParentCategory is true get no chevron; all other rows get the
            // primary-color chevron.
            Integer chevronIcon = categoryOrCategoryParent.isParentCategory() ? null : com.zenrarel.qualiacmodule.R.drawable.ic_chevron_color_primary;
            // The last two flags mark the first row and the last row; in a list of 3 they are true
            // at positions 0 and 2.
            holder.bind(new SingleLineListItemHolderBinding.SingleLineListItemHolderBindingViewModel(
                            ExpensesUtils.Companion.getExpenseIconFromPictureName(pictureName),
                            null,
                            isParent ? categoryToBind.getParentCategoryName() : categoryToBind.getDescription(),
                            chevronIcon,
                            position == 0,
                            position == mCategories.size() - 1),
                    getCategoryClickListener(categoryOrCategoryParent, holder, position));
            String categoryColor = categoryToBind.getColor();
            // The color is used only when it is non-null and passes the RGB check, so
            // Color.parseColor never receives an unchecked value; otherwise the background falls
            // back to grey.
            GradientDrawable shape = (categoryColor != null && RegexUtils.INSTANCE.matchRGBColor(categoryColor))
                    ? DrawableUtils.INSTANCE.getDrawableShapeUnknownColor(
                    context,
                    4,
                    Color.parseColor(categoryColor))
                    : DrawableUtils.INSTANCE.getDrawableShape(
                    context,
                    4,
                    com.zenrarel.qualiacmodule.R.color.grey);
            holder.getBinding().singleLineListItemRoundIcon.setBackground(shape);
        }
        holder.itemView.setSelected(selectedPos != RecyclerView.NO_POSITION && selectedPos == position);
    }

    private View.OnClickListener getCategoryClickListener(CategoryOrCategoryParent categoryOrCategoryParent,
                                                          SingleLineListItemHolderBinding holder,
                                                          int position) {
        // A parent tap only reports the parent name and leaves the selection alone; a child tap
        // moves the selection.
        return view -> {
            if (categoryOrCategoryParent.isParentCategory()) {
                listener.onParentCategorySelected(categoryOrCategoryParent.getParentCategory().getParentCategoryName());
            } else if (categoryOrCategoryParent.isCategory()) {
                // Redraws the old row and then the new one; with row 2 selected and row 5 tapped,
                // row 2 is redrawn unselected and row 5 selected.
                notifyItemChanged(selectedPos);
                // Uses the holder's current adapter position, while the callback below gets the
                // position captured at bind time; these differ if rows moved after binding.
                selectedPos = holder.getAdapterPosition();
                notifyItemChanged(selectedPos);
                listener.onChildCategorySelected(categoryOrCategoryParent.getCategory().getCode(), position);
            }
        };
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    /**
     * Only swaps the list and makes no notify call, so the caller must refresh the adapter.
     */
    public void setCategories(List<CategoryOrCategoryParent> categories) {
        mCategories = categories;
    }

    /**
     * Like setCategories, this changes nothing on screen until the adapter is refreshed.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public interface OnAddExpenseSelectCategoryListener {
        void onPressBackToParentCategory();

        void onParentCategorySelected(String parentCategory);

        void onChildCategorySelected(String categoryCode, int parentCategoryPosition);
    }
}
