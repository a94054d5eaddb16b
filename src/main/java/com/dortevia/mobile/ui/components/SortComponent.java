/*
 * Draws a row of up to four column headers, each of which toggles a saved sort order when tapped.
 * A column shows only after its initColumn call sets its label and click handler. A tap maps the
 * column to its ascending and descending pair and compares that pair with the value stored under
 * the preference from setSortType. It then saves the next order, reports it to the listener and
 * repaints. updateSort is public, so a caller can also repaint from an order it supplies.
 * setSortType and setListener must both be called before the first tap.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.SortButtonComponentBinding;
import com.dortevia.mobile.databinding.SortComponentBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;

public class SortComponent extends LinearLayout {

    /**
     * View binding for the inflated layout, holding the four column buttons btnColumn1 to
     * btnColumn4.
     */
    private SortComponentBinding binding;
    private SortOnClickListener sortOnClickListener;
    /**
     * Key under which the chosen order is read and written; it stays null until setSortType, and
     * updateOrderConst reads it on every tap.
     */
    private FishbowlSettings.FishbowlPref sortTypePreference;

    /**
     * Column numbers passed to updateOrderConst; 2 to 4 match its switch cases, and 1 reaches it
     * through the default branch.
     */
    private final int COL_1 = 1;
    private final int COL_2 = 2;
    private final int COL_3 = 3;
    private final int COL_4 = 4;

    public interface SortOnClickListener {
        void onClick(SortConst sort);
    }

    public SortComponent(Context context) {
        super(context);
        init();
    }

    public SortComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SortComponent(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setSortType(FishbowlSettings.FishbowlPref sortPreference) {
        sortTypePreference = sortPreference;
    }

    private void init() {
        // Inflating into this view attaches the layout before clearSort touches its children, so
        // every column starts grey with a down chevron.
        binding = SortComponentBinding.bind(inflate(getContext(), R.layout.sort_component, this));
        clearSort();
    }

    /**
     * Turns a tap into the next order. If the saved order is this column's ascending one, it flips
     * to descending; any other saved value (this column's descending, another column, or no match)
     * starts the column at ascending. For example, with COL_2_ASC saved, a tap on column 2 saves
     * and reports COL_2_DESC. A second tap finds COL_2_DESC rather than COL_2_ASC, so it goes back
     * to COL_2_ASC.
     */
    private void updateOrderConst(int column) {
        SortConst currentSortConst;
        SortConst nextSortConst;

        switch (column) {
            case 2:
                currentSortConst = SortConst.COL_2_ASC;
                nextSortConst = SortConst.COL_2_DESC;
                break;
            case 3:
                currentSortConst = SortConst.COL_3_ASC;
                nextSortConst = SortConst.COL_3_DESC;
                break;
            case 4:
                currentSortConst = SortConst.COL_4_ASC;
                nextSortConst = SortConst.COL_4_DESC;
                break;
            // Column 1 and any number outside 2 to 4 use the first column's pair.
            default:
                currentSortConst = SortConst.COL_1_ASC;
                nextSortConst = SortConst.COL_1_DESC;
        }

        int savedSort = FishbowlSettings.getInt(getContext(), sortTypePreference);
        SortConst sortConst = SortConst.getConst(savedSort);

        if (sortConst == currentSortConst) {
            FishbowlSettings.save(getContext(), sortTypePreference, nextSortConst.getId());
            currentSortConst = nextSortConst;
        } else {
            FishbowlSettings.save(getContext(), sortTypePreference, currentSortConst.getId());
        }

        // The listener is told first and the headers repaint after; the listener must already be
        // set, because it is called without a check.
        sortOnClickListener.onClick(currentSortConst);
        updateSort(currentSortConst);
    }

    private void clearSort() {
        binding.btnColumn1.txtColumn.setTextColor(getResources().getColor(R.color.light_grey_color));
        binding.btnColumn2.txtColumn.setTextColor(getResources().getColor(R.color.light_grey_color));
        binding.btnColumn3.txtColumn.setTextColor(getResources().getColor(R.color.light_grey_color));
        binding.btnColumn4.txtColumn.setTextColor(getResources().getColor(R.color.light_grey_color));

        // mutate gives this drawable its own state, so the grey tint does not spread to other
        // drawables loaded from the same chevron resource; this single instance is then shared by
        // all four image views.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_down_chevron, getContext().getTheme()).mutate();

        DrawableCompat.setTint((drawable), getResources().getColor(R.color.light_grey_color));
        binding.btnColumn1.imgSort.setImageDrawable(drawable);
        binding.btnColumn2.imgSort.setImageDrawable(drawable);
        binding.btnColumn3.imgSort.setImageDrawable(drawable);
        binding.btnColumn4.imgSort.setImageDrawable(drawable);
    }


    public void initColumn1(String columnName) {
        initColumn(columnName, binding.btnColumn1, COL_1);
    }

    public void initColumn2(String columnName) {
        initColumn(columnName, binding.btnColumn2, COL_2);
    }

    public void initColumn3(String columnName) {
        initColumn(columnName, binding.btnColumn3, COL_3);
    }

    public void initColumn4(String columnName) {
        initColumn(columnName, binding.btnColumn4, COL_4);
    }


    /**
     * The parameter shadows the binding field and refers to one column's button. The click handler
     * captures the column number, so each button toggles only its own pair.
     */
    private void initColumn(String name, SortButtonComponentBinding binding, int column) {
        binding.getRoot().setOnClickListener(v -> updateOrderConst(column));
        binding.txtColumn.setText(name);
        binding.getRoot().setVisibility(VISIBLE);
    }


    /**
     * Clears every column, then highlights only the column named by the order. Ascending gets an
     * up chevron and descending a down chevron, both in the accent colour. A constant with no case
     * here leaves every column grey.
     */
    public void updateSort(SortConst sortConst) {
        clearSort();
        // Fresh mutated copies on each call, so tinting them with the accent colour leaves the
        // grey chevron set by clearSort unchanged.
        Drawable upDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_up_chevron, getContext().getTheme()).mutate();
        Drawable downDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_down_chevron, getContext().getTheme()).mutate();

        switch (sortConst) {
            case COL_1_ASC:
                DrawableCompat.setTint(upDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn1.imgSort.setImageDrawable(upDrawable);
                binding.btnColumn1.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_1_DESC:
                DrawableCompat.setTint(downDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn1.imgSort.setImageDrawable(downDrawable);
                binding.btnColumn1.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_2_ASC:
                DrawableCompat.setTint(upDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn2.imgSort.setImageDrawable(upDrawable);
                binding.btnColumn2.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_2_DESC:
                DrawableCompat.setTint(downDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn2.imgSort.setImageDrawable(downDrawable);
                binding.btnColumn2.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_3_ASC:
                DrawableCompat.setTint(upDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn3.imgSort.setImageDrawable(upDrawable);
                binding.btnColumn3.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_3_DESC:
                DrawableCompat.setTint(downDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn3.imgSort.setImageDrawable(downDrawable);
                binding.btnColumn3.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_4_ASC:
                DrawableCompat.setTint(upDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn4.imgSort.setImageDrawable(upDrawable);
                binding.btnColumn4.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
            case COL_4_DESC:
                DrawableCompat.setTint(downDrawable, getResources().getColor(R.color.light_accent_color));
                binding.btnColumn4.imgSort.setImageDrawable(downDrawable);
                binding.btnColumn4.txtColumn.setTextColor(getResources().getColor(R.color.light_accent_color));
                break;
        }
    }

    public void setListener(SortOnClickListener sortOnClickListener) {
        this.sortOnClickListener = sortOnClickListener;
    }
}
