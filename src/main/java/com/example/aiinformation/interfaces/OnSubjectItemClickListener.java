/*
 * Single-method callback; implementers receive the AiSubjectInforEvent built for the clicked item.
 */
package com.example.aiinformation.interfaces;

import com.example.aiinformation.event.AiSubjectInforEvent;

/**
 * 年级 / 学科弹窗中点击已购买的册次时回调
 */
public interface OnSubjectItemClickListener {
    void onSubjectItemClick(AiSubjectInforEvent event);
}
