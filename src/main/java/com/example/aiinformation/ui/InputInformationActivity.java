/*
 * Collects a new user's password, name, sex, birthday, school, grade, address and phone through
 * text fields and pickers, then submits them and opens VipActivity when the server answers with
 * code 1. On setup, initWidget fills the phone field from the "phone" intent extra and starts the
 * area download that builds three index-aligned province, city and county lists. It also loads the
 * grade dialog with its fixed labels. The sex, birthday, grade and address pickers each write
 * their choice back into a TextView, and the address picker also stores provinceId, cityId and
 * regionId for commit. initWidget dereferences the view fields, so
 * InputInformationActivity_ViewBinding must already have bound them.
 */
package com.example.aiinformation.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.CommitUserSimpleInforBean;
import com.example.aiinformation.bean.MyGradeDialogBean;
import com.example.aiinformation.widget.MyGradeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputInformationActivity extends BaseActivity implements View.OnClickListener, MyGradeDialog.OnGradeItemClickListener {

    /**
     * View fields are assigned by InputInformationActivity_ViewBinding and set back to null by its
     * unbind.
     */
    EditText et_password;
    EditText et_name;
    TextView tv_sex;
    TextView tv_birthday;
    EditText et_school;
    TextView tv_grade;
    TextView tv_address;
    RelativeLayout commmet;
    EditText et_phone;
    /**
     * Grade dialog created in initWidget; the label the user picks comes back through onItemClick.
     */
    MyGradeDialog dialog;
    /**
     * Replaced wholesale by the area response; position i here matches position i in options2Items
     * and options3Items, which is how the picker's three indexes map back to IDs.
     */
    private List<AllAreaBean.DataBean> options1Items = new ArrayList<>();//省
    /**
     * One city list per province, in the same order as options1Items.
     */
    private List<ArrayList<AllAreaBean.DataBean.CityBean>> options2Items = new ArrayList<>();//市
    /**
     * One list of county lists per province, with one inner list per city; a city without counties
     * gets a single placeholder so every picker column has a row.
     */
    private List<ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>>> options3Items = new ArrayList<>();

    /**
     * Fixed grade labels; their insertion order in initWidget is the order the dialog shows.
     */
    List<MyGradeDialogBean> gradeData = new ArrayList<>();
    String phone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_input_information;
    }

    /**
     * 性别
     */
    String[] item = new String[]
            {"男", "女"};
    /**
     * Sex currently highlighted in the dialog; starts at item[0] to match the dialog's preselected
     * index 0, so confirming without tapping a choice still yields item[0].
     */
    private String selecteditem = item[0];
    /**
     * These stay -1 until the address picker confirms a choice; commit sends them as decimal
     * strings, so an unset ID travels as "-1".
     */
    int provinceId = -1;
    int cityId = -1;
    int regionId = -1;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initView();
        // getStringExtra returns null when the extra is absent; it is turned into "" so the phone
        // field starts empty rather than showing nothing from a null.
        phone = getIntent().getStringExtra("phone");
        if (phone == null) {
            phone = "";
        }
        et_phone.setText(phone);
        // Asynchronous: the three area lists stay empty until the response arrives, so opening the
        // address picker earlier shows no rows.
        getAreaall();
        dialog = new MyGradeDialog(this);
        dialog.setOnItemClickListener(this);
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

    }

    private void initView() {
        tv_sex.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_grade.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        commmet.setOnClickListener(this);

    }


    /**
     * True for any non-null, non-empty string; whitespace is not trimmed, so " " counts as filled.
     */
    public boolean isUsable(String str) {
        if ((str != null) && (!str.equals(""))) {
            return true;
        }
        return false;

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids bound in InputInformationActivity_ViewBinding: conmmet is the
        // submit area, and the et_ ids belong to the sex, birthday, grade and address TextViews.
        switch (view.getId()) {
            //点击进入
            case R.id.conmmet:

                // Fields are checked top to bottom; the first empty one shows a toast and returns,
                // so commit runs only when all eight values are non-empty.
                String password = et_password.getText().toString();
                if (!isUsable(password)) {
                    Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }


                String name = et_name.getText().toString();
                if (!isUsable(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }


                String sex = tv_sex.getText().toString();
                if (!isUsable(sex)) {
                    Toast.makeText(this, "请填写性别", Toast.LENGTH_SHORT).show();
                    return;
                }


                String birthday = tv_birthday.getText().toString();
                if (!isUsable(birthday)) {
                    Toast.makeText(this, "请填写生日", Toast.LENGTH_SHORT).show();
                    return;
                }


                String school = et_school.getText().toString();
                if (!isUsable(school)) {
                    Toast.makeText(this, "请填写所在学校", Toast.LENGTH_SHORT).show();
                    return;
                }


                String grade = tv_grade.getText().toString();
                if (!isUsable(grade)) {
                    Toast.makeText(this, "请填写所在年级", Toast.LENGTH_SHORT).show();
                    return;
                }


                String address = tv_address.getText().toString();
                if (!isUsable(address)) {
                    Toast.makeText(this, "请填写所在地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                String edphone = et_phone.getText().toString();
                if (!isUsable(edphone)) {
                    Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The int IDs become strings by concatenation, e.g. provinceId 12 becomes "12".
                commit(password, name, sex, birthday, school, grade, provinceId + "", cityId + "", regionId + "", edphone);
                break;
            case R.id.et_sex:
                showGenderDialog();
                break;
            case R.id.et_birthday:
                //关闭输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides a keyboard left open by an EditText before the bottom picker appears;
                // isActive guards the toggle.
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                selectBirthday();

                break;

            case R.id.et_grade:
                //关闭输入法
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2.isActive()) {
                    imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The chosen grade arrives later through onItemClick, not here.
                dialog.show();



                break;

            case R.id.et_address:
                showPickerView();
                break;
            default:
                break;
        }
    }

    /**
     * 选择性别Dialog
     */
    public void showGenderDialog() {
        // Single-choice list with index 0 preselected; each tap only updates selecteditem, and
        // only the confirm button copies it into tv_sex, so dismissing the dialog leaves tv_sex
        // unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择您的性别");
        builder.setSingleChoiceItems(item, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selecteditem = item[which];
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                tv_sex.setText(selecteditem);
            }
        });
        builder.show();
    }

    /**
     * 选择生日
     */
    public void selectBirthday() {
        // The date reaches tv_birthday only through the select callback, formatted by
        // getStringDate; cancelling leaves the field as it was.
        TimePickerView pvTime = new TimePickerBuilder(InputInformationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_birthday.setText(getStringDate(date));

            }
        })
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvTime.show();
    }

    /**
     * Formats in the default time zone as year-month-day with zero padding, e.g. 5 March 2010
     * gives "2010-03-05".
     */
    public static String getStringDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * The request runs on the io scheduler and results are delivered on the main thread, so the
     * area lists are filled on the same thread that reads them in showPickerView.
     */
    public void getAreaall() {
        RetrofitFactory.getInstance().create(MyAPI.class).getAllArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllAreaBean>() {
                    @Override
                    public void onNext(AllAreaBean allAreaBean) {
                        super.onNext(allAreaBean);
                        Log.e("allatrr", "on: " + allAreaBean.getData().size());
                        // For each province the loop builds one city list and one list of county
                        // lists in matching order, then appends both, which keeps all three lists
                        // aligned by province index.
                        options1Items = allAreaBean.getData();
                        for (int i = 0; i < options1Items.size(); i++) {
                            ArrayList<AllAreaBean.DataBean.CityBean> cityList1 = new ArrayList<>();
                            ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>> city_AreaList1 = new ArrayList<>();
                            for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                                cityList1.add(options1Items.get(i).getCity().get(j));
                                ArrayList<AllAreaBean.DataBean.CityBean.CountyBean> city_AreaList2 = new ArrayList<>();
                                // A null or empty county list is replaced by a single entry with
                                // id -1 and an empty name, so choosing such a city sets regionId
                                // to -1.
                                if (options1Items.get(i).getCity().get(j).getCounty() == null || options1Items.get(i).getCity().get(j).getCounty().size() == 0) {
                                    city_AreaList2.add(new AllAreaBean.DataBean.CityBean.CountyBean(-1, ""));
                                } else {
                                    city_AreaList2.addAll(options1Items.get(i).getCity().get(j).getCounty());
                                }
                                city_AreaList1.add(city_AreaList2);
                            }
                            options2Items.add(cityList1);
                            options3Items.add(city_AreaList1);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("allatrr", "onError: " + t.toString());
                    }
                });
    }

    /**
     * The confirm callback receives three positions that index the same lists, e.g. (2, 0, 1)
     * gives province options1Items[2], city options2Items[2][0] and county options3Items[2][0][1].
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(InputInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                //整合后的ID
                Log.e("allatrr", "onOptionsSelect: " + "省ID:" + options1Items.get(options1).getId()
                        + "市ID:" + options2Items.get(options1).get(options2).getId()
                        + "地区ID:" + options3Items.get(options1).get(options2).get(options3).getId());
                provinceId = options1Items.get(options1).getId();
                cityId = options2Items.get(options1).get(options2).getId();
                regionId = options3Items.get(options1).get(options2).get(options3).getId();
                // Address text joins the province, city and county picker texts with two spaces
                // between each pair.
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(options2).getPickerViewText()
                        + "  " + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                tv_address.setText(tx);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        // The picker gets whatever the lists hold at this moment; data that arrives after this
        // call is not shown until the picker is opened again.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Grade dialog callback: writes the picked label straight into tv_grade.
     */
    @Override
    public void onItemClick(String s) {
        tv_grade.setText(s);
    }

    /**
     * Only a response code of 1 opens VipActivity and finishes this screen; any other code leaves
     * the form open with no message, and errors are only logged.
     */
    public void commit(String password, String name, String sex, String birthday, String school, String grade,
                       String provinceId, String cityId, String regionId, String phone) {
        RetrofitFactory.getInstance().create(MyAPI.class).commitUserSimpleInfor(password, name, sex, birthday, school, grade, provinceId
                , cityId, regionId, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitUserSimpleInforBean>() {
                    @Override
                    public void onNext(CommitUserSimpleInforBean commitUserSimpleInforBean) {
                        super.onNext(commitUserSimpleInforBean);
                        if (commitUserSimpleInforBean.getCode() == 1) {
                            Intent intent = new Intent(InputInformationActivity.this, VipActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("allatrr", "onError: " + t.toString());
                    }
                });

    }

}
