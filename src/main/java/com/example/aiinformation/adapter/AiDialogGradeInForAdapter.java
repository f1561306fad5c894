/*
 * Turns a list of grade groups into rows, each showing up to two volume cards for the one subject
 * id given to the adapter. onBind fills each card from the group's first and second child entries,
 * records whether each is bought, and prepares an AiSubjectInforEvent for each card. Clicking a
 * bought card resolves the subject name through getInfor. If a name is found, the card's event is
 * completed with ids, cover URL and subject list and passed to the listener. MyViewHolder is an
 * inner class, so it reads the adapter's edition_id and bookVerName at click time, and setting
 * them affects later clicks.
 */
package com.example.aiinformation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.List;

public class AiDialogGradeInForAdapter extends RecyclerAdapter<MySubjectBean.DataBean> {

    /**
     * Read by every holder when a card is clicked and copied into the outgoing event; it stays
     * null until set.
     */
    public String bookVerName;
    /**
     * Defaults to 1 and is copied into the event on each click, so a change affects clicks that
     * come after it.
     */
    public int edition_id=1;
    /**
     * The subject whose cover, name and id each row looks up inside its child entries.
     */
    int subjectId;

    OnSubjectItemClickListener subjectItemClickListener;

    public AiDialogGradeInForAdapter(int subjectId, OnSubjectItemClickListener onSubjectItemClickListener) {
        this.subjectId = subjectId;
        Log.e("999333", "AiDialogGradeInForAdapter: "+subjectId );
        this.subjectItemClickListener = onSubjectItemClickListener;
    }


