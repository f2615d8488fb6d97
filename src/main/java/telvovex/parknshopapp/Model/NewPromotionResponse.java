/*
 * Response wrapping a list of PromotionResponse.Data; data has no initializer, so it is null until
 * set.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class NewPromotionResponse extends BaseStatus {
    public ArrayList<PromotionResponse.Data> data;
}
