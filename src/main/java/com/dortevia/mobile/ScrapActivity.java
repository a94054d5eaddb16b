/*
 * Opens the module screen with a ScrapFragment placed in the fragment container under the scrap
 * tag.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.FragmentTagConst;

public class ScrapActivity extends FbModuleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.dortevia.mobile.databinding.ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // No back stack entry is recorded for this replace, and this class defines no Up or Back
        // handling, so the base activity's behaviour applies.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ScrapFragment.newInstance();
        ft.replace(R.id.fragment_container, fragment, FragmentTagConst.SCRAP_FRAGMENT.getTag());
        ft.commit();
    }
}
