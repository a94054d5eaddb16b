// Stand-in for the Fishbowl server: the look-ups that many screens share (parts, products, customers, on-hand
// quantities, locations).
package com.dortevia.fishbowlstub;

class LookupRequests {
    static void register(Fbi fbi, Rest rest) {
    }
}
