package com.dortevia.mobile.database.repository;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a Fishbowl REST search: {pageNumber, totalPages, pageSize, totalCount, results[]}.
 *
 * @param <T> the type of the results
 */
public class FbSearchResponse<T> {

    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("totalCount")
    private int totalCount;

    @SerializedName("results")
    private List<T> results = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getResults() {
        if (results == null) {
            results = new ArrayList<>();
        }
        return results;
    }
}
