package com.bririnex.crossword;

/**
 * A tap on an open level, with its 1-based number.
 */
public interface ActionInterfacesClickLevel {
    void onSelectedItem(int level);
}
