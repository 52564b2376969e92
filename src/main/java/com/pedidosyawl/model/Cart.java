/*
 * Immutable holder for a cart's total amount, which may be null.
 */
package com.pedidosyawl.model;

public class Cart {

    private final Double amountTotal;

    public Cart(Double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public Double getAmountTotal() {
        return amountTotal;
    }
}
