/*
 * Backs a RecyclerView of sales order lines, one row per SalesOrderItem, and picks each row's
 * layout and holder from the item's type id and kit flag. getItemViewType adds an offset to the
 * type id of kit items, and onCreateViewHolder removes it to choose a kit or regular layout.
 * onBindViewHolder then passes the item to the holder's setSoItem. Positions follow 1-based line
 * numbers (line n is position n - 1), and insertItem and removeItem renumber the lines after a
 * change. An empty list still shows one blank row, and a non-empty currencyCode switches the price
 * columns to multicurrency amounts.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SoItemAdapter extends RecyclerView.Adapter<SoItemAdapter.SoItemViewHolder> {

    /**
     * Added to the type id of kit items so that kit rows get their own view types; for example, a
     * kit line with type id 3 gets view type 503.
     */
    private final static int KIT_ITEM_TYPE_OFFSET = 500;

    /**
     * Rows in display order, where index i is expected to hold line number i + 1, because the
     * lookup and notify methods turn line numbers into positions by subtracting one.
     */
    private List<SalesOrderItem> soItemList = new ArrayList<>();

    /**
     * When this is empty (per Util.isEmpty), holders show base prices; otherwise they show
     * multicurrency prices tagged with this code.
     */
    private String currencyCode;

    public SoItemAdapter(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Rebinds every row, because each holder reads currencyCode at bind time to choose between
     * base and multicurrency prices.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        notifyDataSetChanged();
    }

    @Override
    public SoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Undoes the offset from getItemViewType: view type 503 becomes kit = true with type id 3,
        // while a regular type id 3 stays 3.
        boolean isKit = viewType > KIT_ITEM_TYPE_OFFSET;
        if (isKit)
            viewType -= KIT_ITEM_TYPE_OFFSET;

        // note: 0 is just invalid, it's used in the else path
        SalesOrderItem.Type type = viewType == 0 ? SalesOrderItem.Type.ALL : SalesOrderItem.Type.getConst(viewType);
        // All sale-like types, including kits and discounts, share the sale layout. Only sale-like
        // and tax rows have a separate kit layout; associated-price, note and subtotal rows use
        // one layout either way. Any other type, including ALL from the empty-list view type 0,
        // gets the blank row.
        switch (type) {
            case SALE:
            case MISC_SALE:
            case CREDIT_RETURN:
            case MISC_CREDIT:
            case DROP_SHIP:
            case SHIPPING:
            case KIT:
            case DISCOUNT_AMOUNT:
            case DISCOUNT_PERCENTAGE:
                if (isKit)
                    return new SaleViewHolder(createView(parent, R.layout.adapter_so_item_kit_item_sale));
                else
                    return new SaleViewHolder(createView(parent, R.layout.adapter_order_item_sale));
            case TAX:
                if (isKit)
                    return new TaxViewHolder(createView(parent, R.layout.adapter_so_item_kit_item_tax));
                else
                    return new TaxViewHolder(createView(parent, R.layout.adapter_so_item_tax));
            case ASSOC_PRICE:
                return new AssociatedViewHolder(createView(parent, R.layout.adapter_so_item_associated));
            case NOTE:
                return new NoteViewHolder(createView(parent, R.layout.adapter_so_item_note));
            case SUBTOTAL:
                return new SubtotalViewHolder(createView(parent, R.layout.adapter_so_item_subtotal));
            default:
                return new BlankViewHolder(createView(parent, R.layout.adapter_order_item_blank));
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing the
     * parent still lets the root layout parameters resolve.
     */
    private View createView(ViewGroup parent, int res) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    @Override
    public void onBindViewHolder(SoItemViewHolder layout, int position) {
        // Hands the position and the row root to the list widget's shared striping helper before
        // the content is bound.
        FbRecyclerView.Companion.applyZebraStriping(position, layout.rootView);
        // For an empty list, the single placeholder row at position 0 is bound with null; only the
        // blank holder gets that row, and its setSoItem ignores the value.
        layout.setSoItem(soItemList.isEmpty() ? null : soItemList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the blank placeholder appears; getItemViewType and
        // onBindViewHolder both treat an empty list as that placeholder.
        int size = soItemList.size();
        return size == 0 ? 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Kit items return type id + KIT_ITEM_TYPE_OFFSET and other items return their raw type
        // id; the empty placeholder falls through to 0, which onCreateViewHolder maps to the blank
        // holder.
        if (!soItemList.isEmpty()) {
            SalesOrderItem soItem = soItemList.get(position);
            if (soItem.isKitItemFlag())
                return soItem.getItemTypeId() + KIT_ITEM_TYPE_OFFSET;
            else
                return soItem.getItemTypeId();
        }

        return 0;
    }

    /**
     * Keeps the given list instance instead of copying it, so later adds, inserts and removes here
     * also change the caller's list; then rebinds every row.
     */
    public void setSoItemList(List<SalesOrderItem> soItemList) {
        this.soItemList = soItemList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the end, then rebinds the position derived from the item's own line number (line
     * n is position n - 1); no line numbers are changed.
     */
    public void addSoItem(SalesOrderItem soItem) {
        soItemList.add(soItem);
        notifyItemChanged(soItem.getLineNumber() - 1);
    }

    /**
     * Turns a 1-based line number into a position to rebind; line numbers of 0 or less are
     * ignored.
     */
    public void updateSoItem(int lineNum) {
        if (lineNum > 0)
            notifyItemChanged(lineNum - 1);
    }

    public void removeItem(int lineNum) {
        --lineNum;
        if (lineNum < soItemList.size()) {
            SalesOrderItem soItem = soItemList.remove(lineNum);
            notifyItemRemoved(lineNum);
            updateLineNumbers(soItem, lineNum);
        }
    }

    public void insertItem(SalesOrderItem soItem) {
        int insertIdx = soItem.getLineNumber() - 1;
        soItemList.add(insertIdx, soItem);
        notifyItemInserted(insertIdx);
        updateLineNumbers(soItem, insertIdx);
    }

    /**
     * Writes consecutive line numbers from startingIndex to the end, starting at changedItem's
     * number, then rebinds that range so the row labels change. Does nothing when startingIndex is
     * at or past the end, for example after the last line is removed.
     */
    private void updateLineNumbers(SalesOrderItem changedItem, int startingIndex) {
        int lineNumber;
        if (startingIndex < soItemList.size()) {
            // updateLineNumbers has to be called AFTER insert so you don't start
            // one value too high
            lineNumber = changedItem.getLineNumber();
            for (int i = startingIndex; i < soItemList.size(); i++) {
                soItemList.get(i).setLineNumber(lineNumber);
                lineNumber++;
            }

            notifyItemRangeChanged(startingIndex, soItemList.size() - startingIndex);
        }
    }

    /**
     * Looks up by 1-based line number and returns null for line numbers above the list size.
     */
    public SalesOrderItem getSoItem(int lineNum) {
        if (lineNum <= soItemList.size())
            return soItemList.get(lineNum - 1);

        return null;
    }

    /**
     * This is used to help format which line items can be edited or deleted.
     *
     * @param lineNumber this is the line number that needs a hasSubtotal check
     * @return an integer representing the editStatus
     */
    public int getEditStatus(int lineNumber) {
        SalesOrderItem soItem = getSoItem(lineNumber);
        if (soItem == null)
            return 0;
        else if (soItem.isKitItemFlag()) {
            return 0;
        } else if (soItem.getItemTypeId() == SalesOrderItem.Type.SUBTOTAL.getId()) {
            return 8;
        } else {
            // Passes lineNumber + 1 so the scan starts on the next line, because hasSubtotals
            // begins at index startingLineNumber - 1.
            if (hasSubtotals(lineNumber + 1))
                return 0;
            else
                return 12;
        }
    }

    private boolean hasSubtotals(int startingLineNumber) {
        boolean isFound = false;
        // Turns the 1-based start into an index and stops at the first subtotal; a start past the
        // end finds none.
        for (int i = startingLineNumber - 1; i < soItemList.size(); i++) {
            if (soItemList.get(i).getItemTypeId() == SalesOrderItem.Type.SUBTOTAL.getId()) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Returns the live backing list; changing it directly does not notify the RecyclerView.
     */
    public List<SalesOrderItem> getSoItemList() {
        return soItemList;
    }

    /**
     * Tax Item
     */
    class TaxViewHolder extends SoItemViewHolder {
        private final View lblStatus;
        private final ImageView imgType;
        private final TextView txtLineNum;
        private final TextView txtNumber;
        private final TextView txtDescription;
        private final TextView txtTotalPrice;

        /**
         * Binds both tax layouts, kit and regular, so each must provide all of these view ids.
         */
        TaxViewHolder(View rootView) {
            super(rootView);
            lblStatus = rootView.findViewById(R.id.lblStatus);
            imgType = rootView.findViewById(R.id.imgType);
            txtLineNum = rootView.findViewById(R.id.txtLineNum);
            txtNumber = rootView.findViewById(R.id.txtProductNum);
            txtDescription = rootView.findViewById(R.id.txtProductDescription);
            txtTotalPrice = rootView.findViewById(R.id.txtTotalPrice);
        }

        @Override
        void setSoItem(SalesOrderItem soItem) {
            setTypeImage(imgType, soItem);
            setStatusColor(lblStatus, soItem);

            txtLineNum.setText(String.format("%d", soItem.getLineNumber()));
            txtNumber.setText(soItem.getProductNumber());
            txtDescription.setText(soItem.getDescription());

            // Starts from the base total and swaps in the multicurrency total, tagged with
            // currencyCode, only when a code is set. Both paths are rounded for display, unlike
            // the sale and subtotal rows.
            Money totalPrice = soItem.getTotalPrice();
            if (!Util.isEmpty(currencyCode)) { //When its blank, we don't want to show the multicurrency amount
                totalPrice = soItem.getMcTotalPrice();
                totalPrice.setCurrencyCode(currencyCode);
            }
            txtTotalPrice.setText(totalPrice.round().toString());
        }
    }

    class SubtotalViewHolder extends SoItemViewHolder {
        private final View lblStatus;
        private final ImageView imgType;
        private final TextView txtLineNum;
        private final TextView txtNumber;
        private final TextView txtTotalPrice;

        SubtotalViewHolder(View rootView) {
            super(rootView);
            lblStatus = rootView.findViewById(R.id.lblStatus);
            imgType = rootView.findViewById(R.id.imgType);
            txtLineNum = rootView.findViewById(R.id.txtLineNum);
            txtNumber = rootView.findViewById(R.id.txtNumber);
            txtTotalPrice = rootView.findViewById(R.id.txtTotalPrice);
        }

        @Override
        void setSoItem(SalesOrderItem soItem) {
            setTypeImage(imgType, soItem);
            setStatusColor(lblStatus, soItem);

            txtLineNum.setText(String.format("%d", soItem.getLineNumber()));
            // Subtotal rows put the item description in the number field; they have no separate
            // description view.
            txtNumber.setText(soItem.getDescription());

            // The total is shown unrounded; when a currency code is set, the multicurrency total
            // is shown with that code.
            if (Util.isEmpty(currencyCode)) {
                txtTotalPrice.setText(soItem.getTotalPrice().toString());
            } else { //When currency is present, we want to show the multicurrency amount
                Money totalPrice = soItem.getMcTotalPrice();
                totalPrice.setCurrencyCode(currencyCode);
                txtTotalPrice.setText(totalPrice.toString());
            }
        }
    }

    class NoteViewHolder extends SoItemViewHolder {
        private final View lblStatus;
        private final ImageView imgType;
        private final TextView txtLineNum;
        private final TextView txtNote;

        NoteViewHolder(View rootView) {
            super(rootView);
            lblStatus = rootView.findViewById(R.id.lblStatus);
            imgType = rootView.findViewById(R.id.imgType);
            txtLineNum = rootView.findViewById(R.id.txtLineNum);
            txtNote = rootView.findViewById(R.id.txtNote);
        }

        @Override
        void setSoItem(SalesOrderItem soItem) {
            setTypeImage(imgType, soItem);
            setStatusColor(lblStatus, soItem);

            txtLineNum.setText(String.format("%d", soItem.getLineNumber()));
            // The note text comes from the item description; note rows show no number or prices.
            txtNote.setText(soItem.getDescription());
        }
    }

    class AssociatedViewHolder extends SoItemViewHolder {
        private final View lblStatus;
        private final ImageView imgType;
        private final TextView txtLineNum;
        private final TextView txtNumber;
        private final TextView txtQuantity;
        private final TextView txtUnitPrice;
        private final TextView txtTotalPrice;

        AssociatedViewHolder(View rootView) {
            super(rootView);
            lblStatus = rootView.findViewById(R.id.lblStatus);
            imgType = rootView.findViewById(R.id.imgType);
            txtLineNum = rootView.findViewById(R.id.txtLineNum);
            txtNumber = rootView.findViewById(R.id.txtProductNum);
            txtQuantity = rootView.findViewById(R.id.txtQuantity);
            txtUnitPrice = rootView.findViewById(R.id.txtUnitPrice);
            txtTotalPrice = rootView.findViewById(R.id.txtTotalPrice);
        }

        @Override
        void setSoItem(SalesOrderItem soItem) {
            setTypeImage(imgType, soItem);
            setStatusColor(lblStatus, soItem);

            txtLineNum.setText(String.format("%d", soItem.getLineNumber()));
            txtNumber.setText(soItem.getDescription());

            // The quantity_with_uom format takes the quantity and then the unit of measure code.
            txtQuantity.setText(String.format(super.rootView.getResources().getString(R.string.quantity_with_uom), soItem.getQuantity(), soItem.getUomCode()));

            // In multicurrency mode the total is rounded before it is shown and before the unit
            // price is derived from it; the base total is used as is.
            Money totalPrice = soItem.getTotalPrice();
            if (!Util.isEmpty(currencyCode)) { //When its blank, we don't want to show the multicurrency amount
                totalPrice = soItem.getMcTotalPrice().round();
                totalPrice.setCurrencyCode(currencyCode);
            }
            txtTotalPrice.setText(totalPrice.toString());

            // The unit price is not read from the item but computed as total / quantity. For
            // example, a total of 10.00 for quantity 4 shows 2.50, so any rounding of the total
            // carries over.
            Money unitPrice = totalPrice.divide(soItem.getQuantity());
            txtUnitPrice.setText(String.format(super.rootView.getResources().getString(R.string.money_with_uom), unitPrice, soItem.getUomCode()));
        }
    }

    /**
     * Binds number, description, quantity with unit, unit price and total for sale, misc, credit,
     * drop ship, shipping, kit and discount lines; both the kit and regular sale layouts must
     * define every id looked up below.
     */
    class SaleViewHolder extends SoItemViewHolder {
        private final View lblStatus;
        private final ImageView imgType;
        private final TextView txtLineNum;
        private final TextView txtNumber;
        private final TextView txtDescription;
        private final TextView txtQuantity;
        private final TextView txtUnitPrice;
        private final TextView txtTotalPrice;

        SaleViewHolder(View rootView) {
            super(rootView);
            lblStatus = rootView.findViewById(R.id.lblStatus);
            imgType = rootView.findViewById(R.id.imgType);
            txtLineNum = rootView.findViewById(R.id.txtLineNum);
            txtNumber = rootView.findViewById(R.id.txtNum);
            txtDescription = rootView.findViewById(R.id.txtDescription);
            txtQuantity = rootView.findViewById(R.id.txtQuantity);
            txtUnitPrice = rootView.findViewById(R.id.txtUnitPrice);
            txtTotalPrice = rootView.findViewById(R.id.txtTotalPrice);
        }

        @Override
        void setSoItem(SalesOrderItem soItem) {
            setTypeImage(imgType, soItem);
            setStatusColor(lblStatus, soItem);

            txtLineNum.setText(String.format("%d", soItem.getLineNumber()));
            txtNumber.setText(soItem.getProductNumber());

            String desc = soItem.getDescription();
            txtDescription.setText(desc);

            txtQuantity.setText(super.rootView.getResources().getString(R.string.quantity_with_uom, soItem.getQuantity(), soItem.getUomCode()));

            // Unit and total prices switch to multicurrency values together in one branch, so both
            // columns show the same currency.
            Money unitPrice = soItem.getUnitPrice();
            Money totalPrice = soItem.getTotalPrice();
            if (!Util.isEmpty(currencyCode)) { //When its blank, we don't want to show the multicurrency amount
                totalPrice = soItem.getMcTotalPrice();
                totalPrice.setCurrencyCode(currencyCode);

                unitPrice = soItem.getMcUnitPrice();
                unitPrice.setCurrencyCode(currencyCode);
            }
            txtTotalPrice.setText(totalPrice.toString());
            txtUnitPrice.setText(super.rootView.getResources().getString(R.string.money_with_uom, unitPrice, soItem.getUomCode()));
        }
    }

    /**
     * Holder for the empty-list placeholder and for unhandled types; it keeps the base no-op
     * setSoItem, so a null item is ignored.
     */
    class BlankViewHolder extends SoItemViewHolder {
        BlankViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Keeps the row root for resource lookups and shared binding helpers; subclasses override
     * setSoItem to fill their own views.
     */
    abstract class SoItemViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;

        SoItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        /**
         * Maps the status id to a Status constant and shows it as the background colour of the
         * status view, with the status name as content description for screen readers.
         */
        void setStatusColor(View lblStatus, SalesOrderItem soItem) {
            SalesOrderItem.Status status = SalesOrderItem.Status.getConst(soItem.getStatusId());
            lblStatus.setContentDescription(status.getName());
            lblStatus.setBackgroundColor(rootView.getResources().getColor(status.getColorId()));
        }

        /**
         * Maps the type id to a Type constant and shows its icon, with the type name as content
         * description.
         */
        void setTypeImage(ImageView imgType, SalesOrderItem soItem) {
            SalesOrderItem.Type type = SalesOrderItem.Type.getConst(soItem.getItemTypeId());
            imgType.setContentDescription(type.getName());
            imgType.setImageResource(type.getImageId());
        }

        /**
         * Does nothing by default; onBindViewHolder may pass null here for the empty-list
         * placeholder row.
         */
        void setSoItem(SalesOrderItem soItem) {
        }
    }
}
