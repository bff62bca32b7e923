/*
 * Boots the Cordova shell and loads the configured launch URL once the base activity is created.
 */
package com.cynetia.tablet20;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
