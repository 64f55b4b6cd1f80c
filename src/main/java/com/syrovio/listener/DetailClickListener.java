/*
 * A single callback giving the tapped row's id and its list position.
 */
package com.syrovio.listener;

/**
 * Tap on a row that opens its detail page.
 */
public interface DetailClickListener {
    void OnToDetClickLitener(String artistId, int position);
}
