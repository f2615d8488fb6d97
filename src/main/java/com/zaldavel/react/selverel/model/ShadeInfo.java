/*
 * Serializable description of one shade, with a label, a name, main and highlight colour strings,
 * an image path, three optional Integer values, a sort order, a count and a level. Field names
 * differ from the accessors: setColorHex stores into sortOrder, which getColorHex and
 * getColorValue read; setName and getName use colorHex; setSortOrder and getSortOrder use
 * sortOrder2. The colour getters fall back to white, #ffffff, when the stored string is null or
 * rejected.
 */
package com.zaldavel.react.selverel.model;

import android.graphics.Color;

import java.io.Serializable;

public class ShadeInfo implements Serializable {
    private String label, highlightColorHex;

    private String colorHex, imagePath;
    /**
     * These three are null until set, so unboxing them without a check throws
     * NullPointerException.
     */
    private Integer primaryValue = null, secondaryValue = null, tertiaryValue = null;
    private String sortOrder;
    /**
     * sortOrder2, count and level start at 0, but their setters accept null, so these getters can
     * still return null.
     */
    private Integer sortOrder2 = 0;
    private Integer count = 0;
    private Integer level = 0;

    public void setSortOrder(Integer sortOrder2) {
        this.sortOrder2 = sortOrder2;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSortOrder() {
        return sortOrder2;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getCount() {
        return count;
    }

    public void setPrimaryValue(Integer primaryValue) {
        this.primaryValue = primaryValue;
    }

    public Integer getTertiaryValue() {
        return tertiaryValue;
    }

    public Integer getPrimaryValue() {
        return primaryValue;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Turns a null path into the empty string, so this getter never returns null.
     */
    public String getImagePath() {
        if(imagePath == null) {
            return "";
        }
        return imagePath;
    }

    public String getName() {
        return colorHex;
    }

    /**
     * Returns the stored string only if Color.parseColor accepts it and it is exactly 7 characters
     * long, the #RRGGBB form. Null, unparseable input and other accepted forms such as red or
     * #80ff0000 all give #ffffff.
     */
    public String getHighlightColorHex() {
        String defaultColor = "#ffffff";
        try {

            if(highlightColorHex == null) {
                return defaultColor;
            }

            int colorInt = Color.parseColor(highlightColorHex);

            if(highlightColorHex.length() != 7) {
                return defaultColor;
            }

            return highlightColorHex;
        }catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Unlike getColorValue, this does not parse, so any non-null 7-character string is returned
     * unchanged; null or any other length gives #ffffff.
     */
    public String getColorHex() {
        String defaultColor = "#ffffff";
        try {

            if(sortOrder == null) {
                return defaultColor;
            }

            if(sortOrder.length() != 7) {
                return defaultColor;
            }

            return sortOrder;
        }catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.colorHex = name;
    }

    public void setTertiaryValue(Integer tertiaryValue) {
        this.tertiaryValue = tertiaryValue;
    }

    public Integer getSecondaryValue() {
        return secondaryValue;
    }

    /**
     * Parses before checking length, so #80ff0000 parses but, at 9 characters, still yields the
     * int for white; null or unparseable input yields white too.
     */
    public int getColorValue() {
        try {
            if(sortOrder == null) {
                return Color.parseColor("#ffffff");
            }

            int colorInt = Color.parseColor(sortOrder);

            if(sortOrder.length() != 7) {
                return Color.parseColor("#ffffff");
            }

            return colorInt;
        } catch (IllegalArgumentException ignore) {
            return Color.parseColor("#ffffff");
        }
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSecondaryValue(Integer secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setHighlightColorHex(String highlightColorHex) {
        this.highlightColorHex = highlightColorHex;
    }

    public void setColorHex(String colorHex) {
        this.sortOrder = colorHex;
    }

}
