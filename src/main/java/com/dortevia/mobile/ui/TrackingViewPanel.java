/*
 * Vertical panel that lists a line item's tracking data. Each call to init(Tracking) removes all
 * existing children, then adds one child per tracking item. Serial-number items become an FbTable
 * with a Committed column followed by the serial headers; every other type becomes a TextView with
 * the item's formatted text. A null tracking, or one with nothing tracked, leaves the panel empty.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.tracking.SerialBox;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.tracking.TrackingItem;
import com.dortevia.mobile.ui.rowdata.SerialNumberRowData;

import java.util.ArrayList;
import java.util.List;

public class TrackingViewPanel extends LinearLayout {

    public TrackingViewPanel(Context context) {
        super(context);
        init();
    }

    public TrackingViewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrackingViewPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this so the panel stacks its children vertically.
     */
    private void init() {
        setOrientation(VERTICAL);
    }

    public void init(Tracking tracking) {
        // Clearing first means repeated calls replace the content instead of adding to it.
        removeAllViews();

        if(tracking != null && tracking.isTrackingAny()) {
            for(TrackingItem item : tracking.getTrackingItemList()) {
                if(item.getPartTracking().getTrackingType() == PartTrackingTypeConst.SERIAL_NUM) {
                    List rowDataList = new ArrayList<>();
                    List<String> headers = null;
                    for(SerialBox serial : item.getSerialBoxList()) {
                        // Column headers are taken from the first serial box only; every later box
                        // is assumed to share them.
                        if(headers == null) {
                            headers = new ArrayList<>();
                            headers.add("Committed");
                            headers.addAll(serial.getHeader());
                        }
                        // Each serial box becomes one row, built with the flag set to true.
                        rowDataList.add(new SerialNumberRowData(serial, true));
                    }
                    FbTable tblSerialNumber = new FbTable(getContext());
                    tblSerialNumber.setSmallFormatting(true);
                    tblSerialNumber.init(headers, getContext());
                    tblSerialNumber.setTableData(rowDataList);
                    tblSerialNumber.setListViewHeightBasedOnChildren(5);
                    addView(tblSerialNumber);
                } else {
                    TextView lbl = new TextView(getContext());
                    lbl.setText(item.toFormattedString());
                    addView(lbl);
                }
            }
        }
    }

}
