/*
 * Holds one advertisement as plain serializable fields; id has no getter, so only type, image,
 * link and title are read out.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class Advertisement implements Serializable {
    int id;
    String type;
    String image;
    String link;
    String title;

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
