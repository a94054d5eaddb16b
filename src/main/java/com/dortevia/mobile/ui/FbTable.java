/*
 * Builds a table widget: a header row of text labels above a ListView whose rows come from a
 * RowDataAdapter. The constructors inflate the layout and set up touch handling. The init method
 * that takes column headers must run before any data method, because it creates the adapter used
 * by setTableData, addTableData, remove and the getters. setListViewHeightBasedOnChildren sizes
 * the list to its rows so it can sit inside a scrolling parent.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.rowdata.ColumnHeader;
import com.dortevia.mobile.ui.rowdata.RowData;
import com.dortevia.mobile.ui.rowdata.RowDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class FbTable extends LinearLayout {
    private LinearLayout viewHeader;
    private ListView lstData;
    private RowDataAdapter rowDataAdapter;

    /**
     * Read from a boolean resource at construction, while smallFormatting stays false until
     * setSmallFormatting is called.
     */
    private boolean mediumFormatting;
    private boolean smallFormatting;

    public FbTable(Context context) {
        super(context);
        init(context);
    }

    public FbTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FbTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors; it inflates fb_table straight into this layout, so the
     * header and list views are found under this view.
     */
    private void init(Context context) {
        this.mediumFormatting = getResources().getBoolean(R.bool.table_header_medium);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.fb_table, this, true);

        setOrientation(VERTICAL);

        this.viewHeader = root.findViewById(R.id.layoutTableHeader);
        this.lstData = root.findViewById(R.id.lstTableData);

        // Solution for interfering scroll view when scrolling the lstData
        lstData.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Tells every ancestor to stop intercepting this gesture, so a scrolling parent
                // does not take over a drag inside the list; returning false still leaves the
                // event to the ListView.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Use this to make listView properly work stand alone and inside a Nested Scroll View
     */
    public void setListViewHeightBasedOnChildren(int lengthSize) {
        ListAdapter listAdapter = lstData.getAdapter();
        // With no adapter, as before init with headers has run, the height is left unchanged.
        if (listAdapter == null)
            return;

        int totalItemsHeight = 0;

        // This makes listview wrap its content if the
        // parent linear layout is wrapping its content
        int spec = View.MeasureSpec.makeMeasureSpec(lstData.getWidth(), View.MeasureSpec.UNSPECIFIED);

        int adapterCount = listAdapter.getCount();
        int itemsLength = adapterCount;

        // If the length is to big to fit inside a nested scroll view.
        if (lengthSize > 0) {
            if (adapterCount > lengthSize)
                itemsLength = lengthSize;
        }

        View view = null;
        for (int i = 0; i < itemsLength; i++) {
            // The previous row view is passed back as the convert view, so the adapter can reuse
            // one view for every measurement.
            view = listAdapter.getView(i, view, lstData);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(spec, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(spec, View.MeasureSpec.UNSPECIFIED);
            totalItemsHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lstData.getLayoutParams();
        // Adds one divider between each pair of measured rows: three rows of 48 px with a 2 px
        // divider give 144 + 4 = 148 px.
        params.height = totalItemsHeight + (lstData.getDividerHeight() * (itemsLength - 1));
        lstData.setLayoutParams(params);
    }

    public void init(List<String> columnHeaders, Context context) {
        List<ColumnHeader> headers = new ArrayList<ColumnHeader>();
        for (String headerName : columnHeaders)
            headers.add(new ColumnHeader(headerName, String.class, false));

        init(new ColumnHeader.ColumnHeaders(headers), context);
    }

    public void init(ColumnHeader.ColumnHeaders columnHeaders, Context context) {
        // Clearing first makes a repeated call replace the header labels instead of adding to
        // them.
        viewHeader.removeAllViews();

        // Get the columns and add a label of each column to the header
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        for (ColumnHeader columnHeader : columnHeaders.getColumnHeaderList()) {
            int layoutId = R.layout.fb_table_header;
            if (mediumFormatting)
                layoutId = R.layout.fb_table_header_medium;

            // Checked after the medium flag, so small formatting wins when both are set.
            if (smallFormatting)
                layoutId = R.layout.fb_table_header_small;

            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, null);
            textView.setText(columnHeader.getName());
            viewHeader.addView(textView, params);
        }

        // A new adapter replaces the old one, so rows shown before this call are dropped.
        rowDataAdapter = new RowDataAdapter(columnHeaders.getColumnHeaderList(), context);
        rowDataAdapter.setSmallFormatting(smallFormatting);
        lstData.setAdapter(rowDataAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.lstData.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.lstData.setOnItemLongClickListener(listener);
        this.lstData.setLongClickable(true);
    }

    public void setTableData(List<? extends RowData> tableDataList) {
        rowDataAdapter.setTableData(tableDataList);
        rowDataAdapter.notifyDataSetChanged();
    }

    public void addTableData(RowData tableData) {
        rowDataAdapter.getTableDataList().add(tableData);
        rowDataAdapter.notifyDataSetChanged();
    }

    public boolean remove(int rowPosition) {
        boolean removed = rowDataAdapter.remove(rowPosition);
        // The list is refreshed only when the adapter reports that a row was removed.
        if (removed)
            rowDataAdapter.notifyDataSetChanged();

        return removed;
    }

    public <T extends RowData> List<T> getTableData() {
        return rowDataAdapter.getTableDataList();
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong choice fails with a ClassCastException where
     * the result is used.
     */
    public <T> T getSelectedRow(int position) {
        return (T) rowDataAdapter.getItem(position);
    }

    /**
     * Takes effect at the next init with headers, which is where the header layout and the
     * adapter's small formatting are chosen.
     */
    public void setSmallFormatting(boolean smallFormatting) {
        this.smallFormatting = smallFormatting;
    }
}
