// Stand-in for UpdatePlugin's CheckEntity: where and how the update check is sent.
package org.lzh.framework.updatepluginlib.model;

import java.util.Map;

public class CheckEntity {
    private String url;
    /**
     * The library defaults this to GET; this stub leaves it null.
     */
    private String method;
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public CheckEntity setMethod(String method) {
        this.method = method;
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public CheckEntity setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
