/*
 * Turns a stream of 16-bit audio samples from a card swipe into bits and hands them to a
 * FrameDecoder, which also holds the IDLE, PREAMBLE and DATA state and the pulse-width limits.
 * feedSample is called once per sample: it stores the sample in 64-entry circular buffers, runs a
 * variant-specific stage that yields a two-valued level (32767 or -32768) per sample, and finds
 * edges at a read position that trails the write position. Widths between alternating edges drive
 * the state machine; in DATA they queue in a 20-entry ring that emitBit drains into repeated or
 * inverted bits. reset() must run before any sample, because it allocates the buffers and aligns
 * the lag indexes with writeIndex; the constructor calls it.
 */
package com.bbpos.audio;

/**
 * All decoding state lives in instance fields, so one instance follows one sample stream.
 */
final class SwipeDecoder {
	// signals
	private static final int SIGNAL_BUFFER_SIZE = 64;

	// logic phase
	private enum Edge {
		NO_EDGE, RAISING, FALLING
	};

	// parameters
	static enum DecoderVariant {
		/**
		 * Selects which branch of feedSample turns raw samples into levels; the other parts of
		 * feedSample are shared by every variant.
		 */
		NORMAL, MOTOROLA, NexusOneWithOldSwiper, DiffNew2K, DiffNew4K
	};

	/**
	 * LENGTH makes updateThresholds keep the fixed ±300 thresholds and makes trackPeak record
	 * nothing.
	 */
	static enum ReadStatus {
		SILENCE, LENGTH
	};

	// magic bytes
	protected static final byte[] MAGIC_BYTES = { -126, -99, -116, 90 };
	// data pulse buffer, size = 20
	private static final int DATA_PULSE_SIZE = 20;
	/**
	 * Width in samples of the most recent pulse; reset sets it to 99999 until a pulse is measured.
	 */
	private int duration;

	// IIR filter coefficients used when mode flag 32 is set:
	// numerator b(0..8), then denominator a(1..8)
	private static final double[] dMode32 = { 1.2254131636585e-05,
			9.803305309268e-05, 0.00034311568582438, 0.00068623137164876,
			0.00085778921456095, 0.00068623137164876, 0.00034311568582438,
			9.803305309268e-05, 1.2254131636585e-05, -5.082691067292929,
			11.671939441545106, -15.716031988819847, 13.515543856388458,
			-7.579335682826081, 2.700585579498258, -0.557983022920296,
			0.051109942126294 };

	// IIR filter coefficients used below a sample rate of 6000:
	// numerator b(0..8), then denominator a(1..8)
	private static final double[] d = { 0.00122130219055, 0.009770417524403,
			0.034196461335411, 0.068392922670821, 0.085491153338527,
			0.068392922670821, 0.034196461335411, 0.009770417524403,
			0.00122130219055, -2.18280371723522, 2.990304913083172,
			-2.530910169286827, 1.500195796490402, -0.60090342497911,
			0.160374894400523, -0.02545031672786, 0.001845385035817};

	// IIR filter coefficients for the DiffNew4K variant:
	// numerator b(0..8), then denominator a(1..8)
	private static final double[] diff4k = { 0.000189134728832,
			0.00151307783066, 0.005295772407309, 0.010591544814617,
			0.013239431018271, 0.010591544814617, 0.005295772407309,
			0.00151307783066, 0.000189134728832, -3.630227895916819,
			6.428098786417692, -6.942983628806667, 4.932067023910494,
			-2.335152309910459, 0.715004275771348, -0.128800362342363,
			0.01041260145788 };

	// coefficients numerator for the DiffNew2K IIR filter
	private static final double e1 = 5.6153572214e-05;
	private static final double e2 = 0.00044922857771;
	private static final double e3 = 0.001572300021984;
	private static final double e4 = 0.003144600043967;
	private static final double e5 = 0.003930750054959;
	private static final double e6 = 0.003144600043967;
	private static final double e7 = 0.001572300021984;
	private static final double e8 = 0.00044922857771;
	private static final double e9 = 5.6153572214e-05;

	// coefficients denominator for the DiffNew2K IIR filter
	private static final double f1 = -4.355808286466951;
	private static final double f2 = 8.818291617321238;
	private static final double f3 = -10.652441899879769;
	private static final double f4 = 8.326165573036315;
	private static final double f5 = -4.286901445233071;
	private static final double f6 = 1.414001912920507;
	private static final double f7 = -0.272318832763285;
	private static final double f8 = 0.023386675551722;

	// coefficients numerator for the IIR filter used at higher sample rates
	private static final double g1 = 0.015790482894183;
	private static final double g2 = 0.126323863153463;
	private static final double g3 = 0.442133521037121;
	private static final double g4 = 0.884267042074242;
	private static final double g5 = 1.105333802592802;
	/**
	 * The numerator coefficients are symmetric, so the second half reuses the first.
	 */
	private static final double g6 = g4;
	private static final double g7 = g3;
	private static final double g8 = g2;
	private static final double g9 = g1;

	// coefficients denominator for the IIR filter used at higher sample rates
	private static final double h1 = 0.703089537654633;
	private static final double h2 = 1.260523059873258;
	private static final double h3 = 0.553059169732008;
	private static final double h4 = 0.392799319753115;
	private static final double h5 = 0.09882634346948;
	private static final double h6 = 0.030423827492119;
	private static final double h7 = 0.003366207326548;
	private static final double h8 = 0.000276155609659;

	// how many samples since the last edge
	private long sampleCount;
	/**
	 * Samples since the last completed pulse; feedSample forces IDLE once it exceeds the frame
	 * decoder's idle limit.
	 */
	private int idleSamples;
	// we save them because of the preamble
	private long lastEdgeSample;
	/**
	 * Width of the pulse before the current one, since the preamble tests judge pulses in pairs;
	 * 99999 after reset or a first edge.
	 */
	private int lastDuration;
	/**
	 * Pulses accepted in the current preamble; at least 48 are required before DATA, unless the
	 * resync condition holds.
	 */
	private int preambleCount;
	// propagating bit coding info
	private byte lastBit;
	/**
	 * Bit that emitBit repeats or inverts; 2 means unset, and entering DATA sets it to 1.
	 */
	private byte prevBit;
	// signal thresholds
	private int highThreshold;

	/**
	 * With highThreshold, the hysteresis bounds for the level stage: ±300 by default, otherwise
	 * derived from tracked peaks by updateThresholds.
	 */
	private int lowThreshold;

	// write positions in the peak buffers
	private int fallingCount;
	/**
	 * Each count is the next write slot in its 24-entry peak ring and wraps to 0.
	 */
	private int raisingCount;
	// signals
	private int writeIndex;
	/**
	 * Raw input samples, indexed by writeIndex and the lag fields.
	 */
	private double[] samples;
	/**
	 * Square-wave output, 32767 or -32768 once set, 0 until the first level is written; edges are
	 * read from it at readIndex.
	 */
	private int[] levels;
	/**
	 * Filter output, or a copy of the raw sample when filtering is bypassed; also the filter's own
	 * feedback history.
	 */
	private double[] filtered;
	// counter specific to the motorola variant
	private int motorolaHold;
	// ########## STATISTICS VARIABLES ##########
	private int avgIndex;
	/**
	 * Running sum of pulseWidths, updated by difference so the average needs no loop.
	 */
	private int pulseSum;
	/**
	 * Filtered maxima seen before falling edges; lowPeaks holds minima seen before rising edges.
	 * Both feed updateThresholds.
	 */
	private double[] highPeaks;
	private double[] lowPeaks;
	// circular buffer of the last 48 pulse widths
	private int[] pulseWidths;
	// average of last 48 pulses
	private double pulseAverage;

