package com.bririnex.crossword;

/**
 * A tap on a grid cell: its letter, its two grid indices and its adapter position.
 */
public interface ActionInterfacesItemCell {
    void onSelectedCell(String charr, int row, int colm, int pos);
}
