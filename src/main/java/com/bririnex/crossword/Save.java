package com.bririnex.crossword;

/**
 * Progress of one category, kept in Hawk under its id as text: the highest open level and the score.
 */
public class Save {
    private int level;
    private int score;
    private int idCat;

    public Save(int level, int score, int idCat) {
        this.level = level;
        this.score = score;
        this.idCat = idCat;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }
}
