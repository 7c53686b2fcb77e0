/*
 * Holds a discount's name, money amount, percent and gift list, read back only through getters.
 */
package com.telvavik.deliveryguru.cartmanager;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/** A discount of a cart or an order; one with gifts gives items instead of money. */
public class Discount {
    /**
     * The no-argument constructor keeps these defaults, so its getters give an empty name, zero
     * and an empty immutable list.
     */
    private String name = "";
    private BigDecimal discount = BigDecimal.ZERO;
    private int percent;
    private List<Object> gifts = Collections.emptyList();

    public Discount() {
    }

    /**
     * Stores the arguments as given: the gift list is kept by reference, not copied, and nulls are
     * not checked.
     */
    public Discount(String name, BigDecimal discount, int percent, List<Object> gifts) {
        this.name = name;
        this.discount = discount;
        this.percent = percent;
        this.gifts = gifts;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public int getPercent() {
        return percent;
    }

    public List<Object> getGifts() {
        return gifts;
    }
}
