/*
 * Lets the user edit one profile field, picked by the int "type" extra (1 name, 2 gender, 3
 * birthday, 4 grade, 5 area, 6 school), and sends it to the server. initWidget reads the extras,
 * sets the title and calls reinstallData, which shows either the editable text box (name, school)
 * or the read-only text (the rest). Tapping changeData opens the matching picker, which writes its
 * choice into tv_infor. Tapping commit checks the visible text and sends it as a key/value pair
 * through commitData, or, for the area, sends the three ids the area picker stored through
 * upDataArea. getAreaall fills three parallel lists indexed by province and city, and every
 * successful save stores the returned token and posts UpDataUserInfor on EventBus.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.CommitMyData;
import com.example.aiinformation.bean.JsonBean;
import com.example.aiinformation.bean.MyGradeDialogBean;
import com.example.aiinformation.bean.UpDataAreaOkBean;
import com.example.aiinformation.bean.UpDataUserInfor;
import com.example.aiinformation.utils.GetJsonDataUtil;
import com.example.aiinformation.widget.MyGradeDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for back, commit and changeData, and as the grade dialog's item
 * listener.
 */
public class ChangeDataTemplateActivity extends BaseActivity implements View.OnClickListener, MyGradeDialog.OnGradeItemClickListener{

    /**
     * Read from the "type" extra. It is -1 when the extra is absent: then no title is set, and
     * taps on commit and changeData match no case and do nothing.
     */
    int type;
    /**
     * Order matters: index 0 is the choice the gender dialog checks by default, and commit maps
     * exactly these two strings to "1" and "2".
     */
    String[] item = {"男", "女"};

    /**
     * These view fields are filled by ChangeDataTemplateActivity_ViewBinding, which needs them
     * non-private, and must be set before initWidget registers listeners on them.
     */
    RelativeLayout commit;
    RelativeLayout changeData;
    EditText et_infor;
    TextView tv_infor;

    /**
     * The current value passed by the caller and shown as the starting text, so committing without
     * a change resends it.
     */
    String infor;
    /**
     * The value read back from the visible view on commit; for gender it is replaced by its code
     * before sending.
     */
    String newInfor;
    ImageView back;
    TextView mTitle;

    /**
     * Created, given its listener and given the twelve grades in initWidget, before any tap can
     * open it.
     */
    MyGradeDialog dialog;
    List<MyGradeDialogBean> gradeData = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_data_template;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        dialog = new MyGradeDialog(this);
        dialog.setOnItemClickListener(this);
        back.setOnClickListener(this);
        // Started here so the area lists can arrive before the user opens the area picker; it runs
        // for every type, not only 5.
        getAreaall();
        Collections.addAll(gradeData,
                new MyGradeDialogBean("一年级"),
                new MyGradeDialogBean("二年级"),
                new MyGradeDialogBean("三年级"),
                new MyGradeDialogBean("四年级"),
                new MyGradeDialogBean("五年级"),
                new MyGradeDialogBean("六年级"),
                new MyGradeDialogBean("七年级"),
                new MyGradeDialogBean("八年级"),
                new MyGradeDialogBean("九年级"),
                new MyGradeDialogBean("高一"),
                new MyGradeDialogBean("高二"),
                new MyGradeDialogBean("高三"));
        dialog.setTeachingMaterialBeas(gradeData);
        // Read before reinstallData and onClick, which both switch on this value.
        type = getIntent().getIntExtra("type", -1);

        if (type == 1) {
            mTitle.setText("修改姓名");
        }
        if (type == 2) {
            mTitle.setText("修改性别");
        }
        if (type == 3) {
            mTitle.setText("修改生日");
        }
        if (type == 4) {
            mTitle.setText("修改年级");
        }
        if (type == 5) {
            mTitle.setText("修改地区");
        }
        if (type == 6) {
            mTitle.setText("修改学校");
        }


        infor = getIntent().getStringExtra("infor");

