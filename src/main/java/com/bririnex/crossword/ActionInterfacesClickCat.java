package com.bririnex.crossword;

/**
 * A tap on a category, with its id.
 */
public interface ActionInterfacesClickCat {
    void onSelectedItem(int idCat);
}
