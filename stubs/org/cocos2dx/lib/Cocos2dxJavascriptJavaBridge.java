// Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves: there is no
// script engine here, so the JavaScript that the game would run is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