        commit.setOnClickListener(this);
        changeData.setOnClickListener(this);
        // Must run after infor is read, since each case copies it into the visible view.
        reinstallData(type);
    }

    /**
     * Chooses which of the two views is shown: the EditText for free text (1 and 6), or the
     * TextView for values that only a picker changes (2 to 5). On commit, onClick reads from the
     * same view that this method shows, so the two switches must agree.
     */
    public void reinstallData(int type) {
        switch (type) {
            case 1:
                et_infor.setVisibility(View.VISIBLE);
                tv_infor.setVisibility(View.GONE);
                et_infor.setText(infor + "");
                et_infor.requestFocus();
                break;
            case 2:
                tv_infor.setVisibility(View.VISIBLE);
                et_infor.setVisibility(View.GONE);
                tv_infor.setText(infor);
                break;
            case 3:
                tv_infor.setVisibility(View.VISIBLE);
                et_infor.setVisibility(View.GONE);
                tv_infor.setText(infor);
                break;
            case 4:
                tv_infor.setVisibility(View.VISIBLE);
                et_infor.setVisibility(View.GONE);
                tv_infor.setText(infor);
                break;
            case 5:
                tv_infor.setVisibility(View.VISIBLE);
                et_infor.setVisibility(View.GONE);
                // The suffix means the area text is never empty, so the empty check on commit
                // always passes for type 5; the real guard is the -1 check in upDataArea.
                tv_infor.setText(infor + " (点击设置地区)");
                break;

            case 6:
                et_infor.setVisibility(View.VISIBLE);
                tv_infor.setVisibility(View.GONE);
                et_infor.setHint("请设置学校");
                et_infor.setText(infor);
                et_infor.requestFocus();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            // Each branch reads the view that reinstallData made visible, stops with a toast if
            // the text is empty, and otherwise sends it.
            case R.id.commit:
                switch (type) {
                    case 1:
                        newInfor = et_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        commitData("user_name", newInfor);


                        break;
                    case 2:
                        newInfor = tv_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Example: "女" becomes "2". Any other text, such as a starting value from
                        // the caller that is neither string, is sent as "未知".
                        if (newInfor.equals("男")) {
                            newInfor = "1";
                        } else if (newInfor.equals("女")) {
                            newInfor = "2";
                        } else {
                            newInfor = "未知";
                        }

                        commitData("gender", newInfor);

                        break;

                    case 3:
                        newInfor = tv_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请选择生日", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // After a pick, the text is in the yyyy-MM-dd form that getStringDate
                        // writes, for example "2010-03-05".
                        commitData("birthday", newInfor);
                        break;
                    case 4:
                        newInfor = tv_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请选择年级", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        commitData("grade", newInfor);

                        break;
                    case 5:
                        newInfor = tv_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Sends the ids stored by the area picker, not the displayed text. If
                        // nothing was picked they are still -1, and upDataArea stops with a toast.
                        upDataArea(provinceId, cityId, regionId);

                        break;

                    case 6:
                        newInfor = et_infor.getText().toString();
                        if (newInfor.equals("") || newInfor == null) {
                            Toast.makeText(ChangeDataTemplateActivity.this, "请输入学校名字", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        commitData("school", newInfor);
                        break;
                }
                break;
            // Types 1 and 6 have no picker because they are edited directly in the EditText.
            case R.id.changeData:
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        showGenderDialog();
                        break;
                    case 3:
                        selectBirthday();
                        break;
                    case 4:
                        dialog.show();
                        break;
                    case 5:
                        showPickerView();
                        break;

                }
                break;

        }
    }

    /**
     * Sends one field as a pair, where object is the server key such as "user_name" or "gender".
     * The request runs on an io thread and the result is delivered on the main thread, which the
     * Toast needs. On success the returned token replaces the saved one and UpDataUserInfor is
     * posted. The activity stays open either way.
     */
    public void commitData(String object, String content){
        Log.e("12321", "commitData: key:"+object+"::value::"+content);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .commitMyDataBean(object,content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitMyData>(){
                    @Override
                    public void onNext(CommitMyData commitMyData) {
                        super.onNext(commitMyData);
                        App.saveToken(commitMyData.getAccessUserToken());
                        Toast.makeText(ChangeDataTemplateActivity.this, ""+commitMyData.getMsg(), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UpDataUserInfor());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure only shows and logs the error. tv_infor or et_infor keeps the
                        // user's value, so commit can be tapped again.
                        Toast.makeText(ChangeDataTemplateActivity.this, ""+e.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("12321", "onError: "+e.toString() );
                    }
                });

    }




    /**
     * Builds a new date picker on each call. On confirm the chosen date goes into tv_infor, and it
     * is sent only when commit is tapped.
     */
    public void selectBirthday() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_infor.setText(getStringDate(date));
            }
        }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvTime.show(); //弹出时间选择器

    }

    /**
     * A new formatter per call keeps this static method free of shared SimpleDateFormat state,
     * which that class does not guard. Example: 5 March 2010 gives "2010-03-05".
     */
    public static String getStringDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateFormat.format(date);
        return dateString;
    }

    /**
     * Set to item[0] each time the dialog opens, to match the choice it checks by default. It only
     * changes when the user taps a choice.
     */
    private String selecteditem = item[0];

    public void showGenderDialog() {
        // The reset also means a choice tapped in an earlier, dismissed dialog is not carried into
        // this one.
        selecteditem = item[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个AlertDialog.Builder对象
        builder.setTitle("选择您的性别");
        builder.setSingleChoiceItems(item, 0, new DialogInterface.OnClickListener() {
            //设定单选框，字符串数组单几个选项，默认选择第一个元素
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selecteditem = item[which];  //在单击事件中得到选中的在text中的值
            }

        });
        // Only confirming writes the choice; dismissing the dialog leaves tv_infor unchanged.
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_infor.setText(selecteditem);
            }
        });
        builder.show();
    }


    /**
     * MyGradeDialog calls this with the tapped grade name, since initWidget registered this
     * activity. It only fills tv_infor, and the grade is sent when commit is tapped.
     */
    @Override
    public void onItemClick(String name) {
        tv_infor.setText(name);
    }

    /**
     * Parallel lists for the three picker wheels: options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the counties of city c in it. All three
     * must be filled together and in the same order.
     */
    private List<AllAreaBean.DataBean> options1Items = new ArrayList<>();
    private List<ArrayList<AllAreaBean.DataBean.CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据
        String localData = new GetJsonDataUtil().getJson(this, "province.json");   //获取assets目录下的json文件数据
        ArrayList<JsonBean> getData = parseData(localData);//用Gson 转成实体
        /*
         * 添加省数据
         */
        for (int i = 0; i < getData.size(); i++) {   //遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaData = new ArrayList<>();//该省的县级数据（第三级）

            for (int j = 0; j < getData.get(i).getCityList().size(); j++) {//遍历该省份的所有城市

                cityList.add(getData.get(i).getCityList().get(j).getName());//添加城市

                ArrayList<String> areaData_list = new ArrayList<>();
                /*
                 * 添加城市的数据
                 */
                if (getData.get(i).getCityList().get(j).getArea() == null
                        || getData.get(i).getCityList().get(j).getArea().size() == 0) {
                    areaData_list.add("");
                } else {
                    areaData_list.addAll(getData.get(i).getCityList().get(j).getArea());
                }
                areaData.add(areaData_list);//添加该省所有地区数据
            }
        }
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson, one at a time. Any
     * exception stops the loop and returns the entries parsed so far, so input that is not a valid
     * array gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * setPicker runs on every show, so the picker gets the lists as they are at that moment,
     * including the options1Items that getAreaall has replaced.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Before the area list has arrived, or when its request failed, there is nothing
                // to pick.
                if (options1Items.isEmpty()) return;

                Log.e("allatrr", "onOptionsSelect: 省ID:" + options1Items.get(options1).getId() + "市ID:" + options2Items.get(options1).get(option2).getId()
                        + "地区ID:" + options3Items.get(options1).get(option2).get(options3).getId());

                // The three indexes select through the parallel lists. The ids are kept for
                // upDataArea, and the names, joined by two spaces, are used only for display.
                provinceId =    options1Items.get(options1).getId();
                cityId =    options2Items.get(options1).get(option2).getId();
                regionId =  options3Items.get(options1).get(option2).get(options3).getId();
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2).getPickerViewText()
                        + "  " + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                tv_infor.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();

    }

    /**
     * -1 means no area has been picked yet; upDataArea will not send while any of them is -1.
     */
    int provinceId = -1, cityId = -1, regionId = -1;

    /**
     * Example: picking a province, city and county sets all three ids, so the request is sent.
     * Committing right after opening the screen leaves them at -1, and only a toast appears.
     */
    public void upDataArea(int provinceId, int cityId, int regionId) {
        if (provinceId == -1 || cityId == -1 || regionId == -1) {
            Toast.makeText(this, "请先选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }

        RetrofitFactory.getInstance().create(MyAPI.class)
                .toUpDataArea(provinceId, cityId, regionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpDataAreaOkBean>() {
                    @Override
                    public void onNext(UpDataAreaOkBean allAreaBean) {
                        super.onNext(allAreaBean);
                        // Success is handled as in commitData: store the token, post
                        // UpDataUserInfor, then show the server message.
                        App.saveToken(allAreaBean.getAccessUserToken());
                        EventBus.getDefault().post(new UpDataUserInfor());
                        Toast.makeText(ChangeDataTemplateActivity.this, "" + allAreaBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike commitData, errors here are only logged, with no toast.
                        Log.e("allatrr", "onError: " + e.toString());
                    }
                });
    }


    /**
     * Fetches the whole province, city and county tree and flattens it into the three parallel
     * picker lists.
     */
    public void getAreaall() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getAllArea()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllAreaBean>() {
                    @Override
                    public void onNext(AllAreaBean allAreaBean) {
                        super.onNext(allAreaBean);
                        Log.e("allatrr", "on: " + allAreaBean.getData().size());
                        // options1Items is replaced by the server list, while the city and county
                        // lists are appended to, with one entry per province in the same order, so
                        // index p stays aligned across all three.
                        options1Items = allAreaBean.getData();
                        for (int i = 0; i < options1Items.size(); i++) {//遍历省份


                            ArrayList<AllAreaBean.DataBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>> Area_List = new ArrayList<>();//该省所有地区的数据（第三极）

                            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                                AllAreaBean.DataBean.CityBean city = options1Items.get(i).getCity().get(c);
                                cityList.add(city);//添加城市


                                ArrayList<AllAreaBean.DataBean.CityBean.CountyBean> area_list = new ArrayList<>();//该城市的所有地区列表
                                // A city with no counties still gets one placeholder entry, so the
                                // third wheel has a non-empty list at that index for the picker to
                                // read.
                                if (options1Items.get(i).getCity().get(c).getCounty() == null
                                        ||options1Items.get(i).getCity().get(c).getCounty().size() == 0){
                                    area_list.add(new AllAreaBean.DataBean.CityBean.CountyBean(-1,""));
                                }else {
                                    area_list.addAll(options1Items.get(i).getCity().get(c).getCounty());
                                }

                                Area_List.add(area_list);//添加该省所有地区数据
                            }

                            options2Items.add(cityList);//添加城市数据

                            options3Items.add(Area_List);//添加地区数据

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("allatrr", "onError: " + e.toString());
                    }
                });
    }


    /**
     * The way other screens open this one: type picks the field to edit, and infor is its current
     * value, shown as the starting text.
     */
    public static void toChangeUserData(Context context, int type, String infor) {
        Intent intent = new Intent(context, ChangeDataTemplateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("infor", infor);
        context.startActivity(intent);
    }
}
