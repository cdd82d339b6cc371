/*
 * Custom frame layout that inflates a RecyclerView into itself, backs it with a SelectionAdapter,
 * and forwards items and the selection callback straight to that adapter.
 */
package com.s.kw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.application.Application2;
import com.sdk.databinding.SelectionListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionList extends FrameLayout {
    private final SelectionListBinding binding;
    private final SelectionAdapter adapter;

    public SelectionList(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.binding = SelectionListBinding.inflate(LayoutInflater.from(context), this);
        this.adapter = new SelectionAdapter();
        RecyclerView recyclerView = this.binding.recyclerView;
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.d1(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // With no item animator, diff updates from setItems apply at once, with no change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    public final void setItems(@NotNull List<? extends Application2> items) {
        this.adapter.setItems(items);
    }

    /**
     * The adapter reads the callback at click time, so it can be set before or after the items.
     */
    public final void setOnSelectionCallback(@NotNull Function1<? super Application2, Unit> callback) {
        this.adapter.setOnSelection(callback);
    }
}
