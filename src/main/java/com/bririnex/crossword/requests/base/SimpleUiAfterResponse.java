/*
 * Gives OnFail and OnCachedData empty bodies, so a subclass only has to implement OnSuccess.
 */
package com.bririnex.crossword.requests.base;

public abstract class SimpleUiAfterResponse implements UpdateUiAfterResponse {
    @Override
    public void OnFail(Object failMessage) {


    }

    @Override
    public void OnCachedData(Object object) {
    }

}
