/*
 * Builds the tabbed home screen from the whole Firebase Realtime Database tree. A value listener
 * on the root reads the "hack" node into a map from category key to a list of LifeHacks, and the
 * "others" node into a list of Others. It then installs a pager adapter with one page per Others
 * entry and wires up the tab layout, whose header images come from that same list. The listener
 * stays registered until onDestroy, so every database change rebuilds the map, the list and the
 * adapter. The floating button opens About Us, and fragments can show or hide it through
 * FabShowHide.
 */
package com.lanbelio.nepalilifehacks.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;
import cn.hugeterry.coordinatortablayout.listener.LoadHeaderImagesListener;

import com.lanbelio.nepalilifehacks.R;
import com.lanbelio.nepalilifehacks.about_us.AboutUs;
import com.lanbelio.nepalilifehacks.utils.FullScreenAd;
import com.lanbelio.nepalilifehacks.utils.LifeHacks;
import com.lanbelio.nepalilifehacks.utils.Others;
import com.lanbelio.nepalilifehacks.utils.ZoomOutPageTransformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements FabShowHide {
    @BindView(R.id.main_content)
    CoordinatorTabLayout coordinatorTabLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.swipeRefreshLayout)
    ProgressBar progressBar;

    /**
     * Maps each category key to its hacks and is rebuilt on every data change; ViewPagerAdapter
     * looks up each page's list here by its Others key.
     */
    HashMap<String, ArrayList<LifeHacks>> hashMap;
    FirebaseDatabase database;
    DatabaseReference ref;
    ValueEventListener listener;
    ArrayList<LifeHacks> lifeHacksList;
    ArrayList<Others> othersList;
    private int[] mColorArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        mColorArray = new int[]{android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light};
        // The listener is attached to the database root, so each snapshot holds the whole tree.
        // Firebase delivers the current value once, then again after every change, until the
        // listener is removed in onDestroy.
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Timber.d("onDataChange: " + dataSnapshot.getValue());
                hashMap = new HashMap<>();
                othersList = new ArrayList<>();
                // Each child of "hack" is a category whose own children are LifeHacks. A fresh
                // list per category keeps the map's lists separate: for example, a "food" child
                // with two items and a "health" child with three give two map entries, of sizes 2
                // and 3.
                DataSnapshot hacksChild = dataSnapshot.child("hack");
                for (DataSnapshot child : hacksChild.getChildren()) {
                    lifeHacksList = new ArrayList<>();
                    for (DataSnapshot childHacks : child.getChildren()) {
                        LifeHacks lifeHacks = childHacks.getValue(LifeHacks.class);
                        lifeHacksList.add(lifeHacks);
                        Timber.d("first item %s", lifeHacksList.get(0).getDesc());
                    }

                    Timber.d("child ko name %s", child.getKey());
                    hashMap.put(child.getKey(), lifeHacksList);
                    Timber.d("size of hashmap %s", hashMap.size());
                }
                // The order of the "others" children sets the order of pages and tabs, and each
                // entry's key selects its page's list from hashMap.
                DataSnapshot othersChild = dataSnapshot.child("others");
                for (DataSnapshot child : othersChild.getChildren()) {
                    Others others = child.getValue(Others.class);
                    othersList.add(others);
                }
                Timber.d("size of hashmap %s", hashMap.size());
                Timber.d("size of others %s", othersList.size());

                    try {
                        progressBar.setVisibility(View.GONE);
                        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        // Pages are counted from othersList, not hashMap, so an Others entry whose
                        // key has no category under "hack" still gets a page, with a null hack
                        // list in its arguments.
                        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), hashMap, othersList));
                        coordinatorTabLayout.setTitle("")
                                .setLoadHeaderImagesListener(new LoadHeaderImagesListener() {
                                    @Override
                                    public void loadHeaderImages(ImageView imageView, TabLayout.Tab tab) {
                                        // The tab position indexes othersList in the same order
                                        // the adapter uses for pages, so each tab's header shows
                                        // its own category image.
                                        Picasso.with(MainActivity.this).load(othersList.get(tab.getPosition()).getImg()).into(imageView);
                                    }
                                });
                        coordinatorTabLayout.setupWithViewPager(viewPager);
                        coordinatorTabLayout.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });


        // Builds a banner ad request that marks one registered test device, then loads it into the
        // ad view.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7BFE3AA5D9DD0761C04EB7BA889D2613")
                .build();
        adView.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        // Detaches the root listener so that database updates stop reaching the views of a
        // destroyed activity.
        ref.removeEventListener(listener);
        super.onDestroy();
    }

    @Override
    public void showFab() {
        fab.show();
    }

    @Override
    public void hideFab() {
        if (fab.isShown())
            fab.hide();
    }


    @OnClick(R.id.fab)
    public void onFabClick() {
        // Starts the interstitial request with the ad unit from resources, then opens About Us
        // right away without waiting for the ad.
        FullScreenAd fullScreenAd = new FullScreenAd(this);
        fullScreenAd.requestNewInterstitial(getResources().getString(R.string.full_ad_unit_id));
        callAboutUs();
    }

    public void callAboutUs() {
        Intent intent = new Intent(this, AboutUs.class);
        startActivity(intent);
    }


    /**
     * Creates a new MainFragment for each position, with a "hacks" list and an "image" URL in its
     * arguments, both taken from othersList at that position. Because the adapter keeps the
     * collections it was built with, new data only shows up through a new adapter.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        HashMap<String, ArrayList<LifeHacks>> hashMap;
        ArrayList<Others> othersList;

        public ViewPagerAdapter(FragmentManager supportFragmentManager, HashMap<String, ArrayList<LifeHacks>> hashMap, ArrayList<Others> othersList) {
            super(supportFragmentManager);
            this.hashMap = hashMap;
            this.othersList = othersList;
        }

        @Override
        public int getCount() {
            return othersList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mainFragment = new MainFragment();
            Bundle basket = new Bundle();
            // For example, if othersList.get(1) has the key "health", page 1 receives
            // hashMap.get("health").
            basket.putParcelableArrayList("hacks", hashMap.get(othersList.get(position).getKey()));
            basket.putString("image", othersList.get(position).getImg());
            mainFragment.setArguments(basket);
            return mainFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return othersList.get(position).getName();
        }
    }
}
