package com.bbpos.audio;

/**
 * Stateful decoder for the device protocol. Driven bit by bit by the demodulator: tracks
 * idle/preamble/data state, accumulates framed bytes, and signals when a complete frame is ready.
 */
final class FrameDecoder {

    enum FrameState {
        IDLE,
        PREAMBLE,
        DATA
    }

    protected static final byte[] SYNC_BYTES = {(byte) 0xb7, (byte) 0x41, (byte) 0xb0, (byte) 0x44};

    private SwipeDecoder.ReadStatus mode;            // SILENCE or LENGTH framing
    private FrameState state = FrameState.IDLE;      // current frame parsing state
    private int sampleRate;
    private int inputRate;                           // input sample rate (44100 unless 16000 is given)
    private double rateRatio;                        // inputRate / sampleRate factor
    private double quarterBitLength;
    private double fortyPercentLength;
    private double fortyFivePercentLength;
    private double fiftyFivePercentLength;
    private double sixtyPercentLength;
    private double threeQuarterBitLength;
    private double oneAndQuarterBitLength;
    private double oneAndThreeQuarterBitLength;
    private double twoAndQuarterBitLength;
    private double sixBitLength;

    private boolean frameReady = false;              // true when a complete frame is in completedBuffer
    private byte[] bufferOne = new byte[2048];
    private byte[] bufferTwo = new byte[2048];
    private byte[] activeBuffer = bufferOne;         // buffer currently being filled with bits
    private byte[] completedBuffer = null;           // buffer holding the last completed frame
    private int bitCount = 0;                        // index of the byte being filled in activeBuffer
    private int completedLength = 0;                 // length of the completed frame in bytes
    private byte bitMask = (byte) 0x80;              // mask for current bit position
    private int payloadLength = 0;                   // extracted payload length from header
    private int headerLength = 0;                    // header length for the matched protocol
    private byte lastByte = 0;                       // first received byte, once the second is being filled
    private boolean hasLastByte = false;

    private ToneFilter[] headers;                    // header specifications for each protocol

    /**
     * The headers array may be null, which turns off LENGTH-mode parsing in appendBit.
     */
    public FrameDecoder(SwipeDecoder.ReadStatus mode, int baseRate, int inputRate, ToneFilter[] headers) {
        this.headers = headers;
        this.setMode(mode);
        // Set before setSampleRate because the ratio divides it by the base rate; any input rate
        // other than 16000 falls back to 44100.
        this.inputRate = 44100;
        this.setSampleRate(baseRate);
        if (inputRate == 16000) {
            this.setInputRate(inputRate);
        }
        reset();
    }

    FrameState getState() { return state; }

    SwipeDecoder.ReadStatus getMode() { return mode; }

    double getRateRatio() { return rateRatio; }

    boolean isFrameReady() { return frameReady; }

    int getSampleRate() { return sampleRate; }

    double getQuarterBitLength() { return quarterBitLength; }

    double getFortyPercentLength() { return fortyPercentLength; }

    double getSixtyPercentLength() { return sixtyPercentLength; }

    double getThreeQuarterBitLength() { return threeQuarterBitLength; }

    double getOneAndQuarterBitLength() { return oneAndQuarterBitLength; }

    double getOneAndThreeQuarterBitLength() { return oneAndThreeQuarterBitLength; }

    double getTwoAndQuarterBitLength() { return twoAndQuarterBitLength; }

    double getSixBitLength() { return sixBitLength; }

    /**
     * Allocates fresh buffers, so a frame not yet taken is lost and completedBuffer stays null
     * until the next handover.
     */
    void reset() {
        state = FrameState.IDLE;
        bufferOne = new byte[2048];
        bufferTwo = new byte[2048];
        activeBuffer = bufferOne;
        completedBuffer = null;
        bitCount = 0;
        completedLength = 0;
        bitMask = (byte) 0x80;
        frameReady = false;
        payloadLength = 0;
        headerLength = 0;
        lastByte = 0;
        hasLastByte = false;
    }

    /**
     * Bits are packed MSB first into activeBuffer[bitCount]; values other than 0 or 1 leave the
     * bit as it was but still advance the position.
     */
    void appendBit(byte bit) {
        // set/clear the current bit
        if (bit == 0) {
            activeBuffer[bitCount] &= ~bitMask;
        } else if (bit == 1) {
            activeBuffer[bitCount] |= bitMask;
        }
        // shift the mask for the next bit position
        bitMask = (byte) ((byte) (bitMask >> 1) & 0x7f);

        // remember the first byte once the second byte is being filled
        if (bitCount < 2) {
            if (bitCount == 0) {
                lastByte = 0;
                hasLastByte = false;
            } else if (bitCount == 1) {
                lastByte = activeBuffer[0];
                hasLastByte = true;
            }
        }

        // end of byte
        if (bitMask == 0) {
            bitMask = (byte) 0x80;
            // Capped at 2047, so data beyond 2048 bytes keeps overwriting the last byte.
            if (bitCount < 2047) {
                bitCount++;
            }
            // From here bitCount counts whole bytes received.
            if (mode == SwipeDecoder.ReadStatus.SILENCE) {
                // silence mode does no frame parsing here
            } else if (mode == SwipeDecoder.ReadStatus.LENGTH && headers != null) {
                // check the header against the known protocols to get headerLength and payloadLength
                processFrameBytes();
            }
        }
    }

