package com.dortevia.mobile.ui.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterScannerItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists Bluetooth devices to pick a scanner from. A tap on a row passes that row's device to the
 * listener given to the constructor.
 */
public class ScannerPickerAdapter extends RecyclerView.Adapter<ScannerPickerAdapter.ScannerPickerAdapterViewHolder> {

    private List<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    private ScannerPickerAdapterListener listener;

    public ScannerPickerAdapter(@NonNull ScannerPickerAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * When the RecyclerView needs to display an item at a particular position, the onCreateViewHolder method is called.
     * In this method inflate the layout for list item.
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public ScannerPickerAdapter.ScannerPickerAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterScannerItemBinding bind = AdapterScannerItemBinding.inflate(layoutInflater, parent, false);
        return new ScannerPickerAdapterViewHolder(bind);
    }

    /**
     * After RecyclerView creates a ViewHolder, it calls onBindViewHolder. This is where to fill in the contents of the ViewHolder's itemView
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ScannerPickerAdapter.ScannerPickerAdapterViewHolder holder, int position) {
        // Position indexes the backing list directly, so every change to the list must be followed
        // by a notify call before the next bind.
        BluetoothDevice bluetoothDevice = bluetoothDeviceList.get(position);
        holder.binding.deviceName.setText(bluetoothDevice.getName());
    }

    /**
     * The item count is how many items are currently in the list. The getItemCount is used to calculate if the entire list has ended and to determine the scrollbar size.
     * @return
     */
    @Override
    public int getItemCount() {
        return bluetoothDeviceList.size();
    }

    /***
     * MANUAL METHODS ADDED BY DEVELOPER
     */

    public void add(BluetoothDevice bluetoothDevice) {
        // Duplicates are not filtered, so adding the same device twice shows two rows. Each
        // mutator redraws all rows through notifyDataSetChanged.
        bluetoothDeviceList.add(bluetoothDevice);
        notifyDataSetChanged();
    }

    public void addAll(Collection<BluetoothDevice> bluetoothDevices) {
        bluetoothDeviceList.addAll(bluetoothDevices);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents. An empty collection leaves the list empty, the same as clear.
     */
    public void setAll(Collection<BluetoothDevice> bluetoothDevices) {
        bluetoothDeviceList.clear();
        bluetoothDeviceList.addAll(bluetoothDevices);
        notifyDataSetChanged();
    }

    public void clear() {
        bluetoothDeviceList.clear();
        notifyDataSetChanged();
    }

    /**
     * OTHER INNER CLASSES
     */

    public class ScannerPickerAdapterViewHolder extends RecyclerView.ViewHolder {
        // In here you set up your views.
        AdapterScannerItemBinding binding;

        ScannerPickerAdapterViewHolder(AdapterScannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The device is looked up from the holder's current position when the tap happens, not
            // captured at bind, so a recycled holder reports the device it now shows.
            this.binding.getRoot().setOnClickListener(v -> listener.onClick(bluetoothDeviceList.get(getAdapterPosition())));
        }
    }

    public interface ScannerPickerAdapterListener {
        void onClick(BluetoothDevice bluetoothDevice);
    }
}
