// Stand-in for the Cocos2d-x engine's activity, which no registry serves and which can't run
// here: no GL view and no GL thread, so a GL task runs at once on the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
