/*
 * Holds one page of a wish list identified by pk: its products, the paging details and a count of
 * products added. getEntries turns the stored Product list into WishListResponse.Entry objects. It
 * logs both its input and its result as JSON through Gson.
 */
package telvovex.parknshopapp.Model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WishListByPkResponse extends ErrorCode {

    int totalNumberOfProductAdded;

    private String pk;
    private ArrayList<Product> entries;
    private Pagination pagination;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    /**
     * Builds a new list on every call, so changes to the returned list never reach the stored
     * products. A null product list gives an empty list rather than null. For three products, the
     * result holds three entries in the same order, each wrapping one product.
     */
    public ArrayList<WishListResponse.Entry> getEntries() {
        Log.i("mWishListResponse products",new Gson().toJson(entries));
        ArrayList<WishListResponse.Entry> entryArrayList=new ArrayList<>();
        // Wrap each product in a wish list entry
        if(entries!=null){
            for(int i=0;i<entries.size();i++){
                WishListResponse.Entry entry=new WishListResponse.Entry();
                entry.setProduct(entries.get(i));
                entryArrayList.add(entry);
            }
        }
        Log.i("mWishListResponse~~~~",new Gson().toJson(entryArrayList));
        return entryArrayList;
    }

    public int getTotalNumberOfProductAdded(){
        return totalNumberOfProductAdded;
    }

    public Pagination getPagination() {
        return pagination;
    }


    /**
     * Holds page size, current page, total pages and total results as package-private ints with
     * getters only.
     */
    public class Pagination {
        int pageSize;
        int currentPage;
        int totalPages;
        int totalResults;

        public int getPageSize() {
            return pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalResults() {
            return totalResults;
        }
    }



}
