/*
 * Part search screen. The user picks a fac from AppStore.facList, then a brand, then a model, each
 * through a picker activity started for a result, and types a part number. A query needs a chosen
 * fac and at least three characters. It first calls refreshEpc with the fac's auth code, and only
 * an empty error message opens PartSearchResultListActivity and records the number in the search
 * history. The history list is reloaded on every resume, and tapping a row copies its number into
 * the search box. AppStore.selectedFac holds the chosen fac between the picker result and the
 * search.
 */
package com.solsaro.epcmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsaro.epcmobile.adapter.PartSearchHistoryAdapter;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.db.dao.SearchPartHistory;
import com.solsaro.epcmobile.db.entity.PartEntity;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.part.PartBrandListActivity;
import com.solsaro.epcmobile.ui.part.PartFacListActivity;
import com.solsaro.epcmobile.ui.part.PartModelActivity;
import com.solsaro.epcmobile.ui.part.PartSearchResultListActivity;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.RefreshEpcVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartFragment extends BaseLoadingFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String partNumber;
    private String facNumber;

    /**
     * Holds the clear icon of the history header. The header is inflated apart from the fragment
     * root, so it needs its own binding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_history_clear)
        ImageView ivHistoryClear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rl_fac)
    RelativeLayout rlFac;
    @BindView(R.id.iv_fac_img)
    ImageView ivFacImg;
    @BindView(R.id.tv_fac_select)
    TextView tvFacSelect;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.iv_brand_img)
    ImageView ivBrandImg;
    @BindView(R.id.tv_brand_select)
    TextView tvBrandSelect;
    @BindView(R.id.rl_model)
    RelativeLayout rlModel;
    @BindView(R.id.iv_model_img)
    ImageView ivModelImg;
    @BindView(R.id.tv_model_select)
    TextView tvModelSelect;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_history)
    ListView llHistory;

    private ViewHolder historyHolder;
    private PartSearchHistoryAdapter historyAdapter;
    /**
     * The adapter holds this same list instance; refreshHistory changes it in place so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<PartEntity> historyItems = new ArrayList<>();

    /**
     * -1 means no fac has been chosen yet. Both the brand picker and the query check for it.
     */
    private int selectedFacIndex = -1;
    /**
     * Empty strings mean nothing is chosen. brandCode gates the model picker, and brandCode and
     * modelCode go into the search unchanged, even when empty.
     */
    private String brandName = "";
    private String brandCode = "";
    private String modelName = "";
    private String modelCode = "";
    /**
     * Created in onResume only while a server URI is configured; checkAuthAndSearch uses it.
     */
    private VinApi searchApi;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            partNumber = getArguments().getString(ARG_PARAM1);
            facNumber = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_part, container, false);
        initCarButtons(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields are null after this until the view is created
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_query, R.id.iv_clean, R.id.rl_brand, R.id.rl_fac, R.id.rl_model})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_fac:
                // A null facList means the fac data has not loaded yet, so a toast is shown
                // instead of opening the picker.
                if (AppStore.facList != null) {
                    intent = LoginUtil.checkIsLogin(getContext(), PartFacListActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    showToast("车厂信息未获取到，请稍后再试");
                }
                break;
            case R.id.rl_brand:
                // A brand can only be picked after a fac has been chosen.
                if (selectedFacIndex != -1) {
                    intent = new Intent(getContext(), PartBrandListActivity.class);
                    startActivityForResult(intent, 1002);
                } else {
                    showToast("请先选择车厂");
                }
                break;
            case R.id.rl_model:
                if (!TextUtils.isEmpty(brandCode)) {
                    intent = new Intent(getContext(), PartModelActivity.class);
                    // The model picker receives the chosen brand code.
                    intent.putExtra("brandCode", brandCode);
                    startActivityForResult(intent, 1003);
                } else {
                    showToast("请选择品牌");
                }
                break;
            case R.id.iv_clean:
                searchEdit.setText("");
                break;
            case R.id.btn_query:
                if (selectedFacIndex == -1) {
                    showToast("请先选择车厂");
                } else if (searchEdit.length() < 3) {
                    showToast("配件号最少输入3位");
                } else {
                    // The auth code comes from the fac selected at the moment of the query.
                    checkAuthAndSearch(AppStore.selectedFac.getAuthCode());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker activities report which selection was made through the result code
        switch (resultCode) {
            case 1001:
                // The returned index points into AppStore.facList, and the chosen entry is stored
                // globally for the query and for startSearch.
                selectedFacIndex = data.getIntExtra("index", -1);
                AppStore.selectedFac = AppStore.facList.get(selectedFacIndex);
                tvFacSelect.setText(AppStore.selectedFac.getName());
                // Brand and model depend on the fac, so both are cleared when the fac changes.
                resetBrand();
                resetModel();
                break;
            case 1002:
                brandName = data.getStringExtra("brandName");
                brandCode = data.getStringExtra("brandCode");
                tvBrandSelect.setText(brandName);
                // A new brand clears only the model, and the fac stays as it was.
                resetModel();
                break;
            case 1003:
                modelName = data.getStringExtra("modelName");
                modelCode = data.getStringExtra("modelCode");
                tvModelSelect.setText(modelName);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history is read again on every resume, so an entry saved by startSearch shows up on
        // return from the result screen.
        refreshHistory();
        String serverUrl = CompanyConfig.getServerUri();
        // With an empty server URI the service is not created again, and searchApi keeps its
        // earlier value.
        if (!TextUtils.isEmpty(serverUrl)) {
            ApiClientFactory.getConfiguredClient();
            searchApi = ApiClient.getInstance().createService(VinApi.class);
        }
    }

    private void initViews() {
        backBtn.setVisibility(View.INVISIBLE);
        titleNameText.setText("配件查询");

        View headerView = getLayoutInflater().inflate(R.layout.layout_search_history_header, null);
        historyHolder = new ViewHolder(headerView);
        // Not selectable, but it still takes position 0, which is why item clicks subtract one.
        llHistory.addHeaderView(headerView, null, false);

        historyAdapter = new PartSearchHistoryAdapter(getContext(), historyItems);
        llHistory.setAdapter(historyAdapter);

        llHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view
                PartEntity entity = historyAdapter.getItem(position - 1);
                searchEdit.setText(entity.getPartNumber());
            }
        });

        historyHolder.ivHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history is deleted and the list hidden. historyItems keeps its rows
                // until the next refreshHistory, which finds no entries and leaves the list
                // hidden.
                SearchPartHistory.deleteAll();
                llHistory.setVisibility(View.GONE);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clean icon is shown only while the box holds text, and hidden again when it
                // is emptied.
                if (TextUtils.isEmpty(s)) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refreshHistory() {
        List<PartEntity> history = loadHistory();
        // A null or empty result hides the list and returns without touching historyItems.
        if (history == null || history.size() == 0) {
            llHistory.setVisibility(View.GONE);
            return;
        }
        llHistory.setVisibility(View.VISIBLE);
        historyItems.clear();
        historyItems.addAll(history);
        historyAdapter.notifyDataSetChanged();
    }

    private List<PartEntity> loadHistory() {
        return SearchPartHistory.queryAll();
    }


    private void checkAuthAndSearch(String authCode) {
        // The request body is JSON built by RequestParams from the fac auth code.
        String jsonString = new Gson().toJson(RequestParams.buildAuthCodeParams(authCode, false));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        searchApi.refreshEpc(body).enqueue(new Callback<RefreshEpcVO>() {
            @Override
            public void onResponse(Call<RefreshEpcVO> call, Response<RefreshEpcVO> response) {
                // The search starts only for a successful reply that has a body and content with
                // an empty error message. A non-empty error message is shown as a toast. A reply
                // without a body or content does nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getContent() != null && TextUtils.isEmpty(response.body().getContent().getErrorMsg())) {
                    startSearch();
                } else if (response.body() != null && response.body().getContent() != null && !TextUtils.isEmpty(response.body().getContent().getErrorMsg())) {
                    dismissLoadingAndToast(response.body().getContent().getErrorMsg());
                }
            }

            @Override
            public void onFailure(Call<RefreshEpcVO> call, Throwable t) {
                // Any network failure shows a fixed message as a toast.
                dismissLoadingAndToast("无该车厂权限");
                t.printStackTrace();
            }
        });
    }

    private void startSearch() {
        Intent intent = new Intent(getContext(), PartSearchResultListActivity.class);
        // The fac is sent by its pinyin value under "fac_number". Brand and model codes may be
        // empty strings when they were not chosen.
        intent.putExtra("fac_number", AppStore.selectedFac.getPinYin());
        intent.putExtra("brand", brandCode);
        intent.putExtra("grp", modelCode);
        intent.putExtra("key", searchEdit.getText().toString());
        intent.putExtra("AuthID", AppStore.selectedFac.getAuthCode());
        startActivity(intent);
        // History is saved after the result activity is started, using the same text that was sent
        // as "key".
        saveHistory(searchEdit.getText().toString());
    }

    // Updates the date of an existing history entry or stores a new one
    private void saveHistory(String partNumber) {
        List<PartEntity> matches = SearchPartHistory.queryByPartNumber(partNumber);
        // When the lookup finds entries, only the first one gets the new date and no duplicate is
        // inserted; otherwise a new entry is stored.
        if (matches.size() != 0) {
            PartEntity part = matches.get(0);
            part.setSearchDate(new Date());
            SearchPartHistory.update(part);
        } else {
            PartEntity part = new PartEntity();
            part.setPartNumber(partNumber);
            part.setSearchDate(new Date());
            SearchPartHistory.insert(part);
        }
    }

    private void resetBrand() {
        brandName = "";
        brandCode = "";
        // The label goes back to the placeholder shown before any brand is chosen.
        tvBrandSelect.setText("请选择");
    }

    private void resetModel() {
        modelName = "";
        modelCode = "";
        tvModelSelect.setText("请选择");
    }
}
