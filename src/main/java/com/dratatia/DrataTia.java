/*
 * Plugin entry point: enabling creates the session manager, and disabling asks it to close all
 * sessions.
 */
package com.dratatia;

import com.dratatia.managers.SessionManager;

import org.bukkit.plugin.java.JavaPlugin;

public class DrataTia extends JavaPlugin {

    private SessionManager sessionManager;

    @Override
    public void onEnable() {
        sessionManager = new SessionManager(this);
    }

    @Override
    public void onDisable() {
        // Needs onEnable to have run first, or sessionManager is still null.
        sessionManager.forceCloseAll();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
