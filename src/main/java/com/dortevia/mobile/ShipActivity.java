package com.dortevia.mobile;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.databinding.ActivityModuleBinding;

/**
 * The Ship module: the shipments to ship, and the signature screen that ShipFragment opens over them.
 */
public class ShipActivity extends FbModuleActivity implements FlowListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, ShipFragment.newInstance());
            ft.commit();
        }
    }

    @Override
    public void onFlowChanged(Action action) {
        // the signature screen is done: back to the shipments
        if (action == Action.LOAD_SEARCH) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
