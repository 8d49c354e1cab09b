/*
 * Shows the screen reporting that the language change failed, loading its layout and looking up
 * the text view it contains.
 */
package com.lanvonor.languagesphone;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChangingLanguageFailed extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing_language_failed);

        TextView textView = findViewById(R.id.textView);

    }

}
