/*
 * Shows a CycleFragment in the module container and gives the Up action and the back button one
 * shared path. hideScanner is called, then one entry is popped from the fragment's child back
 * stack if any exist. With that stack empty, Up goes to the default behaviour and Back finishes
 * the activity.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.FragmentTagConst;

public class CycleActivity extends FbModuleActivity {

    /**
     * Read by navigateBack to reach the child FragmentManager. It is set in onCreate, before any
     * navigation callback can use it.
     */
    private CycleFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.dortevia.mobile.databinding.ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = CycleFragment.newInstance();
        ft.replace(R.id.fragment_container, fragment, FragmentTagConst.SCRAP_FRAGMENT.getTag());
        ft.addToBackStack("cycleFragment");
        ft.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        if(navigateBack()) return true;
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        if(!navigateBack()) finish();
    }

    // Pops the fragment's own back stack first; returns false when there is nothing to pop.
    private boolean navigateBack(){
        hideScanner();
        FragmentManager fm = fragment.getChildFragmentManager();
        if(fm.getBackStackEntryCount() > 0){
            fm.popBackStackImmediate();
            return true;
        }
        return false;
    }
}
