package com.bririnex.crossword;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test run: the README's start command. Starts the app in Robolectric from its
 * launcher activity and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStartScreen {

    @Test
    public void show() throws Exception {
        Activity start = Screens.launch();
        System.out.println("Screen: " + start.getClass().getSimpleName());
        for (String text : Screens.texts(start.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
