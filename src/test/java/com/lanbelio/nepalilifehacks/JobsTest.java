/*
 * Drives the app under Robolectric: most tests start MainActivity with its database read from the
 * JSON file named by the firebase.database system property, while others exercise one class
 * directly (the page transformer, the messaging service, the CompleteHack parcel). Tests that
 * check images call StartApp.settle so that delayed image delivery reaches the views before
 * asserting. page returns the ListView of the fragment at a given index in the fragment manager's
 * list.
 */
package com.lanbelio.nepalilifehacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.widget.*;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lanbelio.nepalilifehacks.about_us.AboutUs;
import com.lanbelio.nepalilifehacks.main.*;
import com.lanbelio.nepalilifehacks.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static final String DB = "src/test/resources/db.json";

    private MainActivity start(String database) {
        // The property is read each time a database listener's read runs, so setting it before
        // startup picks the file this activity loads.
        System.setProperty("firebase.database", database);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private ListView page(MainActivity activity, int position) {
        // Casts to ListFragment, so the fragment at that index must be one, as the MainFragment
        // pages are.
        return ((ListFragment) activity.getSupportFragmentManager().getFragments().get(position)).getListView();
    }

    @Test
    public void mainScreenShowsATabPerOthersEntry() throws Exception {
        MainActivity activity = start(DB);
        CoordinatorTabLayout layout = activity.findViewById(R.id.main_content);
        TabLayout tabs = layout.getTabLayout();
        // The expected tab count, the second tab's title and the row counts below all follow from
        // the contents of db.json.
        assertEquals(2, tabs.getTabCount());
        assertEquals("None", tabs.getTabAt(1).getText());
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        // The refresh layout being gone means the data arrived and loading finished.
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals(12, page(activity, 0).getCount());
        assertEquals(0, page(activity, 1).getCount());
        // Reaches the header image as the first child of the layout's first child, matching an app
        // bar whose first added view is the header.
        ImageView header = (ImageView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        StartApp.settle();
        assertNotNull(header.getDrawable());
        // Selecting the second tab triggers a new header load, and for that tab no image is
        // expected.
        tabs.getTabAt(1).select();
        StartApp.settle();
        assertNull(header.getDrawable());
        // An activity destroyed right after create is expected to never receive its data, so its
        // refresh layout stays visible even after settling.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
        StartApp.settle();
        assertEquals(View.VISIBLE, closed.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void unreadableDatabaseKeepsTheProgressBar() {
        // A missing file makes the read fail and go to onCancelled, and the loading view is
        // expected to stay shown.
        MainActivity activity = start("missing.json");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void rowOpensDetailWithTheHackAndImage() throws Exception {
        MainActivity activity = start(DB);
        ListView list = page(activity, 0);
        // Clicks row 1, so the started intent carries hacks.get(1), whose description is expected
        // to be b.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // Only the suffix of the image string is checked.
        assertTrue(intent.getStringExtra("image").endsWith("/ic_launcher"));
        // Builds DetailActivity from that same intent, so it reads the extras MainFragment put in
        // it.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("b", ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
        StartApp.settle();
        assertNotNull(((ImageView) detail.findViewById(R.id.main_backdrop)).getDrawable());
    }

    @Test
    public void scrollingDownHidesTheFabAndUpShowsIt() throws Exception {
        MainActivity activity = start(DB);
        ListView list = page(activity, 0);
        View fab = activity.findViewById(R.id.fab);
        // Jumping to row 9 raises the first visible position above 0, which onScroll answers with
        // hideFab; going back to 0 lowers it and calls showFab.
        list.setSelection(9);
        StartApp.settle();
        assertEquals(View.GONE, fab.getVisibility());
        list.setSelection(0);
        StartApp.settle();
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void fabOpensAboutUs() {
        MainActivity activity = start(DB);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomOutShrinksAndFadesNearPagesAndHidesFarOnes() {
        View page = new View(RuntimeEnvironment.getApplication());
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        // At -0.5 the scale is clamped to 0.85, which maps to alpha 0.5; at -1.5 the page is more
        // than one position away, so only its alpha is set, to 0.
        transformer.transformPage(page, -0.5f);
        assertEquals(0.85f, page.getScaleY(), 1e-6);
        assertEquals(0.5f, page.getAlpha(), 1e-6);
        transformer.transformPage(page, -1.5f);
        assertEquals(0, page.getAlpha(), 1e-6);
    }

    @Test
    public void pushMessagePostsOneNotificationOpeningMainActivity() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A message with a title is expected to fill both the title and the big text of the
        // notification.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New hack").build());
        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));
        Notification notification = manager.getNotification(0);
        assertEquals("New hack", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("New hack", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A message with no data is expected to replace the first notification under the same id
        // 0, leaving one notification that has no title.
        service.onMessageReceived(new RemoteMessage.Builder("app").build());
        assertEquals(1, manager.size());
        assertNull(manager.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void completeHackKeepsBothPartsThroughAParcel() {
        CompleteHack hack = new CompleteHack();
        // Gson parses the single-quoted JSON and fills the fields directly, since neither class
        // has setters.
        hack.setLifeHacks(new Gson().fromJson("{'desc':'d'}", LifeHacks.class));
        hack.setOthers(new Gson().fromJson("{'key':'k','name':'n','img':'i'}", Others.class));
        Parcel parcel = Parcel.obtain();
        hack.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start instead of after the written
        // data.
        parcel.setDataPosition(0);
        CompleteHack back = CompleteHack.CREATOR.createFromParcel(parcel);
        assertEquals("d", back.getLifeHacks().getDesc());
        assertEquals("k", back.getOthers().getKey());
        assertEquals("n", back.getOthers().getName());
        assertEquals("i", back.getOthers().getImg());
    }
}
