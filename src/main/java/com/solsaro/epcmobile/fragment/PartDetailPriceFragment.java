/*
 * Shows the price list for one part. The fragment reads a part and a fac number from its arguments
 * and builds its view only once. It then creates the ApcPartApi service and sends a JSON request
 * at once. A reply with status "1" carries a content string that is decoded with ResponseDecoder,
 * parsed by Gson into PartDetailInfoPriceModel rows and shown in a ListView below a header that
 * cannot be tapped. The loading dialog from BaseLoadingFragment is shown before the request and
 * dismissed when the request ends.
 */
package com.solsaro.epcmobile.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.ApcPartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.PartDetailInfoPriceModel;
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

public class PartDetailPriceFragment extends BaseLoadingFragment {
    /**
     * Bundle keys for the arguments; newInstance writes them and onCreate reads them, so both must
     * use the same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private VinPartModel partModel;
    private String facNumber;

    private ApcPartApi priceApi;
    private View rootView;
    @BindView(R.id.ll_part_price)
    ListView llPartPrice;
    Unbinder unbinder;
    /**
     * The dialog and its builder are kept as fields so the button callback can dismiss the dialog
     * shown last; each memo tap replaces both.
     */
    private MaterialDialog dialog;
    private MaterialDialog.Builder dialogBuilder;

    /**
     * part is stored as a Serializable, so VinPartModel must be serializable. facNumber goes to
     * get4sPriceList twice: as its own argument and inside the JSON body.
     */
    public static PartDetailPriceFragment newInstance(VinPartModel part, String facNumber) {
        PartDetailPriceFragment fragment = new PartDetailPriceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, part);
        args.putString(ARG_PARAM2, facNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments are expected to be set through newInstance, because requestPrices
            // calls partModel.getPart_number() without a null check.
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
            rootView = inflater.inflate(R.layout.fragment_part_detail_price, container, false);
            // Binding happens before initService, so llPartPrice is already set when the request
            // callback reaches showPrices.
            unbinder = ButterKnife.bind(this, rootView);
            // Inside the rootView null check, so the price request is sent at most once per
            // fragment instance, even when the view is requested again.
            initService();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initService() {
        // Its return value is ignored; it is called only for whatever setup it does before
        // ApiClient.getInstance() is used.
        ApiClientFactory.getConfiguredClient();
        priceApi = ApiClient.getInstance().createService(ApcPartApi.class);
        requestPrices();
    }

    private void requestPrices() {
        loadingDialog.show();
        // The body is the Gson JSON form of the part number and facNumber map built by
        // RequestParams.
        String jsonString = new Gson().toJson(RequestParams.buildIdFacParams(partModel.getPart_number(), facNumber));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        priceApi.get4sPriceList(facNumber, body).enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // The callback can arrive after the fragment has been detached; skipping the work
                // then keeps it from touching the views or the context.
                if (isAdded()) {
                    loadingDialog.dismiss();
                    // The status is compared as the string "1". Any other reply that has a body
                    // shows its message. A reply with no body only hides the loader.
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        showPrices(response.body().getContent());
                    } else if (response.body() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable t) {
                // On a network failure the loader is hidden and the error is logged, and the list
                // is left unfilled.
                loadingDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void showPrices(String data) {
        // The content string is decoded first, and Gson parses the decoded text, not the raw
        // content.
        data = ResponseDecoder.decode(data);
        // The anonymous TypeToken subclass keeps the generic element type so Gson can build
        // PartDetailInfoPriceModel objects; empty input parses to null, which is handled below.
        List<PartDetailInfoPriceModel> items = new Gson().fromJson(data, new TypeToken<List<PartDetailInfoPriceModel>>(){}.getType());

        View headerView = getLayoutInflater().inflate(R.layout.layout_part_detail_price_header, null);
        // The header is added before setAdapter, which older Android versions require. With
        // isSelectable set to false, the header takes position 0 but does not respond to clicks.
        llPartPrice.addHeaderView(headerView, null, false);
        // A null parse result becomes an empty list, so the adapter always gets a list and only
        // the header is shown.
        if (items == null) {
            items = new ArrayList<>();
        }

        llPartPrice.setAdapter(new CommonAdapter<PartDetailInfoPriceModel>(getContext(), items, R.layout.item_part_detal_price) {
            @Override
            public void convert(Viewholder holder, final PartDetailInfoPriceModel item) {
                // The item is final so that the click listener below can read its memo; each row
                // fills five text views from the item's string fields.
                holder.setText(R.id.tv_part_fac, item.getFacbrand());
                holder.setText(R.id.tv_part_sn, item.getBrand_partnumber());
                holder.setText(R.id.tv_part_price_in, item.getPurchase_price());
                holder.setText(R.id.tv_part_price_out, item.getSale_price());
                holder.setText(R.id.tv_part_price_desc, item.getPart_memo());
                // Tapping the memo shows its full text in a dialog
                holder.getView(R.id.tv_part_price_desc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder = new MaterialDialog.Builder(getContext());
                        dialogBuilder.title("提示");
                        dialogBuilder.titleColor(Color.parseColor("#000000"));
                        dialogBuilder.content(item.getPart_memo());
                        dialogBuilder.contentColor(Color.parseColor("#000000"));
                        dialogBuilder.positiveText("确定");
                        dialogBuilder.titleGravity(GravityEnum.CENTER);
                        dialogBuilder.contentGravity(GravityEnum.START);
                        // Not cancelable, so only the positive button closes the dialog; a tap
                        // outside or the back key does not.
                        dialogBuilder.cancelable(false);
                        dialog = dialogBuilder.build();
                        dialog.show();
                        dialogBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE) {
                                    // Qualified with the outer class because the callback
                                    // parameter named dialog hides the field that holds the dialog
                                    // on screen.
                                    PartDetailPriceFragment.this.dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        });

    }
}
