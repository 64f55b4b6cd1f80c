/*
 * A single shared factory that maps an emoji set number to a new fragment for the panel.
 */
package com.syrovio.emotionkeyboard.fragment;

import android.support.v4.app.Fragment;

/**
 * Makes the fragment of each emoji set of the panel. Set 1 is the classic set
 * (EmotiomComplateFragment), the only one there is.
 */
public class EmotionFragmentFactory {

    private static final EmotionFragmentFactory INSTANCE = new EmotionFragmentFactory();

    public static EmotionFragmentFactory getInstance() {
        return INSTANCE;
    }

    /** A new fragment for the set; null for an unknown set. */
    public Fragment getFragment(int emotionType) {
        // Returns a new fragment on every call, so callers that need one instance must keep it;
        // any number other than 1 returns null.
        return emotionType == 1 ? new EmotiomComplateFragment() : null;
    }
}
