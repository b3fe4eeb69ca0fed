/*
 * Lists an expense report's information rows in one recycler, for review before submission or as a
 * detail view, using the activity-scoped SubmitExpenseReportViewModel. onCreateView inflates the
 * layout, then builds the recycler and its adapter from the view model's current list, the
 * report's internal number and the submission and refused flags. onViewCreated observes the
 * report-information LiveData. On each emission, the view model's current list is pushed into the
 * existing adapter and redrawn, so the adapter is built once per view and only its data changes
 * afterwards.
 */
package com.zenrarel.qdf.expensereports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrarel.qdf.expensereports.adapters.DetailOrSubmitExpenseReportInformationsAdapter;
import com.zenrarel.qdf.expensereports.databinding.FragmentSubmitExpenseBinding;
import com.zenrarel.qdf.expensereports.model.ui.SubmitExpensesInformation;
import com.zenrarel.qdf.expensereports.viewModel.SubmitExpenseReportViewModel;
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration;

import java.util.List;

public class DetailOrSubmitExpenseReportFragment extends Fragment {

    private FragmentSubmitExpenseBinding binding;
    private SubmitExpenseReportViewModel viewModel;

    public DetailOrSubmitExpenseReportFragment() {}

    public static DetailOrSubmitExpenseReportFragment getInstance() {
        return new DetailOrSubmitExpenseReportFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the view model with the host activity, so data loaded there is visible here.
        viewModel = new ViewModelProvider(requireActivity()).get(SubmitExpenseReportViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentSubmitExpenseBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The adapter must exist before the observer in onViewCreated fires, or updateRecycler
        // would find none. container is passed through to the adapter and can be null when the
        // fragment has no parent view.
        initRecycler(container);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The emitted list is ignored; updateRecycler reads the current list through the view
        // model's getter instead.
        viewModel.getExpenseReportSubmitInformationObservable().observe(getViewLifecycleOwner(), list -> updateRecycler());
    }

    private void updateRecycler() {
        final DetailOrSubmitExpenseReportInformationsAdapter adapter = (DetailOrSubmitExpenseReportInformationsAdapter) binding.fragmentSubmitExpenseRecycler.getAdapter();
        // Skips the update if no adapter is attached.
        if (adapter != null) {
            adapter.setData(viewModel.getExpenseReportSubmitInformation());
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecycler(final ViewGroup container) {
        // init recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.fragmentSubmitExpenseRecycler.setLayoutManager(layoutManager);

        // add vertical space
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(1);
        binding.fragmentSubmitExpenseRecycler.addItemDecoration(decoration);

        setRecyclerAdapter(container);
    }

    private void setRecyclerAdapter(final ViewGroup container) {
        final List<SubmitExpensesInformation> dataSet = viewModel.getExpenseReportSubmitInformation();
        // The internal number and the submission and refused flags are read once, here. An
        // emission of the information list updates only the data, not these values.
        binding.fragmentSubmitExpenseRecycler.setAdapter(new DetailOrSubmitExpenseReportInformationsAdapter(getActivity(), viewModel.getExpenseReportInternalNumber(), dataSet, container, viewModel.getMIsForSubmission(), viewModel.getMIsRefused()));
    }
}