	/**
	 * sampleCount of the last accepted MOTOROLA peak, used to reject a peak 15 to 17 samples
	 * later.
	 */
	private long lastPulseSample;
	// lagging indexes to write index, to simplify address calculations
	private int lag1;

	/**
	 * Each lagN holds writeIndex minus N modulo 64: reset computes it from writeIndex and
	 * feedSample shifts the chain one step each time writeIndex advances.
	 */
	private int lag2;
	private int lag3;
	private int lag4;
	private int lag5;
	private int lag6;
	private int lag7;
	private int lag8;
	/**
	 * Samples for which NORMAL frame filtering stays on after a preamble starts, even if the state
	 * goes back to IDLE.
	 */
	private int settleCount;
	/**
	 * NexusOneWithOldSwiper copy of the input in which one- and two-sample spikes are flattened
	 * before filtering.
	 */
	private double[] altSamples;
	private int lag9;
	private int lag10;

	private int lag11;

	/**
	 * Slot whose level is compared with prevReadIndex's to detect edges; it advances in step with
	 * writeIndex.
	 */
	private int readIndex;
	/**
	 * Always the slot one before readIndex.
	 */
	private int prevReadIndex;
	// buffer of pulse widths for decoding manchester data
	private int[] dataPulses;
	/**
	 * Next write slot in dataPulses; dataTail is the oldest pulse not yet turned into bits, and
	 * only emitBit advances it.
	 */
	private int dataHead;
	private int dataTail;
	/**
	 * DiffNew variants: signed change of filtered over two (2K) or three (4K) samples; absWidths
	 * holds its magnitude.
	 */
	private int[] widths;
	private int[] absWidths;
	/**
	 * 1 where lag5 held an accepted peak; signedFlags keeps that peak's signed delta, 0 elsewhere.
	 */
	private int[] validFlags;
	private int[] signedFlags;
	/**
	 * Peaks that survived same-sign suppression, read 30 samples later to set levels.
	 */
	private int[] runs;
	/**
	 * Samples left before another DiffNew peak may be accepted.
	 */
	private int cooldown;
	/**
	 * Signed value, slot and sampleCount of the last kept peak, so a later peak of the same sign
	 * within 30 samples can remove it.
	 */
	private int lastRun;
	private int lastRunIndex;
	private long lastRunSample;

	/**
	 * Owns the state, sample rate, pulse-width limits and collected bits; the decoder reads and
	 * sets its state on every edge.
	 */
	private FrameDecoder frameDecoder;

	/**
	 * Fixed for the instance's life; reset does not change it.
	 */
	private DecoderVariant variant;
	// edge detection variables
	private Edge curEdge;
	private Edge prevEdge;
	/**
	 * Together with resyncCount, lets PREAMBLE enter DATA without the 48-pulse check while
	 * resyncState is 2 and resyncCount is positive, and keeps NORMAL frame filtering on while
	 * resyncState is non-zero.
	 */
	private int resyncState;
	private int resyncCount;
	/**
	 * Bits from the constructor: 2 makes NORMAL filter every sample, while without 2, bit 1 passes
	 * samples through unfiltered; 32 selects the dMode32 filter; 4 quarters thresholds instead of
	 * halving them; 8 pins them at ±300; 16 turns off single-sample glitch removal.
	 */
	private int modeFlags;

	/**
	 * Passes the status, rate, bit count and filters to a new FrameDecoder and keeps actions as
	 * modeFlags.
	 */
	public SwipeDecoder(ReadStatus readStatus, int rate, int bitsNum,
			DecoderVariant decoder_number, ToneFilter[] filters, int actions) {
		writeIndex = 0;

		// signals
		this.variant = decoder_number;
		// Must exist before reset(), which calls frameDecoder.reset().
		frameDecoder = new FrameDecoder(readStatus, rate, bitsNum, filters);
		modeFlags = actions;
		// resetPeaks(true) and resetPulseWidths inside reset() allocate these again; dataPulses is
		// only allocated here.
		highPeaks = new double[24];
		lowPeaks = new double[24];
		pulseWidths = new int[48];
		this.dataPulses = new int[20];
		reset();
	}

