/*
 * Robolectric tests that go from the launcher screen through the start button to the category
 * list, and from there to one category's levels. The first test checks that nine rows show with
 * their scores hidden, that a score appears after a Save is stored in Hawk and the list resumes,
 * and that a tap passes the category id on. The second stores category 2 at level 2 with score 40,
 * checks that exactly the first two level frames show the open lock, and checks the extras that a
 * tap on an open level sends to the game.
 */
package com.bririnex.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnex.crossword.ui.activty.LevelCategoryActivity;
import com.bririnex.crossword.ui.activty.PlayGameActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAndLevelTest {

    /**
     * Launches the launcher activity, taps its start button and opens the activity that this tap
     * started.
     */
    static Activity categories() throws Exception {
        Activity start = Screens.launch();
        Screens.click(start.findViewById(R.id.startGame));
        return Screens.next(start);
    }

    /**
     * The score text of the i-th row on screen; all nine rows are laid out here, so the child
     * index matches the list position.
     */
    static TextView score(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.scoreLevel);
    }

    @Test
    public void categoryListShowsNineCategoriesWithCurrentScores() throws Exception {
        Activity categories = categories();
        RecyclerView list = categories.findViewById(R.id.recycler);
        assertEquals(9, list.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(View.GONE, score(list, i).getVisibility());
        }
        assertEquals(categories.getString(R.string.animal),
                ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Stored under "2", the key for the category with id 2; showAgain then runs pause through
        // resume, so onResume makes the adapter bind the rows again.
        Hawk.put("2", new Save(2, 40, 2));
        Screens.showAgain(categories);
        assertEquals(View.VISIBLE, score(list, 1).getVisibility());
        assertEquals("40", score(list, 1).getText().toString());
        // The first category still hides its score, which shows that scores are looked up per
        // category key.
        assertEquals(View.GONE, score(list, 0).getVisibility());

        // Row 1 is the category with id 2, which is why the started intent carries idCat 2.
        Screens.click(list.getChildAt(1).findViewById(R.id.bk));
        Intent levels = shadowOf(categories).getNextStartedActivity();
        assertEquals(LevelCategoryActivity.class.getName(), levels.getComponent().getClassName());
        assertEquals(2, levels.getIntExtra("idCat", 0));
    }

    @Test
    public void levelScreenOpensOnlyStoredLevelsWithTheirExtras() throws Exception {
        // Stored before any screen opens, so the first resume of the level screen already reads
        // topLevel 2.
        Hawk.put("2", new Save(2, 40, 2));
        Activity categories = categories();
        RecyclerView list = categories.findViewById(R.id.recycler);
        Screens.click(list.getChildAt(1).findViewById(R.id.bk));
        Activity levels = Screens.next(categories);

        RecyclerView grid = levels.findViewById(R.id.recycler);
        assertEquals(10, grid.getChildCount());
        // Images are compared through their drawable constant state: level i + 1 has to show the
        // open lock exactly when i < 2.
        Object open = levels.getDrawable(R.drawable.lock_open).getConstantState();
        for (int i = 0; i < 10; i++) {
            ImageView lock = grid.getChildAt(i).findViewById(R.id.lock);
            assertEquals("level " + (i + 1), i < 2, lock.getDrawable().getConstantState() == open);
        }

        // Level 3 is above the stored top level, so tapping it starts nothing.
        Screens.click(grid.getChildAt(2).findViewById(R.id.frameLevel));
        assertNull(shadowOf(levels).getNextStartedActivity());

        Screens.click(grid.getChildAt(1).findViewById(R.id.frameLevel));
        Intent play = shadowOf(levels).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("idCat", 0));
        assertEquals(2, play.getIntExtra("level", 0));
        // The default of -1 makes a missing score extra fail instead of passing as 0.
        assertEquals(40, play.getIntExtra("score", -1));
        assertEquals(2, play.getIntExtra("topLevel", 0));
    }
}
