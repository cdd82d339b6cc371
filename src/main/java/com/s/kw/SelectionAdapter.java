/*
 * Shows a list of Application2 options as buttons in a RecyclerView and reports the tapped option
 * to a callback. The list starts empty and is replaced through setItems, which diffs the old list
 * against the new one so that only changed rows are updated. The button in each created holder
 * gets a ClickHandler built from this adapter and that holder. onHolderClick turns a click into
 * notifySelected, which looks up the item and passes it to onSelection.
 */
package com.s.kw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.s.ko.ListDiffCallback;
import com.s.kt.ClickHandler;
import com.sdk.application.Application2;
import com.sdk.databinding.OptionSelectionItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SelectionAdapter extends RecyclerView.Adapter {

    /**
     * Defaults to a no-op, so taps that come before setOnSelection is called do nothing.
     */
    @NotNull
    private Function1<? super Application2, Unit> onSelection = SelectionAdapter::ignoreSelection;
    @NotNull
    private List<? extends Application2> items;

    public SelectionAdapter() {
        List<Application2> emptyList = CollectionsKt.emptyList();
        this.items = emptyList;
    }

    private static final Unit ignoreSelection(Application2 option) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    private static final void onHolderClick(SelectionAdapter adapter, ItemHolder holder, View it) {
        // The position is read at click time rather than captured at bind time, so it stays
        // correct after a diff moves rows. NO_POSITION, as for a row that is being removed, is
        // ignored.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifySelected(position);
        }
    }

    public static void dispatchClick(SelectionAdapter adapter, ItemHolder holder, View view) {
        onHolderClick(adapter, holder, view);
    }

    @NotNull
    public ItemHolder createHolder(@NotNull ViewGroup parent, int i) {
        OptionSelectionItemBinding itemBinding = OptionSelectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemHolder holder = new ItemHolder(itemBinding);
        holder.getButton().itemButton.setOnClickListener(new ClickHandler(this, holder, 2));
        return holder;
    }

    public void bindHolder(@NotNull ItemHolder holder, int i) {
        holder.bind(this.items.get(i), i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setOnSelection(@NotNull Function1<? super Application2, Unit> callback) {
        this.onSelection = callback;
    }

    public final void setItems(@NotNull List<? extends Application2> list) {
        // The diff must compare the old list with the new one before the field is replaced. The
        // updates are dispatched after the replacement, so getItemCount already reports the new
        // size while RecyclerView applies them.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(this.items, list));
        this.items = list;
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    public final void notifySelected(int i) {
        this.onSelection.invoke(this.items.get(i));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns an ItemHolder.
        bindHolder((ItemHolder) holder, position);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final OptionSelectionItemBinding button;

        public ItemHolder(@NotNull OptionSelectionItemBinding optionSelectionItemBinding) {
            super(optionSelectionItemBinding.getRoot());
            this.button = optionSelectionItemBinding;
        }

        @NotNull
        public final OptionSelectionItemBinding getButton() {
            return this.button;
        }

        public final void bind(@NotNull Application2 item, int index) {
            this.button.itemButton.setText(item.getLabel().resolve(this.itemView.getContext()));
            // Each row's description carries its index; for example, index 3 gives "item_button3".
            this.button.itemButton.setContentDescription("item_button" + index);
        }
    }
}
