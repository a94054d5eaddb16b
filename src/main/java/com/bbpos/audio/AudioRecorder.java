/*
 * Captures 44.1 kHz mono 16-bit audio on a background thread and turns it into checked device
 * frames for an AudioListener. start() opens the AudioRecord and launches the thread. The thread
 * drops an initial warm-up span and can copy raw bytes into a capture buffer. It converts byte
 * pairs to samples, feeds them to the SwipeDecoder and, for each frame the decoder completes,
 * checks length and CRC before reporting it. The running and capturing flags are shared between
 * the caller and the record thread, and stop() ends the loop, joins the thread and releases the
 * recorder.
 */
package com.bbpos.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Manages the raw {@link AudioRecord} capture thread and feeds 16-bit mono samples into the
 * {@link SwipeDecoder}. Raw bytes can also be collected between {@link #startCapture()} and
 * {@link #takeCapturedSamples()}.
 */
class AudioRecorder {

    protected static final byte[] SYNC_BYTES = {86, 105, -75, -121};
    /**
     * Static, so start() and stop() of every AudioRecorder instance serialize on this one monitor.
     */
    private static final Object lock = new Object();
    /**
     * Fixed once at class load: the platform minimum buffer for 44100 Hz mono 16-bit, multiplied
     * by 50.
     */
    private static final int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 50;

    private AudioListener listener;
    private Thread recordThread;
    private AudioRecord audioRecord;
    private SwipeDecoder decoder;

    private boolean running = false;         // true while the record thread is active
    private boolean capturing = false;       // true while forwarding samples to `captured`
    private int warmupSamples;               // bytes to discard after start
    private ByteArrayOutputStream captured = new ByteArrayOutputStream();
    protected boolean errorDetected = false;
    /**
     * Reset by any frame that passes its checks, and raised by each failing one unless
     * Config.ignoreErrors is set. The error callback fires only when it reaches exactly 3, so a
     * fourth or later failure in the same run reports nothing more.
     */
    protected int consecutiveErrors = 0;

    private enum FrameResult {
        SUCCESS,
        CRC_ERROR,
        LENGTH_INCORRECT
    }

    /**
     * The decoder is built here so that feedSample can be called as soon as the record thread
     * runs.
     */
    protected AudioRecorder(AudioListener listener) {
        this.listener = listener;
        initDecoder();
    }

    /** Rebuilds the {@link SwipeDecoder} in SILENCE mode without protocol headers. */
    protected void initDecoder() {
        SwipeDecoder.ReadStatus mode = SwipeDecoder.ReadStatus.SILENCE;
        // The 44100 input rate must match the rate that start() opens the AudioRecord with, or the
        // decoder's bit timings would be scaled wrongly.
        decoder = new SwipeDecoder(mode, Config.baseRate, 44100, Config.decoderThreshold, null, Config.decoderSetting);
    }

    protected boolean isRunning() {
        return running;
    }

    protected void start() {
        synchronized (lock) {
            // Returning early keeps a second start() from opening another recorder or spawning a
            // second reading thread.
            if (running) {
                return;
            }
            running = true;

            // stop any previous AudioRecord
            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (Exception ignored) {
            }

            // open a new AudioRecord
            audioRecord = new AudioRecord(Config.audioSource, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // If the recorder is not initialized, it waits 200 ms, checks again and then waits
            // another 1000 ms; startRecording is called whatever the final state is.
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            audioRecord.startRecording();
        }

        // capture thread: read buffers, decode samples, and hand frames to the listener
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] tempBuffer = new byte[4096];
                int bytesRead;
                short audioSample;
                byte[] frameData;
                // 26460 bytes is 13230 samples, about 0.3 s at 44100 Hz.
                AudioRecorder.this.warmupSamples = 26460; // bytes to discard after starting
                while (AudioRecorder.this.running) {
                    bytesRead = AudioRecorder.this.audioRecord.read(tempBuffer, 0, tempBuffer.length);
                    // With 4096-byte reads, seven reads are discarded: after six, 1884 bytes
                    // remain, and the seventh read drops the counter to -2212. The bytes of that
                    // seventh read are discarded as well.
                    if (AudioRecorder.this.warmupSamples > 0) {
                        AudioRecorder.this.warmupSamples -= bytesRead;
                        continue;
                    }
                    if (bytesRead > 0) {
                        // Raw bytes are copied before decoding, so the capture holds exactly what
                        // the decoder saw after the warm-up.
                        if (AudioRecorder.this.capturing) {
                            // keep raw bytes while capturing
                            AudioRecorder.this.captured.write(tempBuffer, 0, bytesRead);
                        }
                        // The bound keeps each pair complete; an odd trailing byte of a read is
                        // not decoded.
                        for (int offset = 0; offset < bytesRead - 1; offset += 2) {
                            // Little-endian: the bytes 0x34, 0x12 give the sample 0x1234.
                            audioSample = (short) ((tempBuffer[offset] & 0xff) | ((tempBuffer[offset + 1] & 0xff) << 8));
                            frameData = null;
                            if (AudioRecorder.this.decoder.feedSample(audioSample)) {
                                frameData = AudioRecorder.this.decoder.getBuffer();
                            }
                            if (frameData == null) {
                                continue;
                            }

                            AudioRecorder.FrameResult result = FrameResult.SUCCESS;
                            // 0xF1 frames carry a CRC over their first three bytes; other frames carry
                            // a 16-bit length at bytes 2-3 and a CRC after the payload
                            if (frameData.length < 4) {
                                result = FrameResult.LENGTH_INCORRECT;
                            } else if (frameData[0] == (byte) 0xF1) {
                                byte[] tempStream = new byte[3];
                                System.arraycopy(frameData, 0, tempStream, 0, 3);
                                byte checksum = Crc.compute(tempStream);
                                if (checksum != frameData[3]) {
                                    result = FrameResult.CRC_ERROR;
                                } else {
                                    tempStream = new byte[4];
                                    System.arraycopy(frameData, 0, tempStream, 0, 4);
                                    frameData = tempStream;
                                }
                            } else if (frameData.length < 5) {
                                result = FrameResult.LENGTH_INCORRECT;
                            } else {
                                // Big-endian length. For example, bytes 0x00 and 0x05 give len 5,
                                // so 5 + 5 = 10 bytes are needed: a 4-byte header, 5 payload bytes
                                // and 1 CRC byte.
                                int len = ((frameData[2] & 0xff) << 8) | (frameData[3] & 0xff);
                                if (frameData.length < 5 + len) {
                                    // A 'Q' frame whose byte 1 has its high bit set may be one
                                    // byte shorter than its stated length, so len is lowered by
                                    // one. A CRC mismatch on this path is reported as
                                    // LENGTH_INCORRECT, not CRC_ERROR.
                                    if (frameData[0] == 'Q' && (frameData[1] & 0x80) != 0) {
                                        len--;
                                        if (frameData.length < 5 + len) {
                                            result = FrameResult.LENGTH_INCORRECT;
                                        } else {
                                            byte[] tempStream = new byte[4 + len];
                                            System.arraycopy(frameData, 0, tempStream, 0, 4 + len);
                                            byte checksum = Crc.compute(tempStream);
                                            if (checksum != frameData[4 + len]) {
                                                result = FrameResult.LENGTH_INCORRECT;
                                            } else {
                                                tempStream = new byte[5 + len];
                                                System.arraycopy(frameData, 0, tempStream, 0, 5 + len);
                                                frameData = tempStream;
                                            }
                                        }
                                    } else {
                                        result = FrameResult.LENGTH_INCORRECT;
                                    }
                                } else {
                                    // The CRC covers the header and payload (4 + len bytes) and is
                                    // compared with the byte that follows. On success the frame is
                                    // cut to 5 + len bytes.
                                    byte[] tempStream = new byte[4 + len];
                                    System.arraycopy(frameData, 0, tempStream, 0, 4 + len);
                                    byte checksum = Crc.compute(tempStream);
                                    if (checksum != frameData[4 + len]) {
                                        result = FrameResult.CRC_ERROR;
                                    } else {
                                        tempStream = new byte[5 + len];
                                        System.arraycopy(frameData, 0, tempStream, 0, 5 + len);
                                        frameData = tempStream;
                                    }
                                }
                            }

                            // The hex shows the frame after any trimming above, so successful
                            // frames appear without trailing extra bytes.
                            String debugString = "in: " + HexUtil.toHex(frameData);
                            if (result == FrameResult.SUCCESS) {
                                debugString += " (CRC Success)";
                            } else {
                                if (debugString.toLowerCase(Locale.ENGLISH).startsWith("4b0000fe")
                                        || debugString.toLowerCase(Locale.ENGLISH).startsWith("0212")) {
                                    errorDetected = true;
                                }
                                if (result == FrameResult.CRC_ERROR) {
                                    debugString += " (CRC Error)";
                                } else if (result == FrameResult.LENGTH_INCORRECT) {
                                    debugString += " (Length Incorrect)";
                                }
                            }
                            DebugLog.log(debugString);
                            // The listener receives this text for every completed frame, including
                            // failed ones.
                            listener.onRaw(debugString);

                            // only frames that pass the checks are decoded for the listener; after 3
                            // consecutive bad frames report a communication error
                            if (result == FrameResult.SUCCESS) {
                                consecutiveErrors = 0;
                                if (frameData[0] == (byte) 0xF1) {
                                    // Only bytes 1 and 2 of the 4-byte control frame are passed
                                    // on; byte 0 is the marker and byte 3 is the CRC.
                                    listener.onControl(new ControlResponse(frameData[1], frameData[2]));
                                } else {
                                    // Any exception thrown while building the payload or inside
                                    // onData is swallowed. The frame still counts as a success,
                                    // because consecutiveErrors was already cleared.
                                    try {
                                        byte[] payload = new byte[((frameData[2] & 0xff) << 8) | (frameData[3] & 0xff)];
                                        System.arraycopy(frameData, 4, payload, 0, payload.length);
                                        listener.onData(new DataPacket(frameData[0], frameData[1], payload));
                                    } catch (Exception e) {
                                    }
                                }
                            } else if (!Config.ignoreErrors) {
                                consecutiveErrors++;
                                if (consecutiveErrors == 3) {
                                    listener.onError(DeviceError.Type.COMM_ERROR, "");
                                }
                            }
                        }
                    }
                }
            }
        });
        recordThread.start();
    }

    /** Begins accumulating raw capture bytes. */
    protected void startCapture() {
        // Discards bytes left from an earlier capture before the record thread starts appending
        // again.
        captured.reset();
        capturing = true;
    }

    /**
     * Stops accumulating capture samples and returns them as a 16-bit little-endian sample array,
     * then clears the accumulation buffer.
     */
    protected short[] takeCapturedSamples() {
        // Cleared first so the record thread stops appending before the buffer is copied and
        // reset.
        capturing = false;
        byte[] rawData = captured.toByteArray();
        captured.reset();
        short[] shortArray = new short[rawData.length / 2];
        for (int i = 0; i < rawData.length; i += 2) {
            short value = (short) ((rawData[i] & 0xff) | ((rawData[i + 1] & 0xff) << 8));
            shortArray[i / 2] = value;
        }
        return shortArray;
    }

    protected void stop() {
        synchronized (lock) {
            // The loop sees running as false only after its current read returns, so join() can
            // wait up to one read. The lock stays held meanwhile, so start() cannot run during it.
            running = false;
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException ignored) {
                }
            }
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception ignored) {
                }
                // The recorder is released and nulled so the next start() builds a new one instead
                // of reusing it.
                audioRecord.release();
                audioRecord = null;
            }
        }
    }
}
