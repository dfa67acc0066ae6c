package com.solsaro.epcmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.ApcPartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.PartDetailInfoAttrModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseContentVO;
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
 * Shows the extended attributes of one part (基本信息). The list is fetched once, when the view is
 * first created. The part and the factory number come from the arguments written by newInstance.
 */
public class PartDetailBaseInfoFragment extends BaseLoadingFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private VinPartModel partModel;
    private String facNumber;

    private ApcPartApi attrApi;
    private View rootView;
    @BindView(R.id.ll_part_attr)
    ListView llPartAttr;
    Unbinder unbinder;

    /**
     * param1 is stored as a Serializable, so VinPartModel must be serializable. param2 is the
     * factory number, sent as manufacturerId and inside the JSON body.
     */
    public static PartDetailBaseInfoFragment newInstance(VinPartModel param1, String param2) {
        PartDetailBaseInfoFragment fragment = new PartDetailBaseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            partModel = (VinPartModel) getArguments().getSerializable(ARG_PARAM1);
            facNumber = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is created once and reused on later calls
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_part_detail_base_info, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initService();
        }
        return rootView;
    }

    private void initService() {
        ApiClientFactory.getConfiguredClient();
        attrApi = ApiClient.getInstance().createService(ApcPartApi.class);
        requestAttrs();
    }

    private void requestAttrs() {
        loadingDialog.show();
        String jsonString = new Gson().toJson(RequestParams.buildIdFacParams(partModel.getPart_number(), facNumber));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        attrApi.getExtAttrList(facNumber, body).enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // The response can arrive after the fragment is detached. isAdded() keeps it from
                // touching views or context then.
                if (isAdded()) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        showAttrs(response.body().getContent());
                    } else if (response.body() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable t) {
                loadingDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void showAttrs(String data) {
        // The content arrives encoded and must pass through ResponseDecoder before Gson can read
        // it as a JSON array.
        data = ResponseDecoder.decode(data);
        List<PartDetailInfoAttrModel> items = new Gson().fromJson(data, new TypeToken<List<PartDetailInfoAttrModel>>(){}.getType());
        // A null list becomes empty so the list just shows no rows.
        if (items == null) {
            items = new ArrayList<>();
        }

        llPartAttr.setAdapter(new CommonAdapter<PartDetailInfoAttrModel>(getContext(), items, R.layout.item_part_detail_attr) {
            @Override
            public void convert(Viewholder holder, PartDetailInfoAttrModel item) {
                holder.setText(R.id.tv_part_attr_desc, item.getExattrDesc());
            }
        });
    }
}
