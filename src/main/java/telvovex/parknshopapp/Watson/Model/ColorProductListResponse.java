/*
 * Extends BaseStatus with a list of ColorProductListItem entries; getData returns the field
 * itself, which starts empty rather than null.
 */
package telvovex.parknshopapp.Watson.Model;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.BaseStatus;

public class ColorProductListResponse extends BaseStatus
{
    private ArrayList<ColorProductListItem> data = new ArrayList<ColorProductListItem>();

    public ArrayList<ColorProductListItem> getData()
    {
        return data;
    }
}
