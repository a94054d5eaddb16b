/*
 * Full-screen dialog fragment that lists QbClass records, filters them from a toolbar search box
 * and reports the picked one to a listener. display() creates it through a private constructor
 * that stores the preselected name and the listener, then shows it. onCreateView builds the
 * adapter from the repository, the fragment's disposables and a selection callback. onViewCreated
 * connects the toolbar's back button and search view to that adapter. Picking an entry records its
 * name, calls the listener and dismisses.
 */
package com.dortevia.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.objects.setup.QbClass;

import javax.inject.Inject;

public class QbClassPickerDialog extends Hilt_QbClassPickerDialog {

    @Inject
    QbClassRepository qbClassRepository;

    public static final String TAG ="qb_class_dialog";

    public interface QbClassPickerDialogListener {
        void onDismissDialog(QbClass qbClass);
    }

    /**
     * Name of the current selection. It starts as the caller's value, changes when an entry is
     * picked and is read by getSelectedQbClass.
     */
    private String selectedQbClass;
    private Toolbar toolbar;
    private QbClassRecyclerViewAdapter adapter;
    private QbClassPickerDialogListener listener;

    public static QbClassPickerDialog display(String selectedQbClass, FragmentManager fragmentManager,
                                                  QbClassPickerDialogListener listener) {
        QbClassPickerDialog dialog = new QbClassPickerDialog(selectedQbClass, listener);
        dialog.setFullScreen();
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    /**
     * Android needs a no-argument constructor to re-create a fragment. An instance built this way
     * has no preselected name and no listener.
     */
    public QbClassPickerDialog() {}

    private QbClassPickerDialog(String selectedQbClass, QbClassPickerDialogListener listener) {
        this.selectedQbClass = selectedQbClass;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built so that DialogFragment applies it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_qb_class_picker, container, false);
        toolbar = v.findViewById(R.id.toolbar);
        RecyclerView rv = v.findViewById(R.id.itemList);

        // The callback updates selectedQbClass first, then calls the listener and dismisses, so
        // getSelectedQbClass already returns the new name while the listener runs.
        adapter = new QbClassRecyclerViewAdapter(getContext(), selectedQbClass, getCompositeDisposable(), getParentFragmentManager(), qc -> {
            selectedQbClass = qc.getName();
            listener.onDismissDialog(qc);
            dismiss();
        },qbClassRepository);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> QbClassPickerDialog.this.dismiss());
        toolbar.inflateMenu(R.menu.search);
        // R.menu.search must contain this item, with an icon and a SearchView as its action view;
        // otherwise the tint call or the cast fails.
        MenuItem item = toolbar.getMenu().findItem(R.id.app_bar_search);
        DrawableCompat.setTint(item.getIcon(), getResources().getColor(R.color.white_color));
        SearchView searchView = (SearchView) item.getActionView();
        // Removing the default width cap lets the expanded search view fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Submitting a query and each text change run the same filter, so the list narrows as the
        // user types. Returning false keeps the search view's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        // Clicking any menu item dismisses the dialog.
        toolbar.setOnMenuItemClickListener(item1 -> {
            QbClassPickerDialog.this.dismiss();
            return true;
        });}

    public String getSelectedQbClass() {
        return selectedQbClass;
    }
}
