/*
 * Shows one purchase-plan entry passed in through the intent, lets the user edit it in a dialog,
 * and sends the edit to the server. onCreate sets the layout and binds the views. initUI then
 * builds the SalesCartApi service, reads the entry into dataBean and fills the screen through
 * editData. initData asynchronously fills the status list used as choices in the edit dialog. When
 * the dialog returns an edited entry, onViewClicked refreshes the screen, replaces dataBean,
 * converts the entry with zhuanhuanDuixiang and posts it through updata, whose success is
 * announced with a ClearEvent on the shared bus. All four network callbacks dismiss the inherited
 * loading dialog.
 */
package com.solsaro.epcmobile.ui.mycenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.os.Bundle;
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
import com.solsaro.epcmobile.widget.CarBuyShowDialog;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 计划单 详情
 */

public class CarBuyDetailActivity extends BaseActivity {
    /**
     * Bound fields must not be private, since the binding class assigns them directly from the
     * same package.
     */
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
     * Created in initUI, so initData and updata depend on initUI having run first.
     */
    private SalesCartApi salesCartApi;
    /**
     * Status choices for the edit dialog. The list is empty until queryBuyCartStatus succeeds, and
     * each successful call appends to it.
     */
    private List<String> status = new ArrayList<>();
    /**
     * The entry currently shown. Each edit the dialog returns replaces it, so the next edit starts
     * from the latest values.
     */
    private MySalesCarListVO.ContentBean dataBean;


    /**
     * Writes every shown field of bean into its view. Numeric values go through String.valueOf
     * with no formatting applied.
     */
    private void editData(MySalesCarListVO.ContentBean bean) {
        tvPartName.setText(bean.getPartName());
        tvPartNumber.setText(bean.getPartId());
        tvPartBrand.setText(bean.getBrandName());
        tvCarModel.setText(bean.getSpec());
        tvBuyPrice.setText(String.valueOf(bean.getPurchasePrice()));
        tvSsssPrice.setText(String.valueOf(bean.getReferencePrice()));
        tvPartQuality.setText(String.valueOf(bean.getAmount()));
        tvCustomerName.setText(bean.getSupplierName()); //供应商
        tvVinName.setText(bean.getVinCode());
        tvCarStatus.setText(bean.getStatusX()); //状态
        tvCarJihua.setText(bean.getPlannerName()); //计划员
        // When the planner time is null or empty, the plan-date view keeps whatever it showed
        // before. After an edit, an empty time therefore leaves the previous time on screen.
        if (!TextUtils.isEmpty(bean.getPlannerTime())) {
            // Every "T" becomes two spaces and the "+08:00" suffix is removed, so a value shaped
            // "YYYY-MM-DDThh:mm:ss+08:00" becomes "YYYY-MM-DD  hh:mm:ss". Any other offset is left
            // in place.
            String planDate = bean.getPlannerTime().replace("T", "  ").replace("+08:00", ""); //计划时间
            tvPlanDate.setText(planDate);
        }
    }

    private void initData() {
        dialog.show();
        salesCartApi.queryBuyCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                dialog.dismiss();
                // A status of "1" in the body marks success. Any other response that carries a
                // message shows that message instead.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    status.addAll(response.body().getContent());

                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }
        });
    }

    private void initUI() {
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        titleNameText.setText("计划单详情");
        // Expects a Serializable MySalesCarListVO.ContentBean under the key "dataBean", which
        // editData reads immediately.
        dataBean = (MySalesCarListVO.ContentBean) this.getIntent().getSerializableExtra("dataBean");
        editData(dataBean);
    }

    private void updata(CarSaleShowEditModel model) { //修改信息
        // The model is sent as a JSON body built by Gson with an explicit UTF-8 content type.
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(model));

        salesCartApi.updateBuyCart(rb).enqueue(new Callback<MySalesCarDeleteVO>() {
            @Override
            public void onFailure(Call<MySalesCarDeleteVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                showToast("修改失败");
            }

            @Override
            public void onResponse(Call<MySalesCarDeleteVO> call, Response<MySalesCarDeleteVO> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // Success is only announced on the bus; this screen already shows the edited
                    // values, which were applied before the request was sent.
                    BusProvider.getBus().post(new ClearEvent());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }
        });
    }

    /**
     * Copies the entry field by field into the edit model, taking status from getStatusX. Line
     * breaks in the part name become spaces, so "Front\nBumper" is sent as "Front Bumper".
     */
    private CarSaleShowEditModel zhuanhuanDuixiang(MySalesCarListVO.ContentBean bean) {
        CarSaleShowEditModel model = new CarSaleShowEditModel();
        model.setBuyCartId(bean.getBuyCartId());
        model.setStatus(bean.getStatusX());
        model.setSupplierName(bean.getSupplierName());
        model.setPartId(bean.getPartId());
        model.setPartName(bean.getPartName().replaceAll("\n", " "));
        model.setBrandName(bean.getBrandName());
        model.setSpec(bean.getSpec());
        model.setAmount(bean.getAmount());
        model.setPurchasePrice(bean.getPurchasePrice());
        model.setVinCode(bean.getVinCode());
        model.setReferencePrice(bean.getReferencePrice());
        return model;
    }

    /**
     * The order is required: views must be bound before initUI writes to them, and initUI must
     * create salesCartApi before initData uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_buy_detail);
        initBackBtn();
        ButterKnife.bind(this);
        initUI();
        initData();
    }


    /**
     * The binding routes both ids here, but only tv_update has a case; a tv_plan_date click falls
     * through to default.
     */
    @OnClick({R.id.tv_plan_date, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // The dialog receives the current entry, the status choices loaded so far and the
                // title text. Its callback hands back the edited entry.
                new CarBuyShowDialog(this, dataBean, status, new CarBuyShowDialog.OnClickListener() {
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean bean) {
                        // A null result means there is nothing to apply, so the screen and the
                        // server are left as they are.
                        if (bean != null) {
                            editData(bean); //修改信息
                            dataBean = bean;
                            AppLogger.info(new Gson().toJson(bean));
                            updata(zhuanhuanDuixiang(bean));
                        }
                    }
                }, "修改计划单").show();
                break;
            default:
                break;
        }
    }
}
