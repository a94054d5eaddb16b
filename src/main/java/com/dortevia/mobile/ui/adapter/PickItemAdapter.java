/*
 * Shows a list of pick items as RecyclerView rows, each with part number, quantity with UOM,
 * description, an optional slot and note, the source location and a status icon. Whether the slot
 * and note rows appear is decided once, from settings read in the constructor. init swaps in a new
 * list, speaks the first item through the voice service and redraws every row. Rows whose status
 * is SHORT are greyed out and ignore taps and long taps. Taps on other rows are spoken and then
 * passed to the listener.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPickItemBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.voice.VoiceModuleConst;
import com.dortevia.mobile.objects.voice.VoiceService;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PickItemAdapter extends RecyclerView.Adapter<PickItemAdapter.PickItemViewHolder>
{
    private final Context context;
    /**
     * init stores the caller's list itself, not a copy, so later changes to that list appear only
     * after another notify call.
     */
    private List<PickItem> pickItemList = new ArrayList<>();
    private PickItemListener listener;
    private final boolean showSlot;
    private final boolean showNotes;

    public PickItemAdapter(final Context context, final PickItemListener listener)
    {
        this.context = context;
        this.listener = listener;
        // Both flags are read only here, so a changed setting takes effect only in a newly built
        // adapter.
        showSlot = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_SLOT);
        showNotes = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_NOTES);
    }

    @Override
    public PickItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final AdapterPickItemBinding binding = AdapterPickItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PickItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PickItemViewHolder holder, int position)
    {
        // Striping depends only on position, so it is reapplied on every bind because a recycled
        // row may have moved to a new position.
        FbRecyclerView.Companion.applyZebraStriping(position, holder.binding.getRoot());
        holder.setPickItem(pickItemList.get(position));
    }

    @Override
    public int getItemCount()
    {
        return pickItemList.size();
    }

    public void init(List<PickItem> pickItemList)
    {
        this.pickItemList = pickItemList;

        // Only the first item is announced, and nothing is spoken for a null or empty list; the
        // rows are still refreshed below either way.
        if (!Util.isEmpty(pickItemList)) {
            VoiceService.speak(context, pickItemList.get(0), VoiceModuleConst.PICK_ITEM_SELECT);
        }
        this.notifyDataSetChanged();
    }

    class PickItemViewHolder extends RecyclerView.ViewHolder
    {
        private AdapterPickItemBinding binding;
        private PickItem pickItem;

        PickItemViewHolder(final AdapterPickItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            // The handlers are attached once per holder and read the pickItem field that
            // setPickItem replaces on each bind, so a tap always acts on the item currently shown
            // in the row.
            binding.getRoot().setOnClickListener(v -> {

                if(pickItem.getStatusId() == PickItem.Status.SHORT.getId())
                {
                    return;
                }

                VoiceService.speak(context, pickItem, VoiceModuleConst.PICK_ITEM_SELECT);
                listener.itemClicked(pickItem);
            });

            binding.getRoot().setOnLongClickListener(v -> {
                if(pickItem.getStatusId() == PickItem.Status.SHORT.getId())
                {
                    // Returning false leaves a long press on a SHORT row unconsumed.
                    return false;
                }
                listener.longClick(pickItem);
                return true;
            });
        }

        void setPickItem(PickItem pickItem)
        {
            // The item is stored first because the click handlers set up in the constructor read
            // it.
            this.pickItem = pickItem;

            final Context context = binding.getRoot().getContext();

            binding.txtNumber.setText(pickItem.getPart().getNum());
            binding.txtQuantity.setText(String.format(context.getResources().getString(R.string.quantity_with_uom),
                    pickItem.getQuantity(), pickItem.getUom().getCode()));
            binding.txtDescription.setText(pickItem.getPart().getDescription());
            // The slot text is set even when the slot group is hidden, so turning the setting on
            // only changes visibility.
            binding.txtSlotNum.setText(pickItem.getSlotNum());

            //check if the slot_num should be visible
            if(showSlot)
            {
                binding.groupSlotNum.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.groupSlotNum.setVisibility(View.GONE);
            }

            binding.txtNote.setText(pickItem.getNote());
            // The note shows only when the setting is on and the note is non-empty; an empty note
            // hides the view even with the setting on.
            if (showNotes && !Util.isEmpty(pickItem.getNote()))
            {
                binding.txtNote.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.txtNote.setVisibility(View.GONE);
            }

            Location sourceLocation = pickItem.getSourceLocation();
            // With no source location, the row shows the not-applicable text instead of a name.
            if (sourceLocation != null)
            {
                binding.txtLocation.setText(sourceLocation.getFullName());
            }
            else
            {
                binding.txtLocation.setText(context.getResources().getText(R.string.not_applicable).toString());
            }

            PickItem.Status status = PickItem.Status.getConst(pickItem.getStatusId());
            // SHORT rows are drawn disabled, which matches the click handlers ignoring them.
            enable(!status.equals(PickItem.Status.SHORT));

            binding.imgStatus.setContentDescription(status.getName());

            switch (status)
            {
                case COMMITTED:
                {
                    binding.imgStatus.setImageResource(R.drawable.ic_status_committed_36dp);
                    int color = ContextCompat.getColor(context, R.color.yellow_color);
                    DrawableCompat.setTint(binding.imgStatus.getDrawable(), color);
                    break;
                }
                case STARTED:
                {
                    binding.imgStatus.setImageResource(R.drawable.ic_status_started_36dp);
                    int color = ContextCompat.getColor(context, R.color.black_color);
                    DrawableCompat.setTint(binding.imgStatus.getDrawable(), color);
                    break;
                }
                // Here the icon is built as a bitmap scaled to 36dp by 36dp and coloured red,
                // rather than a resource image that is then tinted as in the other cases.
                case SHORT:
                {
                    //get the drawable with a called to the support library
                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_stop_24);
                    // When the drawable cannot be loaded, the image view is left as it was.
                    if(drawable != null)
                    {
                        //get the RED color
                        int colorRed = ResourcesCompat.getColor(context.getResources(), R.color.red_color, context.getTheme());

                        //scale the bitmap to the image-view
                        BitmapDrawable scaledDrawable = BitmapUtils.getScaledBitmapFromVectorDrawable(
                                context,
                                drawable, colorRed,
                                Util.convertDpToPx(context.getResources(), 36),
                                Util.convertDpToPx(context.getResources(), 36));

                        binding.imgStatus.setImageBitmap(scaledDrawable.getBitmap());
                    }

                    break;
                }
                // Any status other than COMMITTED, STARTED or SHORT gets the green entered icon.
                default:
                {
                    binding.imgStatus.setImageResource(R.drawable.ic_status_entered_36dp);
                    int color = ContextCompat.getColor(context, R.color.green_color);
                    DrawableCompat.setTint(binding.imgStatus.getDrawable(), color);
                    break;
                }
            }
        }

        /**
         * Only the text views change their enabled state; the status image is left as it is.
         */
        private void enable(boolean enable)
        {
            binding.txtNumber.setEnabled(enable);
            binding.txtQuantity.setEnabled(enable);
            binding.txtDescription.setEnabled(enable);
            binding.txtLocation.setEnabled(enable);
            binding.txtNote.setEnabled(enable);
            binding.txtSlotNum.setEnabled(enable);
        }
    }

    /**
     * Callbacks for a tap and a long tap on a row whose status is not SHORT.
     */
    public interface PickItemListener
    {
        void itemClicked(PickItem pickItem);
        void longClick(PickItem pickItem);
    }
    
    /**
     * Drops the reference to the listener held by this adapter.
     */
    public void clearListener()
    {
        listener = null;
    }
}
