/*
 * Binds each Category of the given list to a row inflated from item_category.
 * CategoryViewHolder.setData fills the row, and every row gets the same click callback. The
 * adapter keeps the caller's list, not a copy, so its item count follows that list's size.
 */
package com.bririnex.crossword.ui.adapter.category;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnex.crossword.ActionInterfacesClickCat;
import com.bririnex.crossword.Category;
import com.bririnex.crossword.R;

import java.util.ArrayList;

/**
 * The list of categories, each with its stored score.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    ArrayList<Category> listCategory;
    ActionInterfacesClickCat actionInterfacesClickCat;

    public CategoryAdapter(ArrayList<Category> listCategory, ActionInterfacesClickCat actionInterfacesClickCat) {
        this.listCategory = listCategory;
        this.actionInterfacesClickCat = actionInterfacesClickCat;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // The holder gets the category and the callback on every bind, so a recycled row shows the
        // data for its new position.
        holder.setData(listCategory.get(position), actionInterfacesClickCat);
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }
}
