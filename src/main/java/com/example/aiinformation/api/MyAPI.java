package com.example.aiinformation.api;

import com.example.aiinformation.aliyunplayer.bean.CareBean;
import com.example.aiinformation.aliyunplayer.bean.OrderConfirmBean;
import com.example.aiinformation.aliyunplayer.bean.VideoInforBean;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.AlreadyRegisterBean;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.CommitMyData;
import com.example.aiinformation.bean.CommitUserSimpleInforBean;
import com.example.aiinformation.bean.CourseTabBean;
import com.example.aiinformation.bean.DeleteTableBean;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.InitTaskBean;
import com.example.aiinformation.bean.InterestToFamilyBean;
import com.example.aiinformation.bean.Interestbean;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.bean.LogOurBean;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.bean.MoreDataFreeBean;
import com.example.aiinformation.bean.MyAccountBean;
import com.example.aiinformation.bean.MyAccountLoginBean;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.bean.MyCoursesBean;
import com.example.aiinformation.bean.MyMedalBean;
import com.example.aiinformation.bean.MyOrderInforsBean;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.bean.NewTaskBean;
import com.example.aiinformation.bean.PayShowBean;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.bean.TeacherHomeBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.bean.UpDataAreaOkBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.bean.UpDataPasswords;
import com.example.aiinformation.bean.VipOrderBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 应用主接口。用户由请求头 accessusertoken 识别（见 RetrofitFactory.initClient），
 * 所以多数接口不带用户参数。
 */
public interface MyAPI {

    // ---------------- 登录 / 注册 ----------------

    //手机号是否已注册（已注册时以错误返回，msg 含“已经注册”）
    @GET("v1/is_register")
    Observable<AlreadyRegisterBean> getisAlreadyRegister(@Query("phone") String phone);

    //发送短信验证码
    @FormUrlEncoded
    @POST("v1/send_sms")
    Observable<SmsCodeBean> getSmsCode(@Field("phone") String phone);

    //验证码登录/注册（参数顺序：验证码，手机号）
    @FormUrlEncoded
    @POST("v1/sms_login")
    Observable<RegisterBean> toRegister(@Field("code") String code, @Field("phone") String phone);

    //账号密码登录
    @FormUrlEncoded
    @POST("v1/login")
    Observable<MyAccountLoginBean> accountLogin(@Field("account") String account, @Field("password") String password);

    //人脸登录（Base64 的 JPEG）
    @FormUrlEncoded
    @POST("v1/face_login")
    Observable<RegisterBean> faceLogin(@Field("file_base64") String faceStr);

    //新用户完善资料
    @FormUrlEncoded
    @POST("v1/user_init")
    Observable<CommitUserSimpleInforBean> commitUserSimpleInfor(@Field("password") String password,
                                                                @Field("name") String name,
                                                                @Field("sex") String sex,
                                                                @Field("birthday") String birthday,
                                                                @Field("school") String school,
                                                                @Field("grade") String grade,
                                                                @Field("province_id") String provinceId,
                                                                @Field("city_id") String cityId,
                                                                @Field("region_id") String regionId,
                                                                @Field("phone") String phone);

    //省市区
    @GET("v1/area_all")
    Observable<AllAreaBean> getAllArea();

    //退出登录
    @POST("v1/logout")
    Observable<LogOurBean> toLogout();

    //修改密码
    @FormUrlEncoded
    @POST("v1/pwdedit")
    Observable<UpDataPasswords> pwdedit(@Field("password") String password);

    // ---------------- 个人中心 ----------------

    //我的页面数据
    @GET("v1/user_center")
    Observable<MyUserDataBean> myUserData();

    //个人资料
    @GET("v1/user_account")
    Observable<MyAccountBean> myAccountData();

    //修改单项资料：object 为 user_name/gender/birthday/grade/school
    @FormUrlEncoded
    @POST("v1/user_edit")
    Observable<CommitMyData> commitMyDataBean(@Field("object") String object, @Field("content") String content);

