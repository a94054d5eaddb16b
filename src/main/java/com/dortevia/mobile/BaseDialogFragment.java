package com.dortevia.mobile;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.ui.FbDialogFragment;

/**
 * Base of the full-screen selection dialogs. The direction the dialog enters from and the full-screen switch can be
 * set by whoever shows it.
 */
public abstract class BaseDialogFragment extends FbDialogFragment {

    private DirectionConst enterDirection = DirectionConst.NONE;

    public DirectionConst getEnterDirection() {
        return enterDirection;
    }

    @Override
    public void setEnterDirection(DirectionConst enterDirection) {
        this.enterDirection = enterDirection;
        super.setEnterDirection(enterDirection);
    }

    @Override
    public void setFullScreen() {
        super.setFullScreen();
    }
}
