/*
 * Full-screen dialog showing one part: a header with description, UPC, unit of measure, type,
 * active state and image, and tabs of detail fragments below it. display() puts the Part in the
 * arguments under "part", and onCreate reads it back. onViewCreated fills the header from that
 * Part and asks the activity-scoped PartViewModel to load the part by number. Each Part the
 * LiveData emits rebuilds the tabs: General always, Inventory for inventory-type parts with
 * on-hand access, and Vendor with vendor access. The title of the last selected tab is saved in
 * settings and restored.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dortevia.mobile.FbViewPager;
import com.dortevia.mobile.PartGeneralFragment;
import com.dortevia.mobile.PartInventoryFragment;
import com.dortevia.mobile.PartVendorFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentPartViewBinding;
import com.dortevia.mobile.databinding.ViewPartHeaderDetailsBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.android.material.tabs.TabLayoutMediator;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PartViewDialog extends Hilt_PartViewDialog {
    /**
     * Tag used when display() shows the dialog.
     */
    public static String TAG = "PartViewDialog";

    @Inject PartRepository partRepository;
    /**
     * Its access checks decide which tabs are added after the part loads.
     */
    @Inject FishbowlConnection fishbowlConnection;
    @Inject SystemRepository systemRepository;

    /**
     * Part read from the arguments; it fills the header, while the observer below works with the
     * Part it receives.
     */
    private Part part;
    private FragmentPartViewBinding binding;
    private PartViewModel viewModel;
    /**
     * Kept so that a later emission can unregister the previous callback before registering a new
     * one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * The Part travels as a parcelable in the arguments Bundle, so the fragment can read it again
     * when it is recreated.
     */
    public static PartViewDialog display(FragmentManager fragmentManager, PartLookupListener listener, final Part part) {
        PartViewDialog exampleDialog = new PartViewDialog();
        exampleDialog.setEnterDirection(DirectionConst.LEFT);
        exampleDialog.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putParcelable("part", part);
        exampleDialog.setArguments(bundle);
        exampleDialog.show(fragmentManager, TAG);
        return exampleDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by display(); without them getArguments() is null and this line
        // throws.
        this.part = getArguments().getParcelable("part");
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPartViewBinding.inflate(getLayoutInflater(), container, false);
        // Activity scope gives the same PartViewModel that other fragments of the activity get
        // with the activity as owner, such as PartTrackingListDialogFragment.
        this.viewModel = new ViewModelProvider(requireActivity()).get(PartViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        binding.appBarLayout.setVisibility(View.VISIBLE);
        toolbar.setTitle(part.getNum());
        toolbar.setNavigationOnClickListener(v -> dismiss());
        // requireNonNull throws if the toolbar has no navigation icon.
        DrawableCompat.setTint(Objects.requireNonNull(binding.toolbar.getNavigationIcon()), getResources().getColor(R.color.white_color));

        ViewPartHeaderDetailsBinding partHeader = binding.partHeader;
        partHeader.txtTitle.setText(part.getDescription());

        // A present UPC is shown in black; an empty one shows the not-available label in light
        // grey.
        if (!Util.isEmpty(part.getUpc())) {
            binding.partHeader.lblUpc.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color));
            partHeader.lblUpc.setText(part.getUpc());
        } else {
            binding.partHeader.lblUpc.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey_color));
            partHeader.lblUpc.setText(getString(R.string.label_not_available));
        }

        // The unit of measure's name and code are combined into one label.
        partHeader.txtUom.setText(getString(R.string.lbl_value_paren, part.getUom().getName(), part.getUom().getCode()));
        // Looks up the display name for the part's numeric type id.
        partHeader.txtType.setText(PartTypeConst.getConst(part.getTypeId()).getName());
        partHeader.txtTitle.setText(part.getDescription());

        if (!Util.isEmpty(part.getUpc())) {
            binding.partHeader.lblUpc.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_color));
            partHeader.lblUpc.setText(part.getUpc());
        } else {
            binding.partHeader.lblUpc.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey_color));
            partHeader.lblUpc.setText(getString(R.string.label_not_available));
        }

        Drawable drawable;
        // Active parts get a green check icon and label, and inactive ones a red close icon and
        // label; mutate() lets the tint apply to this copy only, so the shared resource drawable
        // is left unchanged.
        if (part.isActive()) {
            int activeColor = getResources().getColor(R.color.light_green_color);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_circle_outline_24, requireContext().getTheme()).mutate();
            DrawableCompat.setTint(drawable, activeColor);
            partHeader.txtActive.setText(R.string.label_active);
            partHeader.txtActive.setTextColor(activeColor);
        } else {
            int activeColor = getResources().getColor(R.color.red_color);
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_outline, requireContext().getTheme()).mutate();
            DrawableCompat.setTint(drawable, activeColor);
            partHeader.txtActive.setText(R.string.label_inactive);
            partHeader.txtActive.setTextColor(activeColor);
        }
        partHeader.imgActive.setImageDrawable(drawable);

        partHeader.txtUom.setText(getString(R.string.lbl_value_paren, part.getUom().getName(), part.getUom().getCode()));
        partHeader.txtType.setText(PartTypeConst.getConst(part.getTypeId()).getName());

        // Loads the full part by its number; the result arrives through getPartLiveData observed
        // below.
        viewModel.load(part.getNum(), false, null);
        partHeader.btnUpcEdit.setVisibility(View.GONE);
        partHeader.viewSaveUpc.setVisibility(View.GONE);

        // Bound to the view lifecycle, so onSuccess can run again on each new value and rebuild
        // the tabs each time.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new FbObserver<Part>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(Part part) {
                super.onSuccess(part);

                // With a null part no tabs are built, but the search field below is still set up.
                if (part != null) {
                    if (part.getImage() != null) {
                        // Padding is removed so the bitmap fills the view; a tap opens it in a
                        // zoomable viewer that animates out of the header image.
                        partHeader.imgPart.setPadding(0, 0, 0, 0);
                        partHeader.imgPart.setImageBitmap(part.getImageBitmap());
                        partHeader.imgPart.setOnClickListener(v -> {
                            new StfalconImageViewer.Builder<>(getContext(), Collections.singletonList(part.getImageBitmap()),
                                    ImageView::setImageBitmap)
                                    .withTransitionFrom(partHeader.imgPart)
                                    .show();
                        });
                    } else {
                        // Without an image the whole image card is hidden.
                        partHeader.cardImagePart.setVisibility(View.GONE);
                    }

                    // Each pair holds a tab title and its fragment, in the order General,
                    // Inventory, Vendor; tab positions index this list.
                    List<Pair<String, Fragment>> fragmentPairList = new ArrayList<>();
                    fragmentPairList.add(new Pair<>(getString(R.string.part_tab_general), new PartGeneralFragment()));
                    // The Inventory tab needs both an inventory-type part and the on-hand
                    // inventory right.
                    if (part.getTypeId() == PartTypeConst.INVENTORY.getId()
                            && fishbowlConnection.hasAccess(AccessRight.PART_VIEW_ON_HAND_INVENTORY))
                        fragmentPairList.add(new Pair<>(getString(R.string.part_tab_inventory), new PartInventoryFragment()));
                    if (fishbowlConnection.hasAccess(AccessRight.PART_VENDOR))
                        fragmentPairList.add(new Pair<>(getString(R.string.part_tab_vendor), new PartVendorFragment()));

                    // Uses the child fragment manager and this dialog's lifecycle, so the tab
                    // fragments live inside this dialog.
                    FbViewPager pager = new FbViewPager(fragmentPairList, getChildFragmentManager(), getLifecycle());

                    binding.viewPager.setAdapter(pager);

                    // Each tab's label is the title at the same position in the list.
                    new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                            tab.setText(fragmentPairList.get(position).first)
                    ).attach();

                    // Without this, each new emission would add another callback.
                    if (pageChangeCallback != null)
                        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);

                    // Remember the selected tab so it is restored next time
                    pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Saves the title, not the position, so a tab can be restored even
                            // when the tab set changes: "Vendor" saved at position 2 is found at
                            // position 1 when the Inventory tab is left out.
                            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_SELECTED_TAB, fragmentPairList.get(position).first);
                        }
                    };
                    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
                    // Stays at 0, the General tab, when no title matches the saved one.
                    int currentItem = 0;

                    for (int idx = 0; idx < fragmentPairList.size(); idx++) {
                        if (fragmentPairList.get(idx).first.equals(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_PART_SELECTED_TAB))) {
                            currentItem = idx;
                        }
                    }

                    if (currentItem >= fragmentPairList.size())
                        currentItem = 0;

                    // Jumps to the restored tab with no scroll animation.
                    binding.viewPager.setCurrentItem(currentItem, false);
                }

                binding.txtSearch.requestFocus();
                binding.txtSearch.setOnEditorActionListener((v, actionId, event) -> {
                    // Acts on the keyboard's search action or on an Enter event as judged by
                    // isEnterAction; the handler then hides the keyboard and clears the field.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                        Util.hideKeyboardFrom(v.getContext(), v);
                        binding.txtSearch.clear(true);
                        // Returning true consumes the action; other actions return false and keep
                        // their default handling.
                        return true;
                    }

                    return false;
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view binding in onDestroy.
        this.binding = null;
    }

    /**
     * Callback carrying a LightPart, with the same shape as PartSearchDialog's listener.
     */
    public interface PartLookupListener {
        void onDismiss(LightPart part);
    }
}
