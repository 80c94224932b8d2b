/*
 * Launches MainActivity under Robolectric and checks that its bridge web view points at localhost
 * and that the bundled index page exists in assets.
 */
package it.lantenex.icbsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsWebAppFromAssets() throws Exception {
        // setupActivity runs create, start and resume, so the bridge exists before it is read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        // open throws if the asset is absent, failing the test.
        assertNotNull(activity.getAssets().open("public/index.html"));
    }
}
