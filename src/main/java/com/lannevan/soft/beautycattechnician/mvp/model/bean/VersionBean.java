/*
 * Describes the newest release. The display version string sits beside an int versioncode, and the
 * int is what can be compared numerically with the installed app's code.
 */
package com.lannevan.soft.beautycattechnician.mvp.model.bean;

/** The newest app version (checkVersion); type 2 means a forced update. */
public class VersionBean {

    private String url;
    private String version;
    private String content;
    private int versioncode;
    private int type;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public int getType() {
        return type;
    }
}
