/*
 * Pairs a menu entry's name with an int image value, both set in the constructor and read through
 * getters.
 */
package com.dorrorel.mahadevsattamatka.Drawer;

public class MenuModel {
    String name;
    int image;

    public MenuModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
