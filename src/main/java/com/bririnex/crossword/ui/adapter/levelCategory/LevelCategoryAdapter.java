/*
 * Shows a fixed list of ten level tiles for a category, each drawn from the matching entry of
 * colorLeveList. It passes the unlock limit and the click listener down to each view holder. The
 * listener is set with setActionInterfacesClickLevel and read at bind time, so it must be set
 * before the list binds its rows.
 */
package com.bririnex.crossword.ui.adapter.levelCategory;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnex.crossword.ActionInterfacesClickLevel;
import com.bririnex.crossword.R;

import java.util.ArrayList;

public class LevelCategoryAdapter extends RecyclerView.Adapter<LevelCategoryViewHolder> {

    Context context;
    ArrayList<Integer> colorLeveList;
    int level = 0;
    ActionInterfacesClickLevel actionInterfacesClickLevel;

    public ActionInterfacesClickLevel getActionInterfacesClickLevel() {
        return actionInterfacesClickLevel;
    }

    public void setActionInterfacesClickLevel(ActionInterfacesClickLevel actionInterfacesClickLevel) {
        this.actionInterfacesClickLevel = actionInterfacesClickLevel;
    }

    public LevelCategoryAdapter(Activity activity, ArrayList<Integer> colorLeveList, int level) {
        this.context = activity;
        this.colorLeveList = colorLeveList;
        this.level = level;
    }


    @NonNull
    @Override
    public LevelCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.level_category, parent, false);
        return new LevelCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelCategoryViewHolder holder, int position) {
        Log.e("idCatidCat: ", "" + level);
        // level - 1 becomes the highest unlocked position: with level 3, positions 0 to 2 (levels
        // 1 to 3) are open, and with level 0 none are.
        holder.setData(colorLeveList, position, context, level - 1, actionInterfacesClickLevel);
    }

    @Override
    public int getItemCount() {
        // Always ten tiles, so colorLeveList needs at least ten entries, since the view holder
        // reads the entry at each position.
        return 10;
    }
}
