/*
 * Shows the outcome of one PK round, identified by the qGroupId extra. initWidget binds the views
 * and calls getData, which fetches the result off the main thread and draws both players on the
 * main thread. While the server reports the round as unfinished, the reload runnable re-runs
 * getData every second through the main-thread handler, and onDestroy removes any pending run.
 * myDan is shared between the finished response and the parsing button, which forwards it along
 * with the stored mission_* choices.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PK 结果（PkPraticeActivity 带 "qGroupId" 打开）：双方头像、昵称、答对题数与用时，胜负，我的段位分变化。
 * 对方还没交卷（is_end 为 0）时 1 秒后再取。"查看解析" 打开 CheckTheParsingActivity（qGroupId 加上
 * ShareUtils mission_* 里的年级、学科、版本和结算后的段位分，供它 "再来一局" 回到选知识点）。
 */
public class PkResultActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout back;
    TextView tvResult, tvName, tvScore, tvName2, tvScore2, tvDan, tvParsing;
    CircleImageView cvHead, cvHead2;

    String qGroupId;
    /**
     * Stays empty until a response with is_end other than 0 arrives, so pressing the parsing
     * button while still waiting forwards an empty dan.
     */
    String myDan = "";
    /**
     * Bound to the main looper so reload runs on the UI thread, the same thread the subscriber
     * delivers on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable reload = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        tvResult = findViewById(R.id.tv_result);
        cvHead = findViewById(R.id.cv_head);
        tvName = findViewById(R.id.tv_name);
        tvScore = findViewById(R.id.tv_score);
        cvHead2 = findViewById(R.id.cv_head2);
        tvName2 = findViewById(R.id.tv_name2);
        tvScore2 = findViewById(R.id.tv_score2);
        tvDan = findViewById(R.id.tv_dan);
        tvParsing = findViewById(R.id.tv_parsing);
        back.setOnClickListener(this);
        tvParsing.setOnClickListener(this);
        qGroupId = getIntent().getStringExtra("qGroupId");
        getData();
    }

    /**
     * Each call sends a fresh request. The player rows are drawn before the is_end check, so
     * partial results show while waiting. Polling stops once is_end is nonzero, after an error
     * (onError schedules nothing), or when onDestroy removes the pending reload.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).pkResult(qGroupId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkResultBean>() {
                    @Override
                    public void onNext(PkResultBean pkResultBean) {
                        super.onNext(pkResultBean);
                        PkResultBean.DataBean data = pkResultBean.getData();
                        showPlayer(data.getSelf(), data.getQuestion_num(), cvHead, tvName, tvScore);
                        showPlayer(data.getRival(), data.getQuestion_num(), cvHead2, tvName2, tvScore2);
                        if (data.getIs_end() == 0) {
                            tvResult.setText("等待对方交卷…");
                            handler.postDelayed(reload, 1000);
                            return;
                        }
                        tvResult.setText(data.getIs_success() == 1 ? "胜利" : "失败");
                        myDan = data.getDan();
                        // The plus sign is added only for non-negative changes: a change of 12
                        // shows (+12), 0 shows (+0), and -5 shows (-5) using the number's own
                        // minus sign.
                        tvDan.setText("段位分 " + myDan + "（" + (data.getDan_change() >= 0 ? "+" : "") + data.getDan_change() + "）");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pkResult", "onError: " + e.toString());
                    }
                });
    }

    /**
     * Fills one side of the result. A quit flag of 1 replaces the score line; otherwise it reads
     * right answers over the round's question count plus the time in seconds, e.g. 答对7/10题 用时95秒.
     */
    private void showPlayer(PkResultBean.DataBean.PlayerBean player, int questionNum, CircleImageView head, TextView name, TextView score) {
        Glide.with(this).load(player.getProfile_picture()).into(head);
        name.setText(player.getNickname());
        if (player.getIs_quit() == 1) {
            score.setText("中途退出");
        } else {
            score.setText("答对" + player.getRight_question() + "/" + questionNum + "题 用时" + player.getTime() + "秒");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_parsing:
                Intent intent = new Intent(this, CheckTheParsingActivity.class);
                intent.putExtra("qGroupId", qGroupId);
                intent.putExtra("gradeId", ShareUtils.getString(this, "mission_gradeId", ""));
                intent.putExtra("subject_id", ShareUtils.getString(this, "mission_subject_id", ""));
                intent.putExtra("edition_id", ShareUtils.getString(this, "mission_edition_id", ""));
                intent.putExtra("bookVerName", ShareUtils.getString(this, "mission_bookVerName", ""));
                intent.putExtra("infor", ShareUtils.getString(this, "mission_infor", ""));
                intent.putExtra("dan", myDan);
                intent.putExtra("allGradeId", ShareUtils.getString(this, "mission_allGrade_id", ""));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a reload that is still queued, so polling does not call getData after the
        // activity is gone.
        handler.removeCallbacks(reload);
    }
}
