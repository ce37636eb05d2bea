/*
 * Holds a grid of characters, places words into it down a column, and shows it in a grid-shaped
 * RecyclerView. onCreate places one word with addWordv and only then calls initRecyclerView, which
 * copies the grid into the adapter as strings. Blank cells hold DEFAULT and cells ruled out by
 * symmetry hold '*'. toString renders the grid for the log.
 */
package com.bririnex.crossword.ui.activty;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;

import com.bririnex.crossword.ActionInterfacesItemCell;
import com.bririnex.crossword.Checkposition;
import com.bririnex.crossword.PositionChar;
import com.bririnex.crossword.R;
import com.bririnex.crossword.ui.adapter.word.WordAdapter;

public class MainActivity extends BaseActivity {
    RecyclerView recycler;
    WordAdapter wordAdapter;
    boolean startword;

    final char DEFAULT = ' ';
    int rows = 6;
    int cols = 6;

    char[][] cross = new char[rows][cols];
    char[][] numberGrid = new char[rows][cols];


    public MainActivity() {
        // A new char array starts out filled with zero characters, so each cell is set to DEFAULT
        // here.
        for (int i = 0; i < cross.length; i++) {
            for (int j = 0; j < cross[i].length; j++) {
                cross[i][j] = DEFAULT;
            }
        }
    }

    /**
     * The field initializers have already built 6 by 6 arrays, so the sizes are stored first and
     * both arrays are built again at the new size before the fill.
     */
    public MainActivity(int ros, int colls) {
        rows = ros;
        cols = colls;

        cross = new char[rows][cols];
        numberGrid = new char[rows][cols];

        for (int i = 0; i < cross.length; i++) {
            for (int j = 0; j < cross[i].length; j++) {
                cross[i][j] = DEFAULT;
            }
        }
    }

    public void initRecyclerView() {
        recycler = findViewById(R.id.recycler);
        // WordAdapter reads its cells as text, cross[spanIndex][row], and calls back on a tap.
        String[][] cells = new String[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = String.valueOf(cross[i][j]);
            }
        }
        // The adapter gets a copy of the grid made at this moment, so a word placed after this
        // call is not shown unless the adapter is built again.
        wordAdapter = new WordAdapter(this, cells, cols, new ArrayList<PositionChar>(), new ArrayList<Checkposition>(), false);
        wordAdapter.setActionInterfacesItemCell(new ActionInterfacesItemCell() {
            @Override
            public void onSelectedCell(String charr, int row, int colm, int pos) {
            }
        });
        // One span per column.
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, cols);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(wordAdapter);
        wordAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On the default 6 by 6 grid this writes r, a, w, r into column index 3, rows 0 to 3, and
        // marks the mirrored cells [5][2], [4][2], [3][2] and [2][2] with '*'.
        addWordv("rawr", 1, 4);
        initRecyclerView();

    }


    /**
     * Each row becomes its cells separated by single spaces, with a newline after each row; the
     * result is also written to the error log.
     */
    public String toString() {
        String s = new String();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                    s = s + cross[i][j] + " " ;
            }
            s = s + "\n";
        }
        Log.e("toString: ", s);
        return s;
    }

    /**
     * Places word downward, starting at 1-based row roww and column coll. It returns nothing and
     * reports a rejection only by printing to standard output; every rejection happens before any
     * cell is written, so the grid stays unchanged.
     */
    public void addWordv(String word, int roww, int coll) {
        // This message does not stop the method; the next check rejects the same word, since roww
        // is at least 1.
        if (word.length() > rows) System.out.println(word + " is longer than the grid. Please try another word.");

        // Rejects when roww - 1 + length reaches rows, because the cell just below the last letter
        // is read next and must exist; for example, on 6 rows a 5-letter word can start at row 1
        // but not at row 2.
        if (word.length() + roww > rows) {
            System.out.println(word + " is too long. Please try another word.");

        } else {
            boolean intersects_word = false;
            boolean intersects_word2 = false;
            boolean spaceAvailable = true;

            // The cell directly above the first letter, at index roww - 2, must be blank or '*';
            // on row 1 there is no such cell and the check is skipped.
            if (roww - 2 >= 0) { // check the intersection with the end of a word
                intersects_word = (cross[roww - 2][coll - 1] != DEFAULT) && (cross[roww - 2][coll - 1] != '*');
                if (intersects_word) {
                    System.out.println("The word " + word + " intersects the end of another word!");
                    return;
                }
            }
            // The cell just below the last letter must likewise be blank or '*', so the new word
            // does not run into another one.
            intersects_word2 = (cross[roww - 1 + word.length()][coll - 1] != DEFAULT) && (cross[roww - 1 + word.length()][coll - 1] != '*');
            if (intersects_word2) {
                System.out.println("The word " + word + " intersects the end of another word!");
            } else {
                // Each covered cell must be blank or already hold the same letter, which lets the
                // word cross an existing word at a shared letter.
                for (int k = 0; k < word.length(); k++) {
                    if (cross[roww - 1 + k][coll - 1] == DEFAULT || cross[roww - 1 + k][coll - 1] == word.charAt(k)) {
                        spaceAvailable = true;
                    } else {
                        System.out.println("Unable to add " + word + ". Please try another word.");
                        return;
                    }
                }
                if (spaceAvailable && (word.length() <= rows && word.length() + roww <= rows && cross[roww - 1][coll - 1] == word.charAt(0) || cross[roww - 1][coll - 1] == DEFAULT)) {
                    for (int i = 0; i < word.length(); i++) {
                        cross[roww - 1 + i][coll - 1] = word.charAt(i);

                        if (i == 0) {
                            // startword is set when the first letter is written and is not reset
                            // anywhere in this method.
                            startword = true;
                        }

                        // mark the mirrored cell as blocked, unless it already holds a letter
                        if (cross[(rows - 1) - (roww - 1 + i)][(cols - 1) - (coll - 1)] == DEFAULT) {
                            cross[(rows - 1) - (roww - 1 + i)][(cols - 1) - (coll - 1)] = '*';
                        }


                    }


                }
            }

        }
    }

}
