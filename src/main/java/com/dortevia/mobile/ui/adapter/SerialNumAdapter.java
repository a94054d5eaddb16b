/*
 * Shows a numbered list of serial numbers built from a starting value and a count, one row per
 * number. updateList rebuilds the whole list and refreshes the view, and the constructor runs it
 * once so the rows exist as soon as the adapter is attached. Each row shows a one-based index next
 * to its serial number.
 */
package com.dortevia.mobile.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;

public class SerialNumAdapter extends RecyclerView.Adapter<SerialNumAdapter.SerialNumViewHolder> {

    private Context context;
    private ArrayList<String> serialNumList = new ArrayList<>();

    public SerialNumAdapter(String startSerialNum, int amountNeeded) {
        updateList(startSerialNum, amountNeeded);
    }

    @NonNull
    @Override
    public SerialNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a Context to format the index string. Binding
        // always follows creation, so this is set before it is used.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_serial_num, parent, false);
        return new SerialNumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SerialNumViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Positions start at zero, so the first row is shown with index 1.
        holder.serialIndex.setText(context.getString(R.string.serial_index, position + 1));
        holder.serialNum.setText(serialNumList.get(position));
        holder.horizontalLine.setVisibility(View.VISIBLE);
    }

    /**
     * The item count is how many items are currently in the list. The getItemCount is used to calculate if the entire list has ended and to determine the scrollbar size.
     * @return
     */
    @Override
    public int getItemCount() {
        return serialNumList.size();
    }

    /**
     * MANUAL METHODS
     */

    public ArrayList<String> getSerialNumList() {
        // Returns the adapter's own list, so later updateList calls change what the caller holds.
        return serialNumList;
    }

    public void updateList(String startingNum, int amountNeeded) {
        // An empty start value or a zero count leaves an empty list. A negative count passes this
        // check, but the loop below never runs, so the result is the same.
        if (Util.isEmpty(startingNum) || amountNeeded == 0) {
            serialNumList.clear();
            notifyDataSetChanged();
            return;
        }

        serialNumList.clear();
        String currentSerialNum = null;

        for (int i = 0; i < amountNeeded; i++) {
            if (i == 0) {
                currentSerialNum = startingNum;
            } else {
                // Each number after the first is made from the one before it. For a start value S
                // and a count of 3, the list is S, incrementStr(S), incrementStr(incrementStr(S)).
                currentSerialNum = Util.incrementStr(currentSerialNum);
            }
            serialNumList.add(currentSerialNum);
        }

        notifyDataSetChanged();
    }

    /**
     * OTHER INNER CLASSES
     */

    public class SerialNumViewHolder extends RecyclerView.ViewHolder {
        // In here you set up your views.
        private TextView serialIndex;
        private TextView serialNum;
        private View horizontalLine;

        public SerialNumViewHolder(@NonNull View itemView) {
            super(itemView);

            serialIndex = itemView.findViewById(R.id.txtSerialIndex);
            serialNum = itemView.findViewById(R.id.txtSerialNumber);
            horizontalLine = itemView.findViewById(R.id.horizontalLine);
        }
    }
}
