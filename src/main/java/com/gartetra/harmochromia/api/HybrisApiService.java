/*
 * Declares Retrofit endpoints for a product detail lookup, a keyword product search and two
 * store-locator queries. Each method only builds a Call, which sends nothing until the caller runs
 * execute or enqueue. Every relative path resolves against the base URL of the Retrofit instance
 * that creates the implementation.
 */
package com.gartetra.harmochromia.api;

import com.gartetra.harmochromia.api.model.Product;
import com.gartetra.harmochromia.api.model.ProductListResponse;
import com.gartetra.harmochromia.api.model.StoreLocatorResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HybrisApiService {

    /**
     * The productCode argument is substituted into the path, and lang and curr are appended after
     * the fixed field list already in the query string; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("products/{productCode}?fields=FULL,name,elabProductName,code,images,price(FULL),url,categoryNameLevels,masterBrand,promotionFirstTag,flashSalePrice(FULL),elabMarkDownPrice(FULL),elabPrice(FULL),elabPromoStartDate,elabPromoEndDate,elabVariantType,elabExclusiveBrand,masterBrand,elabWeight")
    Call<Product> getProductDetail(@Path("productCode") String productCode,
                                   @Query("lang") String lang,
                                   @Query("curr") String curr);

    /**
     * Paging is fixed in the path to the first page of 20 results, so only lang and query vary
     * from call to call.
     */
    @GET("products/search?currentPage=0&fields=FULL&products(elabMarkDownPrice(FULL))&pageSize=20")
    Call<ProductListResponse> getProductList(@Query("lang") String lang, @Query("query") String query);

    @GET("stores/townsAndDistricts?isCceOrCc=false")
    Call<Map<String, ArrayList<String>>> getTownAndDistricts(@Query("lang") String lang, @Query("curr") String curr);

    /**
     * Unlike the search above, paging here comes from the pageSize and currentPage arguments.
     */
    @GET("stores/watStores?isCceOrCc=false&fields=FULL")
    Call<StoreLocatorResponse> getWatStores(@Query("pageSize") int pageSize,
                                            @Query("region") String region,
                                            @Query("district") String district,
                                            @Query("currentPage") int currentPage,
                                            @Query("lang") String lang,
                                            @Query("curr") String curr);

}
