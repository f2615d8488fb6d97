/*
 * Response model for one page of e-store orders: sales holds the Sales rows of the page and
 * pagination its paging numbers, and both start non-null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

/** A page of the member's e-store orders (sales), with the paging totals. */
public class EStoreTransactionHistoryResponse extends BaseStatus {
    public List<Sales> sales = new ArrayList<>();
    Pagination pagination = new Pagination();

    public List<Sales> getSales() {
        return sales;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Sales {
        String orderNo;
        String date;
        String status;
        /**
         * total is a primitive double, so a missing total reads as 0.0.
         */
        double total;
        int itemCount;

        public String getOrderNo() {
            return orderNo;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public double getTotal() {
            return total;
        }

        public int getItemCount() {
            return itemCount;
        }
    }

    public static class Pagination {
        int currentPage;
        int pageSize;
        int totalResults;

        /**
         * This counts orders across all pages, not just this page: for example, 45 orders at
         * pageSize 20 span three pages.
         */
        public int getTotalResults() {
            return totalResults;
        }
    }
}
