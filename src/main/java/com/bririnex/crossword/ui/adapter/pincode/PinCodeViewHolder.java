/*
 * Holds the single text view in which one letter cell of the answer row is drawn.
 */
package com.bririnex.crossword.ui.adapter.pincode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bririnex.crossword.R;

public class PinCodeViewHolder extends RecyclerView.ViewHolder {
    TextView pincode;


    public PinCodeViewHolder(View itemView) {
        super(itemView);
        pincode = itemView.findViewById(R.id.pincode);
    }
}
