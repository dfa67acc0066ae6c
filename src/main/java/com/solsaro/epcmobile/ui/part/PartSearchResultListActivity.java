/*
 * Runs a part search using filters passed in the launching intent and lists the parts it finds.
 * onCreate binds the views, and initUI then reads five extras, sets the title, creates the
 * ApcFilterApi service and calls initData. initData posts the search asynchronously while the
 * shared loading dialog is shown. A successful reply that has content goes to updateData, which
 * decodes it and lists PartSearchResultModel rows; most other outcomes call emptyData, which hides
 * the list and shows the empty image. Tapping a row opens PartSearchShowActivity with that row's
 * identifiers and the factory number.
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
import com.solsaro.epcmobile.model.PartSearchResultModel;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseContentVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartSearchResultListActivity extends BaseActivity {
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
    @BindView(R.id.lv_part_list)
    ListView lvPartList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private ApcFilterApi partSearchApi;

    /**
     * Search filters copied from the intent extras in initUI; any extra that is absent stays null.
     */
    private String fac_number;
    private String brand;
    private String grp;
    private String AuthID;
    /**
     * Keyword; it must be non-null, because isContainChinese runs a regex matcher over it.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_search_result_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        showCarBtn();
    }

    private void initUI(){
        fac_number = getIntent().getStringExtra("fac_number");
        brand = getIntent().getStringExtra("brand");
        grp = getIntent().getStringExtra("grp");
        AuthID = getIntent().getStringExtra("AuthID");
        key = getIntent().getStringExtra("key");
        titleNameText.setText("配件选择");
        ApiClientFactory.getConfiguredClient();
        partSearchApi = ApiClient.getInstance().createService(ApcFilterApi.class);
        initData();
    }

    private void initData(){
        // Checking first means a repeated search does not show the same dialog twice.
        if (!dialog.isShowing()){
            dialog.show();
        }
        // last argument: "1" when the keyword contains Chinese characters, "2" otherwise
        Object plain = RequestParams.buildEmptySearchParams(brand, grp, key, fac_number, AuthID, isContainChinese(key)?"1":"2");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(plain);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        partSearchApi.getCondVinList(AppStore.selectedFac.getPinYin(),requestBody).enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // Dismissed before any branch, so the dialog closes whatever the outcome.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    // Status "1" with empty content shows the empty image but no toast.
                    if (response.body().getStatus().equals("1")) {
                        if (!TextUtils.isEmpty(response.body().getContent())) {
                            updateData(response.body().getContent());
                        }else {
                            emptyData();
                        }
                    }else {
                        // For any other status the empty image is shown and the server's message
                        // is toasted.
                        emptyData();
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }else {
                    emptyData();
                    // an unsuccessful response carries no body
                    dismissLoadingAndToast("未查询到配件结果");
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable throwable) {
                // Covers network errors and replies that cannot be converted; the screen ends in
                // the same empty state as an unsuccessful HTTP status.
                emptyData();
                dismissLoadingAndToast("未查询到配件结果");
                throwable.printStackTrace();
            }
        });
    }

    @SuppressWarnings("Convert2Diamond")
    private void updateData(String content){
        // Content is passed through ResponseDecoder before Gson reads it as a JSON array.
        String resultData = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<PartSearchResultModel>>(){}.getType();
        final List<PartSearchResultModel> retList = gson.fromJson(resultData, type);
        // Each row shows six fields of one result; the text view ids follow the row layout
        // item_part_search_result_list.
        lvPartList.setAdapter(new CommonAdapter<PartSearchResultModel>(this,retList,R.layout.item_part_search_result_list) {
            @Override
            public void convert(Viewholder holder, PartSearchResultModel entity) {
                holder.setText(R.id.tv_part_num,entity.getPart_number());
                holder.setText(R.id.tv_part_name,entity.getPart_name_cn());
                holder.setText(R.id.tv_part_brand,entity.getBrand_name());
                holder.setText(R.id.tv_part_year,entity.getSeries_name());
                holder.setText(R.id.tv_part_model,entity.getGroup_cn());
                holder.setText(R.id.tv_part_remark,entity.getPart_description());
            }
        });
        lvPartList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the row's main number, series, image id, group name,
                // group id and brand number.
                Intent intent = new Intent(PartSearchResultListActivity.this, PartSearchShowActivity.class);
                intent.putExtra("mainNum",retList.get(position).getMain_number());
                // facNum comes from this screen's own extra, not from the tapped row.
                intent.putExtra("facNum", fac_number);
                intent.putExtra("series",retList.get(position).getSeries_number());
                intent.putExtra("imageId",retList.get(position).getImage_id());
                intent.putExtra("partmodel",retList.get(position).getGroup_cn());
                intent.putExtra("grpid",retList.get(position).getGrpid());
                intent.putExtra("brandnumber",retList.get(position).getBrand_number());
                startActivity(intent);
            }
        });
        // A reply of "[]" parses to an empty list, so the adapter is set but the empty image
        // replaces the list.
        if (retList.size()==0){
            lvPartList.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void emptyData(){
        lvPartList.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true if any character lies in U+4E00 to U+9FA5. find() searches the whole string for
     * one match, so "ab一" gives true and "ab12" gives false. A null str throws.
     */
    public static boolean isContainChinese(String str) {
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

}
