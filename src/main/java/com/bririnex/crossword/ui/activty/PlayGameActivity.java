/*
 * Runs one picture-word puzzle game: each question shows an asset image, hides its answer's
 * letters in a square grid of random letters, and fills the answer slots as the player taps the
 * right cells before a countdown ends. onCreate reads the category, level and score from the
 * intent. It loads five shuffled questions per level folder from assets, builds the slot row and
 * the grid, and starts the timer; from then on the grid's cell listener, the timer's end listener
 * and the popups drive play. A full correct answer goes through showInAnswerQuestionsPopup to
 * nextQuestions, which scores and advances; every fifth question it also raises the level,
 * shortens the time, grows the grid and saves progress with Hawk. A timeout goes through
 * showInWrongQuestionsPopup to tryAgain, which rebuilds the same question, and a rewarded video ad
 * turns on a hint mode in the grid adapter.
 */
package com.bririnex.crossword.ui.activty;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.orhanobut.hawk.Hawk;
import com.bririnex.crossword.ActionInterfacesCheckTrue;
import com.bririnex.crossword.ActionInterfacesItemCell;
import com.bririnex.crossword.Checkposition;
import com.bririnex.crossword.PositionChar;
import com.bririnex.crossword.Question;
import com.bririnex.crossword.R;
import com.bririnex.crossword.Save;
import com.bririnex.crossword.SpanningLinearLayoutManager;
import com.bririnex.crossword.ui.adapter.pincode.PinCodeAdapter;
import com.bririnex.crossword.ui.adapter.word.WordAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Acts as its own rewarded-video listener; initAdsVideo registers it, and the callbacks below show
 * or hide the hint button and resume the timer after the ad.
 */
public class PlayGameActivity extends BaseActivity implements RewardedVideoAdListener {
    /**
     * Square letter grid whose side is tableSize; shuffleCharInArray fills every cell with a
     * random letter, and the add methods then overwrite the cells that hold the answer.
     */
    String[][] cross;
    /**
     * Holds the 28 letters of data once each, copied in onCreate; shuffleCharInArray takes both
     * its full set and its random extra letters from here.
     */
    ArrayList<String> orginalList = new ArrayList<>();
    ArrayList<String> listArrayOfChar = new ArrayList<>();
    /**
     * One entry per letter of the current answer. It is "" until the matching grid cell is picked,
     * then holds that letter at the answer index; it is cleared and refilled by
     * fillPicodePositionList for each question.
     */
    ArrayList<String> picodePositionList = new ArrayList<>();
    /**
     * Letters picked correctly on the current question, in pick order; once its size equals the
     * answer length the question counts as solved.
     */
    ArrayList<String> pin = new ArrayList<>();
    /**
     * Five questions per non-empty level folder, in level order, so indices 0 to 4 are level 1, 5
     * to 9 level 2, and so on.
     */
    ArrayList<Question> listOfQuestion = new ArrayList<>();

    //  model holding the char , row and column
    ArrayList<PositionChar> listPositionChars = new ArrayList<>();
    //  model holding the selected position, type and the matched position
    ArrayList<Checkposition> listCheckposition = new ArrayList<>();

