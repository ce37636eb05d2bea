/*
 * Shows one crossword cell and decides its colours and tap behaviour. setData first resets the
 * reused TextView to the default look and, when the hint is on, reports the hint cell. It then
 * colours the cell from the first listCheckposition entry at its coordinates. Finally it installs
 * a click listener that reports, through actionInterfacesItemCell, only cells absent from that
 * list.
 */
package com.bririnex.crossword.ui.adapter.word;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bririnex.crossword.ActionInterfacesClickFalse;
import com.bririnex.crossword.ActionInterfacesItem;
import com.bririnex.crossword.ActionInterfacesItemCell;
import com.bririnex.crossword.Checkposition;
import com.bririnex.crossword.PositionChar;
import com.bririnex.crossword.R;

import java.util.ArrayList;

public class WordViewHolder extends RecyclerView.ViewHolder {
    /**
     * TextView with id word inside the inflated item layout.
     */
    TextView cell;

    public WordViewHolder(View v) {
        super(v);
        cell = v.findViewById(R.id.word);
    }

    public void setData(final String cross, final int spanIndex, final int colm, final ActionInterfacesItem actionInterfacesItem, ArrayList<PositionChar> PositionCharList, final int pos, ActionInterfacesClickFalse actionInterfacesClickFalse, final ActionInterfacesItemCell actionInterfacesItemCell, final ArrayList<Checkposition> listCheckposition,boolean isClickHint) {

        // Every appearance property is reset first, because a reused holder still carries the text
        // and colours of the cell it showed before.
        cell.setBackgroundResource(R.color.color7);
        cell.setText(cross + "");
        cell.setTag("0");
        cell.setTextColor(Color.parseColor("#4e4e4e"));
        if (isClickHint) {
            // Reads entry 0 unconditionally, so PositionCharList must be non-empty whenever
            // isClickHint is true. PositionChar's getColm is compared with spanIndex and its
            // getRow with colm, the reverse of the Checkposition checks below.
            if ((PositionCharList.get(0).getColm() == spanIndex && PositionCharList.get(0).getRow() == colm)) {
                actionInterfacesItemCell.onSelectedCell(cross, spanIndex, colm, pos);

            }
        }
        // 1: cell of a found word, 0: checked cell not yet found, otherwise a plain cell
        int state = -1;
        // The first entry at this cell's coordinates decides the state and stops the loop, so
        // later duplicates are ignored. Entries elsewhere set 2 and an empty list leaves -1; both
        // give the plain look.
        for (int i = 0; i < listCheckposition.size(); i++) {

            if (spanIndex == listCheckposition.get(i).getRow() && colm == listCheckposition.get(i).getColm() && listCheckposition.get(i).isFounded()) {
                state=1;
                Log.e("a: ", spanIndex + "//" + colm + "//" + listCheckposition.get(i).isFounded());
                Log.e("listCheckposition ", listCheckposition.size() + "");
                break;
            }
            if (spanIndex == listCheckposition.get(i).getRow() && colm == listCheckposition.get(i).getColm() && !listCheckposition.get(i).isFounded()) {
                state=0;
                break;
            }else {

                state=2;
            }

        }

        if (state==1) {
            cell.setBackgroundResource(R.color.color5);
            cell.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (state==0) {
            cell.setBackgroundResource(R.color.color2);
            cell.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
             cell.setBackgroundResource(R.color.color7);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick:11 ", spanIndex + "//" + colm);
                Log.e("pospos: ", pos + "");
                boolean bol = false;
                // bol ends true only when some entry matches, since the break stops the loop
                // before a later miss can reset it.
                for (int i = 0; i < listCheckposition.size(); i++) {

                    if (spanIndex == listCheckposition.get(i).getRow() && colm == listCheckposition.get(i).getColm()) {
                        bol = true;
                        break;
                    } else {
                        bol = false;

                    }

                }

                // Taps on any checked cell, found or not, are ignored. With an empty list, every
                // tapped cell reports its selection.
                if (!bol) {
                    actionInterfacesItemCell.onSelectedCell(cross, spanIndex, colm, pos);

                }

            }
        });


    }
}
