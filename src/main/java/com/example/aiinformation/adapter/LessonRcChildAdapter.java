/*
 * Binds course entries in the horizontal strip nested inside each lesson card. Each entry shows a
 * rounded cover image and the course name. The name is read through a nested course object, and
 * any failure while reading it is caught. When that happens the image is still set and the
 * holder's name text is not changed.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class LessonRcChildAdapter extends RecyclerAdapter<LessonBean.DataBean.CourseListCourseBean> {

    @Override
    protected ViewHolder<LessonBean.DataBean.CourseListCourseBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, LessonBean.DataBean.CourseListCourseBean courseListCourseBean) {
        // Uses one item layout for every course.
        return R.layout.lesson_item;
    }

    class MyViewHolder extends ViewHolder<LessonBean.DataBean.CourseListCourseBean> {

        TextView name;
        ImageView iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            iv=itemView.findViewById(R.id.iv);
        }

        @Override
        protected void onBind(LessonBean.DataBean.CourseListCourseBean courseListCourseBean) {
            // Loads the cover with ImageUtil.loadRadiusImage, with 10 as its radius argument.
            ImageUtil.loadRadiusImage(courseListCourseBean.getImage_url(),10,iv);

            // getCourse() is chained without a check, so any exception while reading the name is
            // caught and ignored, and the name TextView keeps its previous text.
            try {
                name.setText(courseListCourseBean.getCourse().getCourse_name());
            }catch (Exception e){

            }

        }
    }
}