    //换绑手机号（新手机号 + 发到新手机号的短信验证码），返回同 user_edit
    @FormUrlEncoded
    @POST("v1/phone_bind")
    Observable<CommitMyData> phoneBind(@Field("phone") String phone, @Field("code") String code);

    //修改地区
    @FormUrlEncoded
    @POST("v1/user_area_edit")
    Observable<UpDataAreaOkBean> toUpDataArea(@Field("province_id") int provinceId, @Field("city_id") int cityId, @Field("region_id") int regionId);

    //领取礼物（2 为领猫）
    @FormUrlEncoded
    @POST("v1/get_gift")
    Observable<GiftTagBean> getGiftTag(@Field("type") String type);

    // ---------------- AI 首页 / 知识点 ----------------

    //我的年级、册、学科（含购买状态）
    @GET("v1/my_subject")
    Observable<MySubjectBean> getSubject();

    //教材版本
    @GET("v1/edition")
    Observable<TeachingMaterialBean> getTeachingMaterial(@Query("grade_id") String gradeId, @Query("subject_id") String subjectId);

    //AI 首页数据
    @GET("v1/main_data")
    Observable<MainDataBean> getMainDatd(@Query("grade_id") String gradeId,
                                         @Query("grade_name") String gradeName,
                                         @Query("subject_id") String subjectId,
                                         @Query("subject_name") String subjectName,
                                         @Query("all_grade_id") String allGradeId,
                                         @Query("all_grade_name") String allGradeName);

    //知识点视频（分页）
    @GET("v1/knowledge_video")
    Observable<MyVideoMoreBean> getMainDatd(@Query("grade_id") String gradeId, @Query("subject_id") String subjectId, @Query("page") int page);

    //有 AI 测试的学科
    @GET("v1/ai_test_subject")
    Observable<AIPagerDataBean> aiPagerData(@Query("grade_id") String gradeId);

    //知识点树（参数顺序：学科，年级，版本）
    @GET("v1/knowledge_tree")
    Observable<SubjectInforBean> getSubjectInfor(@Query("subject_id") String subjectId, @Query("grade_id") String gradeId, @Query("edition_id") String editionId);

    //知识点总数
    @GET("v1/knowledge_count")
    Observable<AllCountBean> getAllCounts(@Query("grade_id") String gradeId, @Query("subject_id") String subjectId, @Query("edition_id") String editionId);

    // ---------------- 综合训练 ----------------

    //试卷类型
    @GET("v1/paper_type")
    Observable<TypeDataBean> getTypeData();

    //试卷列表（学科名、年级名为中文）
    @GET("v1/paper_list")
    Observable<SubjectTypeInforBean> getSubjectTypeInfor(@Query("type") String type,
                                                         @Query("subject_name") String subjectName,
                                                         @Query("grade_name") String gradeName,
                                                         @Query("limit") String limit,
                                                         @Query("page") String page);

    // ---------------- 任务 / 勋章 ----------------

    //生成任务链
    @POST("v1/init_task")
    Observable<InitTaskBean> toTask();

    //任务中心头部
    @GET("v1/task_index")
    Observable<NewTaskBean> getNewTask();

    //任务列表：1 每日任务，2 成长任务
    @GET("v1/task_list")
    Observable<MissionDataBean> missionData(@Query("type") String type);

    //勋章
    @GET("v1/medal_list")
    Observable<MyMedalBean> getMedal();

    //领取勋章（MedalDialog）
    @FormUrlEncoded
    @POST("v1/medal_receive")
    Observable<ErrorResponse> receiveMedal(@Field("id") int id);

    //领取任务奖励（MissionEveryDataDialog）：type 1 每日任务，2 成长任务
    @FormUrlEncoded
    @POST("v1/task_receive")
    Observable<ErrorResponse> receiveTask(@Field("id") int id, @Field("type") String type);

    // ---------------- PK ----------------

    //进入 PK
    @FormUrlEncoded
    @POST("v1/into_pk")
    Observable<IntoPkBean> intoPk(@Field("all_grade_id") String allGradeId);

