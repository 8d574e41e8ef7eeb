/*
 * Tests the list screen. Titles come from the database in table order. A tap first uses the
 * full-page ad and only then starts the detail, with the entry as the abvarta extra. The ad flag
 * then holds off ads for 55 seconds, and a failed banner falls back to bannerFrame.
 */
package com.dorvatec.vratkatha;

import static com.dorvatec.vratkatha.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvatec.adapter.Vratkathainfo;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void showsEveryTitleFromTheDatabaseInItsOrder() throws Exception {
        Vrat list = list();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.listView.getCount(); i++) {
            // getView gets no recycled row, so each title comes from a freshly inflated TextView.
            titles.add(((TextView) list.adapter.getView(i, null, list.listView)).getText().toString());
        }
        assertEquals(Arrays.asList("सोमवार व्रत कथा", "मंगलवार व्रत कथा", "बृहस्पतिवार व्रत कथा"), titles);
    }

    @Test
    public void firstTapShowsTheFullPageAdThenTheDetailAndStartsTheCooldown() throws Exception {
        Vrat list = list();
        list.listView.performItemClick(null, 1, 1);
        // No intent yet: the detail starts only after the full-page ad's result arrives on a later
        // looper turn.
        assertNull(nextIntent());
        idle(0);
        Intent detail = nextIntent();
        assertEquals(Detail_VratKatha.class.getName(), detail.getComponent().getClassName());
        assertEquals("मंगलवार व्रत कथा", ((Vratkathainfo) detail.getSerializableExtra("abvarta")).name);
        assertNull(app().fullPageAd);
        assertEquals("false", app().getAdFlag());

        list.listView.performItemClick(null, 0, 0);
        // During the cooldown the detail opens at once, with no ad and nothing logged under
        // "Error".
        assertNotNull(nextIntent());
        assertTrue(ShadowLog.getLogsForTag("Error").isEmpty());
        // 54 seconds after the second tap the flag is still "false", and one more second turns it
        // back to "true".
        idle(54);
        assertEquals("false", app().getAdFlag());
        idle(1);
        assertEquals("true", app().getAdFlag());

        // As after the process was restored straight into the list, without the splash.
        app().setAdFlag(null);
        // A null flag must still let the tap open the detail instead of failing.
        list.listView.performItemClick(null, 2, 2);
        assertNotNull(nextIntent());
    }

    @Test
    public void bannerShowsItsContainerOrTheFallbackFrame() throws Exception {
        Vrat list = list();
        assertEquals(View.VISIBLE, list.adViewContainer.getVisibility());
        assertTrue(list.adViewContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, list.bannerFrame.getVisibility());

        // An empty ad unit id must end in a failed load, which hides the container and shows the
        // fallback frame.
        app().loadBannerAd(list.adViewContainer, list.bannerFrame, list, "");
        idle(0);
        assertEquals(View.GONE, list.adViewContainer.getVisibility());
        assertEquals(View.VISIBLE, list.bannerFrame.getVisibility());

        // Destroying a list screen must also release the app's bannerAd.
        Robolectric.buildActivity(Vrat.class).setup().destroy();
        assertNull(app().bannerAd);
    }

    @Test
    public void upAndBackClose() throws Exception {
        Vrat list = list();
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
        Vrat again = start(list.getIntent());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
