/*
 * Presents one serial box as a table row. Cell i is the i-th serial number in the box. When the
 * committed column is included, cell 0 instead shows the box's committed flag as true or false,
 * and serial numbers start at cell 1.
 */
package com.dortevia.mobile.ui.rowdata;

import com.dortevia.mobile.objects.tracking.SerialBox;

import java.io.Serializable;

public class SerialNumberRowData implements RowData, Serializable {

  private SerialBox serialBox;
  private boolean includeCommittedColumn;

  public SerialNumberRowData(SerialBox box, boolean includeCommittedColumn) {
    this.serialBox = box;
    this.includeCommittedColumn = includeCommittedColumn;
  }

  public SerialBox getSerialBox() {
    return serialBox;
  }

  @Override
  public String getData(int id) {
    // shift values right since first column (0) is reserved for serial committed value
    if (includeCommittedColumn) {
      if (id == 0) {
        return String.valueOf(serialBox.isCommitted());
      }
      // For example, with the committed column, cell 3 shows the serial number at list index 2.
      return serialBox.getSerialNumberList().getSerialNumber().get(id - 1).getNumber();
    }
    return serialBox.getSerialNumberList().getSerialNumber().get(id).getNumber();
  }

  @Override
  public void setData(int id, String data) {

  }
}
