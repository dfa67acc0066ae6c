/*
 * Shows one sales-cart quote entry received in the Intent extra "dataBean" and lets the user edit
 * it in a CarSaleShowDialog. onCreate binds the views. initUI then creates the SalesCartApi
 * service and fills the text views through editData, and initData loads the status labels into the
 * status list that each dialog is given. When the dialog returns an edited entry, editData and
 * dataBean take the new values, zhuanhuanDuixiang copies the entry into a CarSaleShowEditModel,
 * and updata sends it as JSON. A successful update posts a ClearEvent on the bus from BusProvider.
 */
package com.solsaro.epcmobile.ui.mycenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.ClearEvent;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.http.AppLogger;
import com.solsaro.epcmobile.model.CarSaleShowEditModel;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.vo.MySalesCarDeleteVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.widget.CarSaleShowDialog;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarSalesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_part_name_show)
    TextView tvPartNameShow;

    @BindView(R.id.tv_part_name)
    TextView tvPartName;

    @BindView(R.id.tv_part_number)
    TextView tvPartNumber;

    @BindView(R.id.tv_part_brand)
    TextView tvPartBrand;

    @BindView(R.id.tv_car_model)
    TextView tvCarModel;

    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;

    @BindView(R.id.tv_part_quality)
    TextView tvPartQuality;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    @BindView(R.id.tv_vin_name)
    TextView tvVinName;

    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;

    @BindView(R.id.tv_car_jihua)
    TextView tvCarJihua;

    @BindView(R.id.tv_plan_date)
    TextView tvPlanDate;

    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.tv_ssss_price)
    TextView tvSsssPrice;

    /**
     * The entry on screen. It is set from the Intent in initUI and replaced by each edited entry
     * the dialog returns, so the next dialog is seeded with it.
     */
    private MySalesCarListVO.ContentBean dataBean;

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

    private SalesCartApi salesCartApi;
    /**
     * Status labels from querySaleCartStatus. The list is empty until that call succeeds, and this
     * same list object is passed to every CarSaleShowDialog.
     */
    private List<String> status = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because it writes to titleNameText and, through editData,
     * to the detail text views.
     */
    private void initUI() {
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        titleNameText.setText("报价单详情");
        // The caller must put a MySalesCarListVO.ContentBean under "dataBean", because editData
        // reads its getters without a null check.
        dataBean = (MySalesCarListVO.ContentBean) getIntent().getSerializableExtra("dataBean");
        editData(dataBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sales_detail);
        initBackBtn();
        ButterKnife.bind(this);
        // initUI must run before initData, since initData uses salesCartApi, which initUI creates.
        initUI();
        initData();
    }

    /**
     * Used both for the first display and after each edit. Numeric fields go through
     * String.valueOf before display, and tvPartNameShow is not touched here.
     */
    private void editData(final MySalesCarListVO.ContentBean dataBean) {
        tvPartName.setText(dataBean.getPartName());
        tvPartNumber.setText(dataBean.getPartId());
        tvPartBrand.setText(dataBean.getBrandName());
        tvCarModel.setText(dataBean.getSpec());
        tvBuyPrice.setText(String.valueOf(dataBean.getPurchasePrice()));
        tvSsssPrice.setText(String.valueOf(dataBean.getReferencePrice()));
        tvPartQuality.setText(String.valueOf(dataBean.getAmount()));
        tvCustomerName.setText(dataBean.getSupplierName());
        tvVinName.setText(dataBean.getVinCode());
        tvCarStatus.setText(dataBean.getStatusX());
        tvCarJihua.setText(dataBean.getPlannerName());
        // A null or empty plannerTime leaves the date view unchanged, so after an edit it keeps
        // whatever the previous entry showed.
        if (!TextUtils.isEmpty(dataBean.getPlannerTime())) {
            // A value shaped date + "T" + time + "+08:00" becomes date, two spaces, time. Only
            // that exact offset text is removed, and any other offset stays in the string.
            String date = dataBean.getPlannerTime().replace("T", "  ").replace("+08:00", "");
            tvPlanDate.setText(date);
        }
    }

    @OnClick({R.id.tv_plan_date, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plan_date:

                break;
            case R.id.tv_update:

                // A new dialog is built on each tap, with the current dataBean, the status list
                // and the title string as its last argument.
                CarSaleShowDialog carSaleShowDialog = new CarSaleShowDialog(this, dataBean, status, new CarSaleShowDialog.OnClickListener() {

                    // Called with the edited entry. A null entry leaves the screen and dataBean as
                    // they are and sends no request.
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean contentBean) {
                        // Order matters here. The screen is refreshed and dataBean replaced before
                        // the request, so the next dialog opens with the edited values. The screen
                        // keeps them even if the update later fails, and a failed request shows a
                        // toast.
                        if (contentBean != null) {
                            editData(contentBean);
                            dataBean = contentBean;
                            AppLogger.info(new Gson().toJson(contentBean));
                            updata(zhuanhuanDuixiang(contentBean));
                        }
                    }
                }, "修改报价单");
                carSaleShowDialog.show();
                break;
        }
    }

    /**
     * Runs once from onCreate and shows the loading dialog while labels load asynchronously. A tap
     * on tv_update before the reply arrives gives the dialog an empty status list.
     */
    private void initData() {
        dialog.show();

        salesCartApi.querySaleCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(@NonNull Call<MySalesCarStatusVO> call, @NonNull Response<MySalesCarStatusVO> response) {
                dialog.dismiss();
                // Success needs both an HTTP success and a body status of "1". Otherwise the
                // server message is toasted only when a body with a message exists, and a network
                // failure just logs the stack trace.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    status.addAll(response.body().getContent());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(@NonNull Call<MySalesCarStatusVO> call, @NonNull Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Serializes the model with Gson into a UTF-8 JSON request body and sends it through
     * updateSaleCart.
     */
    private void updata(CarSaleShowEditModel model) {
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(model));
        salesCartApi.updateSaleCart(jsonBody).enqueue(new Callback<MySalesCarDeleteVO>() {
            @Override
            public void onResponse(@NonNull Call<MySalesCarDeleteVO> call, @NonNull Response<MySalesCarDeleteVO> response) {
                dialog.dismiss();
                // The ClearEvent is the only success signal, and this screen itself shows no
                // message on success.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    BusProvider.getBus().post(new ClearEvent());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MySalesCarDeleteVO> call, @NonNull Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                showToast("修改失败");
            }
        });
    }

    /**
     * Builds the update payload from an entry by copying ids, status (from getStatusX), supplier,
     * part, brand, spec, amount, both prices and VIN. The planner name and time are not copied.
     */
    private CarSaleShowEditModel zhuanhuanDuixiang(final MySalesCarListVO.ContentBean
                                                           dataBean) {
        CarSaleShowEditModel carSaleShowEditModel = new CarSaleShowEditModel();
        carSaleShowEditModel.setBuyCartId(dataBean.getBuyCartId());
        carSaleShowEditModel.setStatus(dataBean.getStatusX());
        carSaleShowEditModel.setSupplierName(dataBean.getSupplierName());
        carSaleShowEditModel.setPartId(dataBean.getPartId());
        // Newlines in the part name become spaces, so "A\nB" is sent as "A B". getPartName must
        // not return null here.
        carSaleShowEditModel.setPartName(dataBean.getPartName().replaceAll("\n", " "));
        carSaleShowEditModel.setBrandName(dataBean.getBrandName());
        carSaleShowEditModel.setSpec(dataBean.getSpec());
        carSaleShowEditModel.setAmount(dataBean.getAmount());
        carSaleShowEditModel.setPurchasePrice(dataBean.getPurchasePrice());
        carSaleShowEditModel.setVinCode(dataBean.getVinCode());
        carSaleShowEditModel.setReferencePrice(dataBean.getReferencePrice());
        return carSaleShowEditModel;
    }

}
