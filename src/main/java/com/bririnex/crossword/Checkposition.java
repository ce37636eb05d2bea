package com.bririnex.crossword;

/**
 * A tapped cell: its grid indices, whether it held a letter of the answer, and that letter's index.
 */
public class Checkposition {
    private int row;
    private int colm;
    private boolean isFounded;
    private int position;

    public Checkposition(int row, int colm, boolean isFounded, int position) {
        this.row = row;
        this.colm = colm;
        this.isFounded = isFounded;
        this.position = position;
    }

    public int getRow() {
        return row;
    }

    public int getColm() {
        return colm;
    }

    public boolean isFounded() {
        return isFounded;
    }
}
