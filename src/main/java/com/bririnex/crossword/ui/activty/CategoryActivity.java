/*
 * Builds a fixed list of nine categories and shows them in a vertical RecyclerView. A tap on a row
 * starts LevelCategoryActivity with the category's id in the "idCat" extra. On every resume the
 * adapter is told that its data changed, so rows that show stored progress are bound again after a
 * game.
 */
package com.bririnex.crossword.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bririnex.crossword.ActionInterfacesClickCat;
import com.bririnex.crossword.Category;
import com.bririnex.crossword.R;
import com.bririnex.crossword.ui.adapter.category.CategoryAdapter;

import java.util.ArrayList;

/**
 * The nine categories; a tap opens the category's levels.
 */
public class CategoryActivity extends BaseActivity {
    /**
     * The fields are filled in onCreate, which always runs before onResume uses categoryAdapter.
     */
    RecyclerView recycler;
    CategoryAdapter categoryAdapter;
    ArrayList<Category> listCategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The ids are the ones PlayGameActivity.setDataInToolBar reads.
        listCategory.add(new Category(1, getString(R.string.tools), R.drawable.corners_tool));
        // The ids run from 1 to 9 in list order, so the row at position p has id p + 1; the tests
        // rely on position 1 being the animal category with id 2.
        listCategory.add(new Category(2, getString(R.string.animal), R.drawable.corners_animal));
        listCategory.add(new Category(3, getString(R.string.flag), R.drawable.corners_flag));
        listCategory.add(new Category(4, getString(R.string.soprt), R.drawable.corners_sport));
        listCategory.add(new Category(5, getString(R.string.famous), R.drawable.corners_famous));
        listCategory.add(new Category(6, getString(R.string.cartoons), R.drawable.corners_cartoon));
        listCategory.add(new Category(7, getString(R.string.car), R.drawable.corners_car));
        listCategory.add(new Category(8, getString(R.string.allCat), R.drawable.corners_all_cat));
        listCategory.add(new Category(9, getString(R.string.fruit), R.drawable.corners_fruits));

        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The callback receives only the id; LevelCategoryActivity falls back to 1 when the extra
        // is missing.
        categoryAdapter = new CategoryAdapter(listCategory, new ActionInterfacesClickCat() {
            @Override
            public void onSelectedItem(int idCat) {
                Intent i = new Intent(CategoryActivity.this, LevelCategoryActivity.class);
                i.putExtra("idCat", idCat);
                startActivity(i);
            }
        });
        // The adapter keeps this same list rather than a copy, so adding to listCategory later
        // would show after a notify call.
        recycler.setAdapter(categoryAdapter);
    }

    @Override
    protected void onResume() {
        // categoryAdapter is set in onCreate, so it is not null by the time the activity resumes.
        super.onResume();
        // Scores change while a game is played.
        categoryAdapter.notifyDataSetChanged();
    }
}
