/*
 * Stand-in for fm.liveswitch.ReportBlock (LiveSwitch video SDK, commercial; no registry serves
 * it). The loss statistics of an RTCP report.
 */
package fm.liveswitch;

public class ReportBlock {
    private final double percentLost;

    public ReportBlock(double percentLost) {
        this.percentLost = percentLost;
    }

    /** The fraction of packets lost, from 0.0 to 1.0. */
    public double getPercentLost() {
        return percentLost;
    }
}
