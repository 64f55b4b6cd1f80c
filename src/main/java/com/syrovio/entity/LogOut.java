package com.syrovio.entity;

/**
 * 退出登录的事件
 */

public class LogOut {
    /**
     * Defaults to false, so an event built without calling setIsback reports isback() as false.
     */
    private boolean isback;//是否需要backactivity

    public boolean isback() {
        return isback;
    }

    public void setIsback(boolean isback) {
        this.isback = isback;
    }
}
