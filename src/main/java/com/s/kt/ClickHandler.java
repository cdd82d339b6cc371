package com.s.kt;

import android.view.View;

import com.s.kw.SelectionAdapter;

/**
 * A click listener that hands a tap on a row to its adapter; the mode names which merged click
 * lambda it is (2: a selection row).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object holder;

    public ClickHandler(Object adapter, Object holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter.dispatchClick((SelectionAdapter) adapter, (SelectionAdapter.ItemHolder) holder, view);
    }
}
