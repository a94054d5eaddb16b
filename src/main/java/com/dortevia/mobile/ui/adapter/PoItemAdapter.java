/*
 * Lists purchase order items and shows a single blank placeholder row when the list is empty. The
 * layout for a new row is chosen by whether the list is empty at that moment. Item type ids act as
 * view types, which keeps blank holders apart from item holders. Methods that add, insert or
 * update an item map line number N to position N-1, and removeItem renumbers the items after the
 * removed one. Prices are shown in the home currency or, for another currency, converted at its
 * rate, and the unit price can include a per-unit share of the tax.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterOrderItemSaleBinding;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.purchase.PoItemTypeConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<PurchaseOrderItem> poItemList;
    private Currency currency;
    /**
     * When true, the unit price shown includes each unit's share of the line's tax.
     */
    private boolean totalIncludesTax;

    public PoItemAdapter()
    {
        // Leaves currency null, so every row takes the home-currency branch in setPoItem.
        this.poItemList = new ArrayList<>();
    }

    public PoItemAdapter(Currency currency, boolean totalIncludesTax)
    {
        this.poItemList = new ArrayList<>();
        this.currency = currency;
        this.totalIncludesTax = totalIncludesTax;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The layout is chosen from the list's emptiness, not from viewType, so an empty list
        // always yields the blank placeholder row.
        if (Util.isEmpty(poItemList))
        {
            return new BlankViewHolder(inflater.inflate(R.layout.adapter_order_item_blank, parent, false));
        }
        else
        {
            final AdapterOrderItemSaleBinding binding = AdapterOrderItemSaleBinding.inflate(inflater, parent, false);
            return new PurchaseViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Blank holders have nothing to bind and no striping.
        if (holder instanceof PoItemAdapter.PurchaseViewHolder)
        {
            final PoItemAdapter.PurchaseViewHolder viewHolder = (PoItemAdapter.PurchaseViewHolder) holder;
            viewHolder.setPoItem(!poItemList.isEmpty() ? poItemList.get(position) : null);
            //add zebra striping
            FbRecyclerView.Companion.applyZebraStriping(position, viewHolder.binding.getRoot());
        }
    }

    @Override
    public int getItemCount()
    {
        int size = poItemList.size();
        // An empty list still reports one row so the placeholder appears; for example, 0 items
        // gives 1 and 3 items gives 3.
        return size == 0 ? 1 : size;
    }

    /**
     * Real number of items, without the placeholder row counted by getItemCount.
     */
    public int getTrueItemCount()
    {
        return poItemList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The placeholder reports type 0 and real rows report their item type id, so while those
        // ids differ from 0 a blank holder is never reused for an item.
        return !poItemList.isEmpty() ? poItemList.get(position).getType().getId() : 0;
    }

    public void setPoItemList(List<PurchaseOrderItem> poItemList)
    {
        this.poItemList = poItemList;
        notifyDataSetChanged();
    }

    /**
     * The currency and tax flag are stored before the notify call, so every row is redrawn with
     * them.
     */
    public void setPoItemList(List<PurchaseOrderItem> poItemList, Currency currency, boolean totalIncludesTax)
    {
        this.poItemList = poItemList;
        this.currency = currency;
        this.totalIncludesTax = totalIncludesTax;
        notifyDataSetChanged();
    }

    public void addPoItem(PurchaseOrderItem poItem)
    {
        poItemList.add(poItem);
        notifyItemChanged(poItem.getLineNumber() - 1);
    }

    public void insertPoItem(PurchaseOrderItem poItem)
    {
        int index = poItem.getLineNumber() - 1;
        poItemList.add(index, poItem);
        notifyItemChanged(index);
    }

    public void updatePoItem(int lineNum)
    {
        notifyItemChanged(lineNum-1 );
    }

    /**
     * Returns null and changes nothing when the position is at or past the end of the list.
     */
    public PurchaseOrderItem removeItem(int position)
    {
        PurchaseOrderItem po = null;

        if (position < poItemList.size())
        {
            po = poItemList.remove(position);
            notifyItemRemoved(position);
            // Now update the line numbers of all remaining line items
            updateLineNumbers(po, position);
        }

        return po;
    }

    private void updateLineNumbers(PurchaseOrderItem startingLine, int position)
    {
        // Removing the last item leaves nothing to renumber or refresh.
        if(position < poItemList.size())
        {
            int lineNum = startingLine.getLineNumber();
            for (int i = position; i < poItemList.size(); i++, lineNum++)
            {
                PurchaseOrderItem item = poItemList.get(i);
                item.setLineNumber(lineNum);
            }
            notifyItemRangeChanged(position, poItemList.size() - position);
        }
    }

    /**
     * Returns null for a position at or past the end of the list instead of throwing.
     */
    public PurchaseOrderItem getPoItem (int position)
    {
        if (position < poItemList.size())
        {
            return poItemList.get(position);
        }

        return null;
    }

    /**
     * The old item is removed and the new one put in at the same index, so the list size stays the
     * same.
     */
    public void replacePoItem(PurchaseOrderItem poItem, int position)
    {
        poItemList.remove(position);
        poItemList.add(position, poItem);
        notifyItemChanged(position);
    }

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    static class BlankViewHolder extends BaseViewHolder
    {
        public BlankViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    class PurchaseViewHolder extends BaseViewHolder
    {
        private final AdapterOrderItemSaleBinding binding;
        /**
         * Holds the status from the most recent setPoItem and is null until the first bind.
         */
        private PurchaseOrderItem.Status status;

        PurchaseViewHolder(final AdapterOrderItemSaleBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setPoItem(PurchaseOrderItem poItem)
        {
            PoItemTypeConst pitc = PoItemTypeConst.getConst(poItem.getType().getId());
            binding.imgType.setContentDescription(pitc.getName());
            binding.imgType.setImageResource(pitc.getImageId());

            PurchaseOrderItem.Status poItemStatus = PurchaseOrderItem.Status.getConstant(poItem.getStatus().getId());
            binding.lblStatus.setContentDescription(poItemStatus.getName());
            binding.lblStatus.setBackgroundColor(binding.getRoot().getResources().getColor(poItemStatus.getColorId()));
            this.status = poItemStatus;

            binding.txtLineNum.setText(String.format("%d", poItem.getLineNumber()));
            binding.txtNum.setText(poItem.getPart().getNum());

            String description = poItem.getPart().getDescription();

            binding.txtDescription.setText(description);
            // The description view is hidden when the description is empty, so the row can shrink.
            if (Util.isEmpty(description))
            {
                binding.txtDescription.setVisibility(View.GONE);
            }
            else
            {
                binding.txtDescription.setVisibility(View.VISIBLE);
            }

            binding.txtQuantity.setText(binding.getRoot().getResources().getString(
                    R.string.quantity_with_uom, poItem.getQuantity(), poItem.getUom().getCode()));

            // Home-currency values are the defaults, used when no currency is set or it is the
            // home currency.
            Money unitCost = poItem.getUnitCost();
            Money totalCost = poItem.getTotalCost();
            Money taxUnitCost = Money.ZERO;
            // For a foreign currency, the total comes from the item's own foreign-currency total,
            // while the unit cost is converted from the home-currency unit cost at the currency's
            // rate.
            if (currency != null && !currency.isHomeCurrency())
            {
                totalCost = poItem.getMcTotalCost();
                totalCost.setCurrencyCode(currency.getCode());
                unitCost = Util.convertFromHomeCurrency(poItem.getUnitCost(), currency.getRate().doubleValue());
                unitCost.setCurrencyCode(currency.getCode());

                //check if we should divide the total tax, and then calculate the unit cost
                if(totalIncludesTax && poItem.getQuantity().greaterThan(0))
                {
                    Money totalCostTaxMc = poItem.getMcTotalTax();
                    taxUnitCost = totalCostTaxMc.divide(poItem.getQuantity());
                }
            }
            else
            {
                //check if we should divide the total tax, and then calculate the unit cost
                if(totalIncludesTax && poItem.getQuantity().greaterThan(0))
                {
                    Money totalCostTax = poItem.getTotalTax();
                    taxUnitCost = totalCostTax.divide(poItem.getQuantity());
                }
            }

            //set the total cost text
            binding.txtTotalPrice.setText(totalCost.toString());

            //set the unit cost text
            binding.txtUnitPrice.setText(
                    binding.getRoot().getResources().getString(
                            R.string.money_with_uom,
                            unitCost.add(taxUnitCost),
                            poItem.getUom().getCode()));
        }

        public PurchaseOrderItem.Status getStatus()
        {
            return status;
        }
    }
}
