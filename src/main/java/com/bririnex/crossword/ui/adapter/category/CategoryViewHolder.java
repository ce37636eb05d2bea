/*
 * Binds one category row: its title, its background image and its saved score if one exists. Taps
 * on the row's background are reported to the given listener along with the category id.
 */
package com.bririnex.crossword.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.bririnex.crossword.ActionInterfacesClickCat;
import com.bririnex.crossword.Category;
import com.bririnex.crossword.R;
import com.bririnex.crossword.Save;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    TextView title, scoreLevel;
    RelativeLayout bk;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        scoreLevel = itemView.findViewById(R.id.scoreLevel);
        bk = itemView.findViewById(R.id.bk);
    }

    public void setData(final Category category, final ActionInterfacesClickCat actionInterfacesClickCat) {
        // Saved progress is stored in Hawk under the category id as a string, for example the key
        // "3" for id 3. The else branch hides the score so that a recycled row does not keep a
        // previous category's score.
        if (Hawk.contains(category.getIdCat() + "")) {
            Save save = Hawk.get(category.getIdCat() + "");
            scoreLevel.setText(save.getScore() + "");
            scoreLevel.setVisibility(View.VISIBLE);
        } else {
            scoreLevel.setVisibility(View.GONE);
        }
        title.setText(category.getTitleCat());
        bk.setBackgroundResource(category.getImgCat());

        bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionInterfacesClickCat.onSelectedItem(category.getIdCat());
            }
        });
    }
}
