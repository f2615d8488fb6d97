/*
 * Mutable holder pairing a title with a list of ShadeInfo items. The getter returns the stored
 * list itself, so callers share it, and both fields are null until set.
 */
package com.zaldavel.react.selverel.model;

import java.util.ArrayList;

public class ShadeGroup {
    private ArrayList<ShadeInfo> items;
    private String title;

    public ArrayList<ShadeInfo> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<ShadeInfo> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
