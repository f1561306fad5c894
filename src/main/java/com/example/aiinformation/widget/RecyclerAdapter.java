/*
 * Generic list adapter in which a row's layout resource id doubles as its view type, so
 * RecyclerView reuses holders per layout. Items live in the public mDataList. add, clear and
 * replace change that list and send the matching notify call. Each created row gets click and
 * long-click handlers that look up the item by the holder's current position and forward it to the
 * listener. bind stores the item in mData before calling the subclass's onBind.
 */
package com.example.aiinformation.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 适配器基类。
 * 子类的 getItemViewType(int, Data) 返回条目的布局 id，它同时就是 viewType；
 * 基类 inflate 该布局后交给子类的 onCreateViewHolder(View, int) 创建 ViewHolder。
 * 条目的点击、长按转给 AdapterListener。
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> {
    /**
     * This list is public and final. Callers may change the items directly but must then send
     * their own notify call, as SubjectTypeDialog does after changing select flags.
     */
    public final List<Data> mDataList;
    private AdapterListener<Data> mListener;

    public RecyclerAdapter() {
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * 返回条目的布局 id（即 viewType）
     */
    protected abstract int getItemViewType(int position, Data data);

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType goes straight to inflate, so getItemViewType must return a valid layout id.
        // attachToRoot is false because RecyclerView adds the view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, because the
                // same holder is rebound to other rows. NO_POSITION means the row is being removed
                // or is not yet laid out, so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(holder, mDataList.get(pos));
                }
            }
        });
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemLongClick(holder, mDataList.get(pos));
                    // The long press is consumed only when a listener handled it. Otherwise false
                    // lets the view fall back to its default handling.
                    return true;
                }
                return false;
            }
        });
        return holder;
    }

    /**
     * 根据布局创建 ViewHolder
     */
    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 追加一条或多条数据
     */
    @SafeVarargs
    public final void add(Data... dataList) {
        if (dataList != null && dataList.length > 0) {
            int startPos = mDataList.size();
            Collections.addAll(mDataList, dataList);
            // startPos is taken before adding. With 3 items and 2 new ones, rows 3 and 4 are
            // reported as inserted.
            notifyItemRangeInserted(startPos, dataList.length);
        }
    }

    /**
     * 追加一组数据
     */
    public void add(Collection<Data> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int startPos = mDataList.size();
            // A null or empty collection is ignored and no notify is sent.
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPos, dataList.size());
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 用新数据替换全部数据
     */
    public void replace(Collection<Data> dataList) {
        // The list is cleared first, so a null or empty argument leaves it empty; a full refresh
        // is sent in either case.
        mDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    /**
     * 条目点击监听
     */
    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data);
    }

    /**
     * 监听的空实现，按需重写
     */
    public static abstract class AdapterListenerImpl<Data> implements AdapterListener<Data> {
        @Override
        public void onItemClick(RecyclerAdapter.ViewHolder holder, Data data) {
        }

        @Override
        public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data) {
        }
    }

    /**
     * ViewHolder 基类：bind 时记下数据 mData 再调用 onBind
     */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Data data) {
            this.mData = data;
            onBind(data);
        }

        /**
         * 绑定数据到控件
         */
        protected abstract void onBind(Data data);
    }
}
