/*
 * Shows a list of missions fetched from the server for mission type "1" and routes taps on a
 * mission's skip button to other screens. Once the view is created, it reads an id argument,
 * builds the list and its MissionDataAdapter with that id, and then requests the data. The request
 * runs on an IO thread and its result is applied on the main thread, switching the MultiStateView
 * between empty, content and error. The fragment registers itself as the adapter's skip listener,
 * so onSkip receives the tapped item, picks a destination from its action text and fills extras
 * from mission_* values stored through ShareUtils.
 */
package com.example.aiinformation.fragments.others;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MissionDataAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.event.EducationEvent;
import com.example.aiinformation.event.ToUserInforEvent;
import com.example.aiinformation.ui.AbilityTestActivity;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.ui.pk.PkMainActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MissionFragment extends BaseFragment implements MissionDataAdapter.OnSkipClickeListener {

  /**
   * A new adapter is made on each view creation; each successful load clears it and adds the full
   * list.
   */
  MissionDataAdapter adapter;
  MultiStateView mMultiStateView;
  RecyclerView missionRc;
  /**
   * Mirrors the last setUserVisibleHint value.
   */
  boolean isShow;
  /**
   * Mission id from the arguments, passed to the adapter; -1 until onViewCreated reads it.
   */
  int id = -1;
  @Override protected void initWidget(View view) {
    super.initWidget(view);

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments() must be non-null here; a missing id key gives 0.
    id = getArguments().getInt("id");
    Log.e("8881122", "onViewCreated: " + id);
    // The order matters: getData's onNext writes into the adapter that initRc creates.
    initRc();
    getData(1, true
    );
  }

  public void getData(int page, boolean refresh) {
    // Each call requests mission type "1" and replaces the list contents with the response.
    RetrofitFactory.getInstance()
      .create(MyAPI.class)
      .missionData("1")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseSubscriber<MissionDataBean>() {
        @Override
        public void onNext(MissionDataBean bean) {
          super.onNext(bean);
          Log.e("8881122", "onNext: " + bean.getData().size());
          // An empty data list shows the empty state. For example, 0 items gives VIEW_STATE_EMPTY
          // and 3 items gives VIEW_STATE_CONTENT. bean.getData() must be non-null, because size()
          // is called on it.
          if (bean.getData().size() < 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
          } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
          }

          // Clearing before adding makes a reload replace the items rather than append to them.
          adapter.clear();
          adapter.add(bean.getData());
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          Log.e("1899","onError洒洒水: "+e.toString());
          // On any request failure the error view is shown, while the adapter keeps its previous
          // contents.
          mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
      });
  }

  public void initRc() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    missionRc.setLayoutManager(manager);
    // The adapter receives id, so id must be read before this call.
    adapter = new MissionDataAdapter(getContext(), id);

    missionRc.setAdapter(adapter);
    // Skip taps come back to onSkip. Plain item taps go to the listener below, which only calls
    // its base implementation.
    adapter.setSkipClickeListener(this);
    adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MissionDataBean.DataBean>() {
      @Override
      public void onItemClick(RecyclerAdapter.ViewHolder holder, MissionDataBean.DataBean bean) {
        super.onItemClick(holder, bean);


      }
    });
  }


  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      isShow = true;
    } else {
      isShow = false;
    }
  }

  /**
   * The checks run top to bottom with contains, so an action holding several keywords takes the
   * first match; vip is tested before all the others.
   */
  @Override public void onSkip(MissionDataBean.DataBean bean) {
    String action = bean.getAction();
    if (action.contains("vip")) {
      // Falls back to an empty order number when none has been stored.
      String ordersn = ShareUtils.getString(getContext(), "ordersn", "");
      Intent intent1 = new Intent(getActivity(), AbilityTestActivity.class);
      intent1.putExtra("ordersn", ordersn);
      getActivity().startActivity(intent1);
    } else if (action.contains("个人中心")) {
      // This action and the next one only post EventBus events, leaving the navigation to whatever
      // subscribes to them.
      EventBus.getDefault().post(new ToUserInforEvent());
    } else if (action.contains("家庭教育")) {
      EventBus.getDefault().post(new EducationEvent());
    } else if (action.contains("天梯")) {
      Intent intent = new Intent(getActivity(), PkMainActivity.class);
      intent.putExtra("allGrade_id", ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
      intent.putExtra("gradeId", ShareUtils.getString(getActivity(), "mission_gradeId", ""));
      intent.putExtra("subject_id", ShareUtils.getString(getActivity(), "mission_subject_id", ""));
      intent.putExtra("edition_id", ShareUtils.getString(getActivity(), "mission_edition_id", ""));//版本id
      intent.putExtra("bookVerName", ShareUtils.getString(getActivity(), "mission_bookVerName", ""));
      intent.putExtra("infor", ShareUtils.getString(getActivity(), "mission_infor", ""));
      EventBus.getDefault().post(new ToUserInforEvent());
    } else if (action.contains("综合训练")) {
      Intent intent = new Intent(getActivity(), CombinedTrainingActivity.class);
      // The gradeId extra here is read from the mission_allGrade_id value.
      intent.putExtra("gradeId", ShareUtils.getString(getActivity(), "mission_allGrade_id", ""));
      intent.putExtra("subjectId", ShareUtils.getString(getActivity(), "mission_subject_id", ""));
      intent.putExtra("subjectName", ShareUtils.getString(getActivity(), "mission_subjectName", ""));
      intent.putExtra("allGradeName", ShareUtils.getString(getActivity(), "mission_allGradeName", ""));
      startActivity(intent);
    } else {
      // The default branch opens SubjectInforActivity with numeric ids. Integer.parseInt throws
      // NumberFormatException if a stored value is absent or is not an integer.
      int subjectid = Integer.parseInt(ShareUtils.getString(getActivity(), "mission_subject_id", ""));
      int gradeid = Integer.parseInt(ShareUtils.getString(getActivity(), "mission_gradeId", ""));
      int edition_id = Integer.parseInt(ShareUtils.getString(getActivity(), "mission_edition_id", ""));
      Log.e("task11", "onSkipoo8: " + edition_id);
      Intent intent1 = new Intent(getActivity(), SubjectInforActivity.class);
      intent1.putExtra("subjectid", subjectid);
      intent1.putExtra("gradeid", gradeid);
      intent1.putExtra("edition_id", edition_id);
      intent1.putExtra("infor", ShareUtils.getString(getActivity(), "mission_infor", ""));
      intent1.putExtra("bookVerName", ShareUtils.getString(getActivity(), "mission_bookVerName", ""));
      getActivity().startActivity(intent1);
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_mission;
  }
}
