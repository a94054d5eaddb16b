/*
 * Shows a full-screen dialog where the user sets a required count and fills in serial-number pages
 * supplied by SerialViewPagerAdapter, with an optional scanner view. display builds the arguments,
 * attaches the listener and shows the dialog; onViewCreated then wires the toolbar, count field,
 * pager and scanner. The count field and the done menu item both run validate. validate compares
 * the typed count with currentCount and amountNeeded, may ask for confirmation before changing the
 * count, and on the menu path hands the adapter's serial lists to the listener. The camera preview
 * starts in onResume and scanner resources are released in onPause.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.databinding.FragmentSerialNumBinding;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.SerialNumber;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.adapter.SerialViewPagerAdapter;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class SerialNumDialog extends FbDialogFragment {

  private static final String AMOUNT_NEEDED = "amountNeeded";
  private static final String SERIAL_PART_TRACKING_LIST = "serialPartTrackingList";

  private FragmentSerialNumBinding binding;
  /**
   * amountNeeded stays the count from the arguments and caps any new count. currentCount is the
   * count the pages currently hold and changes only when a change is confirmed.
   */
  private int amountNeeded;
  private int currentCount;
  private SerialViewPagerAdapter serialViewPagerAdapter;
  private List<SerialNumber.SerialNumberList> serialNumberObjectList;

  /**
   * Copies the tracking list into an ArrayList so it can be stored with putSerializable. The
   * listener is held only in a field, not in the arguments, so a dialog recreated from saved state
   * starts with no listener.
   */
  public static SerialNumDialog display(
    int amountRequested,
    List<PartTracking> serialPartTrackingList,
    String tag,
    FragmentManager fm,
    SerialNumFragmentListener listener
  ) {
    Bundle args = new Bundle();
    args.putInt(AMOUNT_NEEDED, amountRequested);
    args.putSerializable(SERIAL_PART_TRACKING_LIST, new ArrayList<>(serialPartTrackingList));
    SerialNumDialog dialog = new SerialNumDialog();
    dialog.setFullScreen();
    dialog.setArguments(args);
    dialog.setOnSerialNumFragmentListener(listener);
    dialog.show(fm, tag);
    return dialog;
  }

  /**
   * The fragment manager needs a public no-argument constructor to recreate the dialog; all inputs
   * then come from getArguments.
   */
  public SerialNumDialog() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
  }

  @Override
  public View onCreateView(
    @NonNull LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    setHasOptionsMenu(true);
    binding = FragmentSerialNumBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(
    @NonNull final View view,
    @Nullable Bundle savedInstanceState
  ) {
    super.onViewCreated(view, savedInstanceState);

    // Initialize Scanner Util
    binding.scanner.getScanner().setupScanner(view, getActivity());

    // Set up the scanner listener.
    binding.scanner.getScanner().setScanListener(
      new ScannerListener() {
        @Override
        public void onScanComplete(
          View currentFocus,
          Result result,
          boolean isCodeScanned,
          boolean isTextScanned
        ) {

        }

        @Override
        public void invokeScanMenuItem() {
          // Resets the scan icon to white and turns off the pager's scan view, restoring the look
          // of a closed scanner.
          MenuItemCompat.setIconTintList(
            binding.toolbar.getMenu().findItem(R.id.mniScan),
            ColorStateList.valueOf(
              getResources().getColor(R.color.white_color)
            )
          );
          serialViewPagerAdapter.enableScanView(false);
        }

        @Override
        public void onDismissComplete() {
          MenuItemCompat.setIconTintList(binding.toolbar.getMenu().findItem(R.id.mniScan),
            ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
        }
      }
    );

    //Toolbar and it's menu
    binding.toolbar.setTitle(R.string.serial_batch_input);
    // Both menus are inflated into the same toolbar, so the scan and done items appear together.
    binding.toolbar.inflateMenu(R.menu.menu_scan);
    binding.toolbar.inflateMenu(R.menu.menu_done);

    DrawableCompat.setTint(
      binding.toolbar.getNavigationIcon(),
      getResources().getColor(R.color.white_color));

    binding.toolbar.setNavigationOnClickListener(v -> dismiss());
    binding.toolbar.setOnMenuItemClickListener(item -> {
      int itemId = item.getItemId();
      if (itemId == R.id.mniScan) {
          // The scanner opens against whichever view has focus. With nothing focused, the click
          // only refreshes the icon tint below.
          View focusedView = getView().findFocus();
          if (focusedView != null) {
            binding.scanner.getScanner().show(focusedView, getActivity());
            binding.txtCount.enableScan(binding.scanner.getScanner().isOpen());
            serialViewPagerAdapter.enableScanView(binding.scanner.getScanner().isOpen());
          }
          // An accent tint marks the scanner as open, white marks it as closed.
          if (binding.scanner.getScanner().isOpen()) {
            MenuItemCompat.setIconTintList(item,
              ColorStateList.valueOf(ColorUtil.getThemeColor(requireContext(), R.attr.colorAccent)));
          } else {
            MenuItemCompat.setIconTintList(item,
              ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
          }
          return true;

      } else if (itemId == R.id.menu_done) {
          // Dismisses only when validate returns true. In the confirm-dialog case validate returns
          // false, and the dialog's own callback dismisses once the user continues.
          if (validate(Integer.valueOf(binding.txtCount.getText().toString()), true)) {
            dismiss();
          }
          return true;
      }
      return true;
    });

    // Both counts start at the requested amount and default to 0 when the argument is missing.
    amountNeeded = currentCount = getArguments().getInt(AMOUNT_NEEDED, 0);
    binding.txtCount.setText(String.valueOf(amountNeeded));
    binding.txtCount.setOnFocusChangeListener((v, hasFocus) -> {
      if(!hasFocus) {
        // Leaving the count field runs validate off the menu path. A matching count then only
        // refreshes page status and hands nothing to the listener.
        validate(Integer.valueOf(binding.txtCount.getText().toString()), false);
      }
    });

    List<PartTracking> serialPartTrackingList = (List<PartTracking>) getArguments()
      .getSerializable(SERIAL_PART_TRACKING_LIST);
    // The adapter starts with the original amountNeeded; later count changes reach it through
    // updateCountNeeded.
    serialViewPagerAdapter = new SerialViewPagerAdapter(
      getChildFragmentManager(),
      amountNeeded,
      serialPartTrackingList
    );
    binding.serialViewPager.setAdapter(serialViewPagerAdapter);
    binding.serialViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Changing page closes an open scanner and turns off scan mode on the count field and the
        // adapter.
        if (binding.scanner.getScanner().isOpen()) {
          binding.scanner.getScanner().hide();
          binding.txtCount.enableScan(false);
          serialViewPagerAdapter.enableScanView(false);
        }
        super.onPageSelected(position);
      }
    });
    binding.serialTabLayout.setupWithViewPager(binding.serialViewPager);

  }

  /**
   * Example with amountNeeded 5 and currentCount 5. Typing 6 fails at once with an error on the
   * field. Typing 3 asks for confirmation and, if the user continues, resizes the pages and sets
   * currentCount to 3. Typing 3 again then takes the first branch, and typing 4 asks again because
   * 4 is still at most 5. The result is true only in the first branch, off the menu path or with
   * all pages complete.
   */
  private boolean validate(final int amountRequested, final boolean fromMenu) {
    boolean isValid = true;
    //Scenario 1: If current amount needed and the amount requested is the same
    if (currentCount == amountRequested) {

      if (fromMenu) {
        //Check if tabs are still good
        if(validatePartTrackingLists(true)) {
          // Pages are still incomplete, so this returns false and the menu keeps the dialog open.
          // The alert and tab icons come from validatePartTrackingLists.
          return false;
        }
        serialNumberObjectList = serialViewPagerAdapter.getSerialNumberObjectList();
        serialNumFragmentListener.setInputBatchList(serialNumberObjectList);
      } else {
        serialViewPagerAdapter.updateStatus(true);
      }
      //Scenario 2: If the amount needed is less than the amount being requested
    } else if (amountNeeded < amountRequested) {
      isValid = false;
      binding.txtCount.setError(getString(R.string.error_serial_count));
      serialViewPagerAdapter.updateStatus(false);
      //Scenario 3: Otherwise the requested amount differs from the current count
    } else {
      isValid = false;
      Util.showConfirmDialog(
        getContext(),
        R.string.error_serial_update_message,
        R.string.btn_continue,
        R.string.cancel,
        (dialog, which) -> {
          // Cancelling leaves currentCount and the pages unchanged, so the field text and
          // currentCount can differ until the next validate.
          if (which == DialogInterface.BUTTON_POSITIVE) {
            serialViewPagerAdapter.updateStatus(true);
            serialViewPagerAdapter.updateCountNeeded(amountRequested);
            // Tells the pager that its adapter changed, so it rebuilds its pages for the new
            // count.
            binding.serialViewPager.getAdapter().notifyDataSetChanged();
            currentCount = amountRequested;

            //Stop if some tabs are still incomplete; otherwise finish when called from the menu
            if(validatePartTrackingLists(false)) {
              return;
            }

            if(fromMenu) {
              serialNumberObjectList = serialViewPagerAdapter.getSerialNumberObjectList();
              if (serialNumFragmentListener != null) {
                serialNumFragmentListener.setInputBatchList(serialNumberObjectList);
              }
              dismiss();
            }
          }
        });
    }

    return isValid;
  }

  /**
   * Returns true when the pages are incomplete, meaning the number of populated indices differs
   * from the adapter's page count, and false when they match. In the incomplete case every tab
   * first gets the red clear icon, then the populated ones get the green check. For example, 4
   * pages with indices 0 and 2 populated leave tabs 1 and 3 red.
   */
  private boolean validatePartTrackingLists(boolean showErrorMsg) {
    List<Integer> indexList = serialViewPagerAdapter.getPopulatedIndexList();
    //If pagerPosition does not match the populatedIndex list - Display Warning message
    if(indexList.size() != serialViewPagerAdapter.getCount()) {
      //Display warning message
      if (showErrorMsg) {
        Util.showAlertDialog(getContext(), getString(R.string.error_not_finished_serial_list));
      }
      //Uncheck all tabs
      for (int index = 0; index < serialViewPagerAdapter.getCount(); index++) {
        binding.serialTabLayout.getTabAt(index).setIcon(R.drawable.ic_clear_red_24dp);
      }
      //Check the tabs that are still valid
      for (Integer listIndex : indexList) {
        binding.serialTabLayout.getTabAt(listIndex)
          .setIcon(R.drawable.ic_check_circle_48dp_green);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts the camera preview on each resume, paired with releaseResources in onPause.
    binding.scanner.getScanner().cameraStartPreview(getView(), getActivity());
  }

  @Override
  public void onPause() {
    if (binding.scanner.getScanner() != null) {
      binding.scanner.getScanner().releaseResources();
    }
    super.onPause();
  }

  /**
   * Receives the serial lists taken from the adapter when validation passes on the menu path.
   */
  public interface SerialNumFragmentListener {
    void setInputBatchList(List<SerialNumber.SerialNumberList> list);
  }
  private SerialNumFragmentListener serialNumFragmentListener;

  public void setOnSerialNumFragmentListener(SerialNumFragmentListener listener) {
    this.serialNumFragmentListener = listener;
  }
}
