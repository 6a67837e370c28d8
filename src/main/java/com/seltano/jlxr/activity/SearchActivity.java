/*
 * Drives a search screen where a query can be typed or dictated and results arrive page by page
 * from the article list endpoint. An empty search box shows the saved keyword history. Non-empty
 * text shows the refreshable result list, and the right-hand icon switches between a microphone
 * and a clear button. Every search goes through getData, which first records the query in the
 * history kept in SpUtil, capped at six entries, and then requests page pageNoNum. Voice input
 * requires RECORD_AUDIO; the recognizer dialog writes partial text into the box, and its final
 * callback starts a page-1 search.
 */
package com.seltano.jlxr.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivitySearchBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.kdxy.JSonHelper2;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    ActivitySearchBinding binding;
    //语音识别
    private SpeechRecognizer mIat;
    // 语音听写UI
    private RecognizerDialog mIatDialog;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private String mEngineType = SpeechConstant.TYPE_CLOUD;

    /**
     * Backing list for the result adapter. It is cleared on a fresh search or on page 1, and
     * appended to for later pages.
     */
    private List<NewBean> listNews  = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNoNum = 1;
    /**
     * History shown in the keyword grid, newest first. It is replaced by a fresh list from
     * historyList after every search.
     */
    private List<String> listKeyWord  = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapterKey;
    AlertDialog.Builder builder;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));
        binding.etSearch.requestFocus();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text means the history panel is shown, so the icon becomes the voice
                // button; any text shows results and turns the icon into a clear button.
                if (s.length() == 0){
                    binding.llSearchList.setVisibility(View.VISIBLE);
                    binding.srlSearch.setVisibility(View.GONE);
                    GlideUtil.intoDefault(mContext,R.mipmap.icon_voice,binding.ivCancel);
                } else {
                    binding.llSearchList.setVisibility(View.GONE);
                    binding.srlSearch.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(mContext,R.mipmap.icon_cancel,binding.ivCancel);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME search action starts over from page 1 with an emptied list, so earlier
                // results never mix with the new query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    pageNoNum = 1;
                    listNews.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    hideKeyboard(binding.etSearch);
                    // getData has already saved the query and reloaded listKeyWord synchronously,
                    // before its network call, so this check sees the updated history.
                    if (listKeyWord != null && listKeyWord.size() > 0){
                        binding.llDel.setVisibility(View.VISIBLE);
                    } else {
                        binding.llDel.setVisibility(View.GONE);
                    }
                }
                // Returning false lets the default editor handling still run after the search.
                return false;
            }
        });
        initDialog();
        initAdapter();
        OncreateSpeechRecognizer();
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same icon does two jobs: with empty text it starts dictation, otherwise it
                // clears the box, and the text watcher then switches back to the history panel.
                if (binding.etSearch.getText().toString().length() == 0){
                    //权限请求
                    XXPermissions.with(mContext)
                            .permission(Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Dictation only starts when every requested permission was
                                    // granted.
                                    if (!all) {
                                        FToast.show(mContext,getString(R.string.permission_not_all));
                                        return;
                                    }
                                    // Resets the text prefix and the per-segment results so a new
                                    // dictation does not append to the last one.
                                    content = "";
                                    mIatResults.clear();
                                    setParam();
                                    mIatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                                    mIatDialog.setListener(mRecognizerDialogListener);
                                    mIatDialog.show();
                                    // Looked up after show() so the dialog's window views exist;
                                    // the view tagged textlink is blanked.
                                    TextView txt = ((TextView) mIatDialog.getWindow().getDecorView().findViewWithTag("textlink"));
                                    txt.setText("");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial sends the user to the system permission
                                    // page; a one-off denial only shows a message.
                                    if (never) {
                                        FToast.showLong(mContext,getString(R.string.permission_not_voice));
                                        XXPermissions.startPermissionActivity(mContext, permissions);
                                    } else {
                                        FToast.show(mContext,getString(R.string.permission_fail_voice));
                                    }
                                }
                            });
                } else {
                    binding.etSearch.setText("");
                }
            }
        });
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(binding.etSearch);
                finish();
            }
        });
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once in initDialog, so this only shows the prepared
                // confirmation.
                if (dialog != null){
                    dialog.show();
                }
            }
        });
    }
    private void initDialog() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除全部历史纪录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming wipes both the in-memory keyword list and the stored history, then
                // clears the search text so the watcher shows the empty history panel.
                listKeyWord.clear();
                SpUtil.put("historyList","");
                adapterKey.setNewData(listKeyWord);
                binding.etSearch.setText("");
                FToast.show(mContext,"删除成功");
                if (listKeyWord != null && listKeyWord.size() > 0){
                    binding.llDel.setVisibility(View.VISIBLE);
                } else {
                    binding.llDel.setVisibility(View.GONE);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The dialog is created once and reused each time the delete icon is tapped.
        dialog = builder.create();
    }

    /**
     * Both the recognizer and the recognizer dialog report initialization through mInitListener.
     * mIat must exist before setParam runs, and onDestroy releases it.
     */
    private void OncreateSpeechRecognizer() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；  //将刚初始化的InitListener 添加到SpeechRecognizer.createRecognizer激活
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        // 初始化听写Dialog  //和mInitListener一样，这里是将InitListener从RecognizerDialog中初始化
        mIatDialog = new RecognizerDialog(mContext, mInitListener);

        mIatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
    /**
     * Text placed before the dictated segments in printResult; it is reset to an empty string each
     * time dictation starts.
     */
    String content = "";
    /**
     * Rebuilds the whole search text on each recognizer callback rather than appending only the
     * newest piece. Segments are keyed by their sn value in the insertion-ordered map, so a
     * callback that repeats an sn replaces that segment. For example, sn 1 holding 北京 and sn 2
     * holding 天气 give 北京天气.
     */
    private void printResult(RecognizerResult results) {
        String text = JSonHelper2.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        resultBuffer.append(content);
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // Setting the text fires the watcher, so the result list and clear icon appear; the cursor
        // is then moved to the end.
        binding.etSearch.setText(resultBuffer.toString());
        binding.etSearch.setSelection(binding.etSearch.length());
    }
    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // An initialization failure is only logged through showTip, which writes to FLog and
            // shows nothing on screen.
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };
    private void showTip(final String str) {
        FLog.d("voicetoText==" + str);
    }
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
            // Only the last recognizer callback starts a new search with the full text,
            // from page 1 with an empty list.
            if (isLast) {
                pageNoNum = 1;
                listNews.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        }
        public void onError(SpeechError error) {
        }
    };
    /**
     * Clearing PARAMS first drops any earlier settings before the cloud engine, JSON results,
     * Mandarin, the 4000 ms start silence and 2000 ms end silence timeouts, and no punctuation are
     * applied.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置听写语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置口音
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio of each session is saved as a wav file under the external storage
        // root.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }
    /**
     * 初始化，历史记录
     */
    private void initAdapter() {
        // The result adapter is created by UserUtil over listNews, so later changes to listNews
        // are what the adapter displays after a notify or setNewData.
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvSearch.setLayoutManager(layoutManager);
        binding.rvSearch.setAdapter(adapter);

        binding.srlSearch.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh reloads page 1 without clearing first; the success callback clears
        // listNews when the page is 1.
        binding.srlSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and onFailed steps it back so the next
                // load-more retries the same page.
                pageNoNum = pageNoNum + 1;
                getData();
            }
        });
        listKeyWord = historyList();
        // Tapping a keyword only fills the box and opens the keyboard; the search itself waits for
        // the IME search action.
        adapterKey = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_keyword,listKeyWord) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_key,item);
                helper.setOnClickListener(R.id.tv_key, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.etSearch.setText(item);
                        binding.etSearch.setSelection(item.length());
                        showKeyboard(binding.etSearch);
                    }
                });
            }
        };
        // Keywords are laid out three per row.
        binding.rvTag.setLayoutManager(new GridLayoutManager(mContext,3));
        binding.rvTag.setAdapter(adapterKey);
        // The delete-all row is shown only while there is history to delete.
        if (listKeyWord != null && listKeyWord.size() > 0){
            binding.llDel.setVisibility(View.VISIBLE);
        } else {
            binding.llDel.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored JSON set in insertion order, so oldest first, and reverses it so the newest
     * keyword is first. A null parse result yields an empty list. For example, stored [a, b, c]
     * becomes [c, b, a].
     */
    public List<String> historyList() {
        String json = SpUtil.getString(SpUtil.historyList);
        LinkedHashSet<String> stored = new Gson().fromJson(json, new TypeToken<LinkedHashSet<String>>() {
        }.getType());
        LinkedHashSet<String> history = new LinkedHashSet<String>();
        if (stored != null) {
            history.addAll(stored);
        }
        List<String> list = new ArrayList<>();
        list.addAll(history);
        Collections.reverse(list);
        return list;
    }


    /**
     * Does nothing beyond a toast when the box is empty. Otherwise it saves the query, refreshes
     * the keyword grid and requests page pageNoNum with 10 items per page.
     */
    private void getData() {
        String title = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(title)){
            FToast.show(mContext,"请输入搜索内容");
            return;
        }
        historyInsert(title);
        // Clears the list object the keyword adapter still holds before a new list is loaded and
        // handed to it.
        listKeyWord.clear();
        listKeyWord = historyList();
        adapterKey.setNewData(listKeyWord);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("text", title);//搜索字段
        dataMap.put("pageNoNum", pageNoNum);
        dataMap.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST_TEXT, dataMap);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list unchanged.
                if (o.getCode() == 1){
                    if (pageNoNum == 1){
                        listNews.clear();
                    }
                    binding.llVoice.setVisibility(View.GONE);
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Paging ends once the loaded count equals the server total. For example, with
                    // a total of 23, pages 1 to 3 give 10, 20 and 23 items, and the third page
                    // calls loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext,o.getMsg());
                }
                binding.srlSearch.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                binding.srlSearch.setRefreshing(false);
                // A failed first page only stops the refresh spinner; a failed later page restores
                // the page number and marks load-more as failed so it can be retried.
                if (pageNoNum > 1) {
                    pageNoNum = pageNoNum - 1;
                    adapter.loadMoreFail();
                }
            }
        }, false);
    }

    /**
     * Keeps at most six distinct keywords in insertion order. A keyword that is already stored
     * leaves both the size and its position unchanged.
     */
    public void historyInsert(String s) {
        LinkedHashSet<String> history = new LinkedHashSet<String>();
        String json = SpUtil.getString(SpUtil.historyList);
        LinkedHashSet<String> stored = new Gson().fromJson(json, new TypeToken<LinkedHashSet<String>>() {
        }.getType());
        if (stored != null) {
            history.addAll(stored);
        }
        // A new keyword is added only while the set holds six or fewer entries; adding to a full
        // set of six makes seven and triggers the trim below.
        if (history.size() <= 6) {
            //最多6个
            history.add(s);
        }
        //大于6个，需要删除
        if (history.size() == 7) {
            //剔除第0个，最老的一个
            List<String> list = new ArrayList<>();
            // The reversed copy ends with the oldest entry, which is then removed. For example,
            // [a…f] plus g becomes [g, f, …, a], a is dropped, and [b…g] remains.
            list.addAll(history);
            Collections.reverse(list);
            history.remove(list.get(list.size() - 1));
        }
        // The trimmed set is saved back as JSON under the historyList key, which historyList reads
        // on the next load.
        String jsonString = new Gson().toJson(history);
        SpUtil.put("historyList", jsonString);
    }

    @Override
    protected void onDestroy() {
        // The recognizer is cancelled and destroyed before the activity goes away, so no recording
        // or callback outlives the screen.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }
}
