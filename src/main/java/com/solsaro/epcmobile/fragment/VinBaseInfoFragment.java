package com.solsaro.epcmobile.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.VinBaseInfoModel;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.VinBaseInfoVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VIN结果的基本信息tab. Loads the base information of AppStore.searchGetCar once, when the view is
 * first created, and shows it through VinBasePrimeryFragment.
 */
public class VinBaseInfoFragment extends BaseLoadingFragment {

    private VinApi apiService;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is created once and reused on later calls, so the request is sent only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vin_base_info, container, false);
            ApiClientFactory.getConfiguredClient();
            apiService = ApiClient.getInstance().createService(VinApi.class);
            loadBaseInfo();
        }
        return rootView;
    }

    private void loadBaseInfo() {
        loadingDialog.show();
        String jsonString = new Gson().toJson(RequestParams.buildVinBaseParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        apiService.getBaseInfoForVinList(AppStore.searchGetCar.getFacPinyin(), body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // The response can arrive after the fragment is detached. isAdded() keeps it from
                // touching views or context then.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    hideLoadingDialog();
                    showBaseInfo(response.body().getContent());
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                if (isAdded()) {
                    dismissLoadingAndToast("基本信息获取失败");
                }
                t.printStackTrace();
            }
        });
    }

    private void showBaseInfo(String content) {
        List<VinBaseInfoVO> infos = null;
        if (!TextUtils.isEmpty(content)) {
            // The content arrives encoded and must pass through ResponseDecoder before Gson can
            // read it as a JSON array.
            infos = new Gson().fromJson(ResponseDecoder.decode(content), new TypeToken<List<VinBaseInfoVO>>() {
            }.getType());
        }
        // A null list becomes empty, so the list shows no rows instead of failing.
        if (infos == null) {
            infos = new ArrayList<>();
        }
        // The reply can come while the activity is stopped; the list is shown anyway rather than
        // throwing for a transaction after onSaveInstanceState.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_base_info, VinBasePrimeryFragment.newInstance(new VinBaseInfoModel(infos)))
                .commitAllowingStateLoss();
    }
}
