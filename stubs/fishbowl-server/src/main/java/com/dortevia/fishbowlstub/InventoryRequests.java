// Stand-in for the Fishbowl server: TODO
package com.dortevia.fishbowlstub;

class InventoryRequests {
    static void register(Fbi fbi, Rest rest) {
    }
}
