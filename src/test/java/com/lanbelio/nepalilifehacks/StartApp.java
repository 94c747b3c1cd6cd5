/*
 * Renders MainActivity under Robolectric with native graphics on a 360x640 dp xhdpi screen, prints
 * each tab title, and writes a PNG of the whole window to target/screenshot.png. settle is shared
 * with JobsTest to let background image loads finish before views are checked.
 */
package com.lanbelio.nepalilifehacks;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.lanbelio.nepalilifehacks.main.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** Picasso delivers 200 ms after its thread: runs the main looper meanwhile. */
    static void settle() throws InterruptedException {
        // Ten rounds of a 30 ms real sleep followed by 300 ms of looper time, about 300 ms real
        // and 3 s simulated in total; the sleep gives the background thread real time to work, and
        // idleFor advances the paused main looper's clock and runs whatever it has posted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        TabLayout tabs = ((CoordinatorTabLayout) activity.findViewById(R.id.main_content)).getTabLayout();
        for (int i = 0; i < tabs.getTabCount(); i++)
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws for a zero width or
        // height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
    }
}
