/*
 * Holds one product id string, which has a getter only and is null until filled.
 */
package telvovex.parknshopapp.Watson.Model;

public class ColorProductListItem
{
    private String productid;

    public String getProductId()
    {
        return productid;
    }
}
