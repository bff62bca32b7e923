/*
 * Robolectric tests that build MainActivity, take the Cordova SystemWebView from its content view,
 * and check the page it loads and the answers of its IsTablet plugin. start() clears a static
 * cache in DeviceFormFactor, then builds the activity. ask() runs one plugin action and stores any
 * result the plugin sends in answer. Screen width and locale come from each test's @Config
 * qualifiers.
 */
package com.cynetia.tablet20;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import java.lang.reflect.Field;

import nz.calvilia.plugin.DeviceFormFactor;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This holds the last result given to the callback and stays null if none is sent; JUnit
     * creates a fresh instance for each test.
     */
    private PluginResult answer;

    private SystemWebView start() throws Exception {
        // Each test starts as a fresh process would, with no cached form factor.
        Field cached = DeviceFormFactor.class.getDeclaredField("sIsTablet");
        // The field is private and static, so reflection needs access turned on and a null target.
        cached.setAccessible(true);
        cached.set(null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The web view is expected to be the first child of the content view, and the cast fails
        // otherwise.
        return (SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private boolean ask(String action) throws Exception {
        SystemWebView webView = start();
        // execute returns whether the plugin handled the action, and the overridden callback
        // captures the result instead of sending it.
        return webView.getCordovaWebView().getPluginManager().getPlugin("IsTablet").execute(action, new JSONArray(),
                new CallbackContext("IsTablet1", webView.getCordovaWebView()) {
                    @Override
                    public void sendPluginResult(PluginResult result) {
                        answer = result;
                    }
                });
    }

    @Test
    public void opensTheLaunchPage() throws Exception {
        SystemWebView webView = start();
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        // Opening a missing asset throws an IOException, which fails the test.
        webView.getContext().getAssets().open("www/index.html").close();
        webView.getContext().getAssets().open("www/cordova.js").close();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void answersTabletFromSixHundredDp() throws Exception {
        assertTrue(ask("checkTabletOrPhone"));
        assertEquals("tablet", answer.getStrMessage());
    }

    @Test
    public void answersPhoneBelowSixHundredDp() throws Exception {
        assertTrue(ask("checkTabletOrPhone"));
        // No qualifier is set, so Robolectric's default screen, which is narrower than 600dp, is
        // used.
        assertEquals("phone", answer.getStrMessage());
    }

    @Test
    @Config(qualifiers = "fr")
    public void answersTheLanguageCodeAlone() throws Exception {
        assertTrue(ask("checkLanguage"));
        assertEquals("fr", answer.getStrMessage());
    }

    @Test
    public void rejectsAnUnknownAction() throws Exception {
        assertFalse(ask("checkBattery"));
        // The callback was never called, so answer keeps its initial null.
        assertNull(answer);
    }
}
