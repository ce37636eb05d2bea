/*
 * Declares a single no-argument callback, onLoadMore, that implementers supply.
 */
package com.bririnex.crossword.requests.base;

public interface OnLoadMoreListener {

    void onLoadMore();
}
