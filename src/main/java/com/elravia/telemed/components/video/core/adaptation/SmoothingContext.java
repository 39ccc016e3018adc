package com.elravia.telemed.components.video.core.adaptation;

/**
 * Exponential moving average; the sample count is tracked but never used in the average.
 */
public class SmoothingContext {

	private double smoothingFactor;
	private double averageValue;
	private long sampleCount;

	/**
	 * Smoothing factor used in calculating the average value.
	 * 
	 * Larger values mean more smoothing (1.0 means average is constant
	 * regardless of input values), while smaller values mean less smoothing
	 * (0.0 means average is equal to the most recent value).
	 * @return smoothing factor
	 */
	public double getSmoothingFactor() {
		return smoothingFactor;
	}

	/**
	 * Smoothing factor used in calculating the average value.
	 * 
	 * Larger values mean more smoothing (1.0 means average is constant
	 * regardless of input values), while smaller values mean less smoothing
	 * (0.0 means average is equal to the most recent value).
	 * @param value smoothing factor
	 */
	public void setSmoothingFactor(double value) {
		smoothingFactor = value;
	}

	/**
	 * The current average value based on processed samples.
	 * @return average value
	 */
	public double getAverageValue() {
		return averageValue;
	}

	/**
	 * The current average value based on processed samples.
	 * @param value average value
	 */
	public void setAverageValue(double value) {
		averageValue = value;
	}

	/**
	 * The number of samples processed.
	 * @return sample count
	 */
	public long getSampleCount() {
		return sampleCount;
	}

	/**
	 * The number of samples processed.
	 * @param value sample count
	 */
	public void setSampleCount(long value) {
		sampleCount = value;
	}

	/**
	 * Initializes a new instance of the SmoothingContext class.
	 * @param value Smoothing factor used in calculating the average value.
	 */
	public SmoothingContext(double value) {
		smoothingFactor = value;
		averageValue = 0;
		sampleCount = 0;
	}

	/**
	 * Processes a new value.
	 * @param value The new value.
	 */
	public void ProcessValue(double value) {
		sampleCount++;

		// With factor 0.5, old average 4 and new value 8 give 6. The first value is blended with 0
		// rather than taken as is, so early averages read low.
		averageValue = (averageValue * smoothingFactor) + (value * (1-smoothingFactor));
	}

	/**
	 * Resets the context.
	 */
	public void Reset() {
		// The smoothing factor is kept; only the average and the count restart.
		averageValue = 0;
		sampleCount = 0;
	}
}
