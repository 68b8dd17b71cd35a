/*
 * Checks the ad rows in the rv_ad list: an AdMob row is always listed, a native ad row joins it
 * only when an ad has loaded, and each article or AdMob entry handed to ResultInfoAdapter gets a
 * row of its own. The first test reaches the list twice, once through the permissions screen with
 * no ad and once through a full boost with an ad served.
 */
package com.galsatia.korov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.device.ram.BoosterService;
import com.galsatia.korov.android.ui.adapters.ResultInfoAdapter;
import com.galsatia.korov.android.ui.fragment.FragmentForPermissions;
import com.galsatia.korov.android.ui.fragment.ResultFragment;
import com.galsatia.korov.android.web.model.AppInfo;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;


public class AdRowsTest extends ScreenTestBase {
    @After
    public void serveNone() {
        // Keeps a served ad from reaching later tests.
        NativeAd.serveForTest(null, null, null, null, null);
    }

    @Test
    public void listsTheAdMobRowAlwaysAndTheNativeRowWhenAnAdIsLoaded() {
        launch();
        click(R.id.optimize_boost);
        // usage access is allowed by default here, so the overlay dialog comes first
        click(R.id.deny);
        assertTrue(screen() instanceof FragmentForPermissions);
        ViewGroup rows = activity.findViewById(R.id.rv_ad);
        // With no ad served the list holds two rows, the AdMob row at index 1.
        assertEquals(2, count(rows));
        assertNotNull(rows.getChildAt(1).findViewById(R.id.admob_ad_view));

        // Served before the second launch so the result screen finds a loaded native ad.
        NativeAd.serveForTest("Great game", "Play it now", "Install", null, null);
        grantPermissions();
        bindable(BoosterService.class);
        launch();
        click(R.id.optimize_boost);
        click(R.id.boost_button);
        // Five seconds of clock lets the boost run through to ResultFragment.
        idleFor(5000);
        assertTrue(screen() instanceof ResultFragment);
        rows = activity.findViewById(R.id.rv_ad);
        // The native row takes index 1 and pushes the AdMob row to index 2.
        assertEquals(3, count(rows));
        assertEquals("Great game", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_ad_mob)).getText().toString());
        assertNotNull(rows.getChildAt(2).findViewById(R.id.admob_ad_view));
    }

    @Test
    public void anArticleRowAndTwoAdMobRowsEachGetARowOfTheirOwn() {
        launch();
        AppInfo article = new AppInfo();
        article.articleInfo = "article";
        AppInfo admob = new AppInfo();
        admob.isAdmob = true;
        AppInfo admob2 = new AppInfo();
        admob2.isAdmob = true;
        ResultInfoAdapter adapter = new ResultInfoAdapter();
        adapter.setApps(Arrays.asList(article, admob, admob2));
        RecyclerView rows = new RecyclerView(activity);
        rows.setAdapter(adapter);
        idle();
        // Three entries give four rows, and the two AdMob entries fill the last two, one each.
        assertEquals(4, count(rows));
        assertNotNull(rows.getChildAt(2).findViewById(R.id.admob_ad_view));
        assertNotNull(rows.getChildAt(3).findViewById(R.id.admob_ad_view));
    }
}
