/*
 * Immutable pair of restaurant id and name that purchase tracking passes to every analytics
 * tracker.
 */
package com.pedidosyawl.model;

public class Restaurant {

    private final Long id;
    private final String name;

    public Restaurant(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
