/*
 * Shows an email field and a message field. The send button posts both as the form parameters
 * "email" and "message" through UserRepository.contact. On success a thanks toast is shown; on
 * failure the toast shows the failure object's text, or the send_failed string when that object is
 * null.
 */
package com.bririnex.crossword.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bririnex.crossword.R;
import com.bririnex.crossword.requests.UserRepository;
import com.bririnex.crossword.requests.base.SimpleUiAfterResponse;
import com.loopj.android.http.RequestParams;

/**
 * Settings: the contact form, sent to the game's server.
 */
public class SettingsActivity extends BaseActivity {
    EditText email, message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        email = findViewById(R.id.email);
        message = findViewById(R.id.message);

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read when the button is tapped, so the text current at that
                // moment is sent; empty fields go as empty strings.
                RequestParams params = new RequestParams();
                params.put("email", email.getText().toString());
                params.put("message", message.getText().toString());
                // The repository gets the application context, not the activity.
                UserRepository.getInstance(getApplicationContext()).contact(params, new SimpleUiAfterResponse() {
                    @Override
                    public void OnSuccess(Object object) {
                        Toast.makeText(SettingsActivity.this, R.string.thanks, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void OnFail(Object failMessage) {
                        // OnFail may receive null, so the object's toString is used only when it
                        // is present.
                        Toast.makeText(SettingsActivity.this, failMessage != null ? failMessage.toString()
                                : getString(R.string.send_failed), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
