/*
 * Shows the models of one brand and returns the one the user picks to the calling screen as an
 * activity result. onCreate binds the views and then calls initUI. initUI reads the brandCode
 * extra, creates the ApcFilterApi service and calls initData. initData posts a JSON filter request
 * asynchronously while the shared loading dialog is shown. On success, updateData decodes and
 * parses the reply into PartSearchBrandModel entries, puts an entry with an empty code in front,
 * and fills the list, where a tap sends back the chosen name and code.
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

import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.ApcFilterApi;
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

public class PartModelActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    View statusBarView;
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
    @BindView(R.id.lv_model_list)
    ListView lvModelList;

    /**
     * Brand code from the launching intent; it is sent on its own and also appended to the fixed
     * prefix in the third request parameter.
     */
    private String brandCode;

    private ApcFilterApi partSearchApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_model);
        // Must follow setContentView, because binding looks the ids up in the layout just
        // inflated, and must precede initUI, which writes to titleNameText.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI(){
        brandCode = getIntent().getStringExtra("brandCode");
        ApiClientFactory.getConfiguredClient();
        // The first argument of every call on this service is the pinyin of AppStore.selectedFac,
        // so a factory must already be selected before this screen opens.
        partSearchApi = ApiClient.getInstance().createService(ApcFilterApi.class);
        initData();
    }

    private void initData(){
        titleNameText.setText("选择车系");
        // Checking first means a repeated load does not show the same dialog twice.
        if (!dialog.isShowing()){
            dialog.show();
        }
        // The third value is the prefix joined to the brand code, so brandCode "A1" gives
        // "10002A1".
        Object plain = RequestParams.buildBrandFilterParams("10002", brandCode, "10002" + brandCode);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(plain);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        partSearchApi.getCustomFilterList(AppStore.selectedFac.getPinYin(),requestBody).enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // Dismissed before any branch, so the dialog closes whatever the outcome.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    // Only status "1" counts as success; with status "1" but empty content nothing
                    // is shown, and no toast appears.
                    if (response.body().getStatus().equals("1")) {
                        if (!TextUtils.isEmpty(response.body().getContent())) {
                            updateData(response.body().getContent());
                        }
                    }else {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }else {
                    // an unsuccessful response carries no body
                    dismissLoadingAndToast("车系获取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable throwable) {
                // Covers network errors and replies that cannot be converted; the user gets the
                // same toast as for an unsuccessful HTTP status.
                dismissLoadingAndToast("车系获取失败");
                throwable.printStackTrace();
            }
        });
    }

    @SuppressWarnings("Convert2Diamond")
    private void updateData(String content){
        // Content is passed through ResponseDecoder before Gson reads it as a JSON array.
        String resultData = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<PartSearchBrandModel>>(){}.getType();
        final List<PartSearchBrandModel> retList = gson.fromJson(resultData, type);
        // leading entry with an empty code stands for all models
        PartSearchBrandModel allType = new PartSearchBrandModel();
        allType.setCusName("全部车系");
        allType.setCusCode("");
        // Inserting at index 0 shifts the server entries down by one, so a list position indexes
        // retList directly and position 0 is the all-models entry.
        retList.add(0,allType);
        lvModelList.setAdapter(new CommonAdapter<PartSearchBrandModel>(this,retList,R.layout.item_part_search_brand) {
            @Override
            public void convert(Viewholder holder, PartSearchBrandModel entity) {
                holder.setText(R.id.tv_brand_name,entity.getCusName());
            }
        });
        lvModelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("modelName",retList.get(position).getCusName());
                intent.putExtra("modelCode",retList.get(position).getCusCode());
                // The caller reads modelName and modelCode under result code 1003; choosing the
                // first entry returns an empty modelCode.
                PartModelActivity.this.setResult(1003,intent);
                PartModelActivity.this.finish();
            }
        });
    }

}
