// Stand-in for the Fishbowl server: an FBI error status, answered as the response's statusCode and statusMessage.
package com.dortevia.fishbowlstub;

public class FbiException extends Exception {
    public final int code;

    public FbiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
