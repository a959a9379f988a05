/*
 * Robolectric tests that launch MainActivity with a faked current WebView package. They check that
 * the bridge's web view loads the local app over a fixed background color while the window draws
 * behind the system bars, and that the navigation bar is hidden again whenever focus returns or
 * the activity resumes.
 */
package com.dortezo.app;

import static android.view.WindowInsets.Type.navigationBars;
import static android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.Window;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> launch() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        // Set before setup() runs the activity lifecycle, so the shadow already reports a current
        // WebView package when the activity starts.
        ShadowWebView.setCurrentWebViewPackage(webView);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private boolean navigationBarHidden(WindowInsetsController insets) {
        // navigationBars() is a bit mask, so the bar counts as hidden only when its bit is clear
        // in the requested visible types.
        return (insets.getRequestedVisibleTypes() & navigationBars()) == 0;
    }

    @Test
    public void launchShowsWebAppOnGreenBehindSystemBars() throws Exception {
        MainActivity activity = launch().get();
        ShadowWebView webView = shadowOf(activity.getBridge().getWebView());
        assertEquals("https://localhost", webView.getLastLoadedUrl());
        assertEquals(0xff0b7d62, webView.getBackgroundColor());
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        // open() throws if the bundled page is missing, which fails the test.
        activity.getAssets().open("public/index.html").close();
    }

    @Test
    public void navigationBarStaysHidden() {
        ActivityController<MainActivity> controller = launch();
        Window window = controller.get().getWindow();
        WindowInsetsController insets = window.getInsetsController();
        assertTrue(navigationBarHidden(insets));
        assertEquals(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.getSystemBarsBehavior());
        insets.show(navigationBars());
        // Losing focus leaves the bar that was just shown visible, while regaining focus hides it
        // again.
        controller.windowFocusChanged(false);
        assertFalse(navigationBarHidden(insets));
        controller.windowFocusChanged(true);
        assertTrue(navigationBarHidden(insets));
        insets.show(navigationBars());
        // Turning decor fitting back on before pause and resume checks that resuming restores both
        // edge-to-edge drawing and the hidden bar.
        window.setDecorFitsSystemWindows(true);
        controller.pause().resume();
        assertTrue(navigationBarHidden(insets));
        assertFalse(window.decorFitsSystemWindows());
    }
}
