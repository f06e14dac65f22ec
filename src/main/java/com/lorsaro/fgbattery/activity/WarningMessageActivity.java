/*
 * Shows the current user's warning messages as a paged list that is filled by POST requests sent
 * through a shared Volley queue. onCreate binds the views, sets up the list and asks for page 1.
 * Pull-to-refresh asks for page 1 again, and load-more asks for the next page while the adapter
 * holds fewer items than the server's totalCount. A response for page 1 replaces the adapter's
 * data and any later page is appended to it. The page counter and the total are shared by the list
 * listeners and the request callbacks.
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
import com.lorsaro.fgbattery.adapter.WarningMessageAdapter;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarningMessageActivity extends BaseActivity {

    /**
     * ButterKnife assigns these views in onCreate, so they stay package-visible and are unset
     * until bind runs.
     */
    @BindView(R.id.RecyclerView_warning_message)
    LRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    ConstraintLayout mEmptyView;
    private WarningMessageAdapter mAdpter;
    /**
     * Holds only the adapter count read at the last load-more.
     */
    private int mCurrentCounter = 0;
    private List<MessageBean> mMessageBeans;
    private Gson mGson;
    /**
     * Makes the blocking loading dialog appear only for the first request; refresh and load-more
     * rely on the list's own indicators.
     */
    private boolean isFirst = true;
    /**
     * Page number sent as start_num, starting at 1: 1, then 2, 3 and so on for each load-more.
     */
    private int pages = 1;
    /**
     * The totalCount of the last successful response. It stays 0 until one arrives, so a load-more
     * before that finds 0 < 0 false and marks the list as having no more.
     */
    private int mTotalNum;
    private static final int PAGE_NUM = 10;//每次请求的条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in the
        // activity's window.
        setContentView(R.layout.activity_warning_message);
        ButterKnife.bind(this);
        Tools.title_info(this, getResString(R.string.warning_message));

        mGson = new Gson();
        // The adapter has to exist before the first request, since the response callback writes
        // into it.
        initRecyclerView();
        initData(pages + "");
    }

    /**
     * Sends one page request. startNum "1" makes the response replace the list; any other value
     * makes it append.
     */
    private void initData(String startNum) {
        if (isFirst) {
            createLoadingDialog(this, "获取消息中...", true);
            isFirst = false;
        }

        // Every value is a String, so the JSON body carries start_num and page_num as strings such
        // as "2" and "10".
        Map<String, String> map = new HashMap();
        map.put("userId", BcUtils.getUid());
        map.put("msg_type", MessageRequestBean.MSG_WARNING);
        map.put("start_num", startNum);
        map.put("page_num", PAGE_NUM + "");
        JSONObject jsonObject = new JSONObject(map);
        // JsonRequest is abstract in Volley, so this anonymous subclass supplies the response
        // parsing below.
        JsonRequest request = new JsonRequest(Request.Method.POST, Constants.MESSAGE_LIST, jsonObject.toString(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismisProgressDialog();
                // Called on both the success and the error path so that neither a refresh nor a
                // load-more is left running.
                mRecyclerView.refreshComplete(PAGE_NUM);
                try {
                    String returnCode = response.getString("return_code");
                    String msg = response.getString("return_msg");
                    // Only return_code "000" takes the success path; any other code just shows
                    // return_msg.
                    if ("000".equals(returnCode)) {
                        // Read only on success, so a refusal without totalCount still shows its
                        // message.
                        mTotalNum = response.getInt("totalCount");
                        String data = response.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            mMessageBeans = mGson.fromJson(data, new TypeToken<List<MessageBean>>() {
                            }.getType());
                            // A null or empty page leaves the adapter as it is.
                            if (mMessageBeans != null && mMessageBeans.size() > 0) {
                                // MessageBean must be Comparable for this call. Only this page is
                                // sorted, so appending keeps the earlier pages where they are.
                                Collections.sort(mMessageBeans);
                                if ("1".equals(startNum)) {
                                    mAdpter.setDataList(mMessageBeans);
                                } else {
                                    mAdpter.addAll(mMessageBeans);
                                }
                            }
                        }
                    } else {
                        Tools.toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.toast("数据格式不一致。");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                mRecyclerView.refreshComplete(PAGE_NUM);
                // A failed later page puts the page number back, so the next load-more asks
                // for the same page again.
                if (!"1".equals(startNum)) {
                    WarningMessageActivity.this.pages--;
                }
                Tools.toast("接口请求错误，稍后再试。");
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset named in the headers before parsing it as
                    // JSON.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException je) {
                    je.printStackTrace();
                    // Parse failures become a ParseError, which sends control to the error
                    // listener, so the page counter is rolled back just as it is for a network
                    // error.
                    return Response.error(new ParseError(je));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        // The request is sent asynchronously, and both callbacks run after the user may already be
        // scrolling.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    private void initRecyclerView() {
        // The adapter is created only once, so running this setup again would keep the same data
        // list.
        if (mAdpter == null) {
            mAdpter = new WarningMessageAdapter(this);
        }
        mRecyclerView.setEmptyView(mEmptyView);
        // LRecyclerView takes the adapter wrapped in LRecyclerViewAdapter, which adds its refresh
        // header and load-more footer.
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(mAdpter));
        //添加间隔
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.message_background).build();
        mRecyclerView.addItemDecoration(divider);
        //设置布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with totalCount 25 and PAGE_NUM 10: after pages 1 and 2 the adapter
                // holds 20 items, 20 < 25, so page 3 is requested. Once it holds 25 items,
                // setNoMore stops further loading.
                mCurrentCounter = mAdpter.getItemCount();
                if (mCurrentCounter < mTotalNum){
                    // pages is incremented before the request; a failed request puts it back.
                    initData(++pages + "");
                }else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the adapter data instead of
                // appending to it.
                mCurrentCounter = 0;
                pages = 1;
                initData(pages + "");
            }
        });
    }

    private void fillData() {
        List<MessageBean> mList = new ArrayList<>();
        mList.add(new MessageBean("移动消息", "支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", " JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 A：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 开始支持的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送服务 API 支持的版本 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mList.add(new MessageBean("移动消息", "停止与恢复推送的版本：1.3.3 功能说明 JPush SDK 提供的推送服务是默认开启的。 开发者 App 可以通过调用停止推送服务", "1534567567654"));
        mAdpter.setDataList(mList);
    }
}
