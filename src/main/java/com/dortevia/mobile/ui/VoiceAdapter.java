/*
 * Backs a RecyclerView list of text-to-speech voices taken from VoiceService, with a check mark on
 * the row whose voice name equals the selected name. The full list is loaded once in the
 * constructor. Filtering swaps in a sublist matched case-insensitively on voice name or title and
 * refreshes through updateList. Tapping a row makes that voice current in VoiceService, speaks a
 * confirmation with it, stores its name and Voice, and rebinds every row so only the new choice is
 * checked.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.voice.FbVoice;
import com.dortevia.mobile.objects.voice.VoiceService;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends FbRecyclerViewAdapter<VoiceAdapter.VoiceViewHolder> implements Filterable {

    /**
     * Compared by name with each voice during binding; it may start as a name that matches no
     * listed voice, in which case no row shows the check.
     */
    private String selectedVoiceName;
    private Context context;
    private List<FbVoice> voiceList;
    private List<FbVoice> filteredVoiceList;

    /**
     * Stays null until a row is tapped, even when a selected name was passed in.
     */
    private Voice selectedVoice;

    public VoiceAdapter(Context context, String selectedVoiceName) {
        this.context = context;
        this.selectedVoiceName = selectedVoiceName;
        voiceList = VoiceService.getVoices(context);
        // Starts as the same list object, so an unfiltered adapter shows every voice.
        filteredVoiceList = voiceList;
    }

    @NonNull
    @Override
    public VoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_simple_list_with_check, parent, false);
        return new VoiceViewHolder(vg);
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceViewHolder holder, int position) {
        FbVoice fbVoice = filteredVoiceList.get(position);

        holder.txtTitle.setText(fbVoice.getTitle());
        holder.txtSubtitle.setText(fbVoice.getVoice().getName());
        holder.txtSubtitle.setVisibility(View.VISIBLE);

        if (fbVoice.getVoice().getName().equals(selectedVoiceName)) {
            holder.selectedItem.setVisibility(View.VISIBLE);
        } else {
            holder.selectedItem.setVisibility(View.INVISIBLE);
        }
    }

    public String getSelectedVoiceName() {
        return selectedVoiceName;
    }

    public Voice getSelectedVoice() {
        return selectedVoice;
    }

    @Override
    public int getItemCount() {
        // Returns 0 if VoiceService handed back a null list.
        return filteredVoiceList != null ? filteredVoiceList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<FbVoice> tempVoiceList;
                // An empty constraint restores the full list; otherwise both sides are lowercased,
                // so "us" matches a title "English (US)".
                if (Util.isEmpty(charString)) {
                    tempVoiceList = voiceList;
                } else {
                    tempVoiceList = new ArrayList<>();
                    for (FbVoice fbVoice : voiceList) {
                        if (fbVoice.getVoice().getName().toLowerCase().contains(charString.toLowerCase()) || fbVoice.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            tempVoiceList.add(fbVoice);
                        }
                    }
                }
                filteredVoiceList = tempVoiceList;
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredVoiceList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredVoiceList = (ArrayList<FbVoice>) results.values;
                updateList(true);
            }
        };
    }

    public class VoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitle, txtSubtitle;
        ImageView selectedItem;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubtitle = itemView.findViewById(R.id.txtSubTitle);
            selectedItem = itemView.findViewById(R.id.selectedItem);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition indexes the filtered list, so the tap maps to the voice shown in
            // that row, not to its place in the full list.
            Voice voice = filteredVoiceList.get(getAdapterPosition()).getVoice();
            VoiceService.setVoice(voice);
            VoiceService.speak(context, context.getString(R.string.voice_option_select), true);
            selectedVoiceName = voice.getName();
            selectedVoice = voice;

            // All rows are rebound because the old check mark can be on any of them.
            notifyDataSetChanged();
        }
    }

}
