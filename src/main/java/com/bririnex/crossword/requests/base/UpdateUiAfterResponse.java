/*
 * Callbacks UserRepository uses to pass request outcomes on to its caller.
 */
package com.bririnex.crossword.requests.base;

public interface UpdateUiAfterResponse {
    void OnSuccess(Object object);

    void OnFail(Object failMessage);


    void OnCachedData(Object object);


}
