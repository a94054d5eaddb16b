/*
 * Looks up a part by number by driving a throwaway PartEditText: give it the fragment manager, set
 * the number as its text, run isDataValid(true), then return the part it resolved.
 */
package com.dortevia.mobile.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.ui.PartEditText;

public class LookupUtil {
    public static Part lookupPart(Context context, FragmentManager fragMan, String partNum) {
        PartEditText partEditText = new PartEditText(context);
        partEditText.setFragmentManager(fragMan);
        partEditText.setText(partNum);
        partEditText.isDataValid(true);
        return partEditText.getPart();
    }

}
