/*
 * Shows ten level frames in a three-column grid for the category whose id comes in the intent.
 * Each time the screen resumes, it reads that category's Save from Hawk, using the id as text for
 * the key, and builds a new adapter from the stored top level. A tap that the adapter passes on
 * starts PlayGameActivity with the id, the level number, and the score and top level read at that
 * resume. When nothing is stored, level 1 is the top level and the score is 0.
 */
package com.bririnex.crossword.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bririnex.crossword.ActionInterfacesClickLevel;
import com.bririnex.crossword.R;
import com.bririnex.crossword.Save;
import com.bririnex.crossword.ui.adapter.levelCategory.LevelCategoryAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The ten levels of one category; levels up to the stored one are open.
 */
public class LevelCategoryActivity extends BaseActivity {
    RecyclerView recycler;
    /**
     * Ten copies of one frame drawable, one for each level; the size of this list sets how many
     * levels are shown.
     */
    ArrayList<Integer> colorLeveList = new ArrayList<>(Collections.nCopies(10, R.drawable.level_frame));
    int idCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_category);
        // Without the extra, the screen shows category 1.
        idCat = getIntent().getIntExtra("idCat", 1);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time, since a game stores new progress.
        Save save = Hawk.get(idCat + "");
        // For example, category 2 is read under the key "2"; a stored Save(2, 40, 2) gives
        // topLevel 2 and score 40, so levels 1 and 2 are open.
        final int topLevel = save == null ? 1 : save.getLevel();
        final int score = save == null ? 0 : save.getScore();
        // A new adapter is built on each resume because topLevel is only passed to its
        // constructor.
        LevelCategoryAdapter levelCategoryAdapter = new LevelCategoryAdapter(this, colorLeveList, topLevel);
        levelCategoryAdapter.setActionInterfacesClickLevel(new ActionInterfacesClickLevel() {
            @Override
            public void onSelectedItem(int level) {
                Intent i = new Intent(LevelCategoryActivity.this, PlayGameActivity.class);
                i.putExtra("idCat", idCat);
                i.putExtra("level", level);
                // score and topLevel are final locals captured by the listener, so a tap sends the
                // values from the latest resume.
                i.putExtra("score", score);
                i.putExtra("topLevel", topLevel);
                startActivity(i);
            }
        });
        recycler.setAdapter(levelCategoryAdapter);
    }
}
