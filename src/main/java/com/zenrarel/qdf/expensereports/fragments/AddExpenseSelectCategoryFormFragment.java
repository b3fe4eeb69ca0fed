/*
 * Shows category choices for a new expense as two lists: parent categories, and the child
 * categories of a chosen parent. The fragment shares AddExpenseViewModel with its activity. When
 * the view model's parent-category value is non-null, the child list is refreshed; when it is
 * null, the parent list is refreshed. Both refreshes go through getCategoryAdapter, which refills
 * one CategoryAdapter with viewModel.getDisplayedCategories and attaches it to the list being
 * shown. A delayed transition animates the change.
 */
package com.zenrarel.qdf.expensereports.fragments;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrarel.qdf.expensereports.R;
import com.zenrarel.qdf.expensereports.adapters.CategoryAdapter;
import com.zenrarel.qdf.expensereports.databinding.FragmentAddExpenseFormBinding;
import com.zenrarel.qdf.expensereports.model.ui.CategoryOrCategoryParent;
import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel;
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder;
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration;
import com.zenrarel.qualiacmodule.utils.ui.RecyclerViewUtils;

import io.realm.Realm;

import java.util.List;

public class AddExpenseSelectCategoryFormFragment extends Fragment {

    private FragmentAddExpenseFormBinding binding;
    private AddExpenseViewModel viewModel;

    public AddExpenseSelectCategoryFormFragment() {}

    public static AddExpenseSelectCategoryFormFragment getInstance() {
        return new AddExpenseSelectCategoryFormFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares the view model and its selected parent
        // with anything else that asks the same activity for AddExpenseViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(AddExpenseViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentAddExpenseFormBinding.inflate(inflater, container, false);
        // Gives the layout's data-binding expressions access to the view model.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.frameLayoutChildCategories.setVisibility(View.GONE);

        // Both recyclers get their layout managers here, before the observer set up in subscribeUI
        // attaches any adapter.
        initRecyclers(view);
        subscribeUI();
    }

    private void initRecyclers(final View fragmentView) {
        // init parent categories recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.fragmentAddExpenseFormRecyclerParentCategories.setLayoutManager(layoutManager);

        // init children categories recycler
        LinearLayoutManager layoutManagerChild = new LinearLayoutManager(getActivity());
        binding.fragmentAddExpenseFormRecyclerCategories.setLayoutManager(layoutManagerChild);

        // add vertical space
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(1);
        binding.fragmentAddExpenseFormRecyclerParentCategories.addItemDecoration(decoration);
        binding.fragmentAddExpenseFormRecyclerCategories.addItemDecoration(decoration);

        // init empty view layout
        binding.fragmentAddExpenseFormRecyclerParentCategories.setEmptyView(RecyclerViewUtils.INSTANCE.initEmptyView(fragmentView, R.id.fragment_add_expense_form_list_empty, new EmptyViewHolder.EmptyViewHolderViewModel(null, getString(R.string.no_category), getString(R.string.you_will_find_categories), false)));
    }

    private void subscribeUI() {
        // observe current parent id
        viewModel.getParentCategoryObservable().observe(getViewLifecycleOwner(), s -> {
            // A non-null value means a parent category is selected.
            if (s != null) {
                // we should display children
                displayChildCategories();
            } else {
                // we should display parents
                displayParentCategories();
            }
        });
    }

    private void displayChildCategories() {
        // animate
        TransitionManager.beginDelayedTransition(binding.frameLayoutParentCategories);

        // display children recycler
        setChildrenRecyclerAdapter();
    }

    private void displayParentCategories() {
        // animate
        TransitionManager.beginDelayedTransition(binding.frameLayoutParentCategories);

        // display parent recycler
        setParentRecyclerAdapter();
    }

    private void setParentRecyclerAdapter() {
        // get and update adapter
        CategoryAdapter categoryAdapter = getCategoryAdapter();
        // -1 clears any highlighted row, since no child is selected while the parents are shown.
        categoryAdapter.setSelectedPos(-1);

        // set adapter
        binding.fragmentAddExpenseFormRecyclerParentCategories.setAdapter(categoryAdapter);
    }

    private void setChildrenRecyclerAdapter() {
        // get and update adapter
        CategoryAdapter categoryAdapter = getCategoryAdapter();
        // Restores the child row the view model remembers as selected, so returning to the child
        // list keeps the highlight.
        categoryAdapter.setSelectedPos(viewModel.getChildCategoryPosition());

        // set adapter
        binding.fragmentAddExpenseFormRecyclerCategories.setAdapter(categoryAdapter);
    }

    /**
     * Always looks for the adapter on the parent recycler, even when the result is attached to the
     * child recycler. If the parent recycler has no adapter yet, a new one is created. So when the
     * child list is shown first, the next call creates a fresh adapter again.
     */
    private CategoryAdapter getCategoryAdapter() {
        // gets current adapter
        CategoryAdapter categoryAdapter = (CategoryAdapter) binding.fragmentAddExpenseFormRecyclerParentCategories.getAdapter();

        // create data
        List<CategoryOrCategoryParent> dataSet = viewModel.getDisplayedCategories(Realm.getDefaultInstance());

        if (categoryAdapter != null) {
            categoryAdapter.setCategories(dataSet);
            // A full rebind, since no per-item change is computed.
            categoryAdapter.notifyDataSetChanged();
        } else {
            // create a new category adapter
            categoryAdapter = new CategoryAdapter(requireContext(), dataSet);
        }

        return categoryAdapter;
    }
}
