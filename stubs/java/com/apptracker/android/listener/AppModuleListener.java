// Stand-in for Leadbolt's AppModuleListener.
package com.apptracker.android.listener;

public interface AppModuleListener {

    void onModuleLoaded(String placement);

    void onModuleCached(String placement);

    void onModuleFailed(String placement, String error, boolean isCache);

    void onModuleClicked(String placement);

    void onModuleClosed(String placement, boolean isReward);
}
