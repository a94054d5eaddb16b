/*
 * Shows one part, looked up by typed number or by scanned barcode. onCreateView binds the layout
 * and hooks the camera scanner to the activity-scoped PartViewModel. onViewCreated wires the
 * search box, the UPC editor and an observer on the view model's part LiveData. Each part the
 * observer receives is cached in the part field, drawn into the header, and used to rebuild the
 * tab pager, whose tabs depend on part type and access rights. The print, edit and UPC-save
 * actions all read that cached part, so they expect a part to have loaded first.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentPartViewBinding;
import com.dortevia.mobile.databinding.ViewPartHeaderDetailsBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.response.PrintReportResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.Result;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PartViewFragment extends Hilt_PartViewFragment {

  private static final int CAMERA_REQUEST_CODE = 1001;

  /**
   * Bundle key under which partImageFilePath is written in onSaveInstanceState and read back in
   * onViewCreated.
   */
  private static final String KEY_TEMP_FILE_PATH = "partImageFilePath";

  /**
   * Injected by Hilt before the view is created; used to check the access rights that hide UPC
   * editing and decide which tabs appear.
   */
  @Inject
  FishbowlConnection fishbowlConnection;

  /**
   * Injected; used here only to send the part label print request.
   */
  @Inject
  SystemRepository systemRepository;

  /**
   * Obtained from the host activity's ViewModelProvider, so the view model belongs to the activity
   * rather than to this fragment and outlives this fragment's view.
   */
  private PartViewModel viewModel;

  private FragmentPartViewBinding binding;

  /**
   * Kept so the callback from the previous part can be unregistered before a new one is added;
   * otherwise each load would leave another listener saving the tab title.
   */
  private ViewPager2.OnPageChangeCallback pageChangeCallback;

  private String partImageFilePath;

  /**
   * Registers the root view through addFocusScapeGoat in onCreateView and is linked to the scan
   * button and scanner view in onViewCreated.
   */
  private final OneTapDriver oneTapDriver = new OneTapDriver();

  /**
   * Last part delivered by the part LiveData; it is null until the first load and is read by
   * print, edit and saveUpc.
   */
  private Part part;

  public static PartViewFragment newInstance() {
    return new PartViewFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for the options menu callbacks below to be called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_edit, menu);
    // mutate() gives this icon its own drawable state, so tinting it white does not tint other
    // uses of the same icon resource.
    DrawableCompat.setTint(menu.findItem(R.id.action_edit).getIcon().mutate(),
        ContextCompat.getColor(requireContext(), R.color.white_color));

    // The overflow item may already exist in a menu the host added. menu_parent is inflated only
    // when it is missing, so the print entries have a submenu to go into.
    MenuItem menuItem = menu.findItem(R.id.overflowMenu);
    if (menuItem == null) {
      inflater.inflate(R.menu.menu_parent, menu);
      menuItem = menu.findItem(R.id.overflowMenu);
    }

    inflater.inflate(R.menu.menu_print, menuItem.getSubMenu());
    // Replaces the print item's title from menu_print with one specific to this screen.
    menu.findItem(R.id.action_print).setTitle("Print Barcodes");
  }

  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Hides any scan item added by other menus; scanning on this screen goes through btnOneTapScan
    // and the scanner view.
    MenuItem item = menu.findItem(R.id.mniScan);
    if (item != null) {
      item.setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    // Asks for confirmation, then sends a "Part Label" report with the current part number as
    // partNum. The observer has no overrides, so FbMaybeDisposableObserver's own handling applies
    // to the result.
    if (item.getItemId() == R.id.action_print) {
      Util.showConfirmDialog(getContext(), R.string.button_print_barcode_msg, R.string.print,
          android.R.string.no, (dialogInterface, i) -> {
            if (i == DialogInterface.BUTTON_POSITIVE) {
              final ReportParam param = new ReportParam("partNum", part.getNum());
              final PrintReportRequest request = new PrintReportRequest("Part Label", param);
              systemRepository.printReport(request,
                  new FbMaybeDisposableObserver<AsyncTaskResult<PrintReportResponse>>(
                      getContext(), getParentFragmentManager()) {
                  });
            }
          });
    }

    // Neither branch returns early, so the result always comes from the superclass call at the
    // end.
    if (item.getItemId() == R.id.action_edit) {
      final PartViewFragmentDirections.ActionPartViewFragmentToPartEditFragment action
          = PartViewFragmentDirections.actionPartViewFragmentToPartEditFragment()
          .setPart(part);
      // The vendor list may not have loaded yet. When it has, the first vendor part flagged as
      // default is passed, or null if none is flagged; with three vendor parts and only the second
      // flagged, the second is passed.
      if (viewModel.getVendorPartListLiveData().getValue() != null) {
        action.setVendorPart(
            viewModel.getVendorPartListLiveData().getValue().stream().filter(VendorPart::isDefaultFlag)
                .findFirst().orElse(null));
      }
      NavHostFragment.findNavController(this).navigate(action);
    }

    return super.onOptionsItemSelected(item);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = FragmentPartViewBinding.inflate(inflater, container, false);

    viewModel = new ViewModelProvider(requireActivity()).get(PartViewModel.class);

    // Only the first barcode in a result is used. It is loaded with the second argument true, the
    // same slot onScanComplete fills with isUPC, and the scanner view is hidden after that first
    // hit.
    binding.barcodeScanner.barcodeResultListener = barcodes -> {
      Barcode barcode = barcodes.get(0);
      viewModel.load(barcode.getDisplayValue(), true, binding.snackbarContainer);
      binding.barcodeScanner.hide();
      return null;
    };

    oneTapDriver.addFocusScapeGoat(binding.getRoot());

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restores the path written by onSaveInstanceState.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TEMP_FILE_PATH)) {
      partImageFilePath = savedInstanceState.getString(KEY_TEMP_FILE_PATH);
    }

    final ViewPartHeaderDetailsBinding partHeader = binding.partHeader;

    // The search box takes focus first, and onScanComplete depends on that focus to send scan
    // results to a part lookup.
    binding.txtSearch.requestFocus();
    binding.txtSearch.setOnEditorActionListener((textView, actionId, event) -> {
      // Accepts the keyboard's search action or anything isEnterAction counts as Enter. The text
      // is sent to load with false as the second argument, and the box is cleared after the
      // request.
      if (actionId == EditorInfo.IME_ACTION_SEARCH || UtilKt.INSTANCE.isEnterAction(actionId, event)) {
        Util.hideKeyboardFrom(textView.getContext(), textView);

        viewModel.load(binding.txtSearch.getString(), false, binding.snackbarContainer);
        binding.txtSearch.clear(true);

        return true;
      }
      return false;
    });

    // Without PART_SAVE_UPC, both the edit button and the editor are removed; with it, the editor
    // starts collapsed.
    if (!fishbowlConnection.hasAccess(AccessRight.PART_SAVE_UPC)) {
      partHeader.viewSaveUpc.setVisibility(View.GONE);
      partHeader.btnUpcEdit.setVisibility(View.GONE);
    } else {
      partHeader.viewSaveUpc.collapse();
    }

    partHeader.txtUpc.setOnEditorActionListener(
        (textView, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_SEARCH || UtilKt.INSTANCE.isEnterAction(actionId, event)) {
            saveUpc();
            return true;
          }
          return false;
        });
    // Toggles the UPC editor. Collapsing with changed text asks whether to save or discard;
    // expanding copies the current UPC into the box and wires the save button.
    partHeader.btnUpcEdit.setOnClickListener(
        btnView -> {
          if (partHeader.viewSaveUpc.isExpanded()) {
            // For example, a saved UPC of "123" with "124" typed brings up the save-or-discard
            // prompt, while matching text just collapses the editor.
            if (!part.getUpc().equals(partHeader.txtUpc.getString())) {
              Util.showConfirmDialog(getContext(), R.string.changed_not_saved, R.string.save,
                  R.string.discard, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                      saveUpc();
                    } else {
                      partHeader.viewSaveUpc.collapse();
                    }
                  });
            } else {
              partHeader.viewSaveUpc.collapse();
            }
          } else {
            partHeader.txtUpc.requestFocus();
            partHeader.txtUpc.setText(part.getUpc());
            partHeader.viewSaveUpc.expand();
            // The listener is set again on every expand, but each call replaces the previous
            // listener, so only one is active at a time.
            partHeader.btnSaveUpc.setOnClickListener(saveView -> saveUpc());
          }
        });

    // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
    // recreated view receives the latest part again.
    viewModel.getPartLiveData()
        .observe(getViewLifecycleOwner(),
            new FbObserver<Part>(getContext(), getParentFragmentManager(), false) {
              @Override
              public void onSuccess(Part part) {
                super.onSuccess(part);
                // Caches the part for the menu actions and for saveUpc.
                PartViewFragment.this.part = part;
                Drawable drawable;
                // Active parts get a green check icon and label, inactive parts a red close icon
                // and label. mutate() keeps each tint from spreading to other uses of the same
                // drawable.
                if (part.isActive()) {
                  int color = getResources().getColor(R.color.light_green_color);
                  drawable = ResourcesCompat.getDrawable(getResources(),
                      R.drawable.ic_check_circle_outline_24,
                      requireContext().getTheme()).mutate();
                  DrawableCompat.setTint(drawable, color);
                  partHeader.txtActive.setText(R.string.label_active);
                  partHeader.txtActive.setTextColor(color);
                } else {
                  int color = getResources().getColor(R.color.red_color);
                  drawable = ResourcesCompat.getDrawable(getResources(),
                      R.drawable.ic_close_outline,
                      requireContext().getTheme()).mutate();
                  DrawableCompat.setTint(drawable, color);
                  partHeader.txtActive.setText(R.string.label_inactive);
                  partHeader.txtActive.setTextColor(color);
                }
                partHeader.imgActive.setImageDrawable(drawable);

                // With an image, the padding is removed and a tap opens a full-screen viewer of
                // that single bitmap, animated from the thumbnail. Without an image, the whole
                // image card is hidden.
                if (part.getImage() != null) {
                  partHeader.imgPart.setPadding(0, 0, 0, 0);
                  partHeader.imgPart.setImageBitmap(part.getImageBitmap());
                  partHeader.imgPart.setOnClickListener(
                      v -> new StfalconImageViewer.Builder<>(
                          PartViewFragment.this.getContext(), Collections.singletonList(part.getImageBitmap()),
                          ImageView::setImageBitmap)
                          .withTransitionFrom(partHeader.imgPart)
                          .show());
                } else {
                  partHeader.cardImagePart.setVisibility(View.GONE);
                }

                setTitle(part.getNum());
                partHeader.txtTitle.setText(part.getDescription());

                // The UPC label shows the code in black, or the grey not-available text when the
                // UPC is empty; saveUpc repeats this rule after a save.
                if (!Util.isEmpty(part.getUpc())) {
                  binding.partHeader.lblUpc.setTextColor(
                      ContextCompat.getColor(
                          PartViewFragment.this.requireContext(), R.color.black_color));
                  partHeader.lblUpc.setText(part.getUpc());
                } else {
                  binding.partHeader.lblUpc.setTextColor(
                      ContextCompat.getColor(
                          PartViewFragment.this.requireContext(), R.color.light_grey_color));
                  partHeader.lblUpc.setText(getString(R.string.label_not_available));
                }
                // Passes the unit of measure's name and code as the two arguments of
                // lbl_value_paren.
                partHeader.txtUom.setText(
                    getString(R.string.lbl_value_paren, part.getUom().getName(),
                        part.getUom().getCode()));
                partHeader.txtType.setText(PartTypeConst.getConst(part.getTypeId()).getName());

                // The tab list is rebuilt for every part. General is always present, Inventory
                // only for inventory-type parts when on-hand access is granted, and Vendor only
                // with vendor access; an inventory part with neither right shows General alone.
                final List<Pair<String, Fragment>> fragmentPairList = new ArrayList<>();

                fragmentPairList.add(
                    new Pair<>(getString(R.string.part_tab_general), new PartGeneralFragment()));

                if (part.getTypeId() == PartTypeConst.INVENTORY.getId()
                    && fishbowlConnection.hasAccess(AccessRight.PART_VIEW_ON_HAND_INVENTORY)) {
                  fragmentPairList.add(new Pair<>(getString(R.string.part_tab_inventory),
                      new PartInventoryFragment()));
                }

                if (fishbowlConnection.hasAccess(AccessRight.PART_VENDOR)) {
                  fragmentPairList.add(new Pair<>(getString(R.string.part_tab_vendor),
                      new PartVendorFragment()));
                }

                // A new adapter and mediator replace the previous ones, and each tab takes its
                // title from the first value of its pair.
                final FbViewPager pager = new FbViewPager(fragmentPairList, getChildFragmentManager(),
                    getLifecycle());
                binding.viewPager.setAdapter(pager);
                new TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    (tab, position) -> tab.setText(fragmentPairList.get(position).first)
                ).attach();

                // Removes the listener left by the previous part before the new one is registered.
                if (pageChangeCallback != null) {
                  binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
                }

                pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                  @Override
                  public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Saves the tab's title rather than its position, so the selection still
                    // matches when tab sets differ between parts.
                    FishbowlSettings.save(PartViewFragment.this.getContext(), FishbowlPref.KEY_PART_SELECTED_TAB,
                        fragmentPairList.get(position).first);
                  }
                };
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

                // Looks for the saved title in the new list, and index stays 0 when it is missing.
                // With a saved Vendor title and tabs General and Vendor, position 1 is chosen; on
                // a part with only General, position 0 is chosen.
                int index = 0;
                for (int i = 0; i < fragmentPairList.size(); i++) {
                  if (fragmentPairList.get(i).first.equals(
                      FishbowlSettings.getString(PartViewFragment.this.getContext(),
                          FishbowlPref.KEY_PART_SELECTED_TAB))) {
                    index = i;
                  }
                }
                if (index >= fragmentPairList.size()) {
                  index = 0;
                }
                // Passing false jumps straight to the tab without a scroll animation.
                binding.viewPager.setCurrentItem(index, false);
              }
            }
        );

    // The scanner follows the view lifecycle and is started from btnOneTapScan through
    // oneTapDriver.
    binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
    binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

    binding.btnOneTapScan.setVisibility(View.VISIBLE);
  }

  /**
   * Sends the typed UPC for the cached part's number. Only after the save completes does it update
   * the cached part, redraw the label, collapse the editor and return focus to search; it reads
   * part, so a part must already be loaded.
   */
  private void saveUpc() {
    viewModel.saveUpc(part.getNum(), binding.partHeader.txtUpc.getString(),
        new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
          @Override
          public void onComplete() {
            super.onComplete();
            part.setUpc(binding.partHeader.txtUpc.getString());
            if (!Util.isEmpty(part.getUpc())) {
              binding.partHeader.lblUpc.setText(part.getUpc());
              binding.partHeader.lblUpc.setTextColor(
                  ContextCompat.getColor(requireContext(), R.color.black_color));
            } else {
              binding.partHeader.lblUpc.setTextColor(
                  ContextCompat.getColor(requireContext(), R.color.light_grey_color));
              binding.partHeader.lblUpc.setText(getString(R.string.label_not_available));
            }
            binding.partHeader.viewSaveUpc.collapse();
            // Returning focus to search makes the next scan a lookup instead of a UPC save.
            binding.txtSearch.requestFocus();
            Util.showMessage(PartViewFragment.this.getContext(), getString(R.string.save_success,
                getString(R.string.object_upc)));
          }
        });
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // The path is stored even when it is null; containsKey still finds the key on restore, and
    // getString then returns null.
    outState.putString(KEY_TEMP_FILE_PATH, partImageFilePath);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding = null;
  }

  @Override
  public void onScanComplete(View currentFocus, Result result, boolean isUPC, boolean isTextScan) {
    if (binding.txtSearch.hasFocus()) {
      viewModel.load(result.getText(), isUPC, binding.snackbarContainer);
    } else if (binding.partHeader.txtUpc.hasFocus()) {
      saveUpc();
    }
  }

  @Override
  public void enableScanView(boolean enable) {
    binding.txtSearch.enableScan(enable);
    binding.partHeader.txtUpc.enableScan(enable);
  }
}
