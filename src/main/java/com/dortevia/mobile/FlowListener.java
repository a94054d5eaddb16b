package com.dortevia.mobile;

/**
 * Implemented by the activities that host the app's screens. A screen asks its host to move on to the next step of the
 * flow (log in, open a module, load an order, an item...) by calling {@link #onFlowChanged(Action)}.
 */
public interface FlowListener {

    void onFlowChanged(Action action);

    enum Action {
        /* Session */
        LOGIN_SUCCESS,
        LOGIN_WIDGET,
        LOGOUT,

        /* Modules of the main menu */
        LAUNCH_PICK,
        LAUNCH_PACK,
        LAUNCH_SHIP,
        LAUNCH_SHIP_LABEL,
        LAUNCH_PURCHASE_ORDER,
        LAUNCH_RECEIVE,
        LAUNCH_MOVE,
        LAUNCH_ADD_INVENTORY,
        LAUNCH_SCRAP,
        LAUNCH_CYCLE,
        LAUNCH_PART,
        LAUNCH_LOCATION,
        LAUNCH_WORK_ORDER,
        LAUNCH_SALES_ORDER,
        LAUNCH_DELIVERY,

        /* Steps inside a module */
        LOAD_SEARCH,
        LOAD_ORDER,
        LOAD_ORDER_LIST,
        LOAD_ITEM,
        LOAD_CONSUME,
        ADD_ITEM,
        FINISH_ORDER,
        FINISH_PART,
        CHECK_PRINT
    }
}
