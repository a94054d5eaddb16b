/*
 * Shows a keypad dialog for entering a quantity, starting from a needed amount and reporting OK or
 * Cancel to an optional listener. The caller sets the needed quantity before the dialog is built.
 * onCreateDialog inflates the keypad, wires every button to one shared click handler and then
 * fills the field through init. Digit and decimal buttons edit the text, increment buttons add to
 * its value, and getQuantity reads the text back.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.PopupQuantityIncrementBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.util.Quantity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

public class QuantityIncrementPopup extends DialogFragment {
	private PopupListener listener;
	/**
	 * Assigned in createView, so getQuantity works only once the dialog has been created.
	 */
	private PopupQuantityIncrementBinding binding;
	private Quantity qtyNeeded = Quantity.ZERO;
	/**
	 * Set by setNeededQuantity so that the first digit replaces the prefilled amount instead of
	 * appending to it. Any keypad press clears it.
	 */
	private boolean firstRun;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
		LayoutInflater inflater = (LayoutInflater)getContext()
		            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = createView(inflater, new LinearLayout(getContext()));
		builder.setView(view);
		builder.setPositiveButton(R.string.ok, (dialog, which) -> {
			if(null != listener)
				listener.positiveButtonPressed();
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
			if(null != listener)
				listener.negativeButtonPressed();
		});
		init();
		return builder.create();
	}

	private View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.popup_quantity_increment, container, false);
		binding = PopupQuantityIncrementBinding.bind(view);

		// Input type 0 is InputType.TYPE_NULL, so the text comes from the keypad buttons rather
		// than from typed editing.
		binding.txtQty.setInputType(0);
		binding.txtQty.setTextIsSelectable(false);
		
		binding.btn1.setOnClickListener(new QuantityButtonOnClickListener(1));
		binding.btn2.setOnClickListener(new QuantityButtonOnClickListener(2));
		binding.btn3.setOnClickListener(new QuantityButtonOnClickListener(3));
		binding.btn4.setOnClickListener(new QuantityButtonOnClickListener(4));
		binding.btn5.setOnClickListener(new QuantityButtonOnClickListener(5));
		binding.btn6.setOnClickListener(new QuantityButtonOnClickListener(6));
		binding.btn7.setOnClickListener(new QuantityButtonOnClickListener(7));
		binding.btn8.setOnClickListener(new QuantityButtonOnClickListener(8));
		binding.btn9.setOnClickListener(new QuantityButtonOnClickListener(9));
		binding.btn0.setOnClickListener(new QuantityButtonOnClickListener(0));
		binding.btnDecimal.setOnClickListener(new QuantityButtonOnClickListener(-1));

		// Each of the three step sizes comes from settings. It is used both as the amount the
		// button adds and as its "+N" label.
		int addPref = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_ADD_QTY_1);

		binding.btnPlusQty1.setOnClickListener(new QuantityButtonOnClickListener(addPref, true));
		binding.btnPlusQty1.setText(String.format(Locale.US, "+%d", addPref));

		addPref = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_ADD_QTY_2);

		binding.btnPlusQty2.setOnClickListener(new QuantityButtonOnClickListener(addPref, true));
		binding.btnPlusQty2.setText(String.format(Locale.US, "+%d", addPref));

		addPref = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_ADD_QTY_3);

		binding.btnPlusQty3.setOnClickListener(new QuantityButtonOnClickListener(addPref, true));
		binding.btnPlusQty3.setText(String.format(Locale.US, "+%d", addPref));

		binding.btnAddQty1.setOnClickListener(new QuantityButtonOnClickListener(1, true));
		binding.btnAddQty5.setOnClickListener(new QuantityButtonOnClickListener(5, true));
		binding.btnAddQty10.setOnClickListener(new QuantityButtonOnClickListener(10, true));

		// Clearing leaves firstRun as it is. The next digit still replaces this "0" because the
		// handler treats a lone "0" as empty.
		binding.imgClear.setOnClickListener(view1 -> binding.txtQty.setText("0"));

		return binding.getRoot();
	}
	
	private void init() {
		// With scan-each picking on, counting starts from 0. The label still shows the needed
		// amount.
		if(FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_SCAN_EACH)){
			binding.txtQty.setText("0");
		} else {
			binding.txtQty.setText(qtyNeeded.toStringNoGrouping());
		}
		binding.lblQuantityNeeded.setText(String.format(getString(R.string.pick_item_quantity_add_needed), qtyNeeded.toStringNoGrouping()));
	}
	
	/**
	 * init reads this only inside onCreateDialog, so call this before the dialog is shown.
	 */
	public void setNeededQuantity(Quantity qtyNeeded) {
		this.qtyNeeded = qtyNeeded;
		this.firstRun = true;
	}
	
	public Quantity getQuantity() {
		return new Quantity(binding.txtQty.getText().toString());
	}

	public void setListener(PopupListener listener) {
		this.listener = listener;
	}

	/**
	 * Holds the digit or step amount for one button. The increment flag chooses between appending
	 * the digit and adding the amount.
	 */
	private class QuantityButtonOnClickListener implements View.OnClickListener {
		// A number of -1 indicates the decimal button
		private final int number;
		private final boolean increment;

		QuantityButtonOnClickListener(int number) {
			this(number, false);
		}

		QuantityButtonOnClickListener(int number, boolean increment) {
			this.number = number;
			this.increment = increment;
		}

		@Override
		public void onClick(View view) {
			String currentQty = binding.txtQty.getString();
			if (currentQty.isEmpty()) {
				currentQty = "0";
			}
			final String newQty;
			if (number == -1) {
				newQty = currentQty + ".";
			} else if (increment) {
				// Adds through Quantity, so "72" with a +5 button becomes "77".
				newQty = new Quantity(currentQty).add(number).toStringNoGrouping();
			} else {
				// Appends the digit unless the field still holds the prefilled value or a lone
				// "0". For example, with 4 needed the field shows "4", then 7 gives "7" and 2
				// gives "72".
				newQty = (firstRun || "0".equals(currentQty) ? "" : currentQty)
		                + Integer.toString(number);
			}
            firstRun = false;
			binding.txtQty.setText(newQty);
		}
	}

	public interface PopupListener{
		void positiveButtonPressed();
		void negativeButtonPressed();
	}
}
