/*
 * Adds a list of ColorItem entries to the BaseStatus fields, and that list starts empty rather
 * than null.
 */
package telvovex.parknshopapp.Watson.Model;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.BaseStatus;

public class ColorListResponse extends BaseStatus
{
    private ArrayList<ColorItem> data = new ArrayList<ColorItem>();

    public ArrayList<ColorItem> getData()
    {
        return data;
    }
}
