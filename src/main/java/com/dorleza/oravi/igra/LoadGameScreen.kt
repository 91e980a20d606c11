package com.dorleza.oravi.igra

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.aviatorpredictor.predictoraviator.R

// The loading screen shown instead of the web page; the game itself is not part of this code.
class LoadGameScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows only the loading layout. This screen has no logic of its own.
        setContentView(R.layout.activity_load_game)
    }
}
