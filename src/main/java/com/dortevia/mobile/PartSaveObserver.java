/*
 * Handles completion of the add form's repository save: it shows the saved message with the part
 * number, clears the shared PartViewModel search response, and navigates up from the fragment.
 */
package com.dortevia.mobile;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.util.Util;

class PartSaveObserver extends FbDisposableCompletableObserver {

    final PartAddFragment fragment;

    PartSaveObserver(PartAddFragment fragment, Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();

        // Reads fragment.part, which the save handler set just before calling savePart, so the
        // message shows the number that was saved.
        Util.showMessage(fragment.getContext(), String.format(fragment.getString(R.string.part_saved), fragment.part.getNum()));

        // clear the view model's search response
        fragment.viewModel.setLightPartFbSearchResponse(null);

        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
