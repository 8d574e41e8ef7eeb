/*
 * Shows a disclaimer with clickable links and lets the user either leave or accept. Ticking the
 * checkbox enables the accept control. Accepting saves "inst" = true in the default shared
 * preferences, then opens Start_Page and finishes this screen. Cancelling only finishes it.
 */
package com.dorvatec.vratkatha;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DisclaimActivity extends AppCompatActivity {

    public Context context;
    public TextView messageView;
    public TextView cancelButton;
    public TextView allowButton;
    public CheckBox termsCheckBox;
    public SharedPreferences preferences;

    public void openStartPage() {
        Intent intent = new Intent(getApplicationContext(), Start_Page.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the disclaimer, so pressing back does not return to it.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        setContentView(R.layout.disclaimer);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        cancelButton = findViewById(R.id.tv_cancel);
        allowButton = findViewById(R.id.tv_allow);
        messageView = findViewById(R.id.textmsg);
        termsCheckBox = findViewById(R.id.checkterm);
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Accept stays usable only while the box is ticked; unticking it disables accept
                // again.
                if (isChecked) {
                    allowButton.setEnabled(true);
                } else {
                    allowButton.setEnabled(false);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply() writes asynchronously, so Start_Page is opened without waiting for the
                // save to reach disk.
                preferences.edit().putBoolean("inst", true).apply();
                openStartPage();
            }
        });
        // This is needed for the link spans in the message to respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
