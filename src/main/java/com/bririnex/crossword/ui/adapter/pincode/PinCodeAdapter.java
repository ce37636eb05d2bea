/*
 * Shows one letter cell for each character of word, filled from picodePositionList: an empty entry
 * gives a blank cell, and any other entry is shown as the cell's text. The first and last cells
 * get their own backgrounds, and filled cells use different backgrounds from empty ones.
 * getTrueAnswer joins the pin list into one answer string. picodePositionList must hold at least
 * word.length() entries, since each bound position reads its own entry.
 */
package com.bririnex.crossword.ui.adapter.pincode;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnex.crossword.ActionInterfacesCheckTrue;
import com.bririnex.crossword.R;

import java.util.ArrayList;

public class PinCodeAdapter extends RecyclerView.Adapter<PinCodeViewHolder> {
    ArrayList<String> pin;
    Context context;
    int positionChar;
    String word;
    ArrayList<String> picodePositionList;
    ActionInterfacesCheckTrue actionInterfacesCheckTrue;

    public ActionInterfacesCheckTrue getActionInterfacesCheckTrue() {
        return actionInterfacesCheckTrue;
    }

    public void setActionInterfacesCheckTrue(ActionInterfacesCheckTrue actionInterfacesCheckTrue) {
        this.actionInterfacesCheckTrue = actionInterfacesCheckTrue;
    }

    public int getPositionChar() {
        return positionChar;
    }

    public void setPositionChar(int positionChar) {
        this.positionChar = positionChar;
    }

    public String getWord() {
        return word;
    }

    /**
     * The item count follows word.length(), so after the word changes, the adapter must be
     * notified before the list redraws at the new length.
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Concatenates pin in list order, for example c, a, t gives cat; an empty list gives an empty
     * string.
     */
    public String getTrueAnswer() {
        String trueAnswer = "";
        for (int i = 0; i < pin.size(); i++) {
            trueAnswer = trueAnswer + pin.get(i);
        }
        return trueAnswer;
    }

    public PinCodeAdapter(Activity context, ArrayList<String> pin, String word, int positionChar, ArrayList<String> picodePositionList) {
        this.context = context;
        this.pin = pin;
        this.positionChar = positionChar;
        this.word = word;
        this.picodePositionList = picodePositionList;

    }


    @NonNull
    @Override
    public PinCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pincode_item, parent, false);
        return new PinCodeViewHolder(v);
    }

    /**
     * For a three-letter word, position 0 gets the first-cell background, position 2 the last-cell
     * one, and position 1 the plain colour, with empty and filled cells using different resources.
     */
    @Override
    public void onBindViewHolder(@NonNull PinCodeViewHolder holder, int position) {
        if (picodePositionList.get(position).isEmpty() || picodePositionList.get(position).equalsIgnoreCase("")) {
            // Position 0 is tested before the last position, so a one-letter word gets the
            // first-cell background.
            if (position == 0) holder.pincode.setBackgroundResource(R.drawable.right_not);
            else if (word.length() - 1 == position)
                holder.pincode.setBackgroundResource(R.drawable.left_not);
            else holder.pincode.setBackgroundResource(R.color.color7);

            // The text is cleared because a recycled holder may still show a letter from another
            // position.
            holder.pincode.setText("");
        } else {
            holder.pincode.setText(picodePositionList.get(position));
            if (position == 0) holder.pincode.setBackgroundResource(R.drawable.right);
            else if (word.length() - 1 == position)
                holder.pincode.setBackgroundResource(R.drawable.left_yes);
            else holder.pincode.setBackgroundResource(R.color.color5);
        }

    }

    @Override
    public int getItemCount() {
        return word.length();
    }
}
