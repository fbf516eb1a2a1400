/*
 * Holds the result of an update check: release notes, a download url, the newest version number,
 * and whether an update exists and must be taken.
 */
package com.live.base.model;

public class UpdateEntity {
    private String summary;
    private String url;
    /**
     * Starts as false, so an instance that never gets setUpdate(true) reports that no update
     * exists.
     */
    private boolean update=false;
    private boolean force;
    /**
     * 最新版本号
     */
    private int version;

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
