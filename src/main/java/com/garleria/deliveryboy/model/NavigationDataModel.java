/*
 * Plain holder for one drawer row, filled through setters. Its fields start as null and 0, and
 * nothing here checks them.
 */
package com.garleria.deliveryboy.model;

/**
 * One row of the navigation drawer: its label, icon drawable id and the id posted when tapped.
 */
public class NavigationDataModel {
    private String name;
    private int icons;
    /**
     * No uniqueness is enforced across rows.
     */
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcons() {
        return icons;
    }

    public void setIcons(int icons) {
        this.icons = icons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
