/*
 * Connects a part search screen's binding to a listener. Keyboard search or enter, the clear
 * icons, a part type choice and the active filter each call executeSearch(true). init ends with
 * one search that uses the caller's forceNetworkSearch flag. In inventory mode the type, active
 * and advanced controls are hidden and get no listeners. Otherwise the advanced section's expanded
 * state is restored from settings and saved on every toggle.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.FragmentPartSearchBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;

import java.util.Arrays;

public class PartSearchController {
    public static void init(Context context, FragmentPartSearchBinding binding, boolean forceNetworkSearch, boolean inventorySearch, PartSearchControllerInterface listener) {
        binding.txtPartNum.setOnEditorActionListener(getSearchListener(listener));
        binding.txtDescription.setOnEditorActionListener(getSearchListener(listener));
        // Clearing a field immediately runs the search again with the emptied criterion.
        binding.layoutPartNum.setEndIconOnClickListener((v) -> {
            binding.txtPartNum.clear(true);
            listener.executeSearch(true);
        });
        binding.layoutDescription.setEndIconOnClickListener((v) -> {
            binding.txtDescription.clear(true);
            listener.executeSearch(true);
        });
        if (inventorySearch) {
            binding.layoutPartType.setVisibility(View.GONE);
            binding.rdoGroupActive.setVisibility(View.GONE);
            binding.btnAdvanceSearch.setVisibility(View.GONE);
        } else {
            // mutate() gives this drawable its own state, so tinting it does not recolour other
            // uses of the same icon.
            Drawable searchMinusDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_magnifying_minus, context.getTheme()).mutate();
            DrawableCompat.setTint(searchMinusDrawable, ResourcesCompat.getColor(context.getResources(), R.color.light_accent_color, context.getTheme()));
            boolean isExpanded = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_PART_ADV_SEARCH_EXPANDED);
            // Restores the saved state without animation, so the screen opens already expanded or
            // collapsed.
            toggleCollapse(context, binding, searchMinusDrawable, isExpanded, false);
            // Inverts the section's current state and animates the change.
            binding.btnAdvanceSearch.setOnClickListener(v -> toggleCollapse(context, binding, searchMinusDrawable, !binding.layoutAdvancedSearch.isExpanded(), true));

            GenericList2Adapter partTypeAdapter = new GenericList2Adapter<>(context, Arrays.asList(PartTypeConst.values()));
            binding.txtPartType.setAdapter(partTypeAdapter);

            // Defaults to ALL only when empty, so a part type already shown is kept.
            if (Util.isEmpty(binding.txtPartType.getText().toString())) {
                binding.txtPartType.setText(PartTypeConst.ALL.getName());
            }
            binding.txtPartType.setOnItemClickListener((parent, view, position, id) -> {
                listener.executeSearch(true);
            });

            binding.rdoGroupActive.setOnCheckedChangeListener((group, checkedId) -> listener.executeSearch(true));
        }
        listener.executeSearch(forceNetworkSearch);
    }

    /**
     * Saves the new state on every call, including the initial restore in init. The grey plus icon
     * is built fresh on each collapse, while the minus icon is made once per init.
     */
    private static void toggleCollapse(Context context, FragmentPartSearchBinding binding, Drawable searchMinusDrawable, boolean expand, boolean isAnimationEnabled) {
        if (expand) {
            FishbowlSettings.save(context, FishbowlSettings.FishbowlPref.KEY_PART_ADV_SEARCH_EXPANDED, true);
            binding.btnAdvanceSearch.setImageDrawable(searchMinusDrawable);
            binding.layoutAdvancedSearch.expand(isAnimationEnabled);
        } else {
            FishbowlSettings.save(context, FishbowlSettings.FishbowlPref.KEY_PART_ADV_SEARCH_EXPANDED, false);
            Drawable searchPlusDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_magnifying_plus, context.getTheme()).mutate();
            DrawableCompat.setTint(searchPlusDrawable, ResourcesCompat.getColor(context.getResources(), R.color.icon_grey, context.getTheme()));
            binding.btnAdvanceSearch.setImageDrawable(searchPlusDrawable);
            binding.layoutAdvancedSearch.collapse(isAnimationEnabled);
        }
    }

    private static TextView.OnEditorActionListener getSearchListener(PartSearchControllerInterface searchControllerInterface) {
        return (view, actionId, keyEvent) -> {
            // Handles the IME search action or an enter key as judged by isEnterAction. Returning
            // true consumes the event; any other action returns false and keeps its default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || UtilKt.INSTANCE.isEnterAction(actionId, keyEvent)) {
                Util.hideKeyboardFrom(view.getContext(), view);
                searchControllerInterface.executeSearch(true);
                return true;
            }
            return false;
        };
    }

    /**
     * User actions always pass true; only the initial search in init uses the caller's flag.
     */
    public interface PartSearchControllerInterface {
        void executeSearch(boolean forceNetwork);
    }
}
