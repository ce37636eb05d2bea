/*
 * Fills one level tile with its colour image, its 1-based number, and an open or closed lock that
 * depends on whether its position is within the unlocked range. Taps are forwarded only for
 * unlocked tiles.
 */
package com.bririnex.crossword.ui.adapter.levelCategory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnex.crossword.ActionInterfacesClickLevel;
import com.bririnex.crossword.R;

import java.util.ArrayList;

public class LevelCategoryViewHolder extends RecyclerView.ViewHolder {

    ImageView frameLevel, lock;
    TextView numLevel;
    int num = 1;

    public LevelCategoryViewHolder(View itemView) {
        super(itemView);
        frameLevel = itemView.findViewById(R.id.frameLevel);
        lock = itemView.findViewById(R.id.lock);
        numLevel = itemView.findViewById(R.id.numLevel);
    }

    public void setData(final ArrayList<Integer> colorLeveList, final int position, final Context context, final int level, final ActionInterfacesClickLevel actionInterfacesClickLevel) {

        frameLevel.setImageResource(colorLeveList.get(position));
        numLevel.setText((position + 1) + "");

        // Both icons are set explicitly because holders are reused across positions, and a reused
        // tile must not keep another tile's lock state.
        if (position <= level) {
            Log.e("setData: ", "" + level);
            lock.setImageResource(R.drawable.lock_open);
        } else {
            lock.setImageResource(R.drawable.lock);
        }


        frameLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position <= level) {
                    // The number sent is parsed back from the label, so it is position + 1, for
                    // example 1 for the first tile.
                    actionInterfacesClickLevel.onSelectedItem(Integer.parseInt(numLevel.getText().toString()));
                }

            }
        });

        Log.e("setData: ", "" + colorLeveList.get(position));
    }
}
