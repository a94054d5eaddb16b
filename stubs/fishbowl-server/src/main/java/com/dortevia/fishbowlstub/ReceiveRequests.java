// Stand-in for the Fishbowl server: TODO
package com.dortevia.fishbowlstub;

class ReceiveRequests {
    static void register(Fbi fbi, Rest rest) {
    }
}
