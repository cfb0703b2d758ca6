/*
 * Displays the static help screen from the activity_help layout, with no logic beyond setting that
 * content view.
 */
package com.garterix.ucpubg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garterix.ucpubg.gameboy_x.R;

public class HelpActivity extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }



}
