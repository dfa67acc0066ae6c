/*
 * Implements a keyword search screen for part groups of the vehicle held in AppStore.searchGetCar.
 * Each edit that leaves non-blank text clears the list and posts a JSON search request through
 * VinApi. A reply is used only if its keyword still equals the box's text; its content is decoded,
 * parsed into a list and shown by name. Tapping a row hands the group's name and id back to the
 * caller and closes the screen, while the cancel button closes it with no result.
 */
package com.solsaro.epcmobile.ui.vin;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.VinQueryQuickSearchResultVO;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VinQueryQuickSearchActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_input_size)
    TextView tvInputSize;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    /**
     * Backs commonAdapter and is indexed by row position on click, so every change to it is
     * followed by notifyDataSetChanged to keep the ListView in step.
     */
    List<VinQueryQuickSearchResultVO> dataList = new ArrayList<>();
    /**
     * Built in initUI before the text watcher is attached, so it is ready by the time the first
     * edit triggers loadFunctionName.
     */
    private VinApi vinSearchApi;
    private CommonAdapter commonAdapter;
    /**
     * Read from the launching Intent and used only to build the search box hint.
     */
    private String titleSearchHintStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_query_quick_search);
        initBackBtn();
        ButterKnife.bind(this);
        // initUI touches the bound views, so it has to run after ButterKnife.bind.
        initUI();
    }

    private void initUI() {

        // Its return value is not kept; the service below is created from ApiClient.getInstance().
        ApiClientFactory.getConfiguredClient();
        vinSearchApi = ApiClient.getInstance().createService(VinApi.class);

        titleSearchHintStr = getIntent().getStringExtra("titleSearchHintStr");

        btnText.setVisibility(View.VISIBLE);
        // The title bar's text button acts as cancel; its click is wired to onViewClicked, which
        // finishes.
        btnText.setText("取消");

        searchEdit.setHint("请输入" + titleSearchHintStr);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires on every edit. Empty or whitespace-only text sends nothing and leaves the
                // current list as it is. Otherwise the untrimmed text is sent, because onResponse
                // compares it exactly with the box. For example, typing "ab" sends "a" and then
                // "ab", and the reply for "a" is dropped if it arrives after the text became "ab".
                if (searchEdit.length() > 0) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                        return;
                    }
                    loadFunctionName(searchEdit.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Binds each row to one dataList entry and shows only its part-group name.
        commonAdapter = new CommonAdapter<VinQueryQuickSearchResultVO>(this, dataList, R.layout.item_quick_function_name) {
            @Override
            public void convert(Viewholder viewholder, VinQueryQuickSearchResultVO vo) {
                viewholder.setText(R.id.tv_part_name, vo.getPartgroup_name());
            }
        };

        lvSearchResult.setAdapter(commonAdapter);

        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {


                // position maps straight into dataList, which is safe because the adapter is built
                // on that same list.
                VinQueryQuickSearchResultVO vo = dataList.get(position);

                Intent intent = new Intent();
                intent.putExtra("name", vo.getPartgroup_name());
                intent.putExtra("id", vo.getPartgroup_id());
                // Hands name and id to the activity that started this one. Cancelling via the
                // button never calls setResult, so the caller then sees RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    /**
     * Clears the list before the request goes out, so old results disappear while it is pending.
     * The body is the JSON form of RequestParams.buildInputSearchParams(keyword). Calls are queued
     * asynchronously, and several may be in flight at once when the user types quickly.
     */
    private void loadFunctionName(String keyword) {

        dataList.clear();
        commonAdapter.notifyDataSetChanged();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; " +
                        "charset=utf-8"),
                new Gson().toJson(RequestParams.buildInputSearchParams(keyword)));

        // The factory key comes from AppStore.searchGetCar, which must be set before the user
        // types here.
        vinSearchApi.getXcrPartGroupListByAuth(AppStore.searchGetCar.getFacPinyin(), requestBody).enqueue(
                new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call,
                                           Response<VinFacMapListVO> response) {

                        // A reply for text that has since changed, or one that arrives after the
                        // screen has closed, is dropped; the request for the current text answers
                        // on its own.
                        if (isFinishing() || !keyword.equals(searchEdit.getText().toString())) {
                            return;
                        }
                        // The dialog is closed only for a reply that passed the staleness check
                        // above; a dropped reply leaves it as it was.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // Results are shown only when status is "1" and content is non-null.
                        // Otherwise the server message, if present, goes to dismissLoadingAndToast.
                        if (response.isSuccessful() && response.body().getStatus().equals
                                ("1")) {
                            if (response.body().getContent() != null) {
                                updateFunctionName(response.body().getContent());
                            }
                        } else {
                            if (response.body() != null && response.body().getMessage() != null) {
                                dismissLoadingAndToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VinFacMapListVO> call,
                                          Throwable t) {
                        // A failure is still reported while the screen is open, even when it
                        // belongs to a keyword the user has since replaced.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingAndToast("加载失败");
                        t.printStackTrace();
                    }
                });


    }

    /**
     * Decodes the raw content with ResponseDecoder and parses the result with Gson as a list of
     * part groups. Both a null result and an empty list leave dataList empty and show the
     * not-found toast.
     */
    private void updateFunctionName(String content) {

        String decodedStr = ResponseDecoder.decode(content);

        List<VinQueryQuickSearchResultVO> resultVOList = new Gson().fromJson(decodedStr,
                new TypeToken<List<VinQueryQuickSearchResultVO>>() {
                }.getType());

        // Each response for the current text replaces the whole list.
        dataList.clear();

        if (resultVOList != null) {
            if (resultVOList.size() != 0) {
                dataList.addAll(resultVOList);
            } else {
                showToast("未找到对应的配件");
            }
        } else {
            showToast("未找到对应的配件");
        }


        commonAdapter.notifyDataSetChanged();

    }


    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound by ButterKnife to btnText; it closes the screen without returning a selection.
     */
    @OnClick(R.id.btnText)
    public void onViewClicked() {

        finish();

    }
}
