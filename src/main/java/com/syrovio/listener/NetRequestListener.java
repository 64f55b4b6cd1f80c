/*
 * A single callback; the argument is typed Object, so handlers cast it to View.
 */
package com.syrovio.listener;

/**
 * A row asks its screen to send a request; the argument is the tapped view.
 */
public interface NetRequestListener {
    void onNetRequest(Object obj);
}
