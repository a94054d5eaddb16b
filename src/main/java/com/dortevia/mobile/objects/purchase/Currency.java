/*
 * Mutable currency record holding an id, name, exchange rate, code and home-currency flag, filled
 * through setters and shown in spinners by its code.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.Quantity;

import java.util.Objects;

public class Currency implements SpinnerItem {

    private int id;
    private String name;
    private Quantity rate;
    private String code;
    private boolean homeCurrency;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Quantity getRate() {
        return rate;
    }

    public void setRate(Quantity rate) {
        this.rate = rate;
    }

    public boolean isHomeCurrency() {
        return homeCurrency;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHomeCurrency(boolean homeCurrency) {
        this.homeCurrency = homeCurrency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means no subclass instance ever equals a
        // Currency, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Currency currency = (Currency) o;
        return id == currency.id &&
                homeCurrency == currency.homeCurrency &&
                Objects.equals(name, currency.name) &&
                Objects.equals(rate, currency.rate) &&
                Objects.equals(code, currency.code);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal currencies share a hash;
        // every field has a setter, so changing one after the object is stored in a hash set or
        // map hides it from lookup.
        return Objects.hash(id, name, rate, code, homeCurrency);
    }

    @Override
    public String getSpinnerItemName() {
        return code;
    }
}
