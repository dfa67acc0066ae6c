/*
 * Builds the VIN query screen and, on a tap, chains three VinApi requests where each success
 * callback starts the next: getFacByVin, getVinListByApp, then getFacMapList. One loading dialog
 * covers the whole chain, and any failed step closes it, showing the server message or a fixed
 * text when there is one. Nothing in AppStore changes until the last step succeeds, so a failed
 * query leaves the previous result in place. AppStore.facList must already be loaded, since the
 * auth code is taken from it.
 */
package com.solsaro.epcmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.SearchFacMapListModel;
import com.solsaro.epcmobile.model.SearchGetCarModel;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.FacByVinVO;
import com.solsaro.epcmobile.vo.FacListVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.vo.VinListVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VIN查询 tab. A 17-character VIN is looked up in three steps: its manufacturer, the car's data
 * and the manufacturer's filter map. They fill AppStore.searchGetCar, lastQuery and searchFacMaps,
 * which the VIN result screens read, and then VinResultActivity opens.
 */
public class VinFragment extends BaseLoadingFragment {

    /**
     * Set in onCreateView and read by the button's click handler.
     */
    private EditText etVin;
    /**
     * Created afresh on each query and reused by loadCar and loadFacMaps, which run inside its
     * callbacks.
     */
    private VinApi vinApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_vin, container, false);
        // INVISIBLE, not GONE, so the button still keeps its space in the title bar.
        rootView.findViewById(R.id.backBtn).setVisibility(View.INVISIBLE);
        ((TextView) rootView.findViewById(R.id.titleNameText)).setText("VIN查询");
        etVin = rootView.findViewById(R.id.et_vin);
        rootView.findViewById(R.id.btn_vin_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so spaces typed around a 17-character VIN do not fail the length
                // check.
                queryVin(etVin.getText().toString().trim());
            }
        });
        return rootView;
    }

    private void queryVin(final String vin) {
        // Only the length is checked: a 16-character entry gets a toast and no request, while any
        // 17 characters are sent.
        if (vin.length() != 17) {
            showToast("请输入17位车架号");
            return;
        }
        // The auth code of the VIN's manufacturer comes from the manufacturer list.
        if (AppStore.facList == null) {
            showToast("车厂信息未获取到，请稍后再试");
            return;
        }
        // The configured client is prepared before ApiClient.getInstance() builds the service.
        ApiClientFactory.getConfiguredClient();
        vinApi = ApiClient.getInstance().createService(VinApi.class);
        // Shown here and left open through the three requests; each branch that ends the chain
        // closes it.
        loadingDialog.show();
        vinApi.getFacByVin(vin).enqueue(new Callback<FacByVinVO>() {
            @Override
            public void onResponse(Call<FacByVinVO> call, Response<FacByVinVO> response) {
                // Status "1" marks success; the content, the VIN's manufacturer, is passed on
                // without closing the dialog.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    loadCar(vin, response.body().getContent());
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                } else {
                    // Without a body there is no message to show, so only the dialog closes.
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<FacByVinVO> call, Throwable t) {
                dismissLoadingAndToast("车架号查询失败");
                t.printStackTrace();
            }
        });
    }

    private void loadCar(final String vin, final FacByVinVO.ContentBean fac) {
        String authCode = null;
        // The loop has no break, so with two entries of the same pinyin the last one's code wins;
        // with no match authCode stays null and is sent as null.
        for (FacListVO.ContentBean bean : AppStore.facList) {
            if (bean.getPinYin().equals(fac.getPinYin())) {
                authCode = bean.getAuthCode();
            }
        }
        // A final copy is needed for the callback to capture, since authCode is reassigned in the
        // loop.
        final String carAuthCode = authCode;
        vinApi.getVinListByApp(vin, fac.getPinYin(), authCode).enqueue(new Callback<VinListVO>() {
            @Override
            public void onResponse(Call<VinListVO> call, Response<VinListVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // Indexed by key id so single values can be read by number; a repeated id
                    // keeps the last bean.
                    Map<Integer, VinListVO.ContentBean> keys = new HashMap<>();
                    for (VinListVO.ContentBean bean : response.body().getContent()) {
                        keys.put(bean.getKeyId(), bean);
                    }
                    SearchGetCarModel car = new SearchGetCarModel();
                    car.setVin(vin);
                    car.setFacPinyin(fac.getPinYin());
                    car.setFacId(fac.getFacId());
                    car.setAuthCode(carAuthCode);
                    car.setContentBeans(keys);
                    // Key 4 is the car model and key 24 its series. The match is exact when the
                    // VIN gives the car's vehicle group (key 5).
                    car.setCarModelName(keyValue(keys, 4));
                    car.setChexi(keyValue(keys, 24));
                    // Only the presence of key 5 counts, not its value.
                    car.setAccurate(keys.containsKey(5));
                    loadFacMaps(car);
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<VinListVO> call, Throwable t) {
                dismissLoadingAndToast("车型信息获取失败");
                t.printStackTrace();
            }
        });
    }

    private void loadFacMaps(final SearchGetCarModel car) {
        vinApi.getFacMapList(car.getFacPinyin()).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // The content is decoded by ResponseDecoder before Gson reads it as a list of
                    // SearchFacMapListModel.
                    AppStore.searchFacMaps = new Gson().fromJson(ResponseDecoder.decode(response.body().getContent()),
                            new TypeToken<List<SearchFacMapListModel>>() {
                            }.getType());
                    // These stores come before startActivity because the VIN result screens read
                    // them.
                    AppStore.searchGetCar = car;
                    AppStore.lastQuery = car.getFacId();
                    hideLoadingDialog();
                    startActivity(new Intent(getContext(), VinResultActivity.class));
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                dismissLoadingAndToast("车厂信息获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * The shown value of the key, or null when the car's data has no such key.
     */
    private static String keyValue(Map<Integer, VinListVO.ContentBean> keys, int keyId) {
        // For example, a car whose data has no key 24 gets a null chexi, and so does one whose
        // bean for key 24 holds a null value.
        return keys.get(keyId) == null ? null : keys.get(keyId).getKeyValue();
    }
}
