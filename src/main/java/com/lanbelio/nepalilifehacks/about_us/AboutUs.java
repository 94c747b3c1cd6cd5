/*
 * Shows the static about_us layout as a plain screen; onCreate does nothing beyond setting that
 * layout.
 */
package com.lanbelio.nepalilifehacks.about_us;

import android.app.Activity;
import android.os.Bundle;

import com.lanbelio.nepalilifehacks.R;

public class AboutUs extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
    }
}
