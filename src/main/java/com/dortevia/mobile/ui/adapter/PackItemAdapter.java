/*
 * Backs a drag-and-drop packing list in which each carton is a header row and the products packed
 * in it are item rows beneath it, with row 0 treated as the unpacked carton. Two structures are
 * kept in step: cartonList is the flat list the RecyclerView shows, while listItemMap holds every
 * carton's items whether or not its header is expanded. A drag runs through onItemMove on each
 * step, which moves the item between map lists, and then through clearView, which reweighs the old
 * and new cartons and expands or collapses them. The header layout is also drawn as a sticky
 * header through bindHeaderData and onHeaderItemClicked. getShipCartonList turns the map back into
 * ShipCarton objects.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPackItemBinding;
import com.dortevia.mobile.databinding.AdapterPackItemHeaderBinding;
import com.dortevia.mobile.helper.HeaderItem;
import com.dortevia.mobile.helper.HeaderListHelper;
import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.objects.setup.UomTypeConst;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter, HeaderItemDecoration.StickyHeaderInterface {
    /**
     * Chevron rotation in degrees: 0 while a carton's items are shown, 90 while they are hidden.
     */
    private static final int EXPANDED_ROTATION = 0;
    private static final int COLLAPSED_ROTATION = 90;

    /**
     * Number given to the next carton made by addNewCarton, which post-increments it.
     */
    protected int nextCartonNum;
    /**
     * Rows in display order. Each header (type 0) is followed by its items only while it is
     * expanded, so positions here shift whenever a carton expands or collapses.
     */
    protected List<ListItem> cartonList = new ArrayList<>();
    /**
     * Keyed by header row. The value holds every item in that carton, including items hidden under
     * a collapsed header.
     */
    protected final Map<ListItem, List<ListItem>> listItemMap = new HashMap<>();
    /**
     * Highlighted header. It must be set before any header is bound, because both binding paths
     * call equals on it.
     */
    protected ListItem selectedHeader = null;
    public OnClickListener listener;
    /**
     * True from the first onItemMove of a drag until clearView, so the item's starting carton is
     * recorded only once per drag.
     */
    private boolean moveInProgress;
    /**
     * When set, the drag handles on item rows are hidden.
     */
    private final boolean scanEach;
    private final CartonType defaultCartonType;

    /**
     * Matches by carton number rather than by identity, because the caller passes a ShipCarton
     * rather than a header row. If no carton matches, the previous selection stays. Nothing is
     * redrawn here.
     */
    public void setSelectedHeader(ShipCarton selectedHeader) {
        for (Map.Entry<ListItem, List<ListItem>> mapEntry : listItemMap.entrySet()) {
            ShipCarton carton = (ShipCarton) ((HeaderItem) mapEntry.getKey()).getObj();
            if (carton.getNumber() == selectedHeader.getNumber()) {
                this.selectedHeader = mapEntry.getKey();
            }
        }
    }

    public interface OnClickListener {
        void onClick(ShipCarton shipCarton, ShipItem shipItem);

        void onSelectedHeaderChange(ShipCarton shipCarton);

        void onItemMoved();

        void onEdit(ShipCarton carton, int position);
    }

    public PackItemAdapter(boolean scanEach, CartonType defaultCartonType, OnClickListener listener) {
        this.scanEach = scanEach;
        this.listener = listener;
        this.defaultCartonType = defaultCartonType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View type 0 is a header row, as reported by getItemViewType; any other type becomes an
        // item row.
        if (viewType == 0) {
            return new ShipItemHeaderViewHolder(AdapterPackItemHeaderBinding.inflate(inflater, parent, false));
        }
        return new ShipItemViewHolder(AdapterPackItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShipItemHeaderViewHolder) {
            ((ShipItemHeaderViewHolder) holder).setHeaderItem((HeaderItem) cartonList.get(position));
        } else if (holder instanceof ShipItemViewHolder) {
            ((ShipItemViewHolder) holder).setShipItem((ShipItem) cartonList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cartonList.size();
    }

    /**
     * Listener calls made after this would dereference null, so clear it only once the list can no
     * longer be touched.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Called for each one-row step of a drag. The dragged item leaves the map list of its current
     * carton and joins the list of the carton it lands in, then the two rows swap. Example:
     * dragging an item from row 5 up to row 3, where row 3 is carton B's header, places it above
     * B. The carton is therefore read from row 2, which is either the previous carton's header or
     * one of its items.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        ListItem oldItem = cartonList.get(fromPosition);
        // The item's current header is the key of the list it sits in; a null list leaves the map
        // untouched.
        List<ListItem> oldList = listItemMap.get(oldItem.getCurrentHeaderItem());
        if (oldList != null) {
            oldList.remove(oldItem);
        }
        ListItem obj = cartonList.get(toPosition);

        // Underneath preexpanded carton
        if (obj.getType() == 0 && fromPosition > toPosition) {
            obj = cartonList.get(toPosition - 1);
        }

        // An item row yields the carton it belongs to, and a header row is itself the carton.
        HeaderItem headerItem = obj.getCurrentHeaderItem() != null ? obj.getCurrentHeaderItem() : (HeaderItem) obj;
        List<ListItem> newList = listItemMap.get(headerItem);
        if (newList != null) {
            // Only the first step records where the item came from. This lets clearView reweigh
            // that carton even after the item has passed through several others.
            if (!moveInProgress) {
                oldItem.setOldHeaderItem(oldItem.getCurrentHeaderItem());
                moveInProgress = true;
            }
            oldItem.setCurrentHeaderItem(headerItem);
            newList.add(oldItem);

        }
        // Because a drag moves one row at a time, swapping two neighbours is the same as moving
        // the row.
        Collections.swap(cartonList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Ends a drag. The carton the item started in and the carton it ended in are both reweighed,
     * and the old one stays expanded only if it still has items. The new one is expanded around
     * the dropped item, or collapsed if it is empty. Neighbouring rows are then redrawn so
     * separators and headers update, and the listener is told.
     */
    @Override
    public void clearView(int current, int target) {
        moveInProgress = false;

        HeaderItem previousCarton = cartonList.get(target).getOldHeaderItem();
        List<ListItem> previousList = listItemMap.get(previousCarton);
        setCartonWeight(previousCarton, previousList);
        previousCarton.setExpanded(!Util.isEmpty(previousList));
        notifyItemChanged(getPositionByHeader(previousCarton));

        HeaderItem newCarton = cartonList.get(target).getCurrentHeaderItem();
        newCarton.setOldHeaderItem(newCarton);
        List<ListItem> newList = listItemMap.get(newCarton);
        setCartonWeight(newCarton, newList);

        // The dropped row is passed as the exception because it already sits in cartonList under
        // this header and must not be inserted twice.
        if (!Util.isEmpty(newList) && !newCarton.isExpanded()) {
            expand(getPositionByHeader(newCarton), newCarton, null, cartonList.get(target));
            notifyItemChanged(getPositionByHeader(newCarton));
        } else if (Util.isEmpty(newList) && newCarton.isExpanded()) {
            collapse(getPositionByHeader(newCarton), newCarton, null);
        }
        notifyItemChanged(getPositionByHeader(newCarton));
        notifyItemChanged(current - 1);
        notifyItemChanged(target - 1);
        notifyItemChanged(target);

        listener.onItemMoved();
    }

    /**
     * Sums the weight of the items in list into the carton and its subtitle; a null list changes
     * neither, and an empty list gives zero. Items whose UOM type is weight add their display
     * weight. Other items add unit weight times quantity shipped, so 3 shipped at a weight of 2
     * add 6.
     */
    private void setCartonWeight(HeaderItem carton, List<ListItem> list) {
        if (list != null) {
            Quantity weight = Quantity.ZERO;
            for (ListItem listItem : list) {
                ShipItem item = (ShipItem) listItem;
                Quantity itemWeight = item.getWeight();
                Quantity itemQuantityShipped = item.getQuantityShipped();
                if (item.getUom().getType().equals(UomTypeConst.WEIGHT.getName())) {
                    weight = weight.add(item.getDisplayWeight());
                } else {
                    weight = weight.add(itemWeight.multiply(itemQuantityShipped));
                }
            }
            ShipCarton shipCarton = (ShipCarton) carton.getObj();
            shipCarton.setWeight(weight);
            // The subtitle is shown only by the sticky header; the row holder formats the carton
            // weight itself.
            carton.setSubTitle(weight.toString() + " " + shipCarton.getWeightUom().getCode());
        }
    }

    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // No item may be dropped onto row 0, the unpacked carton's header.
        return target.getBindingAdapterPosition() != 0;
    }

    @Override
    public int getItemViewType(int position) {
        return cartonList.get(position).getType();
    }

    /**
     * Touches on the sticky header arrive as a position and an x coordinate. Each button is
     * hit-tested by checking x against its bounds, using the rect's own centre for y so that only
     * the horizontal position counts. A hit runs that button's click listener, which
     * bindHeaderData set. A touch elsewhere on a header other than row 0 only selects it here.
     * Otherwise the listener is told about the carton of this header.
     */
    @Override
    public View onHeaderItemClicked(final int itemPosition, View view, float xAxis) {
        HeaderItem item = (HeaderItem) cartonList.get(itemPosition);
        AdapterPackItemHeaderBinding viewHolder = AdapterPackItemHeaderBinding.bind(view);

        View btnEdit = view.findViewById(R.id.btn_edit);
        Rect editRect = UtilKt.INSTANCE.getBounds(btnEdit);
        boolean isBtnEditClicked = editRect.contains((int) xAxis, editRect.centerY());

        View btnChevron = view.findViewById(R.id.btn_chevron);
        Rect chevronRect = UtilKt.INSTANCE.getBounds(btnChevron);
        boolean isBtnChevronClicked = chevronRect.contains((int) xAxis, chevronRect.centerY());

        if (isBtnChevronClicked) {
            btnChevron.callOnClick();
        }
        if (isBtnEditClicked) {
            btnEdit.callOnClick();
        }

        if (itemPosition != 0 && !(isBtnChevronClicked || isBtnEditClicked)) {
            selectedHeader = cartonList.get(itemPosition);
            notifyItemChanged(itemPosition);
        } else {
            //Notify listener if unpacked is clicked or chevron/edit button is clicked
            listener.onSelectedHeaderChange((ShipCarton) item.getObj());
        }

        return viewHolder.getRoot();
    }

    /**
     * Walks back from itemPosition to the nearest header row, and returns 0 if it would go below
     * 0. Example: with headers at rows 0 and 4, an item at row 6 gives 4.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int position = itemPosition;

        while (!isHeader(position)) {
            position--;
            if (position < 0) {
                position = 0;
                break;
            }
        }

        return position;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        HeaderItem item = (HeaderItem) cartonList.get(headerPosition);
        AdapterPackItemHeaderBinding holder = AdapterPackItemHeaderBinding.bind(header);
        holder.txtCartonName.setText(item.getHeaderTitle());
        holder.txtCartonWeight.setText(item.getSubTitle());

        ShipCarton shipCarton = (ShipCarton) item.getObj();
        int size = getCartonSize(shipCarton);

        holder.txtCartonLines.setText(holder.getRoot().getContext().getString(R.string.carton_line, size));

        // Row 0 is the unpacked carton: no edit button and a dolly icon, and its dimension text is
        // left as it is.
        if (headerPosition == 0) {
            holder.btnEdit.setVisibility(View.INVISIBLE);
            holder.imgBox.setImageResource(R.drawable.ic_dolly);
        } else {
            holder.btnEdit.setVisibility(View.VISIBLE);
            // A missing length UOM, or all three dimensions at zero, shows the no-dimensions text.
            if (shipCarton.getLengthUom() == null
                    || (shipCarton.getLength().equals(Quantity.ZERO)
                        && shipCarton.getWidth().equals(Quantity.ZERO)
                        && shipCarton.getHeight().equals(Quantity.ZERO))) {
                holder.txtDimensions.setText(R.string.ship_no_dimensions);
            } else {
                holder.txtDimensions.setText(String.format("%sx%sx%s %s",
                        shipCarton.getLength().toString(), shipCarton.getWidth().toString(), shipCarton.getHeight().toString(),
                        shipCarton.getLengthUom().getCode()));
            }

            List<ListItem> list = listItemMap.get(item);
            // An absent or empty item list shows the empty box icon; otherwise the filled one is
            // shown.
            if (Util.isEmpty(list)) {
                holder.imgBox.setImageResource(R.drawable.ic_box);
            } else {
                holder.imgBox.setImageResource(R.drawable.ic_box_fill);
            }
        }

        if (item.isExpanded()) {
            holder.btnChevron.setRotation(EXPANDED_ROTATION);
        } else {
            holder.btnChevron.setRotation(COLLAPSED_ROTATION);
        }

        // The tint applies to whichever drawable was just set, so the icon must be chosen before
        // this step.
        if (selectedHeader.equals(cartonList.get(headerPosition))) {
            Drawable drawable = holder.imgBox.getDrawable();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(holder.getRoot().getContext(), R.color.light_accent_color));
            holder.getRoot().setBackgroundResource(R.drawable.bg_header_separator_selected);
        } else {
            Drawable drawable = holder.imgBox.getDrawable();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(holder.getRoot().getContext(), R.color.light_grey_color));
            holder.getRoot().setBackgroundResource(R.drawable.bg_header_separator);
        }

        holder.btnChevron.setOnClickListener(view -> {
            if (item.isExpanded()) {
                collapse(headerPosition, item, holder);
            } else {
                expand(headerPosition, item, holder, null);
            }
            // Rebinds the header row so its chevron and icon match the new expanded state.
            notifyItemChanged(headerPosition);
        });

        holder.btnEdit.setOnClickListener(view -> {
            // This check is needed even though the button is hidden on row 0, because the hit-test
            // in onHeaderItemClicked calls callOnClick, and that runs the listener regardless of
            // visibility.
            if (headerPosition != 0) {
                listener.onEdit((ShipCarton) item.getObj(), headerPosition);
            }
        });
    }

    /**
     * Linear search by equals. It returns 0, the unpacked carton's row, when the header is not in
     * the list.
     */
    private int getPositionByHeader(HeaderItem item) {
        int size = cartonList.size();
        for (int i = 0; i < size; i++) {
            if (cartonList.get(i).equals(item)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void onDismiss(int position) {
        // Used to implement swipe right/left (not used)
    }

    /**
     * Type 0 marks header rows throughout the adapter.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return cartonList.get(itemPosition).getType() == 0;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.adapter_pack_item_header;
    }

    /**
     * Appends a new empty carton at the end of the list. Its weight UOM is copied from the carton
     * in row 0, so row 0 must hold a header. Its dimensions come from the default carton type when
     * one is given. The first row returned by HeaderListHelper is used as the map key, so that row
     * must be the header.
     */
    public void addNewCarton(Context context) {
        ShipCarton shipCarton = new ShipCarton();
        shipCarton.setNew(true);
        shipCarton.setNumber(nextCartonNum++);
        shipCarton.setWeight(Quantity.ZERO);
        ShipCarton shipCarton1 = (ShipCarton) ((HeaderItem) cartonList.get(0)).getObj();
        shipCarton.setWeightUom(shipCarton1.getWeightUom());

        if (defaultCartonType != null) {
            shipCarton.setLength(defaultCartonType.getLength());
            shipCarton.setWidth(defaultCartonType.getWidth());
            shipCarton.setHeight(defaultCartonType.getHeight());
        }
        List<ListItem> listWithHeader = HeaderListHelper.INSTANCE.getCartonListWithHeader(context, Collections.singletonList(shipCarton), false);

        cartonList.addAll(listWithHeader);
        listItemMap.put(listWithHeader.get(0), new ArrayList<>());
        notifyDataSetChanged();
    }

    /**
     * The removed row is cast to a header, so position must hold one. The method returns that
     * carton's title.
     */
    public String deleteCarton(int position) {
        ListItem item = cartonList.remove(position);
        listItemMap.remove(item);
        notifyItemRemoved(position);

        HeaderItem header = (HeaderItem) item;
        return header.getHeaderTitle();
    }

    /**
     * Rebuilds each carton's item list from the map, so the map is the record of what is packed.
     * When clearListData is set, each item's header links are cleared as well. Cartons are sorted
     * by number because HashMap iteration order is unspecified.
     */
    public List<ShipCarton> getShipCartonList(boolean clearListData) {
        List<ShipCarton> cartonList = new ArrayList<>();
        for (Map.Entry<ListItem, List<ListItem>> mapEntry : listItemMap.entrySet()) {
            ShipCarton carton = (ShipCarton) ((HeaderItem) mapEntry.getKey()).getObj();
            // Clearing first keeps items from being added twice when this method is called again.
            carton.getItemList().clear();
            for (ListItem listItem : mapEntry.getValue()) {
                ShipItem item = (ShipItem) listItem;
                if (clearListData) {
                    //Clear list data
                    item.setOldHeaderItem(null);
                    item.setCurrentHeaderItem(null);
                }
                carton.addToCarton(item);
            }
            cartonList.add(carton);
        }

        Collections.sort(cartonList, (cartonOne, cartonTwo) -> Integer.compare(cartonOne.getNumber(), cartonTwo.getNumber()));
        return cartonList;
    }

    public int getCartonSize(ShipCarton shipCarton) {
        return getCartonSize(shipCarton.getNumber());
    }

    /**
     * Linear scan by carton number; returns 0 when no carton matches.
     */
    public int getCartonSize(int cartonNumber) {
        for (Map.Entry<ListItem, List<ListItem>> mapEntry : listItemMap.entrySet()) {
            ShipCarton carton = (ShipCarton) ((HeaderItem) mapEntry.getKey()).getObj();
            if (carton.getNumber() == cartonNumber) {
                return mapEntry.getValue().size();
            }
        }

        return 0;
    }

    /**
     * Only a header position yields a count; an item row has no map entry and gives 0.
     */
    public int getCartonSizeByPosition(int position) {
        List<ListItem> list = listItemMap.get(cartonList.get(position));
        if (list != null) {
            return list.size();
        }

        return 0;
    }

    /**
     * Row 0 is treated throughout the adapter as the unpacked carton.
     */
    public ShipCarton getUnpackedCarton() {
        return (ShipCarton) ((HeaderItem) cartonList.get(0)).getObj();
    }

    class ShipItemViewHolder extends RecyclerView.ViewHolder {
        private final AdapterPackItemBinding binding;

        ShipItemViewHolder(AdapterPackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A tap reports the item together with the carton it currently belongs to, read from
            // its header link.
            binding.getRoot().setOnClickListener(view -> {
                ShipItem shipItem = (ShipItem) cartonList.get(getBindingAdapterPosition());
                listener.onClick((ShipCarton) shipItem.getCurrentHeaderItem().getObj(), shipItem);
            });
        }

        void setShipItem(ShipItem item) {
            binding.txtNumber.setText(item.getProductNum());
            binding.txtDescription.setText(item.getProductDesc());

            String quantityString = String.format(binding.getRoot().getContext().getString(R.string.quantity_with_uom), item.getQuantityShipped().toString(), item.getUom().getCode());
            binding.txtQuantity.setText(quantityString);

            // A missing display weight is shown as zero.
            Quantity weight = item.getDisplayWeight() != null ? item.getDisplayWeight() : Quantity.ZERO;
            String weightString = String.format(binding.getRoot().getContext().getString(R.string.quantity_with_uom), weight.toString(), item.getDisplayWeightUom().getUom().getCode());
            binding.txtWeight.setText(weightString);

            // The separator is drawn only when another item row follows, so the last row and any
            // row just before a header get none.
            if (getBindingAdapterPosition() != cartonList.size() - 1
                    && cartonList.get(getBindingAdapterPosition() + 1).getType() != 0) {
                binding.imgSeparator.setVisibility(View.VISIBLE);
            } else {
                binding.imgSeparator.setVisibility(View.INVISIBLE);
            }

            // Hides the handle when scanEach is set, so items can't be dragged by it.
            if (scanEach) {
                //Hide the item handle if we are scan each
                binding.imgHandle.setVisibility(View.GONE);
            } else {
                binding.imgHandle.setVisibility(View.VISIBLE);
            }
        }
    }

    class ShipItemHeaderViewHolder extends RecyclerView.ViewHolder {
        private final AdapterPackItemHeaderBinding binding;

        ShipItemHeaderViewHolder(AdapterPackItemHeaderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Reads the header again from its bound position; item and headerItem name the same row.
         * The weight text here is built from the carton's own weight rather than from the
         * subtitle.
         */
        void setHeaderItem(HeaderItem item) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            final HeaderItem headerItem = (HeaderItem) cartonList.get(bindingAdapterPosition);
            binding.txtCartonName.setText(item.getHeaderTitle());

            ShipCarton shipCarton = (ShipCarton) headerItem.getObj();
            int size = getCartonSize(shipCarton);

            binding.txtCartonLines.setText(binding.getRoot().getContext().getString(R.string.carton_line, size));
            binding.txtCartonWeight.setText(String.format("%s %s", shipCarton.getWeight(), shipCarton.getWeightUom().getCode()));

            if (getBindingAdapterPosition() == 0) {
                binding.btnEdit.setVisibility(View.INVISIBLE);
                binding.imgBox.setImageResource(R.drawable.ic_dolly);
            } else {
                binding.btnEdit.setVisibility(View.VISIBLE);
                if (shipCarton.getLengthUom() == null
                        || (shipCarton.getLength().equals(Quantity.ZERO)
                            && shipCarton.getWidth().equals(Quantity.ZERO)
                            && shipCarton.getHeight().equals(Quantity.ZERO))) {
                    binding.txtDimensions.setText(R.string.ship_no_dimensions);
                } else {
                    binding.txtDimensions.setText(String.format("%sx%sx%s %s",
                            shipCarton.getLength().toString(), shipCarton.getWidth().toString(), shipCarton.getHeight().toString(),
                            shipCarton.getLengthUom().getCode()));
                }
                List<ListItem> list = listItemMap.get(headerItem);
                if (Util.isEmpty(list)) {
                    binding.imgBox.setImageResource(R.drawable.ic_box);
                } else {
                    binding.imgBox.setImageResource(R.drawable.ic_box_fill);
                }
            }

            if (headerItem.isExpanded()) {
                binding.btnChevron.setRotation(EXPANDED_ROTATION);
            } else {
                binding.btnChevron.setRotation(COLLAPSED_ROTATION);
            }


            if (selectedHeader.equals(cartonList.get(bindingAdapterPosition))) {
                Drawable drawable = binding.imgBox.getDrawable();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_accent_color));
                binding.getRoot().setBackgroundResource(R.drawable.bg_header_separator_selected);
            } else {
                Drawable drawable = binding.imgBox.getDrawable();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_grey_color));
                binding.getRoot().setBackgroundResource(R.drawable.bg_header_separator);
            }

            // Selecting a header rebinds every row so that the previously selected header loses
            // its highlight. Row 0 cannot be selected by tapping.
            binding.getRoot().setOnClickListener(view -> {
                if (getBindingAdapterPosition() != 0) {
                    selectedHeader = cartonList.get(getBindingAdapterPosition());
                    listener.onSelectedHeaderChange((ShipCarton) headerItem.getObj());
                    notifyDataSetChanged();
                }
            });

            // There is no notifyItemChanged here; the chevron turns through the animation in
            // expand or collapse.
            binding.btnChevron.setOnClickListener(view -> {
                if (headerItem.isExpanded()) {
                    collapse(getBindingAdapterPosition(), headerItem, binding);
                } else {
                    expand(getBindingAdapterPosition(), headerItem, binding, null);
                }
            });

            // Passes the position captured when this row was bound.
            binding.btnEdit.setOnClickListener(view -> listener.onEdit(shipCarton, bindingAdapterPosition));
        }
    }

    /**
     * Inserts the carton's items directly after its header, one row at a time, skipping exception,
     * which is an item a drag has already placed in cartonList. Example: a header at row 4 with
     * three items fills rows 5, 6 and 7. An empty carton only shows a message, using holder for
     * its context, and stays collapsed.
     */
    private void expand(int position, HeaderItem cartonHeader, AdapterPackItemHeaderBinding holder, ListItem exception) {
        List<ListItem> list = listItemMap.get(cartonHeader);

        if (Util.isEmpty(list)) {
            Context context = holder.getRoot().getContext();
            Util.showMessage(context, context.getString(R.string.carton_empty, cartonHeader.getHeaderTitle()));
            return;
        }


        if (holder != null) {
            holder.btnChevron.animate().rotation(EXPANDED_ROTATION).start();
        }

        cartonHeader.setExpanded(true);
        for (ListItem listItem : list) {
            if (listItem.equals(exception)) {
                continue;
            }
            cartonList.add(++position, listItem);
            notifyItemInserted(position);
        }
    }


    /**
     * Removes the carton's items from cartonList by equality and reports them as one block that
     * starts right after the header. The items must therefore sit together below the header, as
     * expand places them. A header with no map entry is only marked collapsed.
     */
    private void collapse(int position, HeaderItem cartonHeader, AdapterPackItemHeaderBinding holder) {
        if (holder != null) {
            holder.btnChevron.animate().rotation(COLLAPSED_ROTATION).start();
        }
        position++;
        cartonHeader.setExpanded(false);
        List<ListItem> list = listItemMap.get(cartonHeader);
        if (list != null) {
            cartonList.removeAll(list);
            notifyItemRangeRemoved(position, list.size());
        }
    }
}
