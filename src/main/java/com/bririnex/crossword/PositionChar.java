package com.bririnex.crossword;

/**
 * One letter of the answer placed in the grid, with its two grid indices.
 */
public class PositionChar {
    private int row;
    private int colm;
    private String chart;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColm() {
        return colm;
    }

    public void setColm(int colm) {
        this.colm = colm;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }
}
