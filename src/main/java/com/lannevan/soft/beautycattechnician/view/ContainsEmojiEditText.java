package com.lannevan.soft.beautycattechnician.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText that refuses emoji (characters outside the basic plane and other symbols). */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        }});
    }
}
