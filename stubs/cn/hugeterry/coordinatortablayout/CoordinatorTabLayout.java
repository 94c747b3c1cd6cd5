// Stand-in for the CoordinatorTabLayout library (not served): an app bar of a header image, a toolbar and tabs
// above the layout's children.
package cn.hugeterry.coordinatortablayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.hugeterry.coordinatortablayout.listener.LoadHeaderImagesListener;

public class CoordinatorTabLayout extends CoordinatorLayout {
    private final ImageView header;
    private final Toolbar toolbar;
    private final TabLayout tabLayout;
    private LoadHeaderImagesListener listener;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppBarLayout appBar = new AppBarLayout(context);
        header = new ImageView(context);
        appBar.addView(header, -1, (int) (160 * getResources().getDisplayMetrics().density));
        appBar.addView(toolbar = new Toolbar(context));
        appBar.addView(tabLayout = new TabLayout(context));
        addView(appBar, new LayoutParams(-1, -2));
    }

    public CoordinatorTabLayout setTitle(String title) {
        toolbar.setTitle(title);
        return this;
    }

    public CoordinatorTabLayout setLoadHeaderImagesListener(LoadHeaderImagesListener listener) {
        this.listener = listener;
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.loadHeaderImages(header, tabLayout.getTabAt(position));
            }
        });
        if (tabLayout.getTabCount() > 0)
            listener.loadHeaderImages(header, tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
