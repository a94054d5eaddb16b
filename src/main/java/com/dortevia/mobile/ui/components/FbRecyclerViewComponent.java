/*
 * List screen wrapper: a RecyclerView inside a swipe-to-refresh layout, with an optional sort bar
 * and a loading view that also serves as the empty-state and error display. setAdapter links the
 * adapter back to updateView. After that, each adapter.updateList call switches between the list
 * and the empty animation and picks the empty-state title from the FbRecyclerViewTypeConst entry.
 * The sort bar and pull-to-refresh stay off until getSortComponent or setOnRefreshListener turns
 * them on.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.FbRecyclerViewComponentBinding;

public class FbRecyclerViewComponent extends ConstraintLayout {

    FbRecyclerViewTypeConst fbRecyclerViewTypeConst;
    boolean usingSortComponent;
    private FbRecyclerViewComponentBinding binding;

    public FbRecyclerViewComponent(Context context) {
        super(context);
        init(null);
    }

    public FbRecyclerViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FbRecyclerViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflates into this layout and then binds the children; a vertical linear layout manager
        // is the default until setLayoutManager replaces it.
        binding = FbRecyclerViewComponentBinding.bind(inflate(getContext(), R.layout.fb_recycler_view_component, this));
        binding.listItems.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh stays off until setOnRefreshListener enables it.
        binding.swipeRefresh.setEnabled(false);

        // Attribute index 0 of the styleable is read as a string resource for the loading title; 0
        // means unset and leaves the title alone. The constructor without attrs passes null here.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FbRecyclerViewComponent);
        int description = a.getResourceId(0, 0);
        if (description > 0)
            binding.loading.setTitle(description);
        a.recycle();
    }

    public <T extends FbRecyclerViewAdapter<?>> void setAdapter(T adapter, FbRecyclerViewTypeConst fbRecyclerViewTypeConst, boolean updateView) {
        this.fbRecyclerViewTypeConst = fbRecyclerViewTypeConst;
        if (fbRecyclerViewTypeConst != null && fbRecyclerViewTypeConst.getDefaultLabel() > 0)
            binding.loading.setTitle(fbRecyclerViewTypeConst.getDefaultLabel());

        // The method reference makes the adapter's updateList feed its item count into updateView.
        adapter.setFbRecyclerViewListener(this::updateView);
        binding.listItems.setAdapter(adapter);

        // Sets the empty or list state at once, for an adapter that already holds items.
        if (updateView)
            updateView(adapter.getItemCount(), false);
    }

    public <T extends FbRecyclerViewAdapter<?>> void setAdapter(T adapter, FbRecyclerViewTypeConst fbRecyclerViewTypeConst, boolean updateView, boolean isSearchUpdate) {
        setAdapter(adapter, fbRecyclerViewTypeConst, updateView);
        // When both flags are true, updateView runs twice, first as non-search and then as search,
        // so the search label is the one left showing.
        if (updateView && isSearchUpdate)
            updateView(adapter.getItemCount(), true);
    }

    public void updateView(int itemCount, boolean isSearch) {
        // Search results use emptyLabel and other updates use defaultLabel; a 0 label keeps the
        // current title, so a search on MAIN_MENU keeps its default text.
        if (fbRecyclerViewTypeConst != null) {
            if (isSearch) {
                if (fbRecyclerViewTypeConst.getEmptyLabel() > 0)
                    binding.loading.setTitle(fbRecyclerViewTypeConst.getEmptyLabel());
            } else if (fbRecyclerViewTypeConst.getDefaultLabel() > 0)
                binding.loading.setTitle(fbRecyclerViewTypeConst.getDefaultLabel());
        }

        if (itemCount == 0) {
            binding.listItems.setVisibility(GONE);
            binding.sortComponent.setVisibility(GONE);
            binding.loading.playAnimation();
        } else {
            // The sort bar comes back only if getSortComponent has been called; an empty list
            // hides it either way.
            if (usingSortComponent)
                binding.sortComponent.setVisibility(VISIBLE);
            binding.listItems.setVisibility(VISIBLE);
            binding.loading.cancelAnimation();
        }

        // Ends any pull-to-refresh spinner, whatever the count.
        binding.swipeRefresh.setRefreshing(false);
    }

    public SortComponent getSortComponent() {
        usingSortComponent = true;
        binding.sortComponent.setVisibility(View.VISIBLE);
        return binding.sortComponent;
    }

    public void setDescription(@StringRes int description) {
        binding.loading.setTitle(description);
    }

    /**
     * Swaps in the error animation and hides the list; a null subtitle leaves the previous
     * subtitle unchanged.
     */
    public void displayError(String title, String subTitle) {
        binding.loading.setTitle(title);
        if (subTitle != null)
            binding.loading.setSubtitle(subTitle);
        binding.loading.setAnimationResource(R.raw.error);
        binding.loading.setMarginBetweenImageTitle(-50);
        binding.loading.playAnimation();
        binding.listItems.setVisibility(GONE);
    }

    public void displayError(@StringRes int title, @StringRes int subTitle) {
        // A subtitle id of 0 is passed on as null, so no subtitle is set.
        displayError(getContext().getResources().getString(title), subTitle != 0 ? getContext().getResources().getString(subTitle) : null);
    }

    public void setActionButton(@StringRes int title, OnClickListener onClickListener) {
        binding.loading.setButtonAction(title, onClickListener);
    }

    public RecyclerView getRecyclerView() {
        return binding.listItems;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setOnRefreshListener(onRefreshListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.listItems.setLayoutManager(layoutManager);
    }
}
