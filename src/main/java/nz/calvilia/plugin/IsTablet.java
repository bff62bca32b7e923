/*
 * Answers two JavaScript calls: checkTabletOrPhone sends "tablet" or "phone" from
 * DeviceFormFactor's smallest-screen-width test, and checkLanguage sends the default locale's
 * language code.
 */
package nz.calvilia.plugin;

import android.content.Context;

import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class IsTablet extends CordovaPlugin
{
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException
    {
        boolean result = false;
        PluginResult pluginResult = null;
        // TABLET OR PHONE? //
        if (action.equals("checkTabletOrPhone"))
        {
            Context context = this.cordova.getActivity().getApplicationContext();
            String message = "phone";
            // DeviceFormFactor caches its answer in a static field after the first call, so a
            // later configuration change does not alter what is sent here.
            if (DeviceFormFactor.isTablet(context))
            {
                message = "tablet";
            }
            pluginResult = new PluginResult(PluginResult.Status.OK,message);
            callbackContext.sendPluginResult(pluginResult);
            result = true;
        }
        else if (action.equals("checkLanguage"))
        {
            String language = Locale.getDefault().getLanguage();
            pluginResult = new PluginResult(PluginResult.Status.OK,language);
            callbackContext.sendPluginResult(pluginResult);
            result = true;
        }
        // Any other action returns false, which Cordova reports to the caller as an invalid
        // action; no result is sent here.
        return result;
    }
}
