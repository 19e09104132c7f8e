/*
 * Stand-in for AppLog's start settings: it keeps what it is given as text for AppLog.init to log.
 */
package com.bytedance.applog;

public class InitConfig {

    String text;

    public InitConfig(String appId, String channel) {
        text = "appId=" + appId + " channel=" + channel;
    }

    public void setUriConfig(int uriConfig) {
        text += " uriConfig=" + uriConfig;
    }

    public void setImeiEnable(boolean enable) {
        text += " imei=" + enable;
    }

    public void setAutoTrackEnabled(boolean enable) {
        text += " autoTrack=" + enable;
    }

    public void setLogEnable(boolean enable) {
        text += " log=" + enable;
    }

    public void setEnablePlay(boolean enable) {
        text += " play=" + enable;
    }
}
