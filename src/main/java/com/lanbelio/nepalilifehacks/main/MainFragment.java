/*
 * Lists the description of each LifeHacks item found under "hacks" in the fragment's arguments,
 * opens DetailActivity with the tapped item plus the arguments' "image" string, and asks the host
 * activity to hide or show its floating button as the list scrolls down or up. Rows are built from
 * hacks in the same order, so a clicked position indexes straight into hacks. The host activity
 * must implement FabShowHide, because onScroll casts to it.
 */
package com.lanbelio.nepalilifehacks.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanbelio.nepalilifehacks.utils.LifeHacks;

import java.util.ArrayList;

public class MainFragment extends ListFragment implements AbsListView.OnScrollListener {
    ArrayList<LifeHacks> hacks;
    private int lastFirstVisible;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hacks = getArguments().getParcelableArrayList("hacks");
        ArrayList<String> descs = new ArrayList<>();
        // A missing "hacks" list leaves the adapter empty, so no row exists that could reach
        // hacks.get in onListItemClick.
        if (hacks != null)
            for (LifeHacks lifeHacks : hacks)
                descs.add(lifeHacks.getDesc());
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, descs));
        getListView().setOnScrollListener(this);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("life-hack", hacks.get(position));
        intent.putExtra("image", getArguments().getString("image"));
        startActivity(intent);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Compares the new first visible row with the last one seen (0 at start): moving from row
        // 2 to 5 hides the button, from 5 to 3 shows it, and an unchanged row, as in a scroll
        // inside one row, does neither.
        if (firstVisibleItem > lastFirstVisible)
            ((FabShowHide) getActivity()).hideFab();
        else if (firstVisibleItem < lastFirstVisible)
            ((FabShowHide) getActivity()).showFab();
        lastFirstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
