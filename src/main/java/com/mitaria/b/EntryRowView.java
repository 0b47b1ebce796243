/*
 * Builds one list row for a WordEntry, with a star checkbox on the left and a vertical column
 * showing the term above its translation. Tapping the star copies the box's new state into the
 * entry and adds the entry to Favorites or removes it. setCheckBoxState changes the box and the
 * entry but leaves Favorites alone.
 */
package com.mitaria.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.enda.free.R;

public class EntryRowView extends LinearLayout {

    private CheckBox starBox;
    private TextView titleView;
    private TextView subtitleView;
    protected LinearLayout textColumn;
    private WordEntry entry;

    public EntryRowView(Context context, WordEntry entry) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.entry = entry;
        starBox = new CheckBox(context);
        starBox.setButtonDrawable(R.drawable.checkbox_star);
        starBox.setPadding(0, 0, 20, 0);
        // The box starts from the entry's starred flag, so the star shown matches the entry when
        // the row is built.
        starBox.setChecked(entry.isStarred());
        starBox.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so the state read here
                // is the new one the entry takes.
                entry.setStarred(getCheckBoxState());
                if (entry.isStarred()) {
                    Favorites.add(entry);
                } else {
                    Favorites.remove(entry);
                }
            }
        });
        this.addView(starBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The row's child views are kept non-focusable so focus stays on the row, letting a
        // ListView that hosts it still receive item clicks.
        starBox.setFocusable(false);
        starBox.setFocusableInTouchMode(false);

        textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        // The text column fills the width left after the star, and its two text views stack
        // vertically inside it.
        this.addView(textColumn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setText(entry.getTerm());
        textColumn.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setClickable(false);
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setTextAppearance(context, R.style.text_top);
        titleView.setPadding(6, 6, 6, 2);

        subtitleView = new TextView(context);
        subtitleView.setText(entry.getTranslation());
        textColumn.addView(subtitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        subtitleView.setClickable(false);
        subtitleView.setFocusable(false);
        subtitleView.setFocusableInTouchMode(false);
        subtitleView.setTextAppearance(context, R.style.text_middle);
        subtitleView.setPadding(6, 6, 6, 2);
    }

    public boolean getCheckBoxState() {
        return starBox.isChecked();
    }

    public String getText() {
        return titleView.getText().toString();
    }

    public String getText2() {
        return subtitleView.getText().toString();
    }

    /**
     * setChecked fires no click listener, so unlike a tap this call never adds to or removes from
     * Favorites.
     */
    public void setCheckBoxState(boolean flag) {
        starBox.setChecked(flag);
        entry.setStarred(flag);
    }

    /**
     * Only the displayed title changes; the entry's term stays as it was.
     */
    public void setText(String title) {
        titleView.setText(title);
    }

    public void setText2(String subtitle) {
        subtitleView.setText(subtitle);
    }

}
