/*
 * Pairs a username with a modification date and defines equality and hashing over both; no setter
 * or constructor assigns the fields here, so they stay null unless filled reflectively.
 */
package com.dortevia.mobile.objects.purchase;

import java.util.Date;
import java.util.Objects;

public class LastModified {

    private String username;
    private Date dateLastModified;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LastModified that = (LastModified) o;
        return 	Objects.equals(username, that.username) &&
                Objects.equals(dateLastModified, that.dateLastModified);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, dateLastModified);
    }

}
