/*
 * Shows a full-screen dialog for adding a free-text note line to a sales order or for editing an
 * existing one. A static display method stores the order and, when editing, the item and an update
 * flag in the fragment arguments. onViewCreated reads them, prefills the note from the item's
 * description and wires the toolbar. The confirm action validates the note field, has buildSoItem
 * write the text into a note item, passes it to the listener's update or add method, and then
 * dismisses.
 */
package com.dortevia.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.listener.UpdateSalesOrderListener;

public class SoItemNoteEditDialog extends FbDialogFragment {
    private static String KEY_SALES_ORDER_ITEM = "key_sales_order_item";
    private static String KEY_SALES_ORDER = "key_sales_order";
    private static final String KEY_UPDATE = "key_update";

    private SalesOrder salesOrder;
    private SalesOrderItem soItem;
    /**
     * True only when the dialog is opened through the edit display method; it selects updateSoItem
     * over addSoItem.
     */
    private boolean update = false;
    private FbEditText txtNote;
    private Toolbar toolbar;
    private UpdateSalesOrderListener updateSalesOrderListener;

    /**
     * The framework uses this constructor when it recreates the fragment. It leaves the listener
     * unset, so such an instance needs setUpdateSalesOrderListener before the confirm action runs.
     */
    public SoItemNoteEditDialog() {
    }

    /**
     * The listener is held only in a field and not in the arguments, so it does not survive the
     * framework recreating the dialog.
     */
    private SoItemNoteEditDialog(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Factory Method for building and showing an instance of this class.
     *
     * @param salesOrder               Sales Order
     * @param updateSalesOrderListener Added Order listener
     * @param tag                      Fragment TAG
     * @param fragmentManager          Fragment Manager
     * @return Sales Order Note Dialog
     */
    public static SoItemNoteEditDialog display(SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener,
                                               String tag, FragmentManager fragmentManager) {
        SoItemNoteEditDialog orderSummary = new SoItemNoteEditDialog(updateSalesOrderListener);
        orderSummary.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        orderSummary.setArguments(bundle);
        orderSummary.show(fragmentManager, tag);
        return orderSummary;
    }

    /**
     * Factory Method for building and showing an instance of this class.
     *
     * @param soItem                   Sales Order Item
     * @param salesOrder               Sales Order
     * @param updateSalesOrderListener Added Order listener
     * @param tag                      Fragment TAG
     * @param fragmentManager          Fragment Manager
     * @return Sales Order Note Dialog
     */
    public static SoItemNoteEditDialog display(SalesOrderItem soItem, SalesOrder salesOrder, UpdateSalesOrderListener updateSalesOrderListener,
                                               String tag, FragmentManager fragmentManager) {
        SoItemNoteEditDialog orderSummary = new SoItemNoteEditDialog(updateSalesOrderListener);
        orderSummary.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        bundle.putSerializable(KEY_SALES_ORDER_ITEM, soItem);
        bundle.putBoolean(KEY_UPDATE, true);
        orderSummary.setArguments(bundle);
        orderSummary.show(fragmentManager, tag);
        return orderSummary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so the full-screen theme is
        // applied here.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_so_item_note_edit, container, false);
        // The views are looked up once and kept in fields for onViewCreated, validate and
        // buildSoItem.
        txtNote = (FbEditText) view.findViewById(R.id.txtNote);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each argument is read only when present, so the add path leaves soItem null and update
        // false.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
            }

            if (getArguments().containsKey(KEY_SALES_ORDER_ITEM)) {
                soItem = (SalesOrderItem) getArguments().getSerializable(KEY_SALES_ORDER_ITEM);
            }

            if (getArguments().containsKey(KEY_UPDATE)) {
                update = getArguments().getBoolean(KEY_UPDATE);
            }
        }
        txtNote.requestFocus();
        toolbar.inflateMenu(R.menu.menu_add_item);
        int titleId;
        // Edit mode relabels the confirm action as done and shows the item's current description
        // as the note text.
        if (soItem != null) {
            toolbar.getMenu().findItem(R.id.add_item).setTitle(R.string.done);
            txtNote.setText(soItem.getDescription());
            titleId = R.string.title_edit_note_item;

        } else {
            titleId = R.string.title_add_note_item;
        }

        toolbar.setNavigationOnClickListener(v -> dismiss());
        toolbar.setTitle(titleId);
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.add_item) {
                // When validation fails, nothing is sent and the dialog stays open.
                if (validate()) {
                    if (update) {
                        updateSalesOrderListener.updateSoItem(null, buildSoItem());
                    } else {
                        updateSalesOrderListener.addSoItem(buildSoItem());
                    }
                    dismiss();
                }
            }
            return true;
        });
    }

    public void setUpdateSalesOrderListener(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    private boolean validate() {
        // The decision rests entirely with the note field's own isDataValid check.
        return txtNote.isDataValid(false);
    }


    private SalesOrderItem buildSoItem() {
        if (soItem == null) {
            soItem = new SalesOrderItem();
            soItem.setItemTypeId(SalesOrderItem.Type.NOTE.getId());
            soItem.setStatusId(SalesOrderItem.Status.ENTERED.getId());
            soItem.setLineNumber(salesOrder.getItemList().size() + 1);
            if(FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
                soItem.setQbClassName(salesOrder.getQbClassName());
            }
        }
        soItem.setDescription(txtNote.getString());
        return soItem;
    }
}