    RecyclerView recyclerMatrix, recyclerLevel, recyclerPinCode;
    String[] data, levelGame;
    /**
     * rows is the grid side minus one, and lengthOfMatrix tracks it as the grid grows.
     * questionsCount indexes listOfQuestion, numberofQuestions is the 1-based number shown within
     * the level, and millisecond is the time allowed per question.
     */
    int lengthOfMatrix, rows = 4, numberofQuestions = 1, questionsCount = 0, tableSize, randomDirectionWord, positionChar = -1, level = 1,
            score, loseScore = 0, idCat, randomRow, randomColm, millisecond = 35000, oneThirdtimeForLevel, twoThirdtimeForLevel,
            threeThirdtimeForLevel, topScore;
    TextView tvPoints, btnNextLevel, tryGame, backToStart, txBalance, youEndLevel, txBalanceEndAllLevel, title_cat,
            qeu_num_toolBar, txLevelInTop;
    ImageView icon_cat, corners, frameToolbarColor;
    ImageView imgQuestion, previous;
    LinearLayout frameNextLevel, layoutWrod, frameDoneGame, frameFail, hintAnswer;
    Random random;
    PinCodeAdapter pinCodeAdapter;
    WordAdapter wordAdapter;
    MaterialDialog dialogPause, dialogNextQuestions, dialogWrongAnswer;
    private InterstitialAd mInterstitialAd;
    LottieAnimationView animationView;
    AdView adView;
    MediaPlayer soundTure, soundFalse;
    CountdownView mCvCountdownView;
    RewardedVideoAd mRewardedVideoAd;
    /**
     * isPause is set by onPause for onResume to read; isHideBtnHint keeps the hint button hidden
     * after a hint was earned on the current question.
     */
    boolean isPause = false, isClickHint = false, isHideBtnHint = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wooo);
        if (getIntent().hasExtra("idCat")) {
            // Without this extra idCat stays 0, so no branch of setDataInToolBar matches and
            // questions are looked up under cat/cat0.
            idCat = getIntent().getIntExtra("idCat", 1);
        }
        viewId();
        // This must follow viewId(), since it writes to txLevelInTop and tvPoints. It must also
        // precede the allocation of cross and the countdown's start, since it sets rows and
        // millisecond.
        setDataIfCached();

        qeu_num_toolBar.setText(getString(R.string.qeu, ("" + numberofQuestions)));
        // lengthOfMatrix stays one less than the grid side, which makes it the largest valid index
        // into cross; the add methods check where a word ends against it.
        lengthOfMatrix = rows;
        sound();
        ads();

        random = new Random();
        // The grid has one more cell per side than rows; rows 4 gives a 5 by 5 grid, and
        // initRecyclerMatrix sets tableSize to the same value.
        cross = new String[rows + 1][rows + 1];
        // Level names, read with index level - 1 when a level ends in nextQuestions.
        levelGame = new String[]{"المستوى الاول ", "المستوى الثاني", " المستوى الثالت", "المستوى الرابع",
                "المستوى الخامس", "المستوى السادس", "المستوى السابع", "المستوى الثامن", "المستوى التاسع", "المستوى الاخير"};
        data = new String[]{"أ", "ب", "ج", "د", "هـ", "و",
                "ز", "ح", "ط", "ي", "ك", "م", "ن", "س",
                "ع", "ف", "ص", "ق", "ك", "ر", "ش", "ت",
                "ث", "خ", "ذ", "ض", "ظ", "غ"};

        // Runs after setDataIfCached, so questionsCount already points at the first question of
        // the cached level before the list is filled here.
        setDataInListOfQuestion();


        mCvCountdownView.start(millisecond);
        // Must come before shuffleAndAddWordInArray below. Its shuffleCharInArray draws filler
        // letters from orginalList, and with the list empty randInt(0, -1) would call nextInt(0),
        // which throws IllegalArgumentException.
        Collections.addAll(orginalList, data);

        // With no questions found, neither the slots nor the grid is built, and the recyclers stay
        // empty.
        if (!listOfQuestion.isEmpty()) {
            initRecyclerPinCode();
            // This must run before shuffleAndAddWordInArray because it sets tableSize and
            // wordAdapter, both used by shuffleCharInArray.
            initRecyclerMatrix();
            // The grid is first filled with random letters, and the current answer is then written
            // over part of it.
            shuffleAndAddWordInArray(listOfQuestion.get(questionsCount).getAnswer());
            imgQuestion.setImageBitmap(getBitmapFromAssets(listOfQuestion.get(questionsCount).getImg()));
        }


        mCvCountdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {

                long second = remainTime / 1000;
                // Thirds of the question time in whole seconds, recomputed on each one-second tick
                // because millisecond drops as levels advance. With 35000 ms the thirds are 11 and
                // 23, so 0 to 11 seconds left shows the end background, 12 to 22 the middle one,
                // and 23 or more the normal one.
                oneThirdtimeForLevel = (int) (0.33333333f * millisecond / 1000f);
                twoThirdtimeForLevel = (int) (0.66666666f * millisecond / 1000f);
                threeThirdtimeForLevel = (int) (1f * millisecond / 1000f);
                if (second >= 0 && second <= oneThirdtimeForLevel) {
                    mCvCountdownView.setBackgroundResource(R.drawable.bk_timer_end);
                } else if (second < twoThirdtimeForLevel && second > oneThirdtimeForLevel) {
                    mCvCountdownView.setBackgroundResource(R.drawable.bk_timer_or);
                } else {
                    mCvCountdownView.setBackgroundResource(R.drawable.bk_timer);
                }
            }
        });

        mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // A timeout costs 5 points even if the score falls below zero;
                // showInWrongQuestionsPopup raises it back to 0.
                score = score - 5;
                tvPoints.setText("" + score);
                showInWrongQuestionsPopup();
            }
        });


        //button next level
        btnNextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameNextLevel.setVisibility(View.GONE);
                frameFail.setVisibility(View.GONE);
                layoutWrod.setVisibility(View.VISIBLE);
                // Starts a full countdown with millisecond, which nextQuestions has already
                // lowered for the new level.
                mCvCountdownView.start(millisecond);

            }
        });

        tryGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.e("onClick qu: ", "" + questionsCount);
                // Rebuilds the current question without changing questionsCount or the score.
                tryAgain();


            }
        });

        backToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlayGameActivity.this, StartGameActivity.class);
                // The score is stored under "myScore", and the start screen is flagged, only when
                // it beats the stored top score.
                topScore = Hawk.get("myScore", 0);
                if (score > topScore) {


                    Hawk.put("myScore", score);
                    i.putExtra("isTopNewSCORE", true);
                }

                startActivity(i);
            }
        });

        initAdsVideo();
        hintAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button does nothing until an ad has loaded; the timer stays paused while the
                // ad plays, and onRewardedVideoAdClosed resumes it.
                if (mRewardedVideoAd.isLoaded()) {
                    mCvCountdownView.pause();
                    mRewardedVideoAd.show();
                }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPausePopup();

            }
        });

        setDataInToolBar();


        for (int i = 0; i < listOfQuestion.size(); i++) {
            Log.e(": " + i, "" + listOfQuestion.get(i).getAnswer());
        }

    }











    /**
     * App View
     */

    public void setDataInToolBar() {

        // Category ids 1 to 9 each set their own icon, title, corner art and toolbar colour; only
        // ids 1 to 4 also restyle the hint button, and the others keep its layout background.
        if (idCat == 1) {
            icon_cat.setImageResource(R.drawable.icon_tool_cat);
            title_cat.setText(R.string.tools);
            corners.setImageResource(R.drawable.corners_tool);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color32));
            hintAnswer.setBackgroundResource(R.drawable.bk_hint1);
        } else if (idCat == 2) {
            corners.setImageResource(R.drawable.corners_animal);
            icon_cat.setImageResource(R.drawable.icon_animal_cat);
            title_cat.setText(R.string.animal);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color28));
            hintAnswer.setBackgroundResource(R.drawable.bk_hint2);

        } else if (idCat == 3) {
            corners.setImageResource(R.drawable.corners_flag);
            icon_cat.setImageResource(R.drawable.icon_flagg);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color26));
            hintAnswer.setBackgroundResource(R.drawable.bk_hint3);
            title_cat.setText(R.string.flag);

        } else if (idCat == 4) {
            corners.setImageResource(R.drawable.corners_sport);
            icon_cat.setImageResource(R.drawable.icon_sport_cat);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color27));
            title_cat.setText(R.string.soprt);
            hintAnswer.setBackgroundResource(R.drawable.bk_hint4);
        } else if (idCat == 5) {
            corners.setImageResource(R.drawable.corners_famous);
            icon_cat.setImageResource(R.drawable.icon_famous_cat);
            title_cat.setText(R.string.famous);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color29));
        } else if (idCat == 6) {
            icon_cat.setImageResource(R.drawable.icon_cartoon_cat);
            corners.setImageResource(R.drawable.corners_cartoon);
            title_cat.setText(R.string.cartoons);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color30));
        } else if (idCat == 7) {
            icon_cat.setImageResource(R.drawable.icon_car_cat);
            title_cat.setText(R.string.car);
            corners.setImageResource(R.drawable.corners_car);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color31));

        } else if (idCat == 8) {
            corners.setImageResource(R.drawable.corners_all_cat);
            icon_cat.setImageResource(R.drawable.icon_all_cat);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color25));

            title_cat.setText(R.string.allCat);
        } else if (idCat == 9) {
            icon_cat.setImageResource(R.drawable.icon_fruit_cat);
            title_cat.setText(R.string.fruit);
            corners.setImageResource(R.drawable.corners_fruits);
            frameToolbarColor.setBackgroundColor(getResources().getColor(R.color.color33));
        }
        // Plays for every category, including an id that no branch matches.
        animationView.setAnimation(R.raw.white);
        animationView.playAnimation();
    }

    /**
     * Binds the views from activity_wooo; onCreate calls this first because setDataIfCached and
     * the listeners write to these fields.
     */
    public void viewId() {
        animationView = findViewById(R.id.animation_view);
        mCvCountdownView = findViewById(R.id.cv_countdownViewTest1);
        tvPoints = findViewById(R.id.points);
        frameNextLevel = findViewById(R.id.frameNextLevel);
        layoutWrod = findViewById(R.id.layoutWrod);
        frameDoneGame = findViewById(R.id.frameDoneGame);
        frameFail = findViewById(R.id.frameFail);
        btnNextLevel = findViewById(R.id.btnNextLevel);
        tryGame = findViewById(R.id.try_game);
        youEndLevel = findViewById(R.id.youEndLevel);
        txBalance = findViewById(R.id.txBalance);
        backToStart = findViewById(R.id.backToStart);
        txBalanceEndAllLevel = findViewById(R.id.txBalanceEndAllLevel);
        hintAnswer = findViewById(R.id.hintAnswer);
        txLevelInTop = findViewById(R.id.txLevelInTop);
        title_cat = findViewById(R.id.title_cat);
        qeu_num_toolBar = findViewById(R.id.qeu_num_toolBar);
        imgQuestion = findViewById(R.id.imgQuestion);
        previous = findViewById(R.id.previous);
        frameToolbarColor = findViewById(R.id.frameToolbarColor);
        corners = findViewById(R.id.corners);
        icon_cat = findViewById(R.id.icon_cat);
        adView = findViewById(R.id.adView);
    }


    /********************************************
     *                ALL Methods                *
     ********************************************/

    public void initRecyclerPinCode() {


        recyclerPinCode = findViewById(R.id.recycler2);
        // Must run before the adapter is built, so that the slot list already holds one empty
        // entry per letter of the current answer.
        fillPicodePositionList();
        pinCodeAdapter = new PinCodeAdapter(this, pin, listOfQuestion.get(questionsCount).getAnswer(), positionChar, picodePositionList);
        // One column per answer letter, so all the slots sit on a single row.
        recyclerPinCode.setLayoutManager(new GridLayoutManager(this,
                listOfQuestion.get(questionsCount).getAnswer().length()));
        recyclerPinCode.setAdapter(pinCodeAdapter);
        // The adapter passes true when the slots need redrawing, and the whole list is then
        // refreshed.
        pinCodeAdapter.setActionInterfacesCheckTrue(new ActionInterfacesCheckTrue() {
            @Override
            public void onSelectedItem(Boolean aBoolean) {
                if (aBoolean) {
                    pinCodeAdapter.notifyDataSetChanged();
                }

            }
        });
        pinCodeAdapter.notifyDataSetChanged();
    }

    public void initRecyclerMatrix() {

        // Kept equal to the side of cross, which onCreate made rows + 1; nextQuestions grows both
        // together.
        tableSize = rows + 1;
        recyclerMatrix = findViewById(R.id.recycler);
        wordAdapter = new WordAdapter(this, cross, tableSize, listPositionChars, listCheckposition, isClickHint);
        wordAdapter.setTotal(tableSize);
        recyclerMatrix.setLayoutManager(new SpanningLinearLayoutManager(this, tableSize, LinearLayoutManager.VERTICAL, false));
        recyclerMatrix.setAdapter(wordAdapter);
        // A zero change duration stops the change animation when notifyItemChanged redraws a
        // picked cell.
        recyclerMatrix.getItemAnimator().setChangeDuration(0);
        wordAdapter.setActionInterfacesItemCell(new ActionInterfacesItemCell() {
            @Override
            public void onSelectedCell(String charr, int row, int colm, int pos) {

                oneThirdtimeForLevel = (int) (0.33333333f * millisecond / 1000f);
                twoThirdtimeForLevel = (int) (0.66666666f * millisecond / 1000f);
                threeThirdtimeForLevel = (int) (1f * millisecond / 1000f);
                boolean isFounded = false;
                int position = -1;

                // PositionChar keeps the second cross index in its row field and the first in its
                // colm field, so the cell's row is compared with getColm and its colm with getRow.
                // Because listPositionChars is filled in answer order, the index found is also the
                // letter's index in the answer.
                for (int i = 0; i < listPositionChars.size(); i++) {

                    if (listPositionChars.get(i).getRow() == colm && listPositionChars.get(i).getColm() == row) {
                        Log.e("onSelectedCell: ", "true");
                        position = i;
                        isFounded = true;
                        break;
                    } else {
                        Log.e("onSelectedCell: ", "fa");
                        position = -1;
                        isFounded = false;
                    }

                }

                /**
                 * Model of position char and the type of match
                 */
                listCheckposition.add(new Checkposition(row, colm, isFounded, position));

                // A hit stores the letter in pin and in its answer slot and moves the slot
                // adapter's marker to that slot. Once pin holds as many letters as the answer, the
                // timer is paused, so the popup's bonus and nextQuestions read the same remaining
                // seconds.
                if (isFounded) {
                    // Ends the hint mode that onRewarded turned on, so a hint lasts until one
                    // correct cell is picked.
                    wordAdapter.setClickHint(false);
                    soundTure.start();
                    pin.add(charr);
                    picodePositionList.set(position, charr);
                    Log.e("asdfgh: ", charr + position);
                    pinCodeAdapter.setPositionChar(position);

                    if (pin.size() == listOfQuestion.get(questionsCount).getAnswer().length()) {
                        mCvCountdownView.pause();
                        showInAnswerQuestionsPopup();
                    }

                    pinCodeAdapter.notifyDataSetChanged();
                } else {
                    // when the char click false
                    soundFalse.start();
                    // A miss costs up to 5 points without taking the score below 0, and it adds 5
                    // to loseScore only when there were points to lose; with 3 points the score
                    // becomes 0 and loseScore still rises by 5.
                    if (score != 0) {

                        if (score - 5 < 0) {
                            score = 0;
                        } else {
                            score = score - 5;
                        }
                        tvPoints.setText("" + score);
                        loseScore = loseScore + 5;
                        Log.e("onSelectedCellaa: ", "" + loseScore);
                    }


                }

                // Redraws only the picked cell; the adapter was given listCheckposition at
                // construction, and that list now holds this pick.
                wordAdapter.notifyItemChanged(pos);
                Log.e("onSelectedCellll: ", "" + isFounded);

            }
        });
        wordAdapter.notifyDataSetChanged();
    }

    public void shuffleAndAddWordInArray(String word) {

        // Directions 1..3 map to addWordVertical, addWordDiagonal and the else branch
        // (addWordHorizontal).
        randomDirectionWord = random.nextInt(3) + 1;
        // Both start indices are drawn from 0 to lengthOfMatrix minus the word length, so the word
        // fits from either one; lengthOfMatrix 4 and a 3-letter word give starts of 0 or 1. A word
        // one letter longer than lengthOfMatrix fills a whole side and must start at 0. Any longer
        // word makes the bound zero or negative, and nextInt throws IllegalArgumentException.
        if ((lengthOfMatrix - word.length()) == -1) {
            randomRow = 0;
            randomColm = 0;

        } else {
            randomRow = random.nextInt((lengthOfMatrix - word.length()) + 1);
            randomColm = random.nextInt((lengthOfMatrix - word.length()) + 1);

        }

        Log.e("onClick: ", randomDirectionWord + "//" + lengthOfMatrix);
        // The grid is refilled with random letters first, so the word written next is not
        // overwritten.
        shuffleCharInArray();
        if (1 == randomDirectionWord) {
            addWordVertical(word, randomRow, randomColm);
            Log.e("shuffleAndAdd: ", "v");
        } else if (2 == randomDirectionWord) {
            addWordDiagonal(word, randomRow, randomColm);
            Log.e("shuffleAndAdd: ", "e");
        } else {
            addWordHorizontal(word, randomRow, randomColm);
            Log.e("shuffleAndAdd: ", "h");
        }

    }

    //  add to the Row
    public void addWordVertical(String s, int r, int c) {

        // This test only logs; the test below decides whether the word is written.
        if (s.length() > lengthOfMatrix) {
            Log.e("a: ", s + " is longer than the grid. Please try another word");
        }
        // The word runs along the second index from c, so its last cell, c + length - 1, must not
        // pass lengthOfMatrix, the last valid index.
        if (s.length() + c - 1 > lengthOfMatrix) {
            Log.e("b: ", s + " is too long. Please try another word.");
            Toast.makeText(this, s + " is too long. Please try_game another word.", Toast.LENGTH_SHORT).show();
        } else {

            // The first index is drawn over the whole side, 0 to lengthOfMatrix, because the word
            // moves only along the second index.
            int randomRow = random.nextInt(lengthOfMatrix + 1);
            for (int k = 0; k < s.length(); k++) {
                PositionChar positionChar = new PositionChar();
                positionChar.setRow(c);// colm
                positionChar.setColm(randomRow);// row
                positionChar.setChart(s.substring(k, k + 1));
                // One entry per letter, in answer order; the cell listener relies on this order to
                // map a hit to its answer slot.
                listPositionChars.add(positionChar);
                if (r == 0) {
                    Log.e("randomRow: ", "" + randomRow);
                    cross[randomRow][c++] = s.substring(k, k + 1);

                } else {
                    cross[randomRow][c++] = s.substring(k, k + 1);

                }

            }
        }

    }

    //  add to the Coulmn
    public void addWordHorizontal(String s, int r, int c) {
        Log.e("addW: ", r + "//" + c);
        if (s.length() > lengthOfMatrix) {

        }

        // The word runs along the first index from r, so r + length - 1 must stay within
        // lengthOfMatrix; the second index is drawn over the whole side.
        if (s.length() + r - 1 > lengthOfMatrix) {
            Toast.makeText(this, s + " is too long. Please try_game another word.", Toast.LENGTH_SHORT).show();
        } else {
            int randomRow = random.nextInt(lengthOfMatrix + 1);

            for (int k = 0; k < s.length(); k++) {
                PositionChar positionChar = new PositionChar();
                positionChar.setRow(randomRow);// colm
                Log.e("addWordHorizontal: r", "" + r);
                positionChar.setColm(r);
                positionChar.setChart(s.substring(k, k + 1));
                listPositionChars.add(positionChar);
                if (r == 0) {
                    Log.e("randomRow: ", "" + randomRow);
                    cross[r++][randomRow] = s.substring(k, k + 1);
                } else {
                    cross[r++][randomRow] = s.substring(k, k + 1);
                }

            }
        }

    }

    //  add to the diagonal
    public void addWordDiagonal(String s, int r, int c) {
        Log.e("addW: ", r + "//" + c);
        if (s.length() > lengthOfMatrix) {

        }

        // Both indices advance together from (r, c). Only r is tested here, but c comes from the
        // same range in shuffleAndAddWordInArray. With lengthOfMatrix 4 and a 4-letter word, r = c
        // = 0 writes (0,0) to (3,3), and r = c = 1 writes (1,1) to (4,4).
        if (s.length() + r - 1 > lengthOfMatrix) {
            Toast.makeText(this, s + " is too long. Please try_game another word.", Toast.LENGTH_SHORT).show();
        } else {

            for (int k = 0; k < s.length(); k++) {
                PositionChar positionChar = new PositionChar();
                positionChar.setRow(c);// colm
                positionChar.setColm(r);
                positionChar.setChart(s.substring(k, k + 1));
                listPositionChars.add(positionChar);
                if (r == 0) {

                    cross[r++][c++] = s.substring(k, k + 1);
                } else {
                    cross[r++][c++] = s.substring(k, k + 1);
                }

            }
        }

    }

    private void shuffleCharInArray() {

        // The pool holds all 28 letters plus random repeats, up to (tableSize + 1) squared
        // entries, which is more than the grid's tableSize squared cells. For tableSize 5 that
        // adds 36 - 28 = 8 repeats, and 25 of the 36 entries are used. When the square is under 28
        // the count is negative, and no repeats are added.
        int extra = ((tableSize + 1) * (tableSize + 1)) - orginalList.size();

        listArrayOfChar.clear();
        listArrayOfChar.addAll(orginalList);

        for (int i = 0; i < extra; i++) {
            int index = randInt(0, orginalList.size() - 1);

            listArrayOfChar.add(orginalList.get(index));
        }


        // After the shuffle only as many entries as there are cells are used, so a letter may be
        // missing from the grid or appear several times.
        Collections.shuffle(listArrayOfChar);

        int position = 0;
        // cross.length bounds both loops because cross is square, and the size test stops filling
        // if the pool runs out.
        for (int row = 0; row < cross.length; row++) {
            for (int coll = 0; coll < cross.length; coll++) {
                if (listArrayOfChar.size() != position) {
                    cross[row][coll] = listArrayOfChar.get(position);
                    position++;
                }

            }
        }

        wordAdapter.notifyDataSetChanged();
    }


    /**
     * Returns a uniform int from min to max inclusive; randInt(0, 27) picks any index of
     * orginalList. If max is below min, the bound passed to nextInt is zero or negative and
     * nextInt throws.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }


    public void setDataInListOfQuestion() {
        ArrayList<Question> listOfQuestionLevel1;

        int count = 0;
        // Reads assets from cat/cat<idCat>/level1 to level10; each image's file name, without
        // .webp, is its answer.
        String path = "cat/cat" + idCat + "/level";

        try {
            for (int i = 1; i < 11; i++) {
                listOfQuestionLevel1 = new ArrayList<>();
                // We call this to get the list
                String[] list = getAssets().list(path + i);
                // A level whose listing is empty adds nothing. That shifts the indices of later
                // levels and the level * 5 - 5 start used by setDataIfCached.
                if (list.length != 0) {
                    for (int j = 0; j < list.length; j++) {
                        Log.d("TAG", list[j]);
                        if (list[j].endsWith(".webp")) {
                            Log.e("setDataInListOf ", list[j].replace(".webp", "") + "//" + count++);

                            listOfQuestionLevel1.add(new Question(path + i + "/" + list[j], list[j].replace(".webp", "")));
                        }
                    }

                    // Shuffled per level so that each play takes a different five. A folder with
                    // fewer than five .webp files makes get(x) throw IndexOutOfBoundsException,
                    // and the catch below covers only IOException.
                    Collections.shuffle(listOfQuestionLevel1);

                    for (int x = 0; x < 5; x++) {
                        listOfQuestion.add(listOfQuestionLevel1.get(x));
                    }

                    Log.e("sizesizeizzs ", listOfQuestion.size() + "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private Bitmap getBitmapFromAssets(String fileName) {

        // Opens the path stored in the Question, decodes it and closes the stream; a failure to
        // open is only printed.
        AssetManager am = getAssets();

        InputStream inputStream = null;
        try {
            inputStream = am.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The timer is paused before the confirmation so that question time does not run while it
        // is up; exitGame's buttons then resume the timer or finish.
        mCvCountdownView.pause();
        exitGame();
    }

    public void showPausePopup() {
        mCvCountdownView.pause();
        // Touching outside is disabled, so the dialog closes only through its buttons or a cancel
        // such as the back key, which resumes the timer.
        dialogPause = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_back_to_game, false)
                .canceledOnTouchOutside(false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        mCvCountdownView.restart();
                    }
                })
                .show();
        View view = dialogPause.getCustomView();


        LinearLayout backToFirstScreen = view.findViewById(R.id.backToFirstScreen);
        LinearLayout levelBtn = view.findViewById(R.id.levelBtn);
        LinearLayout continuation = view.findViewById(R.id.continuation);

        continuation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("continuation: ", "asdasd");
                mCvCountdownView.restart();
                dialogPause.dismiss();
                dialogPause.cancel();

            }
        });

        levelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen only.
                finish();
            }
        });

        backToFirstScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PlayGameActivity.this, StartGameActivity.class);
                startActivity(i);
                // Finishes this activity together with the activities below it that share its
                // affinity, so back from the start screen does not lead into the game.
                finishAffinity();
            }
        });
        // A transparent window background lets the custom layout's own shape show.
        dialogPause.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void fullAds() {
        // Builds and requests an interstitial ad; it is shown as soon as it loads, and the pause
        // popup is closed at the same time.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded:142 ", "onAdLoaded");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                if (dialogPause != null) {
                    dialogPause.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoad:142 ", "onAdFailedToLoad");
                // Whether the ad fails to load or is closed, the grid comes back and a fresh full
                // countdown starts.
                frameNextLevel.setVisibility(View.GONE);
                frameFail.setVisibility(View.GONE);
                layoutWrod.setVisibility(View.VISIBLE);
                mCvCountdownView.start(millisecond);
                isPause = false;
            }

            @Override
            public void onAdOpened() {
                Log.e("onAdOpened:142 ", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdLeftApplic:142 ", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.e("onAdClosed:142 ", "onAdClosed");
                frameNextLevel.setVisibility(View.GONE);
                frameFail.setVisibility(View.GONE);
                layoutWrod.setVisibility(View.VISIBLE);
                mCvCountdownView.start(millisecond);
                isPause = false;
            }
        });
    }


    public void setDataIfCached() {

        // Grid size and time get harder with level. Level 1 gives rows 4 (a 5 by 5 grid) and 35 s,
        // each later level adds a row and takes away 5 s, and level 6 or any other value gives
        // rows 9 and 10 s.
        if (getIntent().hasExtra("level")) {

            level = getIntent().getIntExtra("level", 0);
            txLevelInTop.setText(getString(R.string.levelIn, "" + level));
            // Points at the first question of the level; level 3 gives index 10. This holds only
            // if every earlier level contributed five questions.
            questionsCount = level * 5 - 5;

            if (level == 1) {
                rows = 4;
                millisecond = 35 * 1000;
            } else if (level == 2) {
                rows = 5;
                millisecond = 30 * 1000;
            } else if (level == 3) {
                rows = 6;
                millisecond = 25 * 1000;
            } else if (level == 4) {
                rows = 7;
                millisecond = 20 * 1000;
            } else if (level == 5) {
                rows = 8;
                millisecond = 15 * 1000;
            } else {
                millisecond = 10 * 1000;
                rows = 9;
            }
        }

        // Carries the score over from the screen that opened this one; without this extra the
        // score starts at 0.
        if (getIntent().hasExtra("score")) {
            score = getIntent().getIntExtra("score", 0);
            tvPoints.setText("" + score);
        }

    }

    public void nextQuestions() {
        // A new question may earn a hint again. The button shows at once if an ad is already
        // loaded, and otherwise later from onRewardedVideoAdLoaded.
        isHideBtnHint = false;

        if (mRewardedVideoAd.isLoaded()) {
            hintAnswer.setVisibility(View.VISIBLE);
        }


        questionsCount++;
        Log.e("asdasdasd: ", questionsCount + "//" + listOfQuestion.size());
        // Adds the remaining seconds plus 5, the same figure showInAnswerQuestionsPopup displayed,
        // because the timer was paused at the last correct pick; 12 seconds left adds 17 points.
        score = score + mCvCountdownView.getSecond() + 5;
        tvPoints.setText("" + score);

        // Questions remain; the else branch below ends the game once they run out.
        if (questionsCount <= listOfQuestion.size() - 1) {
            // Clears the previous question's placed letters, slots, picks and click records; the
            // slot list is refilled right away for the new answer.
            listPositionChars.clear();
            picodePositionList.clear();
            pin.clear();
            fillPicodePositionList();

            listCheckposition.clear();
            mCvCountdownView.start(millisecond);

            if (questionsCount != 0) {
                // Indices 5, 10 and so on are the first question of the next level, so reaching
                // one ends the current level.
                if (questionsCount % 5 == 0) {
                    txBalance.setText("" + score);
                    numberofQuestions = 1;
                    qeu_num_toolBar.setText(getString(R.string.qeu, ("" + numberofQuestions)));
                    numberofQuestions = 1;
                    // Names the level just finished, before level is incremented.
                    youEndLevel.setText(getString(R.string.youEndLevel, levelGame[level - 1]));
                    level++;
                    // Saved globally under "level" and "score", and per category below.
                    Hawk.put("level", level);
                    Hawk.put("score", score);
                    txLevelInTop.setText(getString(R.string.levelIn, "" + level));

                    if (getIntent().hasExtra("level")) {
                        Log.e("13131313: ", getIntent().getIntExtra("level", 0) + "");
                        // The per-category Save keeps the higher of the new level and the topLevel
                        // extra, together with the current score.
                        if (level > getIntent().getIntExtra("topLevel", 0)) {
                            Save save = new Save(level, score, idCat);
                            Hawk.put(idCat + "", save);
                            Log.e("1313: ", "1");
                        } else {
                            Save save = new Save(getIntent().getIntExtra("topLevel", 0), score, idCat);
                            Hawk.put(idCat + "", save);
                            Log.e("1313: ", "2");
                        }
                    }

                    // Vibrate for 500 milliseconds
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                    // Each level-up removes 5000 ms down to the 10000 ms that setDataIfCached gives
                    // level 6 and up. For example, 35000 becomes 30000, which matches level 2.
                    if (millisecond > 10000) {
                        millisecond = millisecond - 5000;
                    }
                    // The next-level frame replaces the grid, and the timer is held until
                    // btnNextLevel starts a full countdown.
                    frameNextLevel.setVisibility(View.VISIBLE);
                    layoutWrod.setVisibility(View.GONE);
                    mCvCountdownView.pause();

                    // Grows the grid by one per level until its side reaches 10, keeping
                    // lengthOfMatrix one below the side. The new array must be handed to the
                    // adapter and the layout manager rebuilt with the new span before
                    // shuffleAndAddWordInArray fills it below.
                    if (tableSize <= 9) {
                        tableSize++;
                        lengthOfMatrix++;
                        Log.e("onSel ", "" + tableSize);
                        cross = new String[tableSize][tableSize];
                        recyclerMatrix.setLayoutManager(new SpanningLinearLayoutManager(this, tableSize, LinearLayoutManager.VERTICAL, false));
                        recyclerMatrix.setAdapter(wordAdapter);
                        wordAdapter.setTotal(tableSize);
                        wordAdapter.setCross(cross);
                    }
                } else {
                    numberofQuestions++;
                    qeu_num_toolBar.setText(getString(R.string.qeu, ("" + numberofQuestions)));
                }
            }
            // Points the slot adapter at the new answer and clears its marker; the grid span is
            // reset to the new answer's length.
            pinCodeAdapter.setWord(listOfQuestion.get(questionsCount).getAnswer());
            Log.e("questionsCount: ", questionsCount + "");
            pinCodeAdapter.setPositionChar(-1);
            recyclerPinCode.setLayoutManager(new GridLayoutManager(this,
                    listOfQuestion.get(questionsCount).getAnswer().length()));
            pinCodeAdapter.notifyDataSetChanged();
            shuffleAndAddWordInArray(listOfQuestion.get(questionsCount).getAnswer());
            imgQuestion.setImageBitmap(getBitmapFromAssets(listOfQuestion.get(questionsCount).getImg()));
        } else {
            // Every question in listOfQuestion has been used, so the game ends and the final score
            // is shown.
            Toast.makeText(PlayGameActivity.this, "انتهت الاسئلة", Toast.LENGTH_SHORT).show();
            showTopScorePop();
            frameDoneGame.setVisibility(View.VISIBLE);
            frameNextLevel.setVisibility(View.GONE);
            layoutWrod.setVisibility(View.GONE);
            frameFail.setVisibility(View.GONE);
            txBalanceEndAllLevel.setText(score + "");
            mCvCountdownView.pause();

        }
    }

    public void sound() {
        // The two players are reused for every pick and are released in onDestroy.
        soundTure = MediaPlayer.create(this, R.raw.truee);
        soundFalse = MediaPlayer.create(this, R.raw.falsee);
    }

    public void ads() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loads the layout's banner ad once per screen.
        adView.loadAd(adRequest);
    }

    public void tryAgain() {
        // Rebuilds the current question after a timeout without moving questionsCount; the score
        // and loseScore are handled in showInWrongQuestionsPopup.
        frameNextLevel.setVisibility(View.GONE);
        frameFail.setVisibility(View.GONE);
        layoutWrod.setVisibility(View.VISIBLE);
        mCvCountdownView.start(millisecond);

        // All per-question state is cleared before the word is placed again, because the add
        // methods append to listPositionChars and the cell listener writes into the slot list by
        // index.
        listCheckposition.clear();
        listPositionChars.clear();
        picodePositionList.clear();
        pin.clear();
        pinCodeAdapter.setPositionChar(-1);
        pinCodeAdapter.notifyDataSetChanged();
        Log.e("questionsCount: ", questionsCount + "");


        // On a level's first question other than the very first, the countdown is started a second
        // time with the same full time, and the counter is redrawn only when numberofQuestions is
        // not 1.
        if (questionsCount != 0) {
            if (questionsCount % 5 == 0) {
                if (numberofQuestions != 1) {
                    qeu_num_toolBar.setText(getString(R.string.qeu, ("" + numberofQuestions)));
                    Log.e("tryAgain: ", "" + numberofQuestions);
                }
                Log.e("tryAgain1: ", "" + numberofQuestions);
                mCvCountdownView.start(millisecond);

            }

        }
        Log.e("tryAgain:1312 ", "" + numberofQuestions);

        // The current question is reloaded, and the counter shows it again.
        if (questionsCount != 0) {
            if (numberofQuestions != 1) {
                Log.e("tryAgain:13122 ", "" + numberofQuestions);
                qeu_num_toolBar.setText(getString(R.string.qeu, ("" + numberofQuestions)));
            }
            pinCodeAdapter.setWord(listOfQuestion.get(questionsCount).getAnswer());
            fillPicodePositionList();
            recyclerPinCode.setLayoutManager(new GridLayoutManager(this,
                    listOfQuestion.get(questionsCount).getAnswer().length()));
            shuffleAndAddWordInArray(listOfQuestion.get(questionsCount).getAnswer());
            imgQuestion.setImageBitmap(getBitmapFromAssets(listOfQuestion.get(questionsCount).getImg()));
            wordAdapter.notifyDataSetChanged();
        } else {

            // For the very first question the adapter's word and span are left as onCreate set
            // them, and the slots are refilled after the grid is rebuilt.
            shuffleAndAddWordInArray(listOfQuestion.get(questionsCount).getAnswer());
            imgQuestion.setImageBitmap(getBitmapFromAssets(listOfQuestion.get(questionsCount).getImg()));
            wordAdapter.notifyDataSetChanged();
            fillPicodePositionList();
        }
    }

    public void exitGame() {

        // Asks for confirmation: the positive button finishes this screen, while a cancel or the
        // negative button resumes the timer.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content(getString(R.string.are_use_sure))
                .positiveText(getString(R.string.sure))
                .negativeText(getString(R.string.cancel))
                .canceledOnTouchOutside(false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.e("onCancel: ", "123");
                        mCvCountdownView.restart();

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mCvCountdownView.restart();
                    }
                })
                .show();
        // show() normally leaves the dialog up, so the timer stays held while the user decides.
        if (dialog.isShowing()) {
            mCvCountdownView.pause();
        } else {
            mCvCountdownView.restart();
        }

    }

    /**
     * Appends one empty slot per letter of the current answer, so callers clear the list first or
     * the slots would pile up. Nothing is added when the list is empty or questionsCount is past
     * its end.
     */
    public void fillPicodePositionList() {

        if (!listOfQuestion.isEmpty()) {
            if (questionsCount < listOfQuestion.size()) {
                for (int i = 0; i < listOfQuestion.get(questionsCount).getAnswer().length(); i++) {
                    picodePositionList.add("");
                }
            }
        }

    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // After a hint on this question the button stays hidden until nextQuestions clears
        // isHideBtnHint.
        if (!isHideBtnHint) {
            hintAnswer.setVisibility(View.VISIBLE);

        }
        Log.e("1312", "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("1312", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("1312", "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("1312", "onRewardedVideoAdClosed: ");
        // Resumes the timer that was paused when the ad was shown from hintAnswer, then loads a
        // new ad for the next hint.
        mCvCountdownView.restart();

        isPause = false;
        initAdsVideo();

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("1312", "onRewarded: ");
        // Turns on hint mode in the grid adapter, which the cell listener switches off after the
        // next correct pick; the button stays hidden for the rest of the question.
        wordAdapter.setClickHint(true);
        wordAdapter.notifyDataSetChanged();
        hintAnswer.setVisibility(View.INVISIBLE);
        isHideBtnHint = true;

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("1312", "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("1312", "onRewardedVideoAdFailedToLoad: ");
        // Requests a new ad at once after a failed load.
        initAdsVideo();
    }

    public void initAdsVideo() {
        // Must run in onCreate, before onResume and onPause call mRewardedVideoAd; each later call
        // reloads the ad with the same listener.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);


        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }


    public void showInAnswerQuestionsPopup() {
        dialogNextQuestions = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_next, false)
                .canceledOnTouchOutside(false)
                .show();
        View view = dialogNextQuestions.getCustomView();

        TextView balance = view.findViewById(R.id.balance);
        TextView scoree = view.findViewById(R.id.score);
        TextView nextQ = view.findViewById(R.id.nextQ);
        String youWon = getString(R.string.youWon);
        // The bonus shown is the remaining seconds plus 5, and the score line previews the score
        // plus that bonus, which nextQuestions then actually adds.
        int i = mCvCountdownView.getSecond() + 5;
        String scorrre = "<font color='#EE0000'>" + i + "</font>";
        String point = getString(R.string.points);

        // Html.fromHtml renders the font tag, so the bonus shows in red.
        balance.setText(Html.fromHtml(youWon + " " + scorrre + " " + point));
        scoree.setText((score + i) + "");


        nextQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextQuestions runs before the dismiss and then loads the next question, shows
                // the next-level frame or ends the game.
                nextQuestions();
                mCvCountdownView.setBackgroundResource(R.drawable.bk_timer);
                dialogNextQuestions.dismiss();
            }
        });
        dialogNextQuestions.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void showInWrongQuestionsPopup() {
        dialogWrongAnswer = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_wrong_answer, false)
                .canceledOnTouchOutside(false)
                .show();
        View view = dialogWrongAnswer.getCustomView();

        TextView balance = view.findViewById(R.id.balance);
        TextView scoree = view.findViewById(R.id.score);
        TextView nextQ = view.findViewById(R.id.nextQ);

        String youLose = getString(R.string.youlose);

        // The points lost are the 5 taken on timeout plus 5 for each wrong pick that cost points;
        // two such picks give 15.
        int i = loseScore + 5;
        Log.e("showInWrongQuestio: ", loseScore + "");
        String scorrre = "<font color='#EE0000'>" + i + "</font>";
        String point = getString(R.string.points);

        balance.setText(Html.fromHtml(youLose + " " + scorrre + " " + point));
        // The timeout deduction may have left the score negative, so it is raised to 0 here before
        // it is shown.
        if (score < 0) {
            score = 0;
            scoree.setText(score + "");
            tvPoints.setText("" + score);
        } else {

            scoree.setText(score + "");
            tvPoints.setText("" + score);
        }


        nextQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // loseScore is reset so the loss on the next attempt starts from 0.
                loseScore = 0;
                mCvCountdownView.setBackgroundResource(R.drawable.bk_timer);
                tryAgain();
                dialogWrongAnswer.dismiss();
            }
        });
        dialogWrongAnswer.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Passes the resume on to the rewarded ad.
        mRewardedVideoAd.resume(this);
        // After a pause with the grid visible and no answer popup up, the pause popup is reopened
        // if one exists and is closed. If none was opened yet, the timer restarts; a pause popup
        // still showing keeps it held.
        if (isPause && (layoutWrod.getVisibility() == View.VISIBLE)
                && (dialogNextQuestions == null || !dialogNextQuestions.isShowing())) {

            if (dialogPause != null && !dialogPause.isShowing()) {
                mCvCountdownView.pause();
                Log.e("onResume: ", "asd");
                showPausePopup();
            } else if (dialogPause == null) {
                mCvCountdownView.restart();
            }


        }
    }

    @Override
    protected void onPause() {
        // isPause tells onResume that the screen went through a pause during play.
        mRewardedVideoAd.pause(this);
        super.onPause();
        mCvCountdownView.pause();
        Log.e("onPause: ", "123");
        isPause = true;
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        // Frees the two media players created in sound().
        soundTure.release();
        soundFalse.release();
        Log.e("onDestroy: ", "123");
        super.onDestroy();
    }

    public void showTopScorePop() {
        // Shows the final score once every question is used; hide only closes the popup and leaves
        // the done frame behind it.
        final MaterialDialog popTopScore = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.md_divider_black)
                .customView(R.layout.pop_top, false)
                .show();
        View view = popTopScore.getCustomView();

        TextView txScoreInPop = view.findViewById(R.id.txScoreInPop);
        TextView hide = view.findViewById(R.id.hide);
        txScoreInPop.setText(score + "");

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popTopScore.dismiss();
            }
        });
        popTopScore.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popTopScore.setCanceledOnTouchOutside(false);

    }

}
