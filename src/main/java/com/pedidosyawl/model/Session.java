/*
 * Immutable session holding the cart that purchase tracking reads.
 */
package com.pedidosyawl.model;

public class Session {

    private final Cart cart;

    public Session(Cart cart) {
        this.cart = cart;
    }

    public Cart getCart() {
        return cart;
    }
}
