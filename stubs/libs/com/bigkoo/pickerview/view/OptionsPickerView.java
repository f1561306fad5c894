// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * 一到三级联动的选项选择器。每级是一列可点选的列表，点第一级会换第二、三级的内容，
 * 选中项用 textColorCenter 标出；按“确定”回调三个下标。
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    private final Column mColumn1 = new Column();
    private final Column mColumn2 = new Column();
    private final Column mColumn3 = new Column();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.addView(mColumn1.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(mColumn2.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(mColumn3.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        contentContainer.addView(columns, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mColumn2.listView.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mColumn3.listView.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        select1(0);
    }

    private void select1(int index) {
        mColumn1.set(mOptions1Items, index);
        select2(0);
    }

    private void select2(int index) {
        List<T> items2 = mOptions2Items == null || mOptions2Items.size() <= mColumn1.selected
                ? null : mOptions2Items.get(mColumn1.selected);
        mColumn2.set(items2, index);
        List<T> items3 = null;
        if (mOptions3Items != null && mOptions3Items.size() > mColumn1.selected) {
            List<List<T>> level3 = mOptions3Items.get(mColumn1.selected);
            if (level3.size() > index) {
                items3 = level3.get(index);
            }
        }
        mColumn3.set(items3, 0);
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    mColumn1.selected, mColumn2.selected, mColumn3.selected, submitView);
        }
    }

    /**
     * 一级选项的列表。
     */
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {

        final ListView listView = new ListView(context);
        List<?> items = Collections.emptyList();
        int selected;

        Column() {
            listView.setAdapter(this);
            listView.setDivider(new ColorDrawable(mPickerOptions.dividerColor));
            listView.setDividerHeight(1);
            listView.setOnItemClickListener(this);
        }

        void set(List<?> newItems, int index) {
            items = newItems == null ? Collections.emptyList() : newItems;
            selected = index;
            notifyDataSetChanged();
            listView.setSelection(index);
        }

        /**
         * Only a tap changes the selection. Scrolling a column leaves it unchanged, unlike the
         * library's wheels, where whichever item rests in the centre becomes selected.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (this == mColumn1) {
                select1(position);
            } else if (this == mColumn2) {
                select2(position);
            } else {
                selected = position;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(mPickerOptions.textSizeContent);
            }
            Object item = items.get(position);
            textView.setText(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            textView.setTextColor(position == selected ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
            return textView;
        }
    }
}
