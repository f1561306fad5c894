// Stand-in for Android-PickerView (com.bigkoo.pickerview.model.IPickerViewData), written from the app's callers.
package com.bigkoo.pickerview.model;

/**
 * 选项的显示文字。选项不实现它时，选择器显示 toString()。
 */
public interface IPickerViewData {
    String getPickerViewText();
}
