/*
 * Shows a full-screen list of carton types that the user can filter from the toolbar search field
 * and pick from, hands the picked item to the caller's listener and then closes. The static
 * display method stores the list and listener directly on the new instance before showing it, and
 * onViewCreated later builds the adapter from those two fields. The search field and the row taps
 * both work on one SearchableAdapter. The query listener reads that adapter only when a query
 * arrives, and by then onViewCreated has already assigned it.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.SearchableAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.List;

public class CartonTypeDialog extends FbDialogFragment {

    private DialogListBinding binding;
    /**
     * Set only by display and called once, with the tapped item, just before the dialog dismisses
     * itself.
     */
    private CartonTypeListener listener;
    /**
     * Rows given to the adapter at the end of onViewCreated; set only by display.
     */
    private List<CartonType> cartonTypeList;

    private SearchableAdapter searchableAdapter;

    /**
     * Creates, configures and shows the dialog in one step and returns the instance that is
     * showing. The full-screen and left-entry settings are applied before show so they are in
     * place when the dialog is built. The tag is fixed, so each call adds another dialog under the
     * same tag.
     */
    public static CartonTypeDialog display(List<CartonType> cartonTypeList,
                                           FragmentManager fragmentManager,
                                           CartonTypeListener listener) {
        CartonTypeDialog dialog = new CartonTypeDialog();
        dialog.listener = listener;
        dialog.cartonTypeList = cartonTypeList;
        dialog.setFullScreen();
        dialog.setEnterDirection(DirectionConst.LEFT);
        dialog.show(fragmentManager, "CartonTypeDialog");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen search style is set here because onCreate runs before the dialog and its
        // theme are created.
        setStyle(STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog framework attaches the returned root view
        // itself.
        binding = DialogListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setTitle(R.string.ship_carton_type);
        // The back arrow only closes the dialog; the listener is not told, so the caller hears
        // only about a row tap.
        binding.toolbar.setNavigationOnClickListener(view1 -> dismiss());
        binding.toolbar.inflateMenu(R.menu.search);

        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        SearchView searchView = (SearchView) binding.toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Removes the SearchView's default width limit so the expanded field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Submitting and every keystroke both re-filter the same adapter. Returning false leaves
        // the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchableAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchableAdapter.getFilter().filter(s);
                return false;
            }
        });

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row tap casts the item back to CartonType, which holds because only carton types are
        // put in this adapter. It reports the item and then dismisses.
        searchableAdapter = new SearchableAdapter(getContext(), searchable -> {
            listener.onDismiss((CartonType) searchable);
            dismiss();
        });

        // The view-type constant tells the list how to render carton-type rows.
        binding.list.setAdapter(searchableAdapter, FbRecyclerViewTypeConst.SHIP_CARTON_TYPES, true);
        // The data is set after the adapter is attached, so the list first shows every carton
        // type, unfiltered, until a query arrives.
        searchableAdapter.setSearchableList(cartonTypeList);
    }

    /**
     * Despite its name, onDismiss fires only when a row is tapped, not when the back arrow closes
     * the dialog.
     */
    public interface CartonTypeListener {
        void onDismiss(CartonType cartonType);
    }
}