    @Override
    protected ViewHolder<MySubjectBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new AiDialogGradeInForAdapter.MyViewHolder(root,subjectId,subjectItemClickListener);
    }

    public String getBookVerName() {
        return bookVerName;
    }

    public void setBookVerName(String bookVerName) {
        this.bookVerName = bookVerName;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    @Override
    protected int getItemViewType(int position, MySubjectBean.DataBean infor) {
        // Every item uses the same row layout, whose resource id serves as the view type.
        return R.layout.ai_dialog_grade_infor_item;
    }

   /**
    * Non-static, so clicks read the current edition_id and bookVerName of the enclosing adapter
    * rather than copies.
    */
   class MyViewHolder extends RecyclerAdapter.ViewHolder<MySubjectBean.DataBean> implements View.OnClickListener {

        MySubjectBean.DataBean data;
        RelativeLayout volume_one,volume_two,oneBg,twoBg;
        // 区分是否购买课程
        int oneIsBuy=-1,twoIsBuy=-1;

        ImageView iv_subject,iv_subject2;
        TextView tv_subject,tv_subject_number,tv_subject2,tv_subject_number2;

        // 跳转的时候使用的数据
        String name; // 科目名
        int allGradeId;
        int gradeId;
        int subjectId;
        String infor;
        /**
         * Set by getInfor, and checked right after it in onClick to stop a click when the subject
         * is absent.
         */
        boolean mNoName=false; // 该年级下没有此学科时为true
        String allGradeName;
        List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects;
        // 获取封面数据
        String url1,url2;

        OnSubjectItemClickListener onSubjectItemClickListener;

       AiSubjectInforEvent subjectInforEventOne;
       AiSubjectInforEvent subjectInforEventTwo;

       public MyViewHolder(View itemView, int subjectId, OnSubjectItemClickListener onSubjectItemClickListener) {
            super(itemView);
            this.subjectId = subjectId;
            this.onSubjectItemClickListener = onSubjectItemClickListener;
            volume_one=itemView.findViewById(R.id.volume_one);
            volume_two=itemView.findViewById(R.id.volume_two);
            oneBg=itemView.findViewById(R.id.oneBg);
            twoBg=itemView.findViewById(R.id.twoBg);
            volume_one.setOnClickListener(this);
            volume_two.setOnClickListener(this);

            iv_subject=itemView.findViewById(R.id.iv_subject);
            tv_subject=itemView.findViewById(R.id.tv_subject);
            tv_subject_number=itemView.findViewById(R.id.tv_subject_number);

            iv_subject2=itemView.findViewById(R.id.iv_subject2);
            tv_subject2=itemView.findViewById(R.id.tv_subject2);
            tv_subject_number2=itemView.findViewById(R.id.tv_subject_number2);


        }

        @Override
        protected void onBind(MySubjectBean.DataBean data) {
            this.data=data;
            allGradeId=data.getGradeId();
            allGradeName=data.getGradeName();
            // 获取第一本的年级等内容
            subjectInforEventOne=new AiSubjectInforEvent();
            subjectInforEventOne.setGradeInFor(data.getChild().get(0).getGradeName());
            subjectInforEventOne.setQuestion_count(data.getChild().get(0).getQuestion_count()+"");
            subjectInforEventOne.setSubjectCount(data.getChild().get(0).getSubject_count()+"");
            subjectInforEventOne.setIsBuy(data.getChild().get(0).getIs_buy());
            // An is_buy value other than 0 or 1 leaves both the overlay and oneIsBuy as they were.
            if (data.getChild().get(0).getIs_buy()==0){
                oneIsBuy=0;
                oneBg.setVisibility(View.VISIBLE);
            }else if (data.getChild().get(0).getIs_buy()==1){
                oneBg.setVisibility(View.GONE);
                oneIsBuy=1;
            }

            tv_subject.setText(data.getChild().get(0).getGradeName());
            // When several entries share subjectId, the last one's cover wins.
            for (int i=0;i<data.getChild().get(0).getSubject().size();i++){
                if (data.getChild().get(0).getSubject().get(i).getSubjectId()==subjectId) {
                    url1=data.getChild().get(0).getSubject().get(i).getCover();
                }
            }

            ImageUtil.loadRadiusImage(url1,6,iv_subject);
            tv_subject_number.setText("知识点: "+data.getChild().get(0).getKnowledge_count()+"节");
            //判断是否有第二本入口
            twoIsBuy=-1;
            // Only exactly two children fill the second card; with three or more, the branch is
            // skipped and the extras are ignored.
            if (data.getChild().size()==2){

                if (data.getChild().get(1).getIs_buy()==0){
                    twoIsBuy=0;
                    twoBg.setVisibility(View.VISIBLE);
                }else if (data.getChild().get(1).getIs_buy()==1){
                    twoBg.setVisibility(View.GONE);
                    twoIsBuy=1;
                }
                // 获取第二本的年级等内容
                subjectInforEventTwo=new AiSubjectInforEvent();
                // 传值
                subjectInforEventTwo.setGradeInFor(data.getChild().get(1).getGradeName());
                subjectInforEventTwo.setQuestion_count(data.getChild().get(1).getQuestion_count()+"");
                subjectInforEventTwo.setSubjectCount(data.getChild().get(1).getSubject_count()+"");
                subjectInforEventTwo.setIsBuy(data.getChild().get(1).getIs_buy());

                tv_subject2.setText(data.getChild().get(1).getGradeName());
                Log.e("999333","onBind: "+data.getChild().get(0).getGradeName()+"::"+data.getChild().get(1).getGradeName() );
                for (int i=0;i<data.getChild().get(1).getSubject().size();i++){
                    if (data.getChild().get(1).getSubject().get(i).getSubjectId()==subjectId) {
                        url2=data.getChild().get(1).getSubject().get(i).getCover();
                    }
                }
                tv_subject_number2.setText("知识点: "+data.getChild().get(1).getKnowledge_count()+"节");
                ImageUtil.loadRadiusImage(url2,6,iv_subject2);
            }


        }

        /**
         * Finds the name of subjectId in the chosen child and returns name + grade name + "册". For
         * example, "数学" with "七年级上" gives "数学七年级上册". With no match, name stays null, so the string
         * begins with "null" and mNoName becomes true. Positions other than 0 and 1 return "" and
         * leave mNoName unchanged.
         */
        public  String getInfor(int postion){
            name=null;
            for (int i=0;i<data.getChild().get(postion).getSubject().size();i++){
                if (data.getChild().get(postion).getSubject().get(i).getSubjectId()==subjectId) {
                    name=data.getChild().get(postion).getSubject().get(i).getSubjectName();
                }
            }
            if (postion==0){
                String gradeName=data.getChild().get(postion).getGradeName();
                String bookName="册";
                String information=name+gradeName+bookName;
                if (name==null){
                    mNoName=true;
                }else {
                    mNoName=false;
                }
                return information;
            }else if (postion==1){
                String gradeName=data.getChild().get(postion).getGradeName();
                String bookName="册";
                String information=name+gradeName+bookName;
                if (name==null){
                    mNoName=true;
                }else {
                    mNoName=false;
                }
                return information;
            }
            return "";
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.volume_one:
                    // A not-bought card only shows a toast, and an unknown state (-1) does
                    // nothing.
                    if (oneIsBuy==0){
                        Toast.makeText(App.getContext(), "还未购买课程", Toast.LENGTH_LONG).show();
                    }else if (oneIsBuy==1){
                        infor = getInfor(0);
                        // Stops before any event data is set when the grade has no matching
                        // subject.
                        if (mNoName){
                            Toast.makeText(App.getContext(), "该年级没有此学科", Toast.LENGTH_LONG).show();
                            return;
                        }
                        gradeId = data.getChild().get(0).getGradeId();
                        Log.e("999333", "onClick: 222"+mNoName+subjectId+"::"+gradeId );

                        // The outer group's grade name goes in here, while gradeId below comes
                        // from the child entry.
                        subjectInforEventOne.setGadeName(data.getGradeName());
                        subjectInforEventOne.setAllGradeId(allGradeId);
                        //gradeId
                        subjectInforEventOne.setGradeId(gradeId);
                        // subjectId
                        Log.e("999333", "MyViewHolder8888: "+subjectId );
                        subjectInforEventOne.setSubjectId(subjectId);
                        // edition_id
                        subjectInforEventOne.setEdition_id(edition_id);
                        // 科目+年级+册
                        subjectInforEventOne.setInfor(infor);
                        subjectInforEventOne.setAllGradeName(allGradeName);
                        // bookVerName
                        subjectInforEventOne.setBookVerName(bookVerName);
                        //noName
                        subjectInforEventOne.setNoName(mNoName);
                        //name
                        subjectInforEventOne.setSubjectName(name);
                        // 封面
                        subjectInforEventOne.setUrl(url1);
                        listSubjects = data.getChild().get(0).getSubject();
                        subjectInforEventOne.setListSubjects(listSubjects);

                        // The listener receives the same event object each time, updated in place
                        // with the current values.
                        onSubjectItemClickListener.onSubjectItemClick(subjectInforEventOne);
                    }
                    break;
                case R.id.volume_two:

                        if (twoIsBuy==0){
                            // 提示先去购买
                            Toast.makeText(App.getContext(), "还未购买课程", Toast.LENGTH_LONG).show();
                        }else if (twoIsBuy==1){
                            // Reachable only after onBind saw exactly two children and set
                            // twoIsBuy to 0 or 1.
                            infor = getInfor(1);
                            if (mNoName){
                                Toast.makeText(App.getContext(), "该年级没有此学科", Toast.LENGTH_LONG).show();
                                return;
                            }
                            gradeId = data.getChild().get(1).getGradeId();
                            subjectInforEventTwo.setGadeName(data.getGradeName());
                            subjectInforEventTwo.setAllGradeId(allGradeId);
                            subjectInforEventTwo.setGradeId(gradeId);
                            subjectInforEventTwo.setSubjectId(subjectId);
                            // edition_id
                            subjectInforEventTwo.setEdition_id(edition_id);
                            // 科目+年级+册
                            subjectInforEventTwo.setInfor(infor);
                            // subjectId的name
                            subjectInforEventTwo.setSubjectName(name);
                            subjectInforEventTwo.setAllGradeName(allGradeName);
                            subjectInforEventTwo.setBookVerName(bookVerName);
                            subjectInforEventTwo.setNoName(mNoName);
                            subjectInforEventTwo.setUrl(url2);
                            listSubjects = data.getChild().get(1).getSubject();
                            subjectInforEventTwo.setListSubjects(listSubjects);
                            onSubjectItemClickListener.onSubjectItemClick(subjectInforEventTwo);
                        }
                    break;
            }
        }
    }
}
