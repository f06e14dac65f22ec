/*
 * Shows a paged list of activity-type messages for the current user, fetched by POST from the
 * message-list endpoint. onCreate binds views, builds the list and requests page 1.
 * Pull-to-refresh resets to page 1, and load-more asks for the next page while the adapter holds
 * fewer items than the server's total. A page-1 response replaces the adapter's data and any later
 * page is appended. The shared page counter is rolled back when a later page fails, so the same
 * page is asked for again.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.adapter.ActivityMessageAdapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.MessageBean;
import com.lorsaro.fgbattery.javabean.MessageRequestBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 活动消息
 */

public class ActivityMessageActivity extends BaseActivity {

    @BindView(R.id.empty_view)
    ConstraintLayout mEmptyView;
    @BindView(R.id.RecyclerView_warning_message)
    LRecyclerView mRecyclerView;
    private ActivityMessageAdapter mAdpter;
    /**
     * Item count in the adapter, read at each load-more to compare with mTotalNum; reset to 0 on
     * refresh.
     */
    private int mCurrentCounter = 0;
    /**
     * Items requested per page, sent as page_num and passed to refreshComplete as the size of a
     * full page.
     */
    private static final int PAGE_NUM = 10;
    private Gson mGson;
    private List<MessageBean> mMessageBeans;
    /**
     * Only the first request shows the blocking loading dialog; refresh and load-more rely on the
     * list's own indicators.
     */
    private boolean isFirst = true;
    /**
     * Server totalCount from the latest successful response; load-more stops once the adapter
     * holds this many items.
     */
    private int mTotalNum;
    /**
     * Sent as start_num, so the server gets a page number, not an item offset; starts at 1 and
     * moves by one per load-more.
     */
    private int pages = 1;// 记录加载页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_message);
        ButterKnife.bind(this);
        Tools.title_info(this, getResString(R.string.activity_message));
        mGson = new Gson();
        initRecyclerView();
        initData(pages + "");
    }

    /**
     * The page string decides the merge: "1" replaces the list, any other value appends, and on
     * failure only non-first pages roll back the counter. Parameters go out as a JSON body with
     * the user id, the activity message type and the page size.
     */
    private void initData(String mPageSterNum) {
        if (isFirst) {
            createLoadingDialog(this, "获取消息中...", true);
            isFirst = false;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", BcUtils.getUid());
        map.put("msg_type", MessageRequestBean.MSG_ACTIVITY);
        map.put("start_num", mPageSterNum);
        map.put("page_num", PAGE_NUM + "");
        JSONObject jsonObject = new JSONObject(map);
        JsonRequest jsonRequest = new JsonRequest(Request.Method.POST, Constants.MESSAGE_LIST, jsonObject.toString(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismisProgressDialog();
                // Stops the refresh or load-more indicator whether or not the body is usable, so
                // the list can trigger again.
                mRecyclerView.refreshComplete(PAGE_NUM);
                try {
                    String return_Code = response.getString("return_code");
                    String return_msg = response.getString("return_msg");
                    // Only return_code "000" counts as success; other codes show the server's
                    // return_msg and leave the list as it was.
                    if ("000".equals(return_Code)) {
                        mTotalNum = response.getInt("totalCount");
                        String data = response.getString("data");
                        // An empty data string or an empty parsed list leaves the adapter
                        // unchanged, even on a refresh.
                        if (!TextUtils.isEmpty(data)) {
                            mMessageBeans = mGson.fromJson(data, new TypeToken<List<MessageBean>>() {
                            }.getType());
                            if (mMessageBeans != null && mMessageBeans.size() > 0) {
                                // Sorts with MessageBean's own ordering one page at a time, so
                                // appended pages are not merged into a single sorted order.
                                Collections.sort(mMessageBeans);
                                if ("1".equals(mPageSterNum)) {
                                    mAdpter.setDataList(mMessageBeans);
                                } else {
                                    mAdpter.addAll(mMessageBeans);
                                }
                            }
                        }
                    } else {
                        Tools.toast(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.toast("数据格式不一致。");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                mRecyclerView.refreshComplete(PAGE_NUM);
                // Example: page 3 fails, pages goes back to 2, so the next load-more increments to
                // 3 and asks for it again; a failed page 1 needs no rollback because refresh
                // always sets 1.
                if (!"1".equals(mPageSterNum)) {
                    pages--;// 失败的页下次重新加载
                }
                Tools.toast("接口请求错误，稍后再试。");
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        // The request is only queued here; all list updates happen in the listeners once it
        // completes.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(jsonRequest);
    }

    /**
     * Wraps the message adapter in LRecyclerViewAdapter for LRecyclerView and registers the
     * load-more and refresh callbacks that drive initData.
     */
    private void initRecyclerView() {
        if (mAdpter == null) {
            mAdpter = new ActivityMessageAdapter(this);
        }
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(mAdpter));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.message_background)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Counts only the wrapped adapter's items. Example: totalCount 25 with 10 per page
                // loads pages 2 and 3, then 25 < 25 fails and the list is marked as having no
                // more.
                mCurrentCounter = mAdpter.getItemCount();
                if (mCurrentCounter < mTotalNum) {
                    pages++;
                    initData(pages + "");
                } else {
                    mRecyclerView.setNoMore(true);//最后一页了
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;//刷新开始进行初始化
                // Restarting at page 1 makes the response replace the whole list.
                pages = 1;
                initData(pages + "");
            }
        });
    }

    /**
     * Fills the adapter with 20 empty MessageBean objects, replacing its data; no request is made.
     */
    private void fillData() {
        List<MessageBean> dataList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            dataList.add(new MessageBean());
        }
        mAdpter.setDataList(dataList);
    }
}
