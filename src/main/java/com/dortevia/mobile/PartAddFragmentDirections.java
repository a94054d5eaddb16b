/*
 * Supplies the navigation action from the add-part screen to part search as a NavDirections with
 * no arguments; the private constructor keeps it a static holder.
 */
package com.dortevia.mobile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PartAddFragmentDirections {
    private PartAddFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPartAddFragmentToPartSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_partAddFragment_to_partSearchFragment);
    }
}
