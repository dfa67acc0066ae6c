package com.solsaro.epcmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.ApcPartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseContentVO;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tab of PartDetailActivity that lists what one ApcPartApi call answers for the part. The list is
 * fetched once, when the view is first created. The part and the factory number come from the
 * arguments written by newInstance.
 */
public abstract class PartDetailListFragment<T> extends BaseLoadingFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    protected VinPartModel partModel;
    protected String facNumber;

    protected ApcPartApi partApi;
    private View rootView;
    Unbinder unbinder;

    /**
     * part is stored as a Serializable, so VinPartModel must be serializable. facNumber is the
     * factory number, sent as manufacturerId and inside the JSON body.
     */
    static <F extends PartDetailListFragment<?>> F withArguments(F fragment, VinPartModel part, String facNumber) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, part);
        args.putString(ARG_PARAM2, facNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tab's layout, holding the ListView its binding looks up. */
    protected abstract int layoutId();

    protected abstract ListView listView();

    /** The request for the part's list, sent with jsonBody. */
    protected abstract Call<BaseContentVO> listCall();

    /** The list's element type, as Gson reads the decoded answer. */
    protected abstract Type listType();

    protected abstract int itemLayoutId();

    protected abstract void convert(Viewholder holder, T item);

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
            rootView = inflater.inflate(layoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initService();
        }
        return rootView;
    }

    protected RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    private void initService() {
        ApiClientFactory.getConfiguredClient();
        partApi = ApiClient.getInstance().createService(ApcPartApi.class);
        requestList();
    }

    private void requestList() {
        loadingDialog.show();
        listCall().enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // The response can arrive after the fragment is detached. isAdded() keeps it from
                // touching views or context then.
                if (isAdded()) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        showList(response.body().getContent());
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

    private void showList(String data) {
        // The content arrives encoded and must pass through ResponseDecoder before Gson can read
        // it as a JSON array.
        List<T> items = new Gson().fromJson(ResponseDecoder.decode(data), listType());
        // A null list becomes empty so the list just shows no rows.
        if (items == null) {
            items = new ArrayList<>();
        }

        listView().setAdapter(new CommonAdapter<T>(getContext(), items, itemLayoutId()) {
            @Override
            public void convert(Viewholder holder, T item) {
                PartDetailListFragment.this.convert(holder, item);
            }
        });
    }
}
