/*
 * Opens MainActivity directly from an intent, not through the launcher, and checks its grid. The
 * grid has 36 cells in 6 columns, and reading them row by row gives a fixed picture. Tapping one
 * of its cells neither finishes the activity nor hides the cell or changes its letter.
 */
package com.bririnex.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bririnex.crossword.ui.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsItsSampleGridAndKeepsItOnTap() throws Exception {
        Activity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertEquals(36, grid.getChildCount());
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 36; i++) {
            // A newline follows every sixth cell (i = 5, 11, …, 35), so each line of the string is
            // one grid row.
            shown.append(((TextView) grid.getChildAt(i)).getText()).append(i % 6 == 5 ? "\n" : "");
        }
        // The fourth line covers cells 18 to 23, so cell 18 holds the "r" at the start of that
        // row.
        assertEquals("      \n      \n  ****\nrawr  \n      \n      \n", shown.toString());

        // The tapped cell is 18, the first cell of the fourth row, whose letter is checked again
        // below.
        Screens.click(grid.getChildAt(18));
        assertFalse(main.isFinishing());
        assertTrue(grid.getChildAt(18).isShown());
        assertEquals("r", ((TextView) grid.getChildAt(18)).getText().toString());
    }
}
