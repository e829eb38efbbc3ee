/*
 * Shows a list of about-us entries fetched from the server, plus the app version name, and opens a
 * tapped entry in a web page. init wires the views, binds the adapter to the shared arrItems list,
 * sends one request tagged with type 1 and shows the waiting view. The handler passed with that
 * request receives the reply as a Message. It hides the waiting view, parses the JSON body,
 * appends one item per element of aboutUsList and refreshes the adapter. Item clicks read the same
 * list to choose which web activity to start.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

/**
 * Description: 关于我们
 */
public class AboutUsActivity extends UIBaseActivity{

    private MyAdapter adapter;

    /**
     * Backing list shared by the adapter, the click listener and handler. It starts empty and is
     * only ever appended to, so a second successful reply would add its entries after the first.
     */
    private List<UsDetailItem> arrItems;

    private ListView listView;

    private TextView versionCodeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        init();
    }

    private void init() {

        // waitingBox is inherited. It is raised above the list and hidden here, then shown only
        // after the request is queued at the end of init.
        waitingBox = (RelativeLayout) findViewById(R.id.section_progress);

        // 放在最前面
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        arrItems = new ArrayList<UsDetailItem>();

        findViewById(R.id.btnBack).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tvTitle);
        tv.setText(R.string.label_about_us);

        versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
        // Appending an empty string shows a null version name as the text null.
        versionCodeTextView.setText(Utils.getVersionName(this)+"");

        listView = (ListView) findViewById(R.id.detail_us_lv);

        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = null;
                // The position i indexes arrItems directly because the list has no header views.
                String linkPath = arrItems.get(i).toUrl;
                String shost = "https://admin.example/weixinpl/mshop/".split("/")[0] + "//" + "https://admin.example/weixinpl/mshop/".split("/")[2];
                // This is a plain prefix test, so any link starting with that scheme and host
                // opens in the tabbed web page without jumping to the tab home. Other links open
                // in the plain web view, and both kinds hide the top-right actions.
                if(linkPath.startsWith(shost)){
                    intent = new Intent(mContext, WebviewTabPageActivity.class);
                    intent.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    intent.putExtra(GlobalConst.WEB_IF_NOHOME, true);//是否跳转TAB首页
                    intent.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);//是否隐藏右上角全部功能
                }else {
                    intent = new Intent(mContext, webviewActivity.class);
                    intent.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    intent.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);//是否隐藏右上角全部功能
                }
                startActivity(intent);
            }
        });

        CallUtils.getAboutUs getAboutUsCalls = RetrofitUtils.createApi(this,CallUtils.getAboutUs.class);

        // The 1 here is the request type that handler's case 1 matches. Any other number would
        // fall to the default branch and the reply would be ignored.
        RetrofitUtils.Request(mContext,1,getAboutUsCalls.getCall(ConfigInfo.platformId),handler);

        showWaitingView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private class MyAdapter extends BaseAdapter{

        LayoutInflater mInflater;

        public MyAdapter(){

            mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            UsDetailItem item = getItem(position);

            ViewHolder holder;
            // Rows are inflated and auto-sized only when no recycled view is supplied. Recycled
            // rows reuse the ViewHolder stored in their tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);

                holder = new ViewHolder();

                holder.name = (TextView) convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);

                // 自适应时，child view必须新inflate
                AutoUtils.autoSize(convertView);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Concatenating with an empty string shows a null title as the text null.
            holder.name.setText(item.title + "");

            return convertView;
        }
    }

    private class ViewHolder{

        TextView name;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // mContext comes from the base class. When it is null the reply is dropped before any
            // view is touched.
            if (mContext == null) {
                return;
            }
            //消息到达时，隐藏进度条
            hideWaitingView();
            int type = msg.getData().getInt("type");
            int state = msg.getData().getInt("state");
            String response = msg.getData().getString("content");
            JSONObject jsContentObj = null;
            // Any state other than a server error is re-derived from the body. Parseable JSON
            // becomes OK and a parse failure becomes a content error, so other incoming state
            // values are not kept.
            if (state != NetConfiguration.NET_RESULT_ERROR_SERVER) {
                try{
                    jsContentObj = new JSONObject(response);
                    if (jsContentObj != null) {
                        state = NetConfiguration.NET_RESULT_OK;
                    } else {
                        state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    }
                } catch (Exception e) {
                    state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                }
            }
            if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
                Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            } else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
            } else {
                switch (type) {
                    case 1:
                        try {
                            // The result field is compared as a string with RESULT_OK. Any other
                            // value shows the reply's msg text in a toast.
                            String result = jsContentObj.getString(GlobalConst._STATUS);
                            if (result != null && result.equals(GlobalConst.RESULT_OK)) {
                                JSONArray aboutus = jsContentObj.getJSONArray("aboutUsList");
                                int size = aboutus.length();
                                // Each element becomes one UsDetailItem, and the adapter is
                                // notified once after the loop; an empty array changes nothing
                                // visible. If an element is not an object, getJSONObject throws,
                                // the items already added stay without a refresh, and the catch
                                // shows the content error.
                                for (int i=0; i<size; i++) {
                                    JSONObject ad = aboutus.getJSONObject(i);
                                    UsDetailItem item = new UsDetailItem();
                                    item.setPropertys(ad);
                                    arrItems.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                String errMsg = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
