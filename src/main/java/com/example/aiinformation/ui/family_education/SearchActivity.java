/*
 * Takes a search keyword and opens MoreDataActivity with it as the "tag" extra. Pressing the
 * keyboard's search action trims the text, hides the keyboard and starts the list. onViewClicked
 * handles back, which closes the screen, and the search icon, which sends the text without
 * trimming.
 */
package com.example.aiinformation.ui.family_education;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

public class SearchActivity extends BaseActivity {


    LinearLayout back;
    TextView title;
    RelativeLayout toolBar;
    EditText edtSearch;
    ImageView ivSeach;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is passed on as it is, so an empty query reaches
                    // MoreDataActivity too, and the exact text "100" there selects the free-trial
                    // list.
                    String tag = v.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    Intent intent = new Intent(SearchActivity.this, MoreDataActivity.class);
                    intent.putExtra("tag", tag);
                    startActivity(intent);

                    return true;
                }
                // Returning false for other editor actions leaves them to the default handling.
                return false;
            }
        });
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // A tap on the search field itself does nothing here.
            case R.id.edt_search:

                break;
            case R.id.iv_seach:
                Intent iv_search = new Intent(SearchActivity.this,MoreDataActivity.class);
                iv_search.putExtra("tag",edtSearch.getText().toString());
                startActivity(iv_search);
                break;
        }
    }
}
