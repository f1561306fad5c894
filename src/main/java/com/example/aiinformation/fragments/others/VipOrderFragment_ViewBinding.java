/*
 * Sets the fragment's state view and list from their ids when constructed, and fails if either is
 * missing or of another type. unbind clears both fields, and a second unbind throws.
 */
package com.example.aiinformation.fragments.others;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class VipOrderFragment_ViewBinding<T extends VipOrderFragment> implements Unbinder {
    protected T target;

    public VipOrderFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
        // The list is looked up by the id vipInfor, which does not match the field name.
        target.vipInforRc = finder.findRequiredViewAsType(source, R.id.vipInfor, "field 'vipInforRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mMultiStateView = null;
        target.vipInforRc = null;

        this.target = null;
    }
}
