package telvovex.parknshopapp.Model;

import java.io.Serializable;

/**
 * An image of a brand, product or promotion: its URL (relative to the image host or absolute) and
 * its alternative text. Formerly an inner class of TopBrandResponse, where the screens looked for
 * it here.
 */
public class ImageData implements Serializable {
    public String url;
    public String altText;

    public ImageData() {
    }

    public String getUrl() {
        return url;
    }

    public String getAltText() { return altText; }
}
