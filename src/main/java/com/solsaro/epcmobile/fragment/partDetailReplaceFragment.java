/*
 * Fetches and shows the replacement parts for one part. newInstance stores the part and factory
 * number as arguments, and onCreate reads them back. The first onCreateView then inflates and
 * binds the layout and calls initApi, which sends the request. A reply with status "1" has its
 * content decoded by ResponseDecoder and parsed from JSON into PartDetailInfoReplaceModel items.
 * showReplaceList puts those items in the list below a header row, and tapping an item's
 * description opens a dialog with the full memo.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.RequestBody;
import okhttp3.MediaType;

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
import com.solsaro.epcmobile.model.PartDetailInfoReplaceModel;
import com.solsaro.epcmobile.model.VinPartModel;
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

/**
 * Lists replacement parts for one part number and factory number. It must be created through
 * newInstance so that part and facNumber are set.
 */
public class partDetailReplaceFragment extends BaseLoadingFragment {
    /**
     * Result of ButterKnife.bind on rootView in onCreateView.
     */
    Unbinder unbinder;
    private VinPartModel part;

    @BindView(R.id.ll_part_replace)
    ListView llPartReplace;

    private String facNumber;
    private ApcPartApi apiService;
    /**
     * dialogBuilder and dialog are replaced on each memo tap, so they refer to the most recent
     * memo dialog.
     */
    private MaterialDialog.Builder dialogBuilder;
    private MaterialDialog dialog;
    /**
     * Cached across onCreateView calls, so the layout is inflated and bound and the request sent
     * only once per fragment instance; later calls return the same view.
     */
    private View rootView;

    public partDetailReplaceFragment() {
        // Required empty public constructor
    }

    /**
     * part is the part whose number is queried and facNumber the factory number. onCreate(Bundle)
     * reads them back under the same keys.
     */
    public static partDetailReplaceFragment newInstance(VinPartModel part, String facNumber) {
        partDetailReplaceFragment fragment = new partDetailReplaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", part);
        args.putString("param2", facNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void initApi() {
        ApiClientFactory.getConfiguredClient();
        // Builds the ApcPartApi service from the shared ApiClient and starts the request at once,
        // so the request runs only from the first onCreateView.
        apiService = ApiClient.getInstance().createService(ApcPartApi.class);
        requestReplaceList();
    }

    private void requestReplaceList() {
        // loadingDialog exists here because super.onCreateView(...) runs before initApi in view
        // creation.
        loadingDialog.show();
        // The JSON body carries the part number and factory number. The factory number is also
        // passed to getReplaceList itself.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(RequestParams.buildNumberFacParams(part.getPart_number(), facNumber)));
        Call<BaseContentVO> call = apiService.getReplaceList(facNumber, body);
        call.enqueue(new Callback<BaseContentVO>() {
            @Override
            public void onResponse(Call<BaseContentVO> call, Response<BaseContentVO> response) {
                // When isAdded() is false the reply is dropped before any view or dialog is touched.
                if (!isAdded()) {
                    return;
                }
                loadingDialog.dismiss();
                // Status "1" marks a successful reply, and only then is the content used.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    String content = response.body().getContent();
                    showReplaceList(content);
                } else {
                    // an unsuccessful response carries no body
                    BaseContentVO result = response.body();
                    // loadingDialog was already dismissed above, so this call only shows the
                    // server message, or nothing when there is none.
                    dismissLoadingAndToast(result != null ? result.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<BaseContentVO> call, Throwable t) {
                // On a network failure the dialog closes and the error goes only to the stack
                // trace; the list stays empty and no toast is shown.
                loadingDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void showReplaceList(String content) {
        // content arrives encoded and is decoded first; the decoded text must be a JSON array of
        // replacement items for the parse below.
        content = ResponseDecoder.decode(content);
        List<PartDetailInfoReplaceModel> items = new Gson().fromJson(content, new TypeToken<List<PartDetailInfoReplaceModel>>() {
        }.getType());

        View headerView = getLayoutInflater().inflate(R.layout.layout_part_detail_replace_header, null);
        // The header is added as not selectable and before setAdapter; older Android versions of
        // ListView accept headers only before an adapter is set.
        llPartReplace.addHeaderView(headerView, null, false);
        if (items == null || items.size() == 0) {
            // An empty or null parse result sets a null adapter, so no item rows are shown.
            llPartReplace.setAdapter(null);
        } else {
            CommonAdapter replaceAdapter = new CommonAdapter(getContext(),
                    items, R.layout.item_part_detal_price) {

                // Fills one row: replace_number is trimmed before display, and the memo appears in
                // the row and also serves as the full text of the tap dialog.
                public void bindReplaceItem(Viewholder holder, final PartDetailInfoReplaceModel item) {
                    holder.setText(R.id.tv_part_fac, item.getFacbrand());
                    holder.setText(R.id.tv_part_sn, item.getReplace_number().trim());
                    holder.setText(R.id.tv_part_price_in, item.getPurchase_price());
                    holder.setText(R.id.tv_part_price_out, item.getSale_price());
                    holder.setText(R.id.tv_part_price_desc, item.getPart_memo());

                    holder.getView(R.id.tv_part_price_desc).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new builder and dialog are made on each tap, with black title and
                            // content, a centred title and start-aligned content;
                            // cancelable(false) stops a back press or an outside tap from closing
                            // it.
                            dialogBuilder = new MaterialDialog.Builder(getContext());
                            dialogBuilder.title("提示");
                            dialogBuilder.titleColor(Color.parseColor("#000000"));
                            dialogBuilder.content(item.getPart_memo());
                            dialogBuilder.contentColor(Color.parseColor("#000000"));
                            dialogBuilder.positiveText("确定");
                            dialogBuilder.titleGravity(GravityEnum.CENTER);
                            dialogBuilder.contentGravity(GravityEnum.START);
                            dialogBuilder.cancelable(false);
                            dialog = dialogBuilder.build();
                            dialog.show();
                            dialogBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                                    if (which == DialogAction.POSITIVE) {
                                        partDetailReplaceFragment.this.dialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void convert(Viewholder viewholder, Object item) {
                    // CommonAdapter passes items as Object, so each is cast back; the list given
                    // to the adapter holds only PartDetailInfoReplaceModel.
                    bindReplaceItem(viewholder, (PartDetailInfoReplaceModel) item);
                }
            };

            llPartReplace.setAdapter(replaceAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Called only so that loadingDialog is created before initApi uses it; the view it returns
        // is discarded in favour of rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_part_detail_replace, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initApi();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, part and facNumber stay null. The request reads part.getPart_number(),
        // so arguments are required.
        if (getArguments() != null) {
            part = (VinPartModel) getArguments().getSerializable("param1");
            facNumber = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
