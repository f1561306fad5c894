/*
 * Loads the user's notes once when the screen is built and shows a note's full text in a dialog
 * when its row is tapped. initWidget links the adapter's item click to getDetail with the row's id
 * and then calls getData. The list reply replaces the adapter contents. The detail reply builds a
 * dialog from the note's content and creation time. Neither request is retried: a list failure
 * switches to the error state, and a detail failure is only logged.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.NotesAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.NotesDetailBean;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的笔记：noteslist 列表，点一条用 notesdetail 取该笔记并在对话框里显示。
 */
public class MyNotesListActivity extends BaseActivity {

    /**
     * 由 MyNotesListActivity_ViewBinding 赋值
     */
    RelativeLayout back;
    RelativeLayout bar;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;
    /**
     * Created in initWidget before the first request, so the list reply always has an adapter to
     * fill.
     */
    NotesAdapter notesAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_notes_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // The layout manager and adapter are set before getData so the reply can be shown.
        subjectRcInfor.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new NotesAdapter(this);
        subjectRcInfor.setAdapter(notesAdapter);
        notesAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NotesListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NotesListBean.DataBean data) {
                super.onItemClick(holder, data);
                // Only the row's id is passed on; the detail is fetched from the server, not taken
                // from the list bean.
                getDetail(data.getId());
            }
        });
        // This is the only call, so the list is not reloaded when the user returns to this screen.
        getData();
    }

    private void getData() {
        RetrofitFactory.getInstance().create(VipAPI.class).noteslist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NotesListBean>() {
                    @Override
                    public void onNext(NotesListBean bean) {
                        super.onNext(bean);
                        // An empty list shows the empty state, and the adapter still receives the
                        // empty list.
                        if (bean.getData().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // The adapter is given the whole reply at once through replace.
                        notesAdapter.replace(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1899", "noteslist: " + e.toString());
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    /**
     * 笔记详情：内容 + 时间
     */
    private void getDetail(int nid) {
        RetrofitFactory.getInstance().create(VipAPI.class).notesdetail(nid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NotesDetailBean>() {
                    @Override
                    public void onNext(NotesDetailBean bean) {
                        super.onNext(bean);
                        // Any code other than 1 shows nothing and gives the user no message.
                        if (bean.getCode() == 1) {
                            new AlertDialog.Builder(MyNotesListActivity.this)
                                    .setTitle("笔记详情")
                                    .setMessage(bean.getData().getContent() + "\n\n" + bean.getData().getCreate_date())
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed detail request is only logged; the list stays as it is.
                        LogUtils.e("1899", "notesdetail: " + e.toString());
                    }
                });
    }

    /**
     * Only the back id is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
