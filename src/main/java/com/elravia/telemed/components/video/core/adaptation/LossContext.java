/*
 * Keeps an exponentially smoothed packet-loss percentage with factor 0.875, so each new value
 * moves the average by one eighth of its gap from the old one; Reset returns both the average and
 * the count to zero.
 */
package com.elravia.telemed.components.video.core.adaptation;

public class LossContext
{
    private SmoothingContext _SmoothingContext = new SmoothingContext(0.875);

    double getAveragePacketLoss() {
        return _SmoothingContext.getAverageValue();
    }

    public long getSampleCount() {
	    return _SmoothingContext.getSampleCount();
    }

    void ProcessPacketLoss(double percentLoss)
    {
        _SmoothingContext.ProcessValue(percentLoss);
    }

    void Reset()
    {
        _SmoothingContext.Reset();
    }
}
