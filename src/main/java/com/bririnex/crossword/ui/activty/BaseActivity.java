package com.bririnex.crossword.ui.activty;

import android.support.v7.app.AppCompatActivity;

/**
 * The AppCompat base of the game's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
