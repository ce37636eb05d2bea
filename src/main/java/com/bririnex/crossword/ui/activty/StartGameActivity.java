/*
 * Start screen that opens the category list or the settings screen. When it is launched with the
 * boolean extra isTopNewSCORE set to true, it also shows a popup with the stored score. viewId
 * must run before the listeners are attached, because it is what looks up the startGame and
 * settings views.
 */
package com.bririnex.crossword.ui.activty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;
import com.bririnex.crossword.R;

public class StartGameActivity extends BaseActivity {

    TextView startGame, settings, myScore;
    LinearLayout framePoint;
    MaterialDialog dialog;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        viewId();


        startGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StartGameActivity.this, CategoryActivity.class);
                startActivity(i);
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StartGameActivity.this, SettingsActivity.class);
                startActivity(i);
            }
        });
        // The extra defaults to false, so a plain launch shows no popup.
        if (getIntent().getBooleanExtra("isTopNewSCORE", false)) {
            showNotePopup();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void viewId() {
        startGame = findViewById(R.id.startGame);
        settings = findViewById(R.id.settings);

    }


    /**
     * The dialog is built and shown first, because its custom view and that view's children can
     * only be fetched from a built dialog. The score is read from Hawk under the key myScore and
     * concatenated with an empty string, so a value of any stored type can be shown.
     */
    public void showNotePopup() {
        dialog = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.md_divider_black)
                .customView(R.layout.pop_top, false)
                .show();
        View view = dialog.getCustomView();


        TextView txScoreInPop = view.findViewById(R.id.txScoreInPop);
        TextView hide = view.findViewById(R.id.hide);

        txScoreInPop.setText("" + Hawk.get("myScore"));

        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show. Touching outside the
        // dialog does not close it, which leaves the hide view as the on-screen way to dismiss it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

    }

}
