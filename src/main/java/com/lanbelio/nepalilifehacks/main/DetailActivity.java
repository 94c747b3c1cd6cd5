/*
 * Shows one hack in full. It reads a LifeHacks parcel under "life-hack" and an image URL under
 * "image" from the launching intent, puts the hack's description into the text view, and has
 * Picasso load the image into the backdrop.
 */
package com.lanbelio.nepalilifehacks.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbelio.nepalilifehacks.R;
import com.lanbelio.nepalilifehacks.utils.LifeHacks;
import com.squareup.picasso.Picasso;

public class DetailActivity extends Activity {
    @BindView(R.id.main_backdrop)
    ImageView imageView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        LifeHacks lifeHacks = getIntent().getParcelableExtra("life-hack");
        String image=getIntent().getStringExtra("image");
        tvDesc.setText(lifeHacks.getDesc());
        Picasso.with(this).load(image).into(imageView);
    }
}
