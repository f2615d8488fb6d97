package com.zaldavel.react.selverel.model;

/**
 * Mutable pair of an int position and a String key; position is 0 and key is null until set.
 */
public class ShadeIndex {
    private int position;
    private String key;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPosition() {
        return position;
    }
}
