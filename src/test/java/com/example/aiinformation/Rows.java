package com.example.aiinformation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows of a list as the user sees them: a list inside a scroll view is laid out here before its rows are read. */
public final class Rows {
    private Rows() {
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row's view at the position, after a layout pass that gives every row room. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    public static void click(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** A holder of the list's adapter bound to the row {@code from}, then reused for the row {@code to}. */
    @SuppressWarnings("unchecked")
    public static View rebound(RecyclerView list, int type, int from, int to) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, type);
        a.bindViewHolder(h, from);
        a.bindViewHolder(h, to);
        return h.itemView;
    }
}
