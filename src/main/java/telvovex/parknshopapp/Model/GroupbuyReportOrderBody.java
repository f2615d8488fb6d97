/*
 * Wraps a list of ReportOrderInfo. The constructor keeps the caller's list reference, and no
 * getter or setter exposes it.
 */
package telvovex.parknshopapp.Model;

import java.util.List;

public class GroupbuyReportOrderBody {
    private List<ReportOrderInfo> groupbuy_report_order_info;


    public GroupbuyReportOrderBody(List<ReportOrderInfo> groupbuy_report_order_info) {
        this.groupbuy_report_order_info = groupbuy_report_order_info;
    }
}
