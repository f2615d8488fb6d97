/*
 * Serializable image record holding a URL plus integer height and width.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class FeatureImage implements Serializable{
    public String url;
    public int height;
    public int width;
}
