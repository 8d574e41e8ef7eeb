/*
 * Shows the about layout and does nothing more; nothing is read from the starting intent.
 */
package com.dorvatec.vratkatha;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The about and contact screen that the start page's Contact opens. */
public class About extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
