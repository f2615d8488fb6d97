/*
 * Holds a public list of advertisements with no initializer, so data is null when the response
 * lacks it.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class AdvertisementResponse extends BaseStatus {
    public ArrayList<Advertisement> data;
}
