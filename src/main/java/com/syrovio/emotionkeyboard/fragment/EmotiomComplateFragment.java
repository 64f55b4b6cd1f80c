/*
 * Shows the classic emoji set as a 7-column grid of text cells. A tap goes to the shared
 * EmotionClickManager, which writes the emoji into the EditText attached last or deletes one
 * character.
 */
package com.syrovio.emotionkeyboard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syrovio.emotionkeyboard.utils.EmotionClickManager;

/**
 * The classic emoji set: a grid of emoji, typed as text into the attached EditText, and a
 * delete key at the end.
 */
public class EmotiomComplateFragment extends Fragment {

    /**
     * The delete cell's text; EmotionClickManager tells a delete tap from an emoji tap by
     * comparing against this value with equals.
     */
    public static final String DELETE = "⌫";

    /**
     * Array order is grid order: 21 cells fill three rows of 7, with DELETE in the last cell.
     */
    private static final String[] EMOJI = {
            "😀", "😂", "😊", "😍", "😘", "😎", "🤔", "😭", "😡", "👍", "👏", "🙏", "💪", "🎨", "🌹", "❤", "🎉", "🔥", "☕", "🌙", DELETE
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root view, which is what makes this
                // cast hold.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        // Taps do nothing until some code has called attachToEditText on the shared manager.
        gridView.setOnItemClickListener(EmotionClickManager.getInstance(getActivity()).getOnItemClickListener());
        return gridView;
    }
}
