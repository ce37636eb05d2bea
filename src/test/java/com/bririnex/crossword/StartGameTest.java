/*
 * Checks that the launcher screen is StartGameActivity and that its two buttons open their own
 * screens: the start button opens CategoryActivity and the settings button opens SettingsActivity.
 * The test runs under Robolectric, and Screens.click idles the main looper after each tap.
 * Screens.next then builds the activity from the intent the start screen started.
 */
package com.bririnex.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bririnex.crossword.ui.activty.CategoryActivity;
import com.bririnex.crossword.ui.activty.SettingsActivity;
import com.bririnex.crossword.ui.activty.StartGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    @Test
    public void startScreenOpensCategoriesAndSettings() throws Exception {
        Activity start = Screens.launch();
        assertTrue(start instanceof StartGameActivity);

        Screens.click(start.findViewById(R.id.startGame));
        assertEquals(CategoryActivity.class, Screens.next(start).getClass());

        Screens.click(start.findViewById(R.id.settings));
        assertEquals(SettingsActivity.class, Screens.next(start).getClass());
    }
}
