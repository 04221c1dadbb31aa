package com.ixrotra.tool154.entitys;

/**
 * The resource server's answer: on code 10000, data holds the URL to fetch next.
 */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
