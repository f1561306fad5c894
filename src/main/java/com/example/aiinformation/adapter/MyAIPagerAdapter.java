/*
 * Shows one ViewPager page per subject entry, with its icon, its name and a version prompt. A tap
 * on a page's version row goes to the listener along with the grade id, that page's subject id and
 * the running subjects list. Each call to instantiateItem inflates a fresh page, adds it to the
 * container and appends the page's subject id to the shared subjects list, while destroyItem only
 * removes the view. setPrimaryItem keeps the page the pager reports as current in the public view
 * field, where callers can read it.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.AIPagerDataBean;

import java.util.ArrayList;
import java.util.List;

public class MyAIPagerAdapter extends PagerAdapter {
    /**
     * Backing entries. getCount reads its size, so it must be non-null before the pager first asks
     * for the count.
     */
    List<AIPagerDataBean.DataBean> list;
    String gradeId;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    // 记录当前页的view
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 保存当前展示的view
        view = (View) object;
    }

    String subjectId;
    int subjectVerId;
    /**
     * Grows by one on every instantiateItem and is not cleared here, so a page the pager destroys
     * and recreates is added again. Creating pages 0 and 1, then page 0 once more, gives [id0,
     * id1, id0].
     */
    List<String> subjects = new ArrayList<>();
    /**
     * Overwritten by setPrimaryItem whenever the pager reports its current page.
     */
    public View view;

    public List<AIPagerDataBean.DataBean> getList() {
        return list;
    }

    public void setList(List<AIPagerDataBean.DataBean> list) {
        this.list = list;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    Context context;
    OnAIPagerItemClickListener onPagerItemClickListener;

    public MyAIPagerAdapter(List<AIPagerDataBean.DataBean> list, Context context, OnAIPagerItemClickListener onPagerItemClickListener) {
        this.list = list;
        this.onPagerItemClickListener = onPagerItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //  ---- 把集合数据保存到数组中 ----
        subjectId = "" + list.get(position).getSubject_id();
        subjects.add(subjectId);
        //  ---- 一一获取相对应的布局对象 ----
        View inflate = LayoutInflater.from(App.getContext()).inflate(R.layout.my_ai_pager_item, null);
        TextView subjectVer = inflate.findViewById(R.id.subjectVer);
        ImageView subjectIv = inflate.findViewById(R.id.subjectIv);
        TextView subjectName = inflate.findViewById(R.id.subjectName);
        subjectVer.setText("请选择版本");
        RelativeLayout banben = inflate.findViewById(R.id.banben);
        Glide.with(subjectIv.getContext()).load(list.get(position).getIcon()).into(subjectIv);
        subjectName.setText(list.get(position).getName());
        //  ---- 点击选择版本 ----
        banben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads gradeId at click time; the subject is this page's own.
                onPagerItemClickListener.pagerItemClick(gradeId, "" + list.get(position).getSubject_id(), subjects);
            }
        });
        // The inflated view itself is the key returned to the pager. That is why isViewFromObject
        // can compare by identity and destroyItem can cast the key back to a View.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    //  ---- 定义接口 ----
    public interface OnAIPagerItemClickListener {
        void pagerItemClick(String gradeId, String subjectId, List<String> subjects);
    }
}
