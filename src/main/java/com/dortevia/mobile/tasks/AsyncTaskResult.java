/*
 * Holds the outcome of a background task: either a result or a FishbowlException, depending on
 * which constructor was used, with the other left null.
 */
package com.dortevia.mobile.tasks;

import com.dortevia.mobile.fishbowl.FishbowlException;

public class AsyncTaskResult<T> {
    private T result;
    private FishbowlException error;

    public AsyncTaskResult(T result) {
        this.result = result;
    }

    public AsyncTaskResult(FishbowlException error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public FishbowlException getError() {
        return error;
    }
}
