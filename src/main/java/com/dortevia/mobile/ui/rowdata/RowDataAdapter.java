/*
 * Backs a list view in which each row shows one cell per column header, reading and writing cell
 * text through the row's RowData by column index. Row layouts are inflated with one read-only cell
 * per header. On every bind, each editable column gets a fresh edit field chosen by the header's
 * type, and a text watcher copies each edit back into the row object. The header list fixes the
 * column order and count. The data list is supplied separately and may be null, which the count
 * and lookup methods treat as empty.
 */
package com.dortevia.mobile.ui.rowdata;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.IntEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RowDataAdapter extends BaseAdapter {

  private List<? extends RowData> tableDataList;
  private List<ColumnHeader> columnHeaderList;
  private Context context;
  /**
   * Read only when a row is first inflated, so changing it does not restyle recycled rows.
   */
  private boolean smallFormatting;

  public RowDataAdapter(List<ColumnHeader> columnHeaderList, Context context) {
    this.columnHeaderList = columnHeaderList;
    this.context = context;
  }

  /**
   * The cast is unchecked, so the caller's element type must match the list passed to
   * setTableData; with no data set, it returns a fresh empty list the adapter does not keep.
   */
  @SuppressWarnings("unchecked")
  public <T extends RowData> List<T> getTableDataList() {

    if (this.tableDataList != null) {
      return (List<T>) this.tableDataList;
    }

    return new ArrayList<>();
  }

  public void setTableData(List<? extends RowData> tableDataList) {
    this.tableDataList = tableDataList;
  }

  @Override
  public int getCount() {

      if (tableDataList == null) {
          return 0;
      }
      return tableDataList.size();
  }

  /**
   * Returns false and leaves the data unchanged for a null list or an out-of-range index; it does
   * not notify the view itself.
   */
  public boolean remove(int index) {

      if (tableDataList != null && index >= 0 && index < tableDataList.size()) {
          tableDataList.remove(index);
          return true;
      }

      return false;
  }

  @Override
  public Object getItem(int position) {

      if (tableDataList == null) {
          return null;
      }
      return tableDataList.get(position);
  }

  @Override
  public long getItemId(int position) {
      // Every row reports the same id, 0.
      return 0;
  }

  @Override
  public View getView(int rowNum, View row, ViewGroup parent) {
    // Zero width with weight 1 splits the row equally among all cells.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    LayoutInflater layoutInflater = LayoutInflater.from(context);

    // A new row gets one text cell per header, labelled with the header name until it is filled
    // below; recycled rows keep their cells.
    if (row == null) {
      row = layoutInflater.inflate(R.layout.row_data, null);
      LinearLayout rowDataLayout = (LinearLayout) row.findViewById(R.id.layoutRowData);
      int layoutId = smallFormatting ? R.layout.fb_table_cell_small : R.layout.fb_table_cell;

      for (ColumnHeader columnHeader : columnHeaderList) {
        TextView textView = (TextView) layoutInflater.inflate(layoutId, null);
        textView.setText(columnHeader.getName());
        rowDataLayout.addView(textView, layoutParams);
      }
    }

    // Unlike getCount, this requires the data list to be set and to hold rowNum.
    final RowData rowData = tableDataList.get(rowNum);
    LinearLayout rowDataLayout = (LinearLayout) row.findViewById(R.id.layoutRowData);

    // Child i is taken as the cell for column i, matching how the row was built.
    for (int i = 0; i < rowDataLayout.getChildCount(); i++) {
      FbEditText newEditText;

      final ColumnHeader columnHeader = columnHeaderList.get(i);

      if (columnHeader.isEditable()) {
        // An editable cell is replaced on every bind, so each bind adds a new edit field with its
        // own watcher tied to this row.
        rowDataLayout.removeViewAt(i);

        if (columnHeader.getType() == Quantity.class) {
          newEditText = new QuantityEditText(context);
        } else if (columnHeader.getType() == Money.class) {
          newEditText = new MoneyEditText(context);
        } else if (columnHeader.getType() == Integer.class) {
          newEditText = new IntEditText(context);
        } else {
          newEditText = new FbEditText(context);
        }
        int oneDpInPx = Util.convertDpToPx(context.getResources(), 1);
        newEditText.setPadding(newEditText.getPaddingLeft(), oneDpInPx, newEditText.getPaddingRight(), newEditText.getPaddingBottom());
        newEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Captured copy of i, so the watcher writes edits into the column it was created for.
        final int index = i;
        newEditText.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable newValue) {
            rowData.setData(index, newValue.toString());
          }
        });

        // The watcher is already attached, so setting the initial text also calls setData with
        // that value.
        newEditText.setText(rowData.getData(i));
        int position = i;
        rowDataLayout.addView(newEditText, position, layoutParams);
      } else {
        TextView textView = (TextView) rowDataLayout.getChildAt(i);
        String data = rowData.getData(i);
        textView.setText(data);
      }
    }

      return row;
  }

  public void setSmallFormatting(boolean smallFormatting) {
    this.smallFormatting = smallFormatting;
  }
}
