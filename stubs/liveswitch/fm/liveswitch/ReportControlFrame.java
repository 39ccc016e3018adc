/*
 * Stand-in for fm.liveswitch.ReportControlFrame (LiveSwitch video SDK, commercial; no registry
 * serves it). An RTCP receiver or sender report.
 */
package fm.liveswitch;

public class ReportControlFrame extends MediaControlFrame {
    private final ReportBlock reportBlock;

    public ReportControlFrame(ReportBlock reportBlock) {
        this.reportBlock = reportBlock;
    }

    public ReportBlock getReportBlock() {
        return reportBlock;
    }
}
