/*
 * Callbacks through which GetRequest and PostRequest report success, failure and cached data.
 */
package com.bririnex.crossword.requests.base;

public interface RequestResponse {
    public void OnSuccess(Object object);

    public void OnFail(Object failMessage);

    public void OnCachedData(Object object);
}
