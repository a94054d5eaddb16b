// Stand-in for the Fishbowl server: TODO
package com.dortevia.fishbowlstub;

class PartRequests {
    static void register(Fbi fbi, Rest rest) {
    }
}
