/*
 * Describes store orders as plain public fields. Each StoreOrder keeps its header values as
 * strings plus an array of entry lists, and each OrderEntries line holds product details and an
 * integer sequence.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class StoreOrdersResponse {
    public class StoreOrder{

        public class OrderEntriesList {
            /**
             * Starts as an empty list, so it can be iterated before any entries are added.
             */
            public ArrayList<OrderEntries> entries=new ArrayList<OrderEntries>();
        }

        public String orderNum;

        public String custOrderNum;

        public String store;

        public String amount;

        public String date;

        public String earnValue;

        public String rdmValue;

        public OrderEntriesList[] orderEntries;
    }

    public class OrderEntries {
        public String productOrderNum;

        public String productNumber;

        public String productQuantity;

        public String productName;

        public String backFlag;

        public int sequence;
    }
}
