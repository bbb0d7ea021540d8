/*
 * Offers two buttons that each open another screen: woman starts the Woman activity and men starts
 * OneActivity. This activity is not finished, so Back returns here from either one.
 */
package com.velmetro.frntcreatorskins

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class womanormen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_womanormen)
        val woman = findViewById<Button>(R.id.woman)
        val men=findViewById<Button>(R.id.men)
        woman.setOnClickListener {
            Intent(this,Woman::class.java).also {
                startActivity(it)
            }
        }
        men.setOnClickListener {
            Intent(this,OneActivity::class.java).also {
                startActivity(it)
            }
        }
    }
}
