package com.dortevia.mobile.ui;

/**
 * Base of the order-item edit dialogs that talk to the Fishbowl server (FBI requests) while they are open.
 */
public abstract class FbiDialogFragment extends FbDialogFragment {

    public FbiDialogFragment() {
        super();
    }
}
