/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: courses, grades and notes;
 * question practice, reports and collections; face and WeChat binding; orders, activation codes,
 * payment and PK matches. Retrofit generates the implementation and resolves each relative path
 * against its instance's base URL. GET methods put their arguments in the query string, the
 * @FormUrlEncoded POST methods send them as form body fields, and uploadimg sends a single
 * multipart part. Most methods return an RxJava 1 Observable, so the Retrofit instance needs a
 * call adapter for that type, and the request is sent only when the caller subscribes. The two
 * payment methods return a plain Call instead, which the caller must execute or enqueue itself.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.bean.BindGradeBean;
import com.example.aiinformation.bean.CourseListBean;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.GetGradePicBean;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.GradeBean;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.InitTestBean;
import com.example.aiinformation.bean.KquestionBean;
import com.example.aiinformation.bean.NotesDetailBean;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PkQuestionBean;
import com.example.aiinformation.bean.PkRemGroup;
import com.example.aiinformation.bean.PkUserQuesBean;
import com.example.aiinformation.bean.PquestionBean;
import com.example.aiinformation.bean.QuestionDetailBean;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.bean.UploadimgBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.WrongDetailBean;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.bean.ZfbBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface VipAPI {
    //获取课程列表
    @GET("v1/course_list")
    Observable<CourseListBean> course_list();

    //获取年级
    @GET("v1/grade")
    Observable<GradeBean> grade();

    //根据学科获取配图
    @GET("v1/get_grade_pic")
    Observable<GetGradePicBean> get_grade_pic(@Query("subject_id") String subjectId);

    //个人笔记列表
    @GET("v1/noteslist")
    Observable<NotesListBean> noteslist();

    //个人笔记详情
    @GET("v1/notesdetail")
    Observable<NotesDetailBean> notesdetail(@Query("nid") int nid);

    //学科、年级获取试题
    @GET("v1/init_test")
    Observable<InitTestBean> init_test(@Query("subject_id") String subject_id, @Query("grade_id") String grade_id);

    //错题详情
    @GET("v1/wrongdetail")
    Observable<WrongDetailBean> wrongdetail(@Query("wrongid") int wrongid);
    //收藏题查详情
    @GET("v1/questiondetail")
    Observable<QuestionDetailBean> questiondetail(@Query("id") int id);

    //收藏题目
    @FormUrlEncoded
    @POST("v1/question_collect")
    Observable<UpdateBean> question_collect(@Field("type") String type, @Field("question_id") String question_id);

    //试题添加笔记
    @FormUrlEncoded
    @POST("v1/question_notes")
    Observable<UpdateBean> question_notes(@Field("question_id") String question_id,@Field("content") String content);

    //知识点试题
    @GET("v1/kquestion")
    Observable<KquestionBean> kquestion(@Query("knowledgeid") String knowledgeid);
    //知识点试题上报
    @FormUrlEncoded
    @POST("v1/kquse_judge")
    Observable<InitQuesJudgeBean> kquse_judge(@Field("qGroupId") String qGroupId, @Field("questionAll") String questionAll);
    //知识点试题上报详情
    @GET("v1/kquse_report")
    Observable<BindGradeBean> kquse_report(@Query("report_id") String report_id);

    //历史错题列表
    @GET("v1/wronglist")
    Observable<WrongListBean> wronglist(@Query("subject_id") String subject_id, @Query("grade_id") String grade_id);

    //专项试题
    @GET("v1/pquestion")
    Observable<PquestionBean> pquestion(@Query("paper_id") String paper_id);
    //专项试题上报结果
    @FormUrlEncoded
    @POST("v1/pque_judge")
    Observable<InitQuesJudgeBean> pque_judge(@Field("qGroupId") String qGroupId, @Field("questionAll") String questionAll);
    //专项试题上报详情
    @GET("v1/pque_report")
    Observable<BindGradeBean> pque_report(@Query("report_id") String report_id);

    //上传文件
    @Multipart
    @POST("v1/admin/uploadimg")
    Observable<UploadimgBean> uploadimg(@Part MultipartBody.Part img);

    //绑定人脸
    @FormUrlEncoded
    @POST("v1/face_bind")
    Observable<ErrorResponse> face_bind(@Field("file_base64") String file_base64);
    //绑定人实名
    @FormUrlEncoded
    @POST("v1/bind_pro_pic")
    Observable<ErrorResponse> bind_pro_pic(@Field("pic") String pic);
    //微信登录
    @FormUrlEncoded
    @POST("v1/wechat_login")
    Observable<RegisterBean> WX_login(@Field("data") String data);
    //绑定手机号
    @FormUrlEncoded
    @POST("v1/wechat_login2")
    Observable<RegisterBean> wechat_login2(@Field("openid") String openid,@Field("telephone") String telephone,@Field("code") String code);

    //知识点视频讲解
    @GET("v1/get_video_id")
    Observable<GetVideoIdBean> get_video_id(@Query("knowledge_id") String knowledge_id);

    //订单信息获取
    @FormUrlEncoded
    @POST("v1/order")
    Observable<OrderBean> order(@Field("grade") String grade,@Field("subject") String subject);
    //微信支付获取
    @GET("app_payment/pay_tk")
    Call<WeixinBean> pay_vip_wx(@Query("order_no") String order_no,@Query("type") String type);
    //支付宝支付获取
    @GET("app_payment/pay_tk")
    Call<ZfbBean> pay_vip_zfb(@Query("order_no") String order_no,@Query("type") String type);
    //免费版甄题试卷获取
    @GET("v1/init_ques_report")
    Observable<BindGradeBean> init_ques_report(@Query("report_id") String report_id);
    //免费版甄题试卷上报
    @FormUrlEncoded
    @POST("v1/init_ques_judge")
    Observable<InitQuesJudgeBean> init_ques_judge(@Field("qGroupId") String qGroupId, @Field("questionAll") String questionAll);
    //免费版地址获取
    @GET("v1/addresslist")
    Observable<AddressListBean> addresslist();
    //免费版获取
    @GET("v1/free_buy")
    Observable<PayBean> free_buy(@Query("grade") String grade,@Query("subject") String subject);
    //激活码获取
    @GET("v1/code_buy")
    Observable<PayBean> code_buy(@Query("code") String code,@Query("pwd") String pwd,@Query("grade") String grade,@Query("subject") String subject);
    //添加收藏
    @GET("v1/subjectcollect")
    Observable<SubjectCollectBean> subjectcollect(@Query("subjectId") int subjectId);
    //PK匹配
    @GET("v1/pk_rem_group")
    Observable<PkRemGroup> pk_rem_group();
    //PK题目获取
    @GET("v1/pk_get_question")
    Observable<PkQuestionBean> pk_get_question(@Query("knowledgeid") String knowledgeid,@Query("groupname") String groupname);
    //PK对战获取
    @GET("v1/pk_user_ques")
    Observable<PkUserQuesBean> pk_user_ques(@Query("qGroupId") String qGroupId);
    //PK对战上报
    @FormUrlEncoded
    @POST("v1/pkque_judge")
    Observable<InitQuesJudgeBean> pkque_judge(@Field("qGroupId") String qGroupId, @Field("time") String time, @Field("grade_id") String grade_id, @Field("subject_id") String subject_id, @Field("edition_id") String edition_id, @Field("questionAll") String questionAll);

}