	/**
	 * Returns the decoder and the frame decoder to a start state: zeroed buffers, no edges,
	 * default thresholds, empty pulse statistics, lag indexes aligned to writeIndex 0.
	 */
	void reset() {
		frameDecoder.reset();
		this.writeIndex = 0;
		// From the constructor readIndex is 0, so this gives wrapIndex(0, 10, 64) = 54: edges are
		// read 10 samples behind writeIndex, after the glitch and hold stages have finished
		// rewriting those older slots.
		this.readIndex = wrapIndex(this.readIndex, 10, 64);

		sampleCount = 0;
		idleSamples = 0;
		curEdge = Edge.NO_EDGE;
		// 99999 marks "no pulse yet"; reading it as a real width could start a preamble from the
		// first pair of edges.
		duration = 99999;
		lastEdgeSample = 0;
		prevEdge = Edge.NO_EDGE;
		lastDuration = 99999;
		preambleCount = 0;
		// 2 is neither bit; invertBit maps it to 2, and entering DATA replaces prevBit with 1.
		lastBit = 2;
		prevBit = 2;
		this.samples = new double[64];
		this.levels = new int[64];
		this.filtered = new double[64];
		this.altSamples = new double[64];
		this.widths = new int[64];
		this.absWidths = new int[64];
		this.validFlags = new int[64];
		this.signedFlags = new int[64];
		this.runs = new int[64];
		// Blocks MOTOROLA peak detection for the first 7 samples, while the 11-sample window still
		// holds zeros.
		this.motorolaHold = 7;
		this.lastPulseSample = 0;
		resetPeaks(true);
		resetPulseWidths();
		// With writeIndex 0 these are 63, 62, ... 53, so the filters read the newest zeroed slots
		// as history.
		lag1 = wrapIndex(writeIndex, 1, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag2 = wrapIndex(writeIndex, 2, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag3 = wrapIndex(writeIndex, 3, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag4 = wrapIndex(writeIndex, 4, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag5 = wrapIndex(writeIndex, 5, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag6 = wrapIndex(writeIndex, 6, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag7 = wrapIndex(writeIndex, 7, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag8 = wrapIndex(writeIndex, 8, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag9 = wrapIndex(writeIndex, 9, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag10 = wrapIndex(writeIndex, 10, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		lag11 = wrapIndex(writeIndex, 11, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		// One slot before readIndex: 53 after the constructor.
		prevReadIndex = wrapIndex(readIndex, 1, SwipeDecoder.SIGNAL_BUFFER_SIZE);
		settleCount = 0;
		resetFlags();
		// Matches the value an accepted DiffNew2K peak sets.
		cooldown = 8;
		lastRun = 0;
		lastRunIndex = 0;
		lastRunSample = 0;
		gapSamples = 0;
		// Points idxA..idxD at four consecutive ring slots starting at dataTail; each nested
		// assignment feeds the next.
		idxD = advanceIndex(
				(this.idxC = advanceIndex(
						(this.idxB = advanceIndex(
								(this.idxA = dataTail),
								DATA_PULSE_SIZE)), DATA_PULSE_SIZE)),
				DATA_PULSE_SIZE);
		bufferCount = 0;
	}

	/**
	 * reset_all false keeps old peak values but restarts both write positions at 0 and restores
	 * ±300, so later averages mix old and new peaks.
	 */
	private void resetPeaks(boolean reset_all) {
		highThreshold = 300;
		lowThreshold = -300;
		fallingCount = 0;
		raisingCount = 0;
		if (reset_all) {
			highPeaks = new double[24];
			lowPeaks = new double[24];
		}
	}

	/**
	 * Sets the thresholds to half (or with flag 4 a quarter) of the average tracked peak; with the
	 * Nexus variant, LENGTH status or flag 8 they stay at ±300.
	 */
	private void updateThresholds() {
		if (variant == DecoderVariant.NexusOneWithOldSwiper
				|| frameDecoder.getReadStatus() == ReadStatus.LENGTH
				|| (modeFlags & 8) == 8) {
			highThreshold = 300;
			lowThreshold = -300;
			return;
		}
		// reset them
		highThreshold = 0;
		lowThreshold = 0;
		for (int i = 0; i < 24; i++) {
			highThreshold += (int) highPeaks[i];
			lowThreshold += (int) lowPeaks[i];
		}
		if ((modeFlags & 4) == 4) {
			// quarter
			highThreshold = (highThreshold / 24) / 4;
			lowThreshold = (lowThreshold / 24) / 4;
		} else {
			// half
			highThreshold = (highThreshold / 24) / 2;
			lowThreshold = (lowThreshold / 24) / 2;
		}
	}

	long gapSamples;
	int bufferCount;

	/**
	 * Empties the 48-entry width ring so a new preamble's average starts from zeros.
	 */
	private void resetPulseWidths() {
		pulseWidths = new int[48];
		avgIndex = 0;
		pulseSum = 0;
		pulseAverage = 0.0;
	}

	/**
	 * Adds one preamble pulse width to the 48-entry running average, replacing out-of-range widths
	 * with 9999 so they push the average far up.
	 */
	private void recordPulseWidth(int size) {
		int pulse_width_acceptable_low_value = (int) (0.7 * frameDecoder
				.getNominalWidth() / 2);
		int pulse_width_acceptable_high_value = (int) (1.3 * frameDecoder
				.getNominalWidth() / 2);
		int nominal_tolerance_value = (int) (frameDecoder.getNominalWidth());
		// Accepts min(0.35·nominal, nominal−2) to max(0.65·nominal, nominal+2). Example, nominal
		// 20: low bound min(7, 18) = 7, high bound max(13, 22) = 22, so 7..22 pass.
		if (size < (pulse_width_acceptable_low_value > (nominal_tolerance_value - 2) ? (nominal_tolerance_value - 2)
				: pulse_width_acceptable_low_value)
				|| size > (pulse_width_acceptable_high_value < (nominal_tolerance_value + 2) ? (nominal_tolerance_value + 2)
						: pulse_width_acceptable_high_value)) {
			size = 9999;
		}
		// Subtracting the overwritten slot keeps pulseSum equal to the ring's total; the average
		// divides by 48 even before 48 widths are stored.
		this.pulseSum += (size - pulseWidths[avgIndex]);
		// saves new element in the circular buffer
		pulseWidths[avgIndex] = size;
		// stores average
		pulseAverage = (this.pulseSum / 48.0);
		// increase the index of the circular buffer
		this.avgIndex = advanceIndex(avgIndex, 48);
	}

	/**
	 * Records one filtered extreme per edge into a 24-entry ring; the direction comes from
	 * curEdge. Nothing is recorded for the Nexus variant or LENGTH status.
	 */
	private void trackPeak(Edge edge) {
		if (variant == DecoderVariant.NexusOneWithOldSwiper
				|| frameDecoder.getReadStatus() == ReadStatus.LENGTH) {
			return;
		}
		// Scans back nominalWidth slots from readIndex, wrapping from 0 to 63: before a rising
		// edge the signal was low, so the minimum is that trough.
		if (curEdge == Edge.RAISING) {
			double min = Short.MAX_VALUE;
			int index = this.readIndex;
			for (int i = 0; i < (int) frameDecoder.getNominalWidth(); i++) {
				if (filtered[index] < min) {
					min = filtered[index];
				}
				index -= 1;
				if (index < 0) {
					index = 63;
				}
			}
			lowPeaks[this.raisingCount] = min;
			this.raisingCount = advanceIndex(this.raisingCount, 24);
		} else if (curEdge == Edge.FALLING) {
			double max = Short.MIN_VALUE;
			int index = this.readIndex;
			for (int i = 0; i < (int) frameDecoder.getNominalWidth(); i++) {
				if (filtered[index] > max) {
					max = filtered[index];
				}
				index -= 1;
				if (index < 0) {
					index = 63;
				}
			}
			highPeaks[this.fallingCount] = max;
			this.fallingCount = advanceIndex(this.fallingCount, 24);
		}
	}

	/**
	 * Empties the pulse ring and puts head and tail at 0; called on each entry to DATA.
	 */
	void clearDataPulses() {
		int i;

		for (i = 0; i < 20; i++) {
			dataPulses[i] = 0;
		}
		dataHead = 0;
		dataTail = 0;
	}

	int idxA;
	int idxB;
	int idxC;
	int idxD;

	/**
	 * Processes one sample and returns whether the frame decoder reports a complete frame; the
	 * variant stage, edge detection, state machine, idle timeout and index advance must run in
	 * this order for the lag and read offsets to stay valid.
	 */
	boolean feedSample(short in_sample) {
		double act_sample;
		int int_sample_time;

		// ############ THE ALGORITHM ########################
		// incoming sample
		samples[this.writeIndex] = in_sample;
		// update the level of the bit, similar to the circular buffer
		if (variant == DecoderVariant.NORMAL) {
			// Legacy Filters Activated
			if ((modeFlags & 2) == 2) {
				// Eighth-order IIR in direct form: y[n] = Σ b[k]·x[n−k] − Σ a[k]·y[n−k] for k up
				// to 8, with b in dMode32[0..8] and a[1..8] in dMode32[9..16].
				if ((modeFlags & 32) == 32) {
					filtered[this.writeIndex] = (dMode32[0]
							* samples[this.writeIndex] + dMode32[1]
							* samples[this.lag1] + dMode32[2] * samples[this.lag2]
							+ dMode32[3] * samples[this.lag3] + dMode32[4]
							* samples[this.lag4] + dMode32[5] * samples[this.lag5]
							+ dMode32[6] * samples[this.lag6] + dMode32[7]
							* samples[this.lag7] + dMode32[8] * samples[this.lag8])
							- (dMode32[9] * filtered[this.lag1] + dMode32[10]
									* filtered[this.lag2] + dMode32[11]
									* filtered[this.lag3] + dMode32[12]
									* filtered[this.lag4] + dMode32[13]
									* filtered[this.lag5] + dMode32[14]
									* filtered[this.lag6] + dMode32[15]
									* filtered[this.lag7] + dMode32[16]
									* filtered[this.lag8]);
				} else {
					// Below 6000 the d coefficients are used, otherwise the g/h set; the same
					// choice applies in the frame-filter path.
					if (frameDecoder.getSampleRate() < 6000) {
						filtered[this.writeIndex] = (d[0]
								* samples[this.writeIndex] + d[1]
								* samples[this.lag1] + d[2] * samples[this.lag2]
								+ d[3] * samples[this.lag3] + d[4]
								* samples[this.lag4] + d[5] * samples[this.lag5]
								+ d[6] * samples[this.lag6] + d[7]
								* samples[this.lag7] + d[8] * samples[this.lag8])
								- (d[9] * filtered[this.lag1] + d[10]
										* filtered[this.lag2] + d[11]
										* filtered[this.lag3] + d[12]
										* filtered[this.lag4] + d[13]
										* filtered[this.lag5] + d[14]
										* filtered[this.lag6] + d[15]
										* filtered[this.lag7] + d[16]
										* filtered[this.lag8]);
					} else {
						// Same recursion with g as numerator and h as denominator.
						filtered[this.writeIndex] = (g1 * samples[this.writeIndex]
								+ g2 * samples[this.lag1] + g3 * samples[this.lag2]
								+ g4 * samples[this.lag3] + g5 * samples[this.lag4]
								+ g6 * samples[this.lag5] + g7 * samples[this.lag6]
								+ g8 * samples[this.lag7] + g9 * samples[this.lag8])
								- (h1 * filtered[this.lag1] + h2
										* filtered[this.lag2] + h3
										* filtered[this.lag3] + h4
										* filtered[this.lag4] + h5
										* filtered[this.lag5] + h6
										* filtered[this.lag6] + h7
										* filtered[this.lag7] + h8
										* filtered[this.lag8]);
					}
				}
			} else { // Frame Filters Activated
				// Bypass (copy raw samples) only while IDLE with no settle time and no resync, or
				// when flag 1 is set; otherwise filter.
				if (!(frameDecoder.getState() == FrameDecoder.State.IDLE
						&& settleCount == 0 && resyncState == 0)
						&& (modeFlags & 1) != 1) {
					if ((modeFlags & 32) == 32) {
						double out0 = (dMode32[0] * samples[this.writeIndex]
								+ dMode32[1] * samples[this.lag1] + dMode32[2]
								* samples[this.lag2] + dMode32[3]
								* samples[this.lag3] + dMode32[4]
								* samples[this.lag4] + dMode32[5]
								* samples[this.lag5] + dMode32[6]
								* samples[this.lag6] + dMode32[7]
								* samples[this.lag7] + dMode32[8]
								* samples[this.lag8]);
						double out1 = (dMode32[9] * filtered[this.lag1]
								+ dMode32[10] * filtered[this.lag2] + dMode32[11]
								* filtered[this.lag3] + dMode32[12]
								* filtered[this.lag4] + dMode32[13]
								* filtered[this.lag5] + dMode32[14]
								* filtered[this.lag6] + dMode32[15]
								* filtered[this.lag7] + dMode32[16]
								* filtered[this.lag8]);
						filtered[this.writeIndex] = out0 - out1;
					} else {
						if (frameDecoder.getSampleRate() < 6000) {
							double out0 = (d[0] * samples[this.writeIndex] + d[1]
									* samples[this.lag1] + d[2]
									* samples[this.lag2] + d[3]
									* samples[this.lag3] + d[4]
									* samples[this.lag4] + d[5]
									* samples[this.lag5] + d[6]
									* samples[this.lag6] + d[7]
									* samples[this.lag7] + d[8]
									* samples[this.lag8]);

							double out1 = (d[9] * filtered[this.lag1] + d[10]
									* filtered[this.lag2] + d[11]
									* filtered[this.lag3] + d[12]
									* filtered[this.lag4] + d[13]
									* filtered[this.lag5] + d[14]
									* filtered[this.lag6] + d[15]
									* filtered[this.lag7] + d[16]
									* filtered[this.lag8]);
							filtered[this.writeIndex] = out0 - out1;
						} else {
							double out0 = (g1 * samples[this.writeIndex]
									+ g2 * samples[this.lag1] + g3
									* samples[this.lag2] + g4
									* samples[this.lag3] + g5
									* samples[this.lag4] + g6
									* samples[this.lag5] + g7
									* samples[this.lag6] + g8
									* samples[this.lag7] + g9
									* samples[this.lag8]);
							double out1 = (h1 * filtered[this.lag1] + h2
									* filtered[this.lag2] + h3
									* filtered[this.lag3] + h4
									* filtered[this.lag4] + h5
									* filtered[this.lag5] + h6
									* filtered[this.lag6] + h7
									* filtered[this.lag7] + h8
									* filtered[this.lag8]);
							filtered[this.writeIndex] = (out0 - out1);
						}
					}
					// Counts down the 150 samples set on entering PREAMBLE, so filtering continues
					// through a short drop back to IDLE.
					if (settleCount > 0) {
						settleCount -= 1;
					}
				} else {
					// just transports incoming signal to the filtered signal
					filtered[this.writeIndex] = samples[this.writeIndex];
				}

			}

			// ######### BINARY LEVELS ##########
			// defines the level of the signal based on hysteresis thresholds
			// or takes the previous value if not pass any of the thresholds
			act_sample = filtered[this.writeIndex];

			// Hysteresis: at or above highThreshold goes high, at or below lowThreshold goes low,
			// in between keeps the previous level, so noise inside the band makes no edges.
			if (act_sample >= this.highThreshold) {
				levels[this.writeIndex] = 32767; // MAX_VALUE
			} else {
				if (act_sample <= this.lowThreshold) {
					levels[this.writeIndex] = -32768; // MIN_VALUE
				} else {
					levels[writeIndex] = levels[this.lag1];
				}
			}

			// ##### Removes single-sample glitches ####
			if (frameDecoder.getSampleRate() < 6000
					&& (modeFlags & 16) != 16) {
				// Below 6000 and without flag 16, a one-sample opposite level between two equal
				// ones (low-high-low or high-low-high at lag2, lag1, now) is overwritten at lag1.
				if (levels[this.lag2] <= -32768
						&& levels[this.lag1] >= 32767
						&& levels[this.writeIndex] <= -32768) {
					levels[this.lag1] = -32768;
				} else if (levels[this.lag2] >= 32767
						&& levels[this.lag1] <= -32768
						&& levels[this.writeIndex] >= 32767) {
					levels[this.lag1] = 32767;
				}
			}
			// ###### Second Glitch elimination ##########
			if (frameDecoder.getSampleRate() < 5000) {
				// Below 5000, a two-sample opposite run between equal levels is also flattened at
				// lag1 and lag2; these slots are still ahead of readIndex.
				if (levels[this.lag3] <= -32768
						&& levels[this.lag2] >= 32767
						&& levels[this.lag1] >= 32767
						&& levels[this.writeIndex] <= -32768) {
					levels[this.lag1] = -32768;
					levels[this.lag2] = -32768;
				} else {
					if (levels[this.lag3] >= 32767
							&& levels[this.lag2] <= -32768
							&& levels[this.lag1] <= -32768
							&& levels[this.writeIndex] >= 32767) {
						levels[this.lag1] = 32767;
						levels[this.lag2] = 32767;
					}
				}
			}
		} else if (variant == DecoderVariant.MOTOROLA) {
			// Motorola case
			filtered[writeIndex] = samples[this.writeIndex];
			// MOTOROLA uses raw samples and writes levels at lag5; a peak flips the level, and
			// otherwise the level at 6 behind is carried forward.
			if (motorolaHold == 0) {
				// lag5 must be the maximum of the 11 samples from writeIndex back to lag10 and
				// reach at least 7000; only positive peaks count.
				if (filtered[this.lag5] >= filtered[this.lag10]
						&& filtered[this.lag5] >= filtered[this.lag9]
						&& filtered[this.lag5] >= filtered[this.lag8]
						&& filtered[this.lag5] >= filtered[this.lag7]
						&& filtered[this.lag5] >= filtered[this.lag6]
						&& filtered[this.lag5] >= filtered[this.writeIndex]
						&& filtered[this.lag5] >= filtered[this.lag1]
						&& filtered[this.lag5] >= filtered[this.lag2]
						&& filtered[this.lag5] >= filtered[this.lag3]
						&& filtered[this.lag5] >= filtered[this.lag4]
						&& filtered[this.lag5] >= 7000
						&& (filtered[this.lag5] > 0 || filtered[wrapIndex(
								this.writeIndex, 4, SIGNAL_BUFFER_SIZE)] > 0)) {
					// A peak 15 to 17 samples after the last accepted one is ignored: the level is
					// carried and neither the hold nor lastPulseSample changes.
					if (sampleCount - this.lastPulseSample > 14
							&& sampleCount - this.lastPulseSample < 18) {
						levels[this.lag5] = levels[wrapIndex(this.writeIndex,
								6, SIGNAL_BUFFER_SIZE)];
					} else {
						// Flips relative to the level 6 behind: non-negative becomes -32768,
						// negative becomes 32767.
						if (levels[wrapIndex(this.writeIndex, 6,
								SIGNAL_BUFFER_SIZE)] >= 0) {
							levels[this.lag5] = -32768;
						} else {
							levels[this.lag5] = 32767;
						}
						// Blocks new peaks for the next 7 samples.
						motorolaHold = 7;
						this.lastPulseSample = sampleCount;
					}
				} else {
					levels[this.lag5] = levels[wrapIndex(this.writeIndex, 6,
							SIGNAL_BUFFER_SIZE)];
				}
			} else {
				// Hold level change
				levels[this.lag5] = levels[wrapIndex(this.writeIndex, 6,
						SIGNAL_BUFFER_SIZE)];
				// Counts the hold down one per sample while the level is carried forward.
				if (motorolaHold > 0) {
					motorolaHold -= 1;
				}
			}
		} else if (variant == DecoderVariant.NexusOneWithOldSwiper) {
			// Nexus One with Old Swiper
			// new values are stored in the circular buffer
			int_sample_time = this.writeIndex;
			act_sample = samples[int_sample_time];
			altSamples[int_sample_time] = act_sample;

			// Flattens a one-sample full-scale spike of opposite sign in the input at lag1.
			if (altSamples[this.lag2] <= -32768
					&& altSamples[this.lag1] >= 32767 && act_sample <= -32768) {
				altSamples[this.lag1] = -32768;
			} else if (altSamples[this.lag2] >= 32767
					&& altSamples[this.lag1] <= -32768 && act_sample >= 32767) {
				altSamples[this.lag1] = 32767;
			}

			// Flattens a two-sample spike at lag1 and lag2.
			if (altSamples[this.lag3] <= -32768
					&& altSamples[this.lag2] >= 32767
					&& altSamples[this.lag1] >= 32767 && act_sample <= -32768) {
				altSamples[this.lag1] = -32768;
				altSamples[this.lag2] = -32768;
			} else {
				if (altSamples[this.lag3] >= 32767
						&& altSamples[this.lag2] <= -32768
						&& altSamples[this.lag1] <= -32768 && act_sample >= 32767) {
					altSamples[this.lag1] = 32767;
					altSamples[this.lag2] = 32767;
				}
			}
			// filter
			filtered[this.lag3] = (d[0] * altSamples[this.lag3] + d[1]
					* altSamples[this.lag4] + d[2] * altSamples[this.lag5]
					+ d[3] * altSamples[this.lag6] + d[4]
					* altSamples[this.lag7] + d[5] * altSamples[this.lag8]
					+ d[6] * altSamples[this.lag9] + d[7]
					* altSamples[this.lag10] + d[8] * altSamples[this.lag11])
					- (d[9] * filtered[this.lag4] + d[10]
							* filtered[this.lag5] + d[11] * filtered[this.lag6]
							+ d[12] * filtered[this.lag7] + d[13]
							* filtered[this.lag8] + d[14] * filtered[this.lag9]
							+ d[15] * filtered[this.lag10] + d[16]
							* filtered[this.lag11]);
			// hard stretch values
			act_sample = filtered[this.lag3];
			// Same hysteresis as NORMAL, applied at lag3.
			if (act_sample >= highThreshold) {
				levels[this.lag3] = (int) 32767;
			} else {
				if (act_sample <= lowThreshold) {
					levels[this.lag3] = -32768;
				} else {
					levels[this.lag3] = levels[this.lag4];
				}
			}

			// One- and two-sample glitch removal on levels lag3..lag6, still ahead of readIndex.
			if (levels[this.lag5] <= -32768 && levels[this.lag4] >= 32767
					&& levels[this.lag3] <= -32768) {
				levels[this.lag4] = -32768;
			} else if (levels[this.lag5] >= 32767
					&& levels[this.lag4] <= -32768
					&& levels[this.lag3] >= 32767) {
				levels[this.lag4] = 32767;
			}

			if (levels[this.lag6] <= -32768 && levels[this.lag5] >= 32767
					&& levels[this.lag4] >= 32767
					&& levels[this.lag3] <= -32768) {
				levels[this.lag4] = -32768;
				levels[this.lag5] = -32768;

			} else {
				if (levels[this.lag6] >= 32767
						&& levels[this.lag5] <= -32768
						&& levels[this.lag4] <= -32768
						&& levels[this.lag3] >= 32767) {
					levels[this.lag4] = 32767;
					levels[this.lag5] = 32767;
				}
			}
		} else if (variant == DecoderVariant.DiffNew2K) { // modificacion de
															// Diff New para
															// swipes de
															// 2kHz
			// filter
			filtered[this.writeIndex] = (e1 * samples[this.writeIndex] + e2
					* samples[this.lag1] + e3 * samples[this.lag2] + e4
					* samples[this.lag3] + e5 * samples[this.lag4] + e6
					* samples[this.lag5] + e7 * samples[this.lag6] + e8
					* samples[this.lag7] + e9 * samples[this.lag8])
					- (f1 * filtered[this.lag1] + f2 * filtered[this.lag2] + f3
							* filtered[this.lag3] + f4 * filtered[this.lag4]
							+ f5 * filtered[this.lag5] + f6
							* filtered[this.lag6] + f7 * filtered[this.lag7] + f8
							* filtered[this.lag8]);
			// centered delta
			widths[this.writeIndex] = (int) (filtered[this.writeIndex] - filtered[this.lag2]);
			// widths is the change of filtered over two samples; its magnitude is what the peak
			// test compares.
			absWidths[this.writeIndex] = (int) Math
					.abs(widths[this.writeIndex]);
			// ######### DYNAMIC PEAK DETECTION ##########
			validFlags[this.lag5] = 0;
			// Accepts lag5 as a peak if its delta magnitude is at least 100, not below those at
			// lag8, lag9, lag10, lag2, lag1 and now, and no cooldown is running.
			if ((cooldown == 0)
					&& (absWidths[this.lag5] >= 100)
					&& (absWidths[this.lag5] - absWidths[this.lag8] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag9] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag10] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag2] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag1] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.writeIndex] >= 0)) {
				this.validFlags[this.lag5] = 1;
				// Set to 8 and then decremented to 7 in the same call, so the next 7 samples
				// cannot give another peak.
				cooldown = 8;
			}
			if (cooldown > 0) {
				cooldown -= 1;
			}
			// Gives the accepted peak its sign: positive deltas rise, negative ones fall.
			signedFlags[this.lag5] = validFlags[this.lag5]
					* widths[this.lag5];
			// drop the earlier of two same-signed peaks within 30 samples
			this.runs[wrapIndex(writeIndex, 31, SIGNAL_BUFFER_SIZE)] = 0;
			// Samples since the last kept peak, taken before lastRunSample is updated.
			gapSamples = this.sampleCount - lastRunSample;
			// Keeps the newer of two same-sign peaks. Example: positive peaks at counts 100 and
			// 120 give gap 20 ≤ 30, so the first is zeroed before it is read 30 samples later.
			if (this.signedFlags[this.lag5] > 0) {
				this.runs[this.lag5] = this.signedFlags[this.lag5];
				if ((this.lastRun > 0) && gapSamples <= 30) {
					this.runs[this.lastRunIndex] = 0;
				}
				this.lastRun = this.runs[this.lag5];
				this.lastRunIndex = this.lag5;
				this.lastRunSample = this.sampleCount;
			} else if (signedFlags[this.lag5] < 0) {
				this.runs[this.lag5] = this.signedFlags[this.lag5];
				if ((this.lastRun < 0) && gapSamples <= 30) {
					this.runs[this.lastRunIndex] = 0;
				}
				lastRun = this.runs[this.lag5];
				this.lastRunIndex = this.lag5;
				this.lastRunSample = this.sampleCount;
			}
			// After 30 quiet samples no earlier peak may be removed.
			if (gapSamples > 30) {
				lastRun = 0;
			}

			// runs is read 30 behind writeIndex, giving suppression time to act; a positive peak
			// sets high, a negative one low, and nothing keeps the previous level. The slot is
			// zeroed on the next sample.
			if (this.runs[wrapIndex(this.writeIndex, 30, SIGNAL_BUFFER_SIZE)] > 0) {
				this.levels[this.writeIndex] = (int) 32767; // MAX_VALUE
			} else if (this.runs[wrapIndex(this.writeIndex, 30,
					SIGNAL_BUFFER_SIZE)] < 0) {
				this.levels[this.writeIndex] = (int) -32768; // MIN_VALUE
			} else {
				this.levels[this.writeIndex] = this.levels[this.lag1];
			}
		} else if (variant == DecoderVariant.DiffNew4K) { // modificacion de
															// Diff New para
															// swipes de 4kHz
			// filter
			filtered[this.writeIndex] = (diff4k[0] * samples[this.writeIndex]
					+ diff4k[1] * samples[this.lag1] + diff4k[2]
					* samples[this.lag2] + diff4k[3] * samples[this.lag3]
					+ diff4k[4] * samples[this.lag4] + diff4k[5]
					* samples[this.lag5] + diff4k[6] * samples[this.lag6]
					+ diff4k[7] * samples[this.lag7] + diff4k[8]
					* samples[this.lag8])
					- (diff4k[9] * filtered[this.lag1] + diff4k[10]
							* filtered[this.lag2] + diff4k[11]
							* filtered[this.lag3] + diff4k[12]
							* filtered[this.lag4] + diff4k[13]
							* filtered[this.lag5] + diff4k[14]
							* filtered[this.lag6] + diff4k[15]
							* filtered[this.lag7] + diff4k[16]
							* filtered[this.lag8]);
			// centered delta
			widths[this.writeIndex] = (int) (filtered[this.writeIndex] - filtered[this.lag3]);
			// 4K takes the delta over three samples.
			absWidths[this.writeIndex] = (int) Math
					.abs(widths[this.writeIndex]);
			// ######### DYNAMIC PEAK DETECTION ##########
			validFlags[this.lag5] = 0;
			// Narrower neighbourhood than 2K (lag7, lag8, lag3, lag2) with the same 100 minimum.
			if ((cooldown == 0) && (absWidths[this.lag5] >= 100)
					&& (absWidths[this.lag5] - absWidths[this.lag7] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag8] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag3] >= 0)
					&& (absWidths[this.lag5] - absWidths[this.lag2] >= 0)) {
				this.validFlags[this.lag5] = 1;
				// Set to 4, decremented to 3 in this call: 3 blocked samples.
				cooldown = 4;
			}
			if (cooldown > 0) {
				cooldown -= 1;
			}
			signedFlags[this.lag5] = validFlags[this.lag5]
					* widths[this.lag5];
			// drop the earlier of two same-signed peaks within 30 samples
			this.runs[wrapIndex(this.writeIndex, 31, SIGNAL_BUFFER_SIZE)] = 0;
			// Same same-sign suppression and 30-sample delayed level as DiffNew2K.
			gapSamples = this.sampleCount - this.lastRunSample;
			if (this.signedFlags[this.lag5] > 0) {
				this.runs[this.lag5] = this.signedFlags[this.lag5];
				if ((lastRun > 0) && gapSamples <= 30) {
					this.runs[this.lastRunIndex] = 0;
				}
				this.lastRun = this.runs[this.lag5];
				this.lastRunIndex = this.lag5;
				this.lastRunSample = this.sampleCount;
			} else if (signedFlags[this.lag5] < 0) {
				this.runs[this.lag5] = this.signedFlags[this.lag5];
				if ((lastRun < 0) && gapSamples <= 30) {
					runs[this.lastRunIndex] = 0;
				}
				lastRun = this.runs[this.lag5];
				this.lastRunIndex = this.lag5;
				this.lastRunSample = this.sampleCount;
			}
			if (gapSamples > 30) {
				lastRun = 0;
			}

			// Same delayed mapping of kept peaks to levels as the 2K branch.
			if (this.runs[wrapIndex(this.writeIndex, 30, SIGNAL_BUFFER_SIZE)] > 0) {
				this.levels[this.writeIndex] = (int) 32767; // MAX_VALUE
			} else if (this.runs[wrapIndex(this.writeIndex, 30,
					SIGNAL_BUFFER_SIZE)] < 0) {
				this.levels[this.writeIndex] = (int) -32768; // MIN_VALUE
			} else {
				this.levels[this.writeIndex] = this.levels[this.lag1];
			}
		}

		// ############### EDGE DETECTION #############
		// compare the level at readIndex with the previous one
		if (levels[this.readIndex] > levels[this.prevReadIndex]) {
			// A higher level than one slot earlier is a rising edge, a lower one a falling edge,
			// an equal one no edge.
			curEdge = Edge.RAISING;
		} else if (levels[this.readIndex] < levels[this.prevReadIndex]) {
			curEdge = Edge.FALLING;
		} else {
			curEdge = Edge.NO_EDGE;
		}
		// ############# EDGES ########################

		if (((curEdge == Edge.RAISING) && (prevEdge == Edge.FALLING))
				|| ((curEdge == Edge.FALLING) && (prevEdge == Edge.RAISING))) {

			// A pulse ends on an edge opposite to the previous one; its width is samples since
			// that edge, e.g. edges at counts 200 and 212 give 12.
			int pulse_duration = (int) (sampleCount - lastEdgeSample);
			duration = pulse_duration;
			idleSamples = 0;
			// IDLE to PREAMBLE needs two consecutive pulses, each in the mid range, whose sum is
			// in the short range.
			if (frameDecoder.getState() == FrameDecoder.State.IDLE) {
				if (isShortPulse(duration + lastDuration)
						&& isMidPulse(duration) && isMidPulse(lastDuration)) {
					// two normal pulses start the preamble
					frameDecoder.setState(FrameDecoder.State.PREAMBLE);
					preambleCount = 0;
					resetPeaks(true);
					resetPulseWidths();
					// Keeps NORMAL frame filtering on for 150 samples from here.
					settleCount = 150;
				} else {
					// Each edge that doesn't start a preamble also resets the peak write
					// positions.
					frameDecoder.setState(FrameDecoder.State.IDLE);
					resetPeaks(false);
				}
			} else if (frameDecoder.getState() == FrameDecoder.State.PREAMBLE) {
				// Preamble ends on a mid pulse then a short one whose sum is long, with either 48+
				// counted pulses and a narrow average width or an active resync.
				if (isLongPulse(duration + lastDuration)
						&& isShortPulse(duration) && isMidPulse(lastDuration)
						&& ((preambleCount >= 48 && isNarrowPulse(pulseAverage))
						|| (resyncState == 2 && resyncCount > 0))) {
					// preamble, then 1 long pulse.
					prevBit = 1;
					// prevBit was set to 1 just before, so the first inverted bit is 0.
					frameDecoder.setState(FrameDecoder.State.DATA);
					// Fixes the thresholds from the preamble's peaks for the data section.
					updateThresholds();
					clearDataPulses();
					// Enters resync state 2 from 1, uses one resync credit, and clears the state
					// when no credits remain.
					if (resyncState == 1) {
						resyncState = 2;
					}
					if (resyncCount > 0) {
						resyncCount -= 1;
					} else {
						resyncState = 0;
					}
				} else if (isShortPulse(duration + lastDuration)) {
					// still counting preamble
					preambleCount += 1;
					// Peaks and widths are gathered only from pulses accepted as preamble.
					trackPeak(curEdge);
					// After 21 falling peaks since the last reset, the thresholds adapt; the check
					// runs on every edge while the count stays 21.
					if (fallingCount == 21) {
						updateThresholds();
					}
					// Width joins the 48-pulse average checked at the preamble's end.
					recordPulseWidth(duration);
				} else {
					// Any pulse pair outside the preamble ranges aborts to IDLE.
					frameDecoder.setState(FrameDecoder.State.IDLE);
					resetPeaks(false);
				}
			} else if (frameDecoder.getState() == FrameDecoder.State.DATA) {
				// store the pulse width and decode from the oldest unconsumed
				// pulses
				this.dataPulses[this.dataHead] = duration;
				// idxA..idxD are the four oldest unconsumed pulses, starting at dataTail.
				this.idxA = this.dataTail;
				this.idxB = advanceIndex(idxA, DATA_PULSE_SIZE);
				this.idxC = advanceIndex(idxB, DATA_PULSE_SIZE);
				this.idxD = advanceIndex(idxC, DATA_PULSE_SIZE);
				// Counts stored pulses from tail up to, but not including, the one just written at
				// dataHead. Example: tail 18, head 2 gives 2 + 20 − 18 = 4, so no decoding yet.
				if (this.dataHead < this.dataTail) {
					bufferCount = (this.dataHead + DATA_PULSE_SIZE) - dataTail;
				} else {
					bufferCount = (this.dataHead - dataTail);
				}
				// at least 5 pulses are buffered
				if (bufferCount >= 5) {
					// Tries pulse patterns in order, first match wins; emitBit(0) consumes two
					// pulses and repeats the bit, emitBit(1) consumes one and inverts it. Four
					// pulses summing to the wide range give two repeated bits.
					if (isWidePulse(dataPulses[this.idxA]
							+ dataPulses[this.idxB] + dataPulses[this.idxC]
							+ dataPulses[this.idxD])) {
						// take the current bit and the previous one as a 0
						emitBit(0);
						emitBit(0);
					} else if (isWidePulse(dataPulses[this.idxA]
							+ dataPulses[this.idxB] + dataPulses[this.idxC])
							&& inRatioRange(this.dataPulses[this.idxA], 0.2, 0.8)
							&& inRatioRange(this.dataPulses[this.idxB], 0.2,
									0.8)
							&& inRatioRange(this.dataPulses[this.idxC], 0.7, 1.3)) {
						// A and B each 0.2–0.8 of nominal and C 0.7–1.3, summing wide. Example,
						// nominal 20: 10, 10, 20 pass (4..16, 14..26), giving a repeat then an
						// inversion over three pulses.
						emitBit(0);
						emitBit(1);
					} else if (isWidePulse(this.dataPulses[this.idxA]
							+ this.dataPulses[this.idxB]
							+ this.dataPulses[this.idxC])
							&& inRatioRange(this.dataPulses[this.idxA], 0.7, 1.3)
							&& inRatioRange(this.dataPulses[this.idxB], 0.2,
									0.8)
							&& inRatioRange(this.dataPulses[this.idxC], 0.2,
									0.8)) {
						// Mirror case: a full pulse then two half pulses.
						emitBit(1);
						emitBit(0);
					} else if (isWidePulse(this.dataPulses[this.idxA]
							+ this.dataPulses[this.idxB])
							&& inRatioRange(this.dataPulses[this.idxA], 0.7, 1.3)
							&& inRatioRange(this.dataPulses[this.idxB], 0.7,
									1.3)) {
						// Two full-width pulses summing wide give two inversions.
						emitBit(1);
						emitBit(1);
					} else if (isShortPulse(this.dataPulses[this.idxA]
							+ this.dataPulses[this.idxB])) {
						// The rest try fewer pulses: two that together are short make one repeated
						// bit.
						emitBit(0);
					} else if (isShortPulse(this.dataPulses[this.idxA])) {
						// A single short pulse, or one of 0.75–2.0 nominal, makes one inversion.
						emitBit(1);
					} else if (inRatioRange(this.dataPulses[this.idxA], 0.75,
							2.0)) {
						emitBit(1);
					} else if (isShortPulse(this.dataPulses[this.idxB]
							+ this.dataPulses[this.idxC])) {
						// If A fits nothing, B and C decide, but only A is consumed by these bits.
						emitBit(1);
						emitBit(0);
					} else if (inRatioRange(this.dataPulses[this.idxB], 0.75,
							2.0)) {
						emitBit(1);
						emitBit(1);
					} else {
						// undecodable pulses: back to idle, a new preamble
						// starts a new read
						frameDecoder.setState(FrameDecoder.State.IDLE);
						resetPeaks(false);
					}
				}
				// Advances after decoding so bufferCount never includes the newest pulse.
				this.dataHead = this.advanceIndex(dataHead, DATA_PULSE_SIZE);
				// Thresholds keep adapting during data.
				trackPeak(curEdge);
				if (fallingCount == 21) {
					updateThresholds();
				}
			}

			// Saves this edge and width so the next pulse is measured from here and judged with
			// this one.
			lastEdgeSample = sampleCount;
			prevEdge = curEdge;
			lastDuration = duration;
		} else if (curEdge != Edge.NO_EDGE && prevEdge == Edge.NO_EDGE) {
			// First edge after no edges: starts timing, but without a previous width it cannot
			// start a preamble, and the state is forced to IDLE.
			lastEdgeSample = sampleCount;
			prevEdge = curEdge;
			lastDuration = 99999;
			frameDecoder.setState(FrameDecoder.State.IDLE);
			resetPeaks(false);
		}
		// ############## IDLE SAMPLING #############
		idleSamples += 1;
		// Counting starts at 1 after a pulse because the reset to 0 happens before this increment.
		if (idleSamples > frameDecoder.getMaxIdleSamples()) {
			idleSamples = 0;
			frameDecoder.setState(FrameDecoder.State.IDLE);
			resetPeaks(false);
		}

		// ############## GENERIC VARIABLES UPDATES ##############
		lag11 = lag10;
		lag10 = lag9;
		lag9 = lag8;
		lag8 = lag7;
		lag7 = lag6;
		lag6 = lag5;
		lag5 = lag4;
		lag4 = lag3;
		lag3 = lag2;
		lag2 = lag1;
		lag1 = writeIndex;
		// writeIndex and readIndex both wrap at 64, so their distance stays fixed.
		if (writeIndex < 63) {
			writeIndex += 1;
		} else {
			writeIndex = 0;
		}
		prevReadIndex = readIndex;
		// next read on the secondary buffer
		readIndex = readIndex + 1;
		// when the readIndex exceeds the SIGNAL_BUFFER_SIZE-1 it should be
		// overrun to go to the initial position
		if (readIndex >= SwipeDecoder.SIGNAL_BUFFER_SIZE) {
			readIndex = 0;
		}
		// counts one sample
		sampleCount += 1;

		// Read after every sample; the bits are fetched with getBuffer.
		return frameDecoder.isFrameComplete();
	}

	/**
	 * Returns the frame decoder's collected bytes.
	 */
	byte[] getBuffer() {
		return frameDecoder.getBuffer();
	}

	/**
	 * Position n slots before i in a ring, never negative: Java's % keeps the sign, so
	 * wrapIndex(0, 10, 64) = (−10 + 64) % 64 = 54.
	 */
	private int wrapIndex(int i, int n, final int SIGNAL_BUFFER_SIZE) {
		return (((i - n) % SIGNAL_BUFFER_SIZE) + SIGNAL_BUFFER_SIZE)
				% SIGNAL_BUFFER_SIZE;
	}

	/**
	 * True when value is between k_low and k_high times the nominal width, both ends inclusive.
	 */
	private boolean inRatioRange(double value, double k_low, double k_high) {
		return (value >= (frameDecoder.getNominalWidth() * k_low))
				&& (value <= (frameDecoder.getNominalWidth() * k_high));
	}

	/**
	 * Each range test is inclusive at both ends, and ranges share ends: mid ends at shortMin,
	 * short ends at longMin, long ends at longMax where wide starts, so a width on a boundary
	 * passes both neighbouring tests.
	 */
	private boolean isLongPulse(double pulse_w) {
		return ((pulse_w >= frameDecoder.getLongMin()) && (pulse_w <= frameDecoder
				.getLongMax()));
	}

	/**
	 * Upper bound is getLongMin, not a separate short maximum.
	 */
	private boolean isShortPulse(double pulse_w) {
		return ((pulse_w >= frameDecoder.getShortMin()) && (pulse_w <= frameDecoder
				.getLongMin()));
	}

	/**
	 * Upper bound is getShortMin.
	 */
	private boolean isMidPulse(double pulse_w) {
		return ((pulse_w >= frameDecoder.getMidMin()) && (pulse_w <= frameDecoder
				.getShortMin()));
	}

	/**
	 * Applied to the preamble's average width, not a single pulse.
	 */
	private boolean isNarrowPulse(double pulse_w) {
		return ((pulse_w >= frameDecoder.getNarrowMin()) && (pulse_w <= frameDecoder
				.getNarrowMax()));
	}

	/**
	 * Applied to sums of two to four data pulses.
	 */
	private boolean isWidePulse(double data_p) {
		return (data_p >= frameDecoder.getLongMax())
				&& (data_p <= frameDecoder.getWideMax());
	}

	/**
	 * Clears resync state; only reset() calls it.
	 */
	private void resetFlags() {
		resyncState = 0;
		resyncCount = 0;
	}

	/**
	 * Adds one bit to the frame decoder and moves dataTail past the pulses it used: 0 repeats
	 * prevBit over two pulses, 1 inverts prevBit over one pulse and stores the result; any other
	 * value does nothing.
	 */
	private void emitBit(int change) {
		if (change == 0) {
			// same bit as before, consumes two pulses
			lastBit = prevBit;
			frameDecoder.addBit(lastBit);
			dataTail = advanceIndex(dataTail, DATA_PULSE_SIZE);
			dataTail = advanceIndex(dataTail, DATA_PULSE_SIZE);
		} else if (change == 1) {
			// inverted bit, consumes one pulse
			lastBit = invertBit(prevBit);
			frameDecoder.addBit(lastBit);
			prevBit = lastBit;
			dataTail = advanceIndex(dataTail, DATA_PULSE_SIZE);
		}
	}

	/**
	 * Next index in a ring of size max, wrapping to 0.
	 */
	private int advanceIndex(int index, int max) {
		int advanced_index = (index + 1);
		return (advanced_index >= max) ? 0 : advanced_index;
	}

	/**
	 * Swaps 0 and 1; any other value, such as the unset 2, gives 2.
	 */
	private byte invertBit(byte b) {
		if (b == 0) {
			return 1;
		} else if (b == 1) {
			return 0;
		}
		return 2;
	}
}
