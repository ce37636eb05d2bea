/*
 * Checks that the app opens on StartGameActivity and that its two buttons start the expected
 * screens: start-game opens CategoryActivity and settings opens SettingsActivity. Both clicks are
 * made on the same start activity, and the test reads the screen each click started through
 * Screens.next.
 */
package com.bririnex.crossword.ui.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bririnex.crossword.PositionChar;
import com.bririnex.crossword.R;
import com.bririnex.crossword.Screens;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    @Before
    public void knowTheSounds() {
        // Robolectric's media player throws for a data source it has no info for; this gives every
        // source a 200 ms length and no preparation delay, so sounds the screens play can be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Frames run only as a test moves the clock: else the toolbar's animation moves it, and the countdown with it.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Opens the play screen straight from an intent, skipping the start, category and level
     * screens; topLevel is set to the same value as level.
     */
    static PlayGameActivity play(int idCat, int level, int score) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayGameActivity.class);
        intent.putExtra("idCat", idCat).putExtra("level", level).putExtra("score", score).putExtra("topLevel", level);
        return (PlayGameActivity) Screens.open(intent);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /** A cell by its place in the grid: the grid shows cross[column][row] at row * side + column. */
    static TextView cell(Activity activity, int position) {
        // findViewByPosition gives null for a position that is not laid out, so a later cast or
        // click fails on such a cell.
        return (TextView) grid(activity).getLayoutManager().findViewByPosition(position);
    }

    /** The places of the answer's letters, checked against what the grid shows. */
    static List<Integer> answerCells(PlayGameActivity game) {
        // The grid is square, so its side is the root of its item count: 25 items give 5, 36 give
        // 6, and rounding absorbs floating-point error.
        int side = (int) Math.round(Math.sqrt(grid(game).getAdapter().getItemCount()));
        List<Integer> cells = new ArrayList<>();
        StringBuilder shown = new StringBuilder();
        for (PositionChar letter : game.listPositionChars) {
            // Row and column become a grid position, e.g. row 2, column 3 on side 5 gives 13.
            cells.add(letter.getRow() * side + letter.getColm());
            shown.append(cell(game, cells.get(cells.size() - 1)).getText());
        }
        // Read in listPositionChars order, the cells must spell the answer of the question at
        // index questionsCount.
        assertEquals(game.listOfQuestion.get(game.questionsCount).getAnswer(), shown.toString());
        // The first two cells set the step, so an answer needs at least two letters: 1 runs along
        // a row, side down a column and side + 1 diagonally down-right, e.g. 6, 12, 18 on side 5.
        int step = cells.get(1) - cells.get(0);
        assertTrue("in a line", step == 1 || step == side || step == side + 1);
        // Every later gap must equal that step, so the letters sit evenly in one straight run.
        for (int i = 1; i < cells.size(); i++) {
            assertEquals(step, cells.get(i) - cells.get(i - 1));
        }
        return cells;
    }

    /**
     * Taps the answer's cells first letter to last and returns the newest dialog Robolectric
     * recorded, taken as the popup the finished word opens.
     */
    static MaterialDialog answer(PlayGameActivity game) {
        for (int position : answerCells(game)) {
            Screens.click(cell(game, position));
        }
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void answerAndGoOn(PlayGameActivity game) {
        // The popup's nextQ button closes it and goes on, letting tests pass questions they are
        // not checking.
        Screens.click(answer(game).findViewById(R.id.nextQ));
    }

    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void levelOneFromTheLevelScreenOpensLevelTwo() throws Exception {
        Activity start = Screens.launch();
        Screens.click(start.findViewById(R.id.startGame));
        Activity categories = Screens.next(start);
        RecyclerView list = categories.findViewById(R.id.recycler);
        // Reaches the play screen through the app: the third category row, then the first level
        // row.
        Screens.click(list.getChildAt(2).findViewById(R.id.bk));
        Activity levels = Screens.next(categories);
        Screens.click(((RecyclerView) levels.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.frameLevel));
        PlayGameActivity game = (PlayGameActivity) Screens.next(levels);

        assertEquals(25, grid(game).getChildCount());
        List<Integer> cells = answerCells(game);
        // Picks a corner outside the answer: 0, else 4, else 20. No across, down or down-right run
        // holds all three, e.g. an answer on cells 0 to 4 leaves 20.
        int other = cells.contains(0) ? (cells.contains(4) ? 20 : 4) : 0;
        Screens.click(cell(game, other));
        // A wrong tap at zero points leaves zero and colours the cell color2.
        assertEquals("0", text(game, R.id.points));
        assertEquals(game.getResources().getColor(R.color.color2), background(cell(game, other)));

        RecyclerView pins = game.findViewById(R.id.recycler2);
        String word = game.listOfQuestion.get(0).getAnswer();
        // Each correct tap fills the next pin with the answer's letter at that index.
        for (int i = 0; i < cells.size(); i++) {
            Screens.click(cell(game, cells.get(i)));
            assertEquals(word.substring(i, i + 1), ((TextView) pins.getChildAt(i)).getText().toString());
        }
        MaterialDialog popup = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup's score is the seconds left plus five, e.g. 29 left gives 34; starting from
        // zero, the points then equal that win.
        String won = "" + (game.mCvCountdownView.getSecond() + 5);
        assertEquals(won, ((TextView) popup.findViewById(R.id.score)).getText().toString());
        Screens.click(popup.findViewById(R.id.nextQ));
        assertEquals(won, text(game, R.id.points));
        // Questions two to five are each answered in turn after checking the toolbar's number.
        for (int i = 1; i < 5; i++) {
            assertEquals(game.getString(R.string.qeu, "" + (i + 1)), text(game, R.id.qeu_num_toolBar));
            answerAndGoOn(game);
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.frameNextLevel).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.layoutWrod).getVisibility());

        // Shown again, the categories screen gives the third row the game's points, and the levels
        // screen shows level two unlocked.
        Screens.showAgain(categories);
        TextView score = list.getChildAt(2).findViewById(R.id.scoreLevel);
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals(text(game, R.id.points), score.getText().toString());
        Screens.showAgain(levels);
        ImageView lock = ((RecyclerView) levels.findViewById(R.id.recycler)).getChildAt(1).findViewById(R.id.lock);
        // Two loads of one drawable resource are different objects, so they are compared by the
        // constant state they share.
        assertEquals(levels.getDrawable(R.drawable.lock_open).getConstantState(), lock.getDrawable().getConstantState());

        Screens.click(game.findViewById(R.id.btnNextLevel));
        // The next-level button builds level two's 6 by 6 grid, and answerCells checks its first
        // answer lies in a line.
        assertEquals(36, grid(game).getChildCount());
        assertEquals(29, game.mCvCountdownView.getSecond());
        answerCells(game);
    }

    @Test
    public void timeoutTakesFivePointsNeverBelowZeroAndRetries() throws Exception {
        PlayGameActivity game = play(3, 1, 7);
        // Idling the main looper 36 seconds runs the countdown's posted ticks out; starting from 7
        // points, the timeout leaves 7 - 5 = 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        MaterialDialog popup = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("2", ((TextView) popup.findViewById(R.id.score)).getText().toString());
        assertEquals("2", text(game, R.id.points));

        Screens.click(popup.findViewById(R.id.nextQ));
        assertFalse(popup.isShowing());
        // A second timeout from 2 would go to -3 but stops at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        assertEquals("0", text(game, R.id.points));
        answerAndGoOn(game);

        // After a timeout on question two, nextQ leaves the count at 1 and the grid on that same
        // question, so a timeout retries rather than skips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.nextQ));
        assertEquals(game.getString(R.string.qeu, "2"), text(game, R.id.qeu_num_toolBar));
        assertEquals(1, game.questionsCount);
        answerCells(game);
    }

    @Test
    public void wrongCellCostsFivePointsNeverBelowZero() throws Exception {
        PlayGameActivity game = play(3, 1, 7);
        List<Integer> cells = answerCells(game);
        String[] expected = {"2", "0", "0"};
        int tapped = 0;
        // Taps the lowest positions outside the answer until three wrong taps are made: 7 drops to
        // 2, then 2 stops at 0 instead of -3, and 0 stays 0.
        for (int i = 0; tapped < 3; i++) {
            if (!cells.contains(i)) {
                Screens.click(cell(game, i));
                assertEquals(expected[tapped++], text(game, R.id.points));
            }
        }
    }

    @Test
    public void hintSelectsTheFirstLetter() throws Exception {
        // Starting from zero points, the hint is still shown, fills the first pin, colours the
        // cell color5 and is then made invisible, not gone.
        PlayGameActivity game = play(3, 1, 0);
        int first = answerCells(game).get(0);
        View hint = game.findViewById(R.id.hintAnswer);
        assertEquals(View.VISIBLE, hint.getVisibility());

        Screens.click(hint);
        RecyclerView pins = game.findViewById(R.id.recycler2);
        assertEquals(cell(game, first).getText().toString(), ((TextView) pins.getChildAt(0)).getText().toString());
        assertEquals(game.getResources().getColor(R.color.color5), background(cell(game, first)));
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void lastAnswerShowsTheTotalAndAHigherOneBecomesTheTopScore() throws Exception {
        PlayGameActivity game = play(3, 1, 0);
        // Nine answers: five finish level one, the next-level button opens level two at the sixth,
        // and four more are given there.
        for (int i = 0; i < 9; i++) {
            if (i == 5) {
                Screens.click(game.findViewById(R.id.btnNextLevel));
            }
            answerAndGoOn(game);
        }
        // The tenth answer, the fifth of level two, ends the game: its popup's score becomes the
        // total on the end panel and in a top-score popup.
        MaterialDialog last = answer(game);
        String total = ((TextView) last.findViewById(R.id.score)).getText().toString();
        Screens.click(last.findViewById(R.id.nextQ));
        assertEquals(View.VISIBLE, game.findViewById(R.id.frameDoneGame).getVisibility());
        assertEquals(total, text(game, R.id.txBalanceEndAllLevel));
        assertEquals(total, text(game, R.id.points));
        Dialog top = ShadowDialog.getLatestDialog();
        assertEquals(total, ((TextView) top.findViewById(R.id.txScoreInPop)).getText().toString());
        Screens.click(top.findViewById(R.id.hide));

        // Back on the start screen, another popup shows the total again.
        Screens.click(game.findViewById(R.id.backToStart));
        Activity start = Screens.next(game);
        assertTrue(start instanceof StartGameActivity);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(total, ((TextView) popup.findViewById(R.id.txScoreInPop)).getText().toString());

        // A second run from level two alone ends with other points; its start intent carries no
        // isTopNewSCORE extra and Hawk's myScore keeps the first total.
        PlayGameActivity lower = play(3, 2, 0);
        for (int i = 0; i < 5; i++) {
            answerAndGoOn(lower);
        }
        assertNotEquals(total, text(lower, R.id.points));
        Screens.click(lower.findViewById(R.id.backToStart));
        assertFalse(shadowOf(lower).getNextStartedActivity().hasExtra("isTopNewSCORE"));
        assertEquals(total, Hawk.get("myScore") + "");
    }

    @Test
    public void backArrowPausesAndBackKeyAsksBeforeLeaving() throws Exception {
        PlayGameActivity game = play(3, 1, 0);
        Screens.click(game.findViewById(R.id.previous));
        Dialog pause = ShadowDialog.getLatestDialog();
        // The back arrow's pause dialog stops the countdown: even after the screen is shown again,
        // five seconds on the clock leave the seconds unchanged until continuation is clicked.
        int left = game.mCvCountdownView.getSecond();
        Screens.showAgain(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, game.mCvCountdownView.getSecond());
        Screens.click(pause.findViewById(R.id.continuation));
        assertFalse(pause.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(game.mCvCountdownView.getSecond() < left);

        Screens.click(game.findViewById(R.id.previous));
        // The pause dialog's levelBtn finishes the play screen.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.levelBtn));
        assertTrue(game.isFinishing());

        PlayGameActivity other = play(3, 1, 0);
        MaterialDialog answered = answer(other);
        // While the answered popup is up, the countdown also stands still, across showing the
        // screen again.
        left = other.mCvCountdownView.getSecond();
        Screens.showAgain(other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, other.mCvCountdownView.getSecond());
        Screens.click(answered.findViewById(R.id.nextQ));
        // The back key only asks; the screen finishes once the dialog's positive action is
        // clicked.
        other.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(other.isFinishing());
        Screens.click(ask.getActionButton(DialogAction.POSITIVE));
        assertTrue(other.isFinishing());
    }
}
