/*
 * Like UpdateUiAfterResponse, except that OnSuccess delivers two result objects instead of one.
 */
package com.bririnex.crossword.requests.base;

public interface UpdateUiAfterResponse2Object {
    public void OnSuccess(Object first, Object second);

    public void OnFail(Object failMessage);

    public void OnCachedData(Object object);
}
