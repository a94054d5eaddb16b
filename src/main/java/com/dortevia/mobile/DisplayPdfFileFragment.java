/*
 * Opens a PDF in an external viewer through a fragment that is added by tag without a container.
 * One entry point takes a URL and a file name, the other a local file. onCreate shows the file
 * directly or first downloads it through SystemRepository, and displayPdf shows a loading dialog
 * and launches the viewer intent. When the viewer returns, the result callback deletes the file,
 * dismisses the dialog and removes the fragment. The entry points set fields on a new instance
 * rather than arguments, so a recreated instance starts with them null.
 */
package com.dortevia.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.util.Util;

import java.io.File;

import javax.inject.Inject;

public class DisplayPdfFileFragment extends Hilt_DisplayPdfFileFragment {
    @Inject SystemRepository systemRepository;
    private String pdfUrl;
    private String fileName;
    private File file;

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created. Whatever result the viewer returns, the file is deleted, including one given to the
     * File overload.
     */
    ActivityResultLauncher <Intent> intentActivityResultLauncher = registerForActivityResult (new ActivityResultContracts.StartActivityForResult (), result -> {
        if (file != null) file.delete ();
        dismissProcessingFragment ();
        getParentFragmentManager().beginTransaction ().remove (this).commit ();
    });

    public static void displayPdfFileFragment (String url, String fileName, FragmentManager fragmentManager) {
        DisplayPdfFileFragment fragment = new DisplayPdfFileFragment ();
        fragment.pdfUrl = url;
        fragment.fileName = fileName;
        FragmentTransaction transaction = fragmentManager.beginTransaction ();
        transaction.add (fragment, "DisplayPdfFileFragment");
        transaction.commit();
    }

    public static void displayPdfFileFragment (File file, FragmentManager fragmentManager) {
        DisplayPdfFileFragment fragment = new DisplayPdfFileFragment ();
        fragment.file = file;
        fragment.fileName = file.getName ();
        FragmentTransaction transaction = fragmentManager.beginTransaction ();
        transaction.add (fragment, "DisplayPdfFileFragment");
        transaction.commit();
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // With neither a file nor a URL, for instance after recreation, the fragment removes
        // itself and does nothing else.
        if (file == null && pdfUrl == null) {
            getParentFragmentManager ().beginTransaction ().remove (this).commit ();
            return;
        }

        if (file != null) {
            displayPdf (file);
        } else {
            // The downloaded file is passed to displayPdf, which stores it so the result callback
            // can delete it.
            systemRepository.getPDFByUrl (pdfUrl, fileName,  new FbSingleDisposableObserver<File> (getContext(), getParentFragmentManager()) {
                @Override
                public void onSuccess (File file) {
                    super.onSuccess (file);
                    displayPdf (file);
                }
            });
        }
    }

    private void displayPdf (File file) {
        showProcessingFragment ();
        this.file = file;
        intentActivityResultLauncher.launch (Util.getViewPdfIntent (getContext(), file));
    }

    public void showProcessingFragment () {
        // The tag includes this instance's hashCode so that dismissProcessingFragment finds the
        // same dialog this call shows.
        String tag = "dialog_loading" + hashCode ();
        ProcessingDialogFragment processingFragment = (ProcessingDialogFragment) getParentFragmentManager ().findFragmentByTag (tag);
        processingFragment = ProcessingDialogFragment.newInstance ("loading...");
        processingFragment.show (getParentFragmentManager (), tag);
    }

    public void dismissProcessingFragment () {
        // Dismiss processing fragment
        String tag = "dialog_loading" + hashCode ();
        ProcessingDialogFragment processingFragment = (ProcessingDialogFragment) getParentFragmentManager ().findFragmentByTag (tag);
        if (processingFragment != null) {
            // Allows state loss because the result callback can run after the host has saved its
            // state.
            processingFragment.dismissAllowingStateLoss ();
        }
    }
}
