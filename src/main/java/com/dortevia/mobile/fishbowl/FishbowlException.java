package com.dortevia.mobile.fishbowl;

/**
 * An error reported by the Fishbowl server or met while talking to it.
 * The code is the FBI status code ({@link FbiMessage} id) when one is known.
 */
public class FishbowlException extends RuntimeException {

    private final int code;

    public FishbowlException(String message) {
        this(message, FbiMessage.GENERAL.getId());
    }

    public FishbowlException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FishbowlException(String message, Throwable cause) {
        super(message, cause);
        this.code = cause instanceof FishbowlException ? ((FishbowlException) cause).getCode() : FbiMessage.GENERAL.getId();
    }

    public FishbowlException(FbiMessage fbiMessage) {
        this(fbiMessage.getMessage(), fbiMessage.getId());
    }

    /**
     * @return the FBI status code of this error
     */
    public int getCode() {
        return code;
    }
}
