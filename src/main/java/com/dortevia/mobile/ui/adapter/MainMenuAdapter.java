/*
 * Drives a grid of main menu tiles that can be opened, reordered and shown or hidden. Items come
 * asynchronously from SystemRepository: construction loads only active items, and turning edit
 * mode on reloads all of them. Turning edit mode off saves the current list, with its order and
 * active flags, and then reloads the active items. In edit mode the drag handle passes its holder
 * to the listener, onItemMove reorders the list and renumbers sortOrder, and the visibility button
 * flips an item's active flag. Outside edit mode a tap reports the item's AccessRight.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.AdapterMainMenuItemBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.MainMenuItem;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MainMenuAdapter extends FbRecyclerViewAdapter<MainMenuAdapter.MainMenuViewHolder> implements ItemTouchHelperAdapter {

    private final Context context;
    private final MainMenuAdapterListener listener;
    private final SystemRepository systemRepository;
    private List<MainMenuItem> mainMenuItemList;
    /**
     * Shows the edit controls on each tile and gates taps, which work only outside edit mode, and
     * handle drags, which work only inside it.
     */
    private boolean editMode;
    /**
     * Column count of the grid; onBindViewHolder uses it to pick text size and icon height.
     */
    private int span;

    public MainMenuAdapter(Context context, CompositeDisposable disposable, int span, MainMenuAdapterListener listener, SystemRepository systemRepository) {
        this.context = context;
        this.span = span;
        this.listener = listener;
        this.systemRepository = systemRepository;
        // Loading starts here, so the list is null and the count is zero until the repository
        // callback arrives.
        loadMenuItems(context, true);
    }

    /**
     * onlyActive is passed to the repository; edit mode passes false so that hidden tiles can be
     * shown again.
     */
    public void loadMenuItems(Context context, boolean onlyActive) {
        systemRepository.getMainMenuItems(onlyActive, new FbSingleDisposableObserver<List<MainMenuItem>>(context) {
            @Override
            public void onSuccess(List<MainMenuItem> mainMenuItemLinkedList) {
                super.onSuccess(mainMenuItemLinkedList);
                // Per-item notifications run only when an earlier list exists, the new list does
                // not hold exactly one item, and the sizes differ; any other case takes the full
                // refresh. The longer list goes second, so with 5 old and 7 new items the call is
                // updateList(old, new). The field still holds the old list while updateList runs.
                if (mainMenuItemList != null && mainMenuItemLinkedList.size() != 1 && mainMenuItemList.size() != mainMenuItemLinkedList.size()) {
                    if (mainMenuItemLinkedList.size() > mainMenuItemList.size()) {
                        updateList(mainMenuItemList, mainMenuItemLinkedList);
                    } else {
                        updateList(mainMenuItemLinkedList, mainMenuItemList);
                    }
                    mainMenuItemList = mainMenuItemLinkedList;
                } else {
                    mainMenuItemList = mainMenuItemLinkedList;
                    notifyDataSetChanged();
                }
                // The listener hears about every successful load, whichever notification path was
                // taken.
                listener.listUpdate();
            }

            @Override
            public void onError(Throwable throwable) {
                // This one message is treated as an empty menu: the list is emptied, edit mode is
                // cleared and the listener is told. Every other error goes to the listener as it
                // is.
                if ("No Modules Available".equals(throwable.getMessage())) {
                    mainMenuItemList = new ArrayList<>();
                    editMode = false;
                    listener.toggleEditMode();
                    listener.listUpdate();
                    return;
                }

                listener.onError(throwable);
            }
        });

    }

    /**
     * Walks listTwo by index. An item that listOne lacks is reported removed at that index,
     * followed by a range change from there. An item that listOne contains is reported changed at
     * its sortOrder.
     */
    public void updateList(List<MainMenuItem> listOne, List<MainMenuItem> listTwo) {
        for (int i = 0; i < listTwo.size(); i++) {
            MainMenuItem item = listTwo.get(i);

            if (!listOne.contains(item)) {
                notifyItemRemoved(i);
                // The range count is the size of mainMenuItemList, which at this point is still
                // the old list.
                notifyItemRangeChanged(i, mainMenuItemList.size());
            } else if (!listTwo.contains(item)) {
                notifyItemInserted(item.getSortOrder());
            } else {
                notifyItemChanged(item.getSortOrder());
            }
        }
    }

    @Override
    public void onDismiss(int position) {

    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so it is not tied to a particular menu item.
        return position;
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterMainMenuItemBinding binding = AdapterMainMenuItemBinding.inflate(inflater, parent, false);

        return new MainMenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MainMenuViewHolder holder, int position) {
        MainMenuItem mainMenuItem = mainMenuItemList.get(position);

        holder.binding.txtMenu.setText(context.getString(mainMenuItem.getAccessRight().getTextId()));

        // This compares the resolved label with the SCRAP access name; when the scrap-display
        // setting is off, the tile shows the consume_name label instead.
        if (Objects.equals(context.getString(mainMenuItem.getAccessRight().getTextId()), AccessRight.SCRAP.getAccessName())
                && !FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT)) {
            holder.binding.txtMenu.setText(R.string.consume_name);
        }

        // Spans 1 and 2 get 16 text and a 60dp icon, and span 3 gets 14 text and a 55dp icon. Any
        // other span leaves the sizes as inflated or as a recycled holder last set them.
        switch (span) {
            case 1:
            case 2:
                holder.binding.txtMenu.setTextSize(16);
                holder.binding.imgMenu.getLayoutParams().height = Util.convertDpToPx(context.getResources(), 60);
                break;
            case 3:
                holder.binding.txtMenu.setTextSize(14);
                holder.binding.imgMenu.getLayoutParams().height = Util.convertDpToPx(context.getResources(), 55);
                break;
        }

        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, mainMenuItem.getAccessRight().getIconId());
        // Every icon is tinted white whatever its resource colour.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.white_color));
        holder.binding.imgMenu.setImageDrawable(drawable);

        // Both branches set visibility, so a recycled holder follows the current mode.
        if (!editMode) {
            holder.binding.viewEdit.setVisibility(View.GONE);
        } else {
            holder.binding.viewEdit.setVisibility(View.VISIBLE);
        }

        if (mainMenuItem.isActive()) {
            holder.binding.btnVisibility.setImageResource(R.drawable.ic_baseline_visibility_24);
        } else {
            holder.binding.btnVisibility.setImageResource(R.drawable.ic_baseline_visibility_off_24);
        }
    }

    @Override
    public int getItemCount() {
        return (mainMenuItemList == null) ? 0 : mainMenuItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mainMenuItemList.get(position).getId();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping one step at a time shifts the items in between by one place. Moving 1 to 3
        // swaps (1,2) and then (2,3): the moved item ends at 3, and the old items at 2 and 3 end
        // at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mainMenuItemList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mainMenuItemList, i, i - 1);
            }
        }
        // sortOrder is renumbered to match list positions, so the list later passed to
        // saveMainMenuItems carries the new order.
        for (int i = 0; i < mainMenuItemList.size(); i++) {
            mainMenuItemList.get(i).setSortOrder(i);
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Any tile may be dropped over any other.
     */
    @Override
    public boolean canDropOver(RecyclerView.ViewHolder currentPosition, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void clearView(int fromPosition, int toPosition) {
        // Stub
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Turning edit mode on reloads every item, including inactive ones. Turning it off saves first
     * and reloads the active items only after the save completes, so the reload reflects the saved
     * order and flags.
     */
    public void enableEditMode(boolean editMode) {
        if (editMode) {
            this.editMode = true;
            loadMenuItems(context, false);
        } else {
            this.editMode = false;
            systemRepository.saveMainMenuItems(mainMenuItemList, new FbDisposableCompletableObserver(context) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    loadMenuItems(MainMenuAdapter.this.context, true);
                }
            });
        }
    }

    public void setSpan(int span) {
        this.span = span;
    }

    /**
     * onClick gets the right of a tile tapped outside edit mode, and onTouch gets a holder whose
     * handle was pressed in edit mode. toggleEditMode follows each long press and the no-modules
     * error, and listUpdate follows every load.
     */
    public interface MainMenuAdapterListener {
        void onClick(@NonNull AccessRight accessRight);

        void onTouch(@NonNull RecyclerView.ViewHolder viewHolder);

        void onError(@NonNull Throwable throwable);

        void toggleEditMode();

        void listUpdate();
    }

    class MainMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final AdapterMainMenuItemBinding binding;

        public MainMenuViewHolder(AdapterMainMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            // The handle consumes all of its touch events; only a press in edit mode is passed on
            // to start a drag.
            binding.imgHandle.setOnTouchListener((view, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (editMode) {
                        listener.onTouch(this);
                    }
                }
                return true;
            });

            // The active flag changes only in memory until edit mode ends and the list is saved.
            binding.btnVisibility.setOnClickListener(view -> {
                MainMenuItem item = mainMenuItemList.get(getAdapterPosition());
                item.setActive(!item.isActive());
                notifyDataSetChanged();
            });
        }

        @Override
        public void onClick(View view) {
            if (!editMode) {
                listener.onClick(mainMenuItemList.get(getAdapterPosition()).getAccessRight());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Each long press flips edit mode; returning false reports the long click as not
            // consumed.
            enableEditMode(!editMode);
            listener.toggleEditMode();
            return false;
        }
    }


}
