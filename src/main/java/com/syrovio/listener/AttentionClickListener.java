/*
 * A single callback that passes the tapped view as well, so the handler can change it without
 * looking it up.
 */
package com.syrovio.listener;

import android.view.View;

/**
 * Tap on the follow mark of a row: the artist id, the row and the tapped view.
 */
public interface AttentionClickListener {
    void OnAttentionClickLitener(String artistId, int position, View view);
}
