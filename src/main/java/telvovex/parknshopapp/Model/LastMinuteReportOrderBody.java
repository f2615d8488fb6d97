/*
 * Wraps a list of ReportOrderInfo. The constructor keeps the caller's list reference, and no
 * getter or setter exposes it.
 */
package telvovex.parknshopapp.Model;

import java.util.List;

public class LastMinuteReportOrderBody {
    private List<ReportOrderInfo> lastminute_report_order_info;

    public  LastMinuteReportOrderBody(List<ReportOrderInfo> lastminute_report_order_info){
        this.lastminute_report_order_info = lastminute_report_order_info;

    }
}
