/*
 * Feeds a square crossword grid of total × total cells to a RecyclerView laid out by a
 * GridLayoutManager. Each bind defers its work to a Handler. There, the cell's span index and its
 * adapter position divided by total pick the letter from cross. The holder then receives that
 * letter, the shared position lists, the hint flag and the three listeners that were supplied
 * through the setters.
 */
package com.bririnex.crossword.ui.adapter.word;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnex.crossword.ActionInterfacesClickFalse;
import com.bririnex.crossword.ActionInterfacesItem;
import com.bririnex.crossword.ActionInterfacesItemCell;
import com.bririnex.crossword.Checkposition;
import com.bririnex.crossword.PositionChar;
import com.bririnex.crossword.R;

import java.util.ArrayList;

public class WordAdapter extends RecyclerView.Adapter<WordViewHolder> {
    /**
     * The letter grid. The first index comes from the span index and the second from
     * adapterPosition / total, so both dimensions must cover those values or the deferred bind
     * throws.
     */
    String[][] cross;
    /**
     * Side length of the grid. The item count is its square and a position's second index is
     * position / total. With zero there are no items, so that division is never reached.
     */
    int total;
    String word;
    ArrayList<String> arrayList;
    ActionInterfacesItem actionInterfacesItem;
    ActionInterfacesItemCell actionInterfacesItemCell;
    ActionInterfacesClickFalse actionInterfacesClickFalse;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the adapter.
     */
    Handler uihandler = new Handler();

    Context context;

    /**
     * Both lists are shared by reference with every bound holder. The holder reads entry 0 of this
     * one when hints are on, and scans all of listCheckposition for colouring and clicks.
     */
    ArrayList<PositionChar> listPositionChars;
    ArrayList<Checkposition> listCheckposition;
    /**
     * When true, a bind whose cell matches the first PositionChar reports that cell through
     * actionInterfacesItemCell.
     */
    boolean isClickHint;
    public WordAdapter(Activity activity ,String[][] cross, int total, ArrayList<PositionChar> listPositionChars, ArrayList<Checkposition> listCheckposition,boolean isClickHint) {
        this.context = activity;
        this.cross = cross;
        this.total = total;
        this.listPositionChars = listPositionChars;
        this.listCheckposition = listCheckposition;
        this.isClickHint = isClickHint;
    }

    public boolean isClickHint() {
        return isClickHint;
    }

    public void setClickHint(boolean clickHint) {
        isClickHint = clickHint;
    }

    public String[][] getCross() {
        return cross;
    }

    /**
     * These setters only swap the field. Cells already on screen keep their old content until
     * RecyclerView binds them again.
     */
    public void setCross(String[][] cross) {
        this.cross = cross;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ActionInterfacesItemCell getActionInterfacesItemCell() {
        return actionInterfacesItemCell;
    }

    /**
     * Must be set before cells are tapped or bound with the hint on, since the holder calls it
     * without a null check.
     */
    public void setActionInterfacesItemCell(ActionInterfacesItemCell actionInterfacesItemCell) {
        this.actionInterfacesItemCell = actionInterfacesItemCell;
    }

    public ActionInterfacesClickFalse getActionInterfacesClickFalse() {
        return actionInterfacesClickFalse;
    }

    public void setActionInterfacesClickFalse(ActionInterfacesClickFalse actionInterfacesClickFalse) {
        this.actionInterfacesClickFalse = actionInterfacesClickFalse;
    }

    public ActionInterfacesItem getActionInterfacesItem() {
        return actionInterfacesItem;
    }

    public void setActionInterfacesItem(ActionInterfacesItem actionInterfacesItem) {
        this.actionInterfacesItem = actionInterfacesItem;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new WordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        Log.e("total: ", "" + total);
        Log.e("crosscross: ", cross.length + "");
        final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        Log.e("isClickHint: ", isClickHint + "");
        // The span index is read after the current layout pass has assigned it.
        uihandler.post(new Runnable() {
            @Override
            public void run() {
                int spanIndex = lp.getSpanIndex();
                Log.e("/s/s: ", spanIndex + "//" + holder.getAdapterPosition() / total);
                // Example: with total 5, adapter position 12 gives 12 / 5 = 2, used both as the
                // second index into cross and as the colm argument. The position given to
                // onBindViewHolder is passed separately as pos.
                holder.setData(cross[spanIndex][holder.getAdapterPosition() / total], spanIndex, holder.getAdapterPosition() / total, actionInterfacesItem, listPositionChars, position, actionInterfacesClickFalse, actionInterfacesItemCell, listCheckposition,isClickHint);


            }
        });

    }

    @Override
    public int getItemCount() {
        // One item per cell of the square grid; for example, total 5 gives 25 items.
        return total * total;
    }
}
