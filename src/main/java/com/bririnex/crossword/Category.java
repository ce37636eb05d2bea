package com.bririnex.crossword;

/**
 * One category of questions: its id (the assets folder cat<idCat>), title and background.
 */
public class Category {
    private int idCat;
    private String titleCat;
    private int imgCat;

    public Category(int idCat, String titleCat, int imgCat) {
        this.idCat = idCat;
        this.titleCat = titleCat;
        this.imgCat = imgCat;
    }

    public int getIdCat() {
        return idCat;
    }

    public String getTitleCat() {
        return titleCat;
    }

    public int getImgCat() {
        return imgCat;
    }
}
