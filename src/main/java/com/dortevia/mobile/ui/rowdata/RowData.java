/*
 * Gives tables string access to a row's cells by column index.
 */
package com.dortevia.mobile.ui.rowdata;

public interface RowData {
  String getData(int id);
  void setData(int id, String data);
}
