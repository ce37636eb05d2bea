package com.bririnex.crossword;

/**
 * A picture in the assets and its answer, the picture's file name.
 */
public class Question {
    private String img;
    private String answer;

    public Question(String img, String answer) {
        this.img = img;
        this.answer = answer;
    }

    public String getImg() {
        return img;
    }

    public String getAnswer() {
        return answer;
    }
}