    //PK 首页（NewPkFragment）：我的段位与战况、段位榜/飙升榜前几名、播报、最近战绩
    @GET("v1/pk_main")
    Observable<PkMainBean> pkMain(@Query("all_grade_id") String allGradeId);

    //PK 排行榜：type 1 段位榜，2 飙升榜
    @GET("v1/pk_bang")
    Observable<BangBean> pkBang(@Query("all_grade_id") String allGradeId, @Query("type") String type);

    //我的 PK 记录
    @GET("v1/pk_record")
    Observable<PkDataBean> pkRecord();

    //一场 PK 的结果（PkResultActivity）
    @GET("v1/pk_result")
    Observable<PkResultBean> pkResult(@Query("qGroupId") String qGroupId);

    // ---------------- 家庭教育 ----------------

    //家庭教育首页
    @GET("v1/family_index")
    Observable<FamilyEducationBean> getFamilyEducationData();

    //推荐课程
    @GET("v1/family_recommend")
    Observable<RecommendBean> getRecommendData();

    //书单
    @GET("v1/family_lesson")
    Observable<LessonBean> getLessonData();

    //课程分类
    @GET("v1/course_category")
    Observable<CourseTabBean> getCourseData();

    //兴趣分类
    @GET("v1/interest_list")
    Observable<Interestbean> getInterestData();

    //保存兴趣（ids 以逗号分隔）
    @FormUrlEncoded
    @POST("v1/interest_save")
    Observable<InterestToFamilyBean> interestToFamily(@Field("ids") String ids);

    //课程搜索/筛选
    @GET("v1/course_search")
    Observable<MyCourseTabBean> getCourseList(@Query("category_id") String categoryId,
                                              @Query("keyword") String keyword,
                                              @Query("page") String page,
                                              @Query("teacher_id") String teacherId);

    //免费课程
    @GET("v1/free_course")
    Observable<MoreDataFreeBean> getFreeData(@Query("page") String page);

    //老师主页
    @GET("v1/teacher_home")
    Observable<TeacherHomeBean> getTeacherHomeData(@Query("id") String id);

    //关注/取消关注老师：1 关注，2 取消
    @FormUrlEncoded
    @POST("v1/teacher_care")
    Observable<CareBean> getGZ(@Field("teacher_id") String teacherId, @Field("type") String type);

    //课程详情
    @GET("v1/video_info")
    Observable<VideoInforBean> getVideoInforData(@Query("id") String id);

    //课程目录
    @GET("v1/video_lessons")
    Observable<VideoRcInForBean> getVideoRcInFor(@Query("id") String id);

    //我的课程（参数是页码）
    @GET("v1/my_course")
    Observable<MyCoursesBean> getMyCourse(@Query("page") String page);

    //删除我的课程
    @FormUrlEncoded
    @POST("v1/my_course_del")
    Observable<DeleteTableBean> deleteTable(@Field("course_id") String courseId);

    // ---------------- 订单 / 支付 ----------------

    //VIP 订单列表
    @GET("v1/order_list")
    Observable<VipOrderBean> getOrderlist();

    //订单详情
    @GET("v1/order_info")
    Observable<MyOrderInforsBean> getOrderInFor(@Query("id") int id);

    //课程购买信息
    @GET("v1/pay_show")
    Observable<PayShowBean> pay_show();

    //课程下单
    @POST("v1/v_order_confirm")
    Observable<OrderConfirmBean> v_order_confirm();

    //课程支付宝支付
    @GET("app_payment/pay_kc")
    Call<ZfbBean> pay_course_zfb(@Query("order_no") String order_no, @Query("type") String type);

    //课程微信支付
    @GET("app_payment/pay_kc")
    Call<WeixinBean> pay_course_wx(@Query("order_no") String order_no, @Query("type") String type);

    // ---------------- 版本 ----------------

    //版本更新（1 为安卓）
    @GET("v1/version")
    Observable<UpDataBean> updata(@Query("type") int type);
}
