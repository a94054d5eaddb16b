package com.dortevia.mobile.objects.ship_labels.shippo;

import java.util.List;

/**
 * A page of a Shippo list: the results and the URLs of the next and previous pages.
 *
 * @param <T> the listed object
 */
public class ShippoResponse<T> {

    private String next;
    private String previous;
    private List<T> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