    /**
     * Entering PREAMBLE clears frameReady, so a frame not taken before the next preamble is
     * discarded.
     */
    void setState(FrameState newState) {
        FrameState oldState = state;
        if (newState != state) {
            state = newState;
            if (state == FrameState.IDLE) {
                if (mode == SwipeDecoder.ReadStatus.SILENCE) {
                    // a data burst ended: hand the filled buffer over
                    if (oldState == FrameState.DATA && !frameReady) {
                        if (activeBuffer == bufferOne) {
                            activeBuffer = bufferTwo;
                            completedBuffer = bufferOne;
                        } else {
                            activeBuffer = bufferOne;
                            completedBuffer = bufferTwo;
                        }
                        frameReady = true;
                        completedLength = bitCount;
                        bitCount = 0;
                        bitMask = (byte) 0x80;
                    }
                } else if (mode == SwipeDecoder.ReadStatus.LENGTH) {
                    // length mode completes frames in processFrameBytes()
                }
                // In LENGTH mode this also resets the byte position before processFrameBytes swaps
                // buffers.
                bitCount = 0;
                bitMask = (byte) 0x80;
            } else if (state == FrameState.PREAMBLE) {
                frameReady = false;
                payloadLength = 0;
                headerLength = 0;
                bitCount = 0;
                bitMask = (byte) 0x80;
            } else if (state == FrameState.DATA) {
                lastByte = 0;
                hasLastByte = false;
            }
        }
        if (oldState != state) {
            if (oldState == FrameState.IDLE && newState == FrameState.PREAMBLE
                    || oldState == FrameState.PREAMBLE && newState == FrameState.DATA
                    || oldState == FrameState.DATA && newState == FrameState.IDLE) {
                // expected transition
            } else if (oldState == FrameState.PREAMBLE && newState == FrameState.IDLE) {
                // preamble ended without data
            }
        }
    }

    /**
     * Returns a copy, so the double buffer can be reused; clearing frameReady allows the next
     * handover. Call only after a handover, as completedBuffer is null before one.
     */
    byte[] takeFrame() {
        byte[] frame = new byte[completedLength];
        System.arraycopy(completedBuffer, 0, frame, 0, completedLength);
        frameReady = false;
        hasLastByte = false;
        lastByte = 0;
        return frame;
    }

    void setMode(SwipeDecoder.ReadStatus mode) {
        this.mode = mode;
    }

    void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        // e.g. 44100 / 2205 gives a ratio of 20.
        rateRatio = (double) inputRate / (double) sampleRate;
        computeThresholds();
    }

    void setInputRate(int inputRate) {
        this.inputRate = inputRate;
        rateRatio = (double) inputRate / (double) sampleRate;
        computeThresholds();
    }

    /**
     * Matches the first byte against the protocol headers, reads the payload length once four
     * bytes are in, and completes the frame when header and payload have been received.
     *
     * @return true if a complete frame was handed over to completedBuffer.
     */
    private boolean processFrameBytes() {
        boolean found = false;
        int value = activeBuffer[0] & 0xFF;
        // The first byte must match a header id; an unknown id drops back to IDLE, which in LENGTH
        // mode discards the bytes.
        if (bitCount == 1) {
            // check protocol headers
            for (ToneFilter header : headers) {
                if (value == header.id) {
                    headerLength = header.headerLength;
                    found = true;
                    break;
                }
            }
            if (!found) {
                setState(FrameState.IDLE);
                return false;
            }
        } else if (bitCount == 4) {
            for (ToneFilter header : headers) {
                if (value == header.id) {
                    payloadLength = 0;
                    for (int i = 0; i < header.lengthSize; i++) {
                        int shiftCount = i * 8;
                        payloadLength |= (activeBuffer[header.lengthOffset + i] & 0xFF) << shiftCount;
                    }
                    // A negative value (top bit set with lengthSize 4) or one that cannot fit the
                    // 2048-byte buffer aborts the frame.
                    if (payloadLength < 0 || payloadLength > activeBuffer.length - headerLength) {
                        setState(FrameState.IDLE);
                    }
                    return false;
                }
            }
        } else if (bitCount > 4 && bitCount >= headerLength + payloadLength) {
            // setState(IDLE) resets bitCount first; the handover below still works because the
            // length comes from headerLength + payloadLength.
            setState(FrameState.IDLE);
            // If the previous frame was not taken, this one is dropped.
            if (!frameReady) {
                if (activeBuffer == bufferOne) {
                    activeBuffer = bufferTwo;
                    completedBuffer = bufferOne;
                } else {
                    activeBuffer = bufferOne;
                    completedBuffer = bufferTwo;
                }
                frameReady = true;
                bitCount = 0;
                bitMask = (byte) 0x80;
                completedLength = headerLength + payloadLength;
                return true;
            }
        }
        return false;
    }

    private void computeThresholds() {
        // All thresholds scale with the ratio; with a ratio of 20 a quarter bit is 5 and six bits
        // are 120.
        quarterBitLength = getRateRatio() * 0.25;
        fortyPercentLength = getRateRatio() * 0.4;
        fortyFivePercentLength = getRateRatio() * 0.45;
        fiftyFivePercentLength = getRateRatio() * 0.55;
        sixtyPercentLength = getRateRatio() * 0.6;
        threeQuarterBitLength = getRateRatio() * 0.75;
        oneAndQuarterBitLength = getRateRatio() * 1.25;
        oneAndThreeQuarterBitLength = getRateRatio() * 1.75;
        twoAndQuarterBitLength = getRateRatio() * 2.25;
        sixBitLength = getRateRatio() * 6.0;
    }
}
