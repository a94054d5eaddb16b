/*
 * ViewPager2 adapter over a list of pairs: page n shows the fragment held in pair n, and the page
 * count is the list size. The String half of each pair is not read by this adapter.
 */
package com.dortevia.mobile;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FbViewPager extends FragmentStateAdapter {

    private final List<Pair<String, Fragment>> fragmentPairList;

    public FbViewPager(@NonNull List<Pair<String, Fragment>> fragmentPairList, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // The list is kept as passed, not copied, so the adapter sees any later changes to it.
        this.fragmentPairList = fragmentPairList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentPairList.get(position).second;
    }

    @Override
    public int getItemCount() {
        return fragmentPairList.size();
    }
}
