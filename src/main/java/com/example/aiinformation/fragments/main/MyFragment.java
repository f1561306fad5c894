/*
 * Builds the personal-center tab: it loads the user's profile, fills the name, level, points and
 * count labels, sizes two progress bars from the points, and sends taps on its rows to other
 * screens. getData runs from initWidget and again on every onResume, and each successful reply
 * replaces the shared data field. The help, recommend and pet click branches read that field and
 * do nothing while it is still null. Tapping the avatar opens the gallery with request code 2;
 * onActivityResult turns the picked Uri into a file path, and subcommeit uploads the file and then
 * binds the returned server path as the profile picture. The settings row compares the installed
 * version code with the server's and either offers an update or reports the app is current.
 */
package com.example.aiinformation.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.bean.UploadimgBean;
import com.example.aiinformation.ui.AddressListActivity;
import com.example.aiinformation.ui.ErrorBookActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyCollectionActivity;
import com.example.aiinformation.ui.MyNotesListActivity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.personal_centers.MedalActivity;
import com.example.aiinformation.ui.personal_centers.MyCoursesActivity;
import com.example.aiinformation.ui.personal_centers.MyOrderActivity;
import com.example.aiinformation.ui.personal_centers.PersonalDataActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.WxShareUtils;
import com.wega.library.loadingDialog.LoadingDialog;
import com.ycbjie.ycupdatelib.UpdateFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends BaseFragment implements View.OnClickListener{
    LinearLayout address,order,course,medal;
    RelativeLayout system_setup,personal_center,help,recommend;
    RelativeLayout toUsers,havePet;
    LinearLayout noPet,toCat;
    TextView name,name2,level,vipLv,my_vip_lv,integral,integral2,note,collect,error,essence;
    RelativeLayout load,loading,load2,loading2;
    ViewTreeObserver vto,vto2;
    /**
     * Installed version code, stored by the settings click just before upData so that the
     * asynchronous reply can compare against it.
     */
    int code;
    ImageView ivPet,iv_vip_xufei;
    boolean isHavePet=false;
    /**
     * Latest profile reply, null until the first getData succeeds; click branches that read it
     * check for null first, and getPet relies on that check.
     */
    MyUserDataBean data;
    /**
     * Download name built in upData from the server's version fields plus a random suffix.
     */
    String apkName;
    CardView userInfor,userInfor5;
    CircleImageView icon;
    LinearLayout ll_collect,ll_note,ll_wrong;
    /**
     * Created in initWidget, shown when an avatar upload starts and cancelled when the upload
     * fails or the bind request finishes.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my;
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The request is asynchronous, so its callbacks run on the main thread only after the
        // dialog and listeners below are set up.
        getData();
        loadingDialog=new LoadingDialog(getActivity());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // initView needs every view field to be non-null by this point, otherwise the first
        // setOnClickListener call throws.
        initView();
    }

    /**
     * Routes every tappable row, card and the avatar to this fragment's onClick, which then
     * switches on the view id.
     */
    public void initView() {
        address.setOnClickListener(this);
        order.setOnClickListener(this);
        course.setOnClickListener(this);
        medal.setOnClickListener(this);
        system_setup.setOnClickListener(this);
        personal_center.setOnClickListener(this);
        help.setOnClickListener(this);
        recommend.setOnClickListener(this);
        toUsers.setOnClickListener(this);
        noPet.setOnClickListener(this);
        havePet.setOnClickListener(this);
        toCat.setOnClickListener(this);
        userInfor5.setOnClickListener(this);
        userInfor.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_note.setOnClickListener(this);
        ll_wrong.setOnClickListener(this);
        iv_vip_xufei.setOnClickListener(this);
        icon.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the tab becomes visible again, so edits made on other
        // screens, such as a new name or a claimed pet, show up here.
        getData();
    }

    /**
     * Fetches the profile on the io scheduler and delivers the callbacks on the main thread, so
     * onNext can write to views directly.
     */
    public void getData(){
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {

                    @Override
                    public void onNext(MyUserDataBean data) {
                        super.onNext(data);
                        MyFragment.this.data=data;
                        // A pet value of 1 switches to the pet layout; any other value leaves the
                        // current layout as it is, and nothing here switches it back.
                        if(data.getData().getPet()==1){
                            //有猫
                            havePet();
                        }
                        MyFragment.this.name.setText(data.getData().getUser_name());
                        // The same level number appears three ways: "Lv" here, and "VIP" and "L"
                        // on the VIP card below.
                        MyFragment.this.level.setText("Lv"+data.getData().getUser_data().getLevel());
                        // Points are shown out of a fixed 100, and the same number sets the fill
                        // of both progress bars.
                        MyFragment.this.integral.setText(data.getData().getUser_data().getIntegral()+"/100");
                        initLoad(data.getData().getUser_data().getIntegral());
                        MyFragment.this.name2.setText(data.getData().getUser_name());
                        MyFragment.this.vipLv.setText("VIP"+data.getData().getUser_data().getLevel());
                        MyFragment.this.my_vip_lv.setText("L"+data.getData().getUser_data().getLevel());
                        initLoad2(data.getData().getUser_data().getIntegral());
                        MyFragment.this.integral2.setText(data.getData().getUser_data().getIntegral()+"/100");
                        // Concatenating with a string turns the number into text; a bare int
                        // passed to setText would be looked up as a string resource id.
                        MyFragment.this.essence.setText(""+data.getData().getUser_data().getBriefing());
                        MyFragment.this.note.setText(""+data.getData().getNotenum());
                        MyFragment.this.error.setText(""+data.getData().getWrongnum());
                        MyFragment.this.collect.setText(""+data.getData().getCollectnum());

                        // Loads the profile picture URL into the round avatar, replacing whatever
                        // the view held before.
                        Glide.with(getContext())
                                .load(data.getData().getProfile_picture())
                                .into(icon);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are only logged, so the labels keep the values from the last
                        // successful load.
                        Log.e("8881122", "onError: "+e.toString() );
                    }


                });

    }
    /**
     * Shows the pet image and swaps the "no pet" layout for the "have pet" layout.
     */
    public void havePet(){//有猫的页面
        Glide.with(this)
                .load(R.mipmap.cat)
                .into(ivPet);
        noPet.setVisibility(View.GONE);
        havePet.setVisibility(View.VISIBLE);
    }
    /**
     * The bar's width is unknown until layout, so the margin is set in a one-shot pre-draw
     * listener. Example: a width of 350 gives lva 350/100 = 3, and 40 points give a right margin
     * of (100-40)*3 = 180. Because the division truncates, 0 points give a margin of 300 on that
     * bar, not 350.
     */
    public void initLoad(int number){//个人信息点击进度条
        vto = load.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = load.getMeasuredWidth();//父布局width
                int lva=width/100;//比例为多少
                int rightMargin=(100-number)*lva;
                margin(loading,0,0,rightMargin ,0);
                // Removing the listener makes the calculation run once per call rather than on
                // every frame, and returning true lets this frame draw.
                load.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
    /**
     * Same one-shot calculation as initLoad, applied to the VIP card's bar pair load2 and
     * loading2.
     */
    public void initLoad2(int number){//我的vip点击进度条
        vto2 = load2.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = load2.getMeasuredWidth();//父布局width
                int lva=width/100;//比例为多少
                int rightMargin=(100-number)*lva;
                margin(loading2,0,0,rightMargin ,0);
                load2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
    /**
     * Sets all four margins only when the view's layout params support margins; otherwise the call
     * does nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    public void margin(View view,int left,int top,int right,int bottom){
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case either starts a screen with a plain Intent or runs a helper; ids not listed
        // here do nothing.
        switch (view.getId()){
            case R.id.address:
                intent=new Intent(getActivity(), AddressListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.order:
                intent=new Intent(getActivity(), MyOrderActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.course:
                intent=new Intent(getActivity(), MyCoursesActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.medal:
                intent=new Intent(getActivity(), MedalActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.system_setup:
                // The version code must be in the field before upData starts, because the reply
                // reads it later on the main thread.
                code=getVersionCode();
                upData();
                break;
            case R.id.personal_center:
                intent=new Intent(getActivity(), PersonalDataActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.toUsers:
                intent=new Intent(getActivity(), PersonalDataActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.help:
                // Skipped until a profile has loaded, since the help page address comes from that
                // reply.
                if(data==null){
                    break;
                }
                intent=new Intent(getActivity(), H5Activity.class);
                // The help screen opens the agreement URL from the profile in H5Activity.
                intent.putExtra("h5_url",data.getData().getAgreement_url());
                Log.e("bangzhu", "onClick: "+data.getData().getAgreement_url() );
                getActivity().startActivity(intent);
                break;
            case R.id.recommend:
                if(data==null){
                    break;
                }
                tuojian();
                break;
            case R.id.noPet:
                //点击去领猫
                if(data==null){
                    break;
                }
                getPet();
                break;
            case R.id.havePet:
                if(data==null){
                    break;
                }
                if(data.getData().getPet()==1){
                    // The pet page URL gets the stored "token" preference appended as a query
                    // parameter, with an empty string when none is stored. The havePet, toCat and
                    // userInfor5 branches all build this same URL.
                    String h5_url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(),"token","");
                    intent=new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("h5_url",h5_url);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.toCat:
                if(data==null){
                    break;
                }
                if(data.getData().getPet()==1){
                    String h5_url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(),"token","");
                    intent=new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("h5_url",h5_url);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.userInfor5:
                if(data==null){
                    break;
                }
                if(data.getData().getPet()==1){
                    String h5_url = data.getData().getCat_url()+"?token="+ShareUtils.getString(getContext(),"token","");
                    intent=new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("h5_url",h5_url);
                    getActivity().startActivity(intent);
                }
                break;
            // Both the VIP card and the renew icon open the VIP screen.
            case R.id.userInfor:
                intent=new Intent(getActivity(), MyVipActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_vip_xufei:
                intent=new Intent(getActivity(), MyVipActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_collect:
                intent=new Intent(getActivity(), MyCollectionActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_note:
                intent=new Intent(getActivity(), MyNotesListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_wrong:
                intent=new Intent(getActivity(), ErrorBookActivity.class);
                getActivity().startActivity(intent);
                break;
            // Tapping the avatar starts the replace-picture flow.
            case R.id.icon:
                goPhotoAlbum();
                break;
        }
    }
    /**
     * Opens the system picker for external images; the choice comes back to onActivityResult under
     * request code 2.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }
    /**
     * Claims a pet with the gift tag "2". On success it stores the returned token, switches to the
     * pet layout, opens the pet page with that new token appended, and shows the server message.
     * It reads the profile's cat URL, so it is only called after onClick has checked that data is
     * set.
     */
    public void getPet(){//请求领取一只新猫
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getGiftTag("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftTagBean>() {

                    @Override
                    public void onNext(GiftTagBean data) {
                        super.onNext(data);

                        App.saveToken(data.getAccessUserToken());
                        // The page URL uses the token from this reply directly, not the one read
                        // from preferences in onClick.
                        String token=data.getAccessUserToken();
                        String h5_url=MyFragment.this.data.getData().getCat_url();
                        havePet();
                        String h5=h5_url+"?token="+token;
                        Intent intent=new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("h5_url",h5);
                        getActivity().startActivity(intent);
                        Toast.makeText(getContext(), ""+data.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed claim is only logged; the layout stays on "no pet".
                        Log.e("8881122", "onError: "+e.toString() );
                    }


                });

    }
    /**
     * Returns the installed package's versionCode, or 0 if the package lookup fails, in which case
     * any server version above 0 counts as newer.
     */
    private int getVersionCode() {
        PackageManager pm = getContext().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public void upData(){
        // Uses a plain Subscriber, so a failure is only logged and the empty onCompleted does
        // nothing.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .updata(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("777111", "onNext: "+e.toString());
                    }

                    @Override
                    public void onNext(UpDataBean data) {
                        Log.e("777999", "onNext012: "+data.getData().getVer_code());
                        // The server sends its version code as a string. For example, server "12"
                        // against installed 11 offers the update, while "11" or lower shows the
                        // up-to-date toast.
                        if(Integer.parseInt(data.getData().getVer_code())>code){
                            String updateContent=data.getData().getContent();
                            String apkDownUrl=data.getData().getDownload_url();
                            // Math.random()*101 truncated gives 0 to 100 inclusive. With ver_no
                            // "1.2", ver_id "5" and 37, the name becomes "apk1.2537".
                            int random=(int)(Math.random()*101);
                            apkName="apk"+data.getData().getVer_no()+data.getData().getVer_id()+random;
                            UpdateFragment.showFragment(getActivity(), false, apkDownUrl, apkName, updateContent, "com.example.aiinformation");
                        }else {
                            Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Builds the recommend page URL with the stored token, then shares it as a web link with a
     * bundled image as the thumbnail. It reads data, so onClick only calls it after the null
     * check.
     */
    public void tuojian(){

        String h5_url = data.getData().getRecommend_url()+"?token="+ShareUtils.getString(getContext(),"token","");
        Log.e("isLogout", "tuojian: "+data.getData().getRecommend_url() );

        // asBitmap makes Glide decode the drawable to a Bitmap; the share runs later, once
        // onResourceReady delivers it.
        Glide.with(getContext())
                .asBitmap()
                .load(R.drawable.xiaoxiang11)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", h5_url, "成绩要变样，快上机灵象！", "AI+教育—AI成就未来，学习改变命运，为教育赋能，为家庭分忧。", resource);

                    }
                });




    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从相册中获取返回的图片，上传后显示在ui
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The picker returns a content Uri, and querying its DATA column gives the file path
            // the upload needs.
            Uri img_uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getActivity().getContentResolver().query(img_uri,proj,null,null,null);
            // The path is read from the first row and passed on before the cursor is closed.
            actualimagecursor.moveToFirst();
            String img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
            subcommeit(img_path);
            actualimagecursor.close();
        }
        // The superclass still receives every result, including those for other request codes and
        // cancelled picks.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Server-side path from the last successful upload, passed to bind_pro_pic to set it as the
     * profile picture.
     */
    private String filepath="";
    private void subcommeit(String path) {
        // A null or empty path returns before the loading dialog is shown.
        if (path == null || path.length() == 0) {
            return;
        }
        // 获取要上传的头像文件
        loadingDialog.loading();
        Log.i("path","path======"+path);
        File file = new File(path);
        // The whole file is sent as one multipart part named "file", with the local file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitFactory.getInstance().create(VipAPI.class).uploadimg(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UploadimgBean>() {
                    @Override
                    public void onNext(UploadimgBean bean) {
                        super.onNext(bean);
                        // Only a reply with code 1 and non-null data goes on to the preview and
                        // the bind request.
                        if(bean.getCode()==1){
                            if(bean.getData()!=null){
                                filepath=bean.getData().getFilepath();
                                Log.e("getFilepath",""+filepath);
                                // Shows the local file in the avatar at once, before the bind
                                // request confirms it.
                                Glide.with(getActivity())
                                        .load(path)
                                        .into(icon);

                                //bind_pro_pic
                                RetrofitFactory.getInstance().create(VipAPI.class).bind_pro_pic(filepath)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<ErrorResponse>() {
                                            @Override
                                            public void onNext(ErrorResponse bean) {
                                                super.onNext(bean);
                                                // Only a bind reply with code 1 or a bind error
                                                // closes the dialog.
                                                if(bean.getCode()==1){
                                                    loadingDialog.cancel();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                loadingDialog.cancel();
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An upload failure closes the dialog and logs the error message.
                        Log.e("头像上传","头像上传请求失败");
                        loadingDialog.cancel();
                        Log.e("getFilepath",""+e.getMessage());
                    }
                });
    }
}
