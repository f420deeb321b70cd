package reportview;

import app.report.AdController;

/**
 * The report screen's banner listener: AdController kind 0, under the name ReportActivity uses.
 */
public final class ReportBannerListener extends AdController {
    public ReportBannerListener(int kind, Object host) {
        super(kind, host);
    }
}
