/*
 * Main menu: each of its three buttons starts one other screen with an explicit intent, and finish
 * is never called, so Back returns here.
 */
package com.velmetro.frntcreatorskins

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val create = findViewById<Button>(R.id.create)
        val popular = findViewById<Button>(R.id.popular)
        val privacy = findViewById<Button>(R.id.privacy)
        create.setOnClickListener {
            // The lambda only hands the built intent to startActivity and adds no extras, so the
            // next screen gets no data from the menu.
            Intent(this,womanormen::class.java).also {
                startActivity(it)
            }
        }
        popular.setOnClickListener {
            Intent(this,PopularActivity::class.java).also {
                startActivity(it)
            }
        }
        privacy.setOnClickListener {
            Intent(this,privacidadActivity::class.java).also {
                startActivity(it)
            }
        }
    }
}
