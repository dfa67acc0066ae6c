/*
 * Fetches the brand filter list for the currently selected factory and lets the user pick a brand,
 * which is returned to the calling screen. onCreate binds the views, then initUI creates the
 * ApcFilterApi service and starts initData. initData posts a JSON body and passes the reply's
 * content string to updateData. updateData decodes the content with ResponseDecoder, parses it
 * with Gson into a list, puts an all-brands entry first, and fills the ListView. A tap sets result
 * code 1002 with brandName and brandCode extras and closes the screen. AppStore.selectedFac must
 * be set before this screen opens.
 */
package com.solsaro.epcmobile.ui.part;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.api.ApcFilterApi;
import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.PartSearchBrandModel;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseContentVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartBrandListActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.lv_brand_list)
    ListView lvBrandList;

    private ApcFilterApi partSearchApi;

    private void initData() {
        // The isShowing guard keeps the progress dialog from being shown twice if it is already
        // up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The three arguments go to RequestParams.buildBrandFilterParams as written, and its
        // result is serialized to JSON for the request body.
        String jsonData = new Gson().toJson(RequestParams.buildBrandFilterParams("10001", "", ""));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        // The selected factory's pinyin is passed with the body, so a null AppStore.selectedFac
        // fails here before any request is sent.
        partSearchApi.getCustomFilterList(AppStore.selectedFac.getPinYin(), requestBody).enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // An empty content string leaves the list without an adapter, so not even the
                    // all-brands row appears.
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        updateData(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable t) {
                // Shown on network or parsing failure. The list stays empty and the user can only
                // go back.
                dismissLoadingAndToast("品牌获取失败");
                t.printStackTrace();
            }
        });
    }

    private void initUI() {
        titleNameText.setText("选择品牌");
        ApiClientFactory.getConfiguredClient();
        partSearchApi = ApiClient.getInstance().createService(ApcFilterApi.class);
        initData();
    }

    private void updateData(String content) {
        String resultData = ResponseDecoder.decode(content);
        // Gson builds an ArrayList for a List type, which is what lets the insert at index 0 below
        // succeed.
        final List<PartSearchBrandModel> retList = new Gson().fromJson(resultData, new TypeToken<List<PartSearchBrandModel>>() {
        }.getType());

        // Leading entry that selects all brands
        PartSearchBrandModel all = new PartSearchBrandModel();
        all.setCusName("全部品牌");
        all.setCusCode("");
        // With the extra row at index 0, positions line up with retList. For example, a tap on row
        // 0 returns the name "全部品牌" with an empty code, and row 1 returns the first brand from the
        // server.
        retList.add(0, all);

        // The adapter and the click handler read the same retList, so a clicked position always
        // indexes the entry that was drawn.
        lvBrandList.setAdapter(new CommonAdapter<PartSearchBrandModel>
                (PartBrandListActivity.this, retList, R.layout.item_part_search_brand) {
            @Override
            public void convert(Viewholder viewholder, PartSearchBrandModel item) {
                viewholder.setText(R.id.tv_brand_name, item.getCusName());
            }
        });

        lvBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("brandName", retList.get(position).getCusName());
                intent.putExtra("brandCode", retList.get(position).getCusCode());
                // The caller tells this result apart by code 1002. The index is not sent, only the
                // name and code.
                PartBrandListActivity.this.setResult(1002, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_brand_list);
        // Binding comes before initUI, because initUI sets the title and the list adapter on bound
        // fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }
}
