// Stand-in for the CoordinatorTabLayout library (not served): loads a selected tab's header image.
package cn.hugeterry.coordinatortablayout.listener;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

public interface LoadHeaderImagesListener {
    void loadHeaderImages(ImageView imageView, TabLayout.Tab tab);
}
