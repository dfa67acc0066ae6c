/*
 * Shows one part's details in four tabbed fragments and lets the user add the part to a buy cart
 * or a sale cart. onCreate binds the views, reads the intent extras that pick vin and model, and
 * builds the tabs. It then starts two asynchronous requests that fill the buy and sale status
 * lists. Tapping a bottom button opens its dialog only after that list is non-empty. The item
 * picked in the dialog is converted to CarSaleShowEditModel and posted as JSON, and the outcome is
 * shown through dismissLoadingAndToast or the dialog field.
 */
package com.solsaro.epcmobile.ui.vin;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.adapter.TabAdapter;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.fragment.PartDetailBaseInfoFragment;
import com.solsaro.epcmobile.fragment.PartDetailCarModelFragment;
import com.solsaro.epcmobile.fragment.PartDetailPriceFragment;
import com.solsaro.epcmobile.fragment.partDetailReplaceFragment;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.CarSaleShowEditModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.widget.CarBuyShowDialog;
import com.solsaro.epcmobile.widget.CarSaleShowDialog;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartDetailActivity extends BaseActivity {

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
    @BindView(R.id.partDetailTab)
    TabLayout partDetailTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_add_sale_car)
    TextView tvAddSaleCar;
    @BindView(R.id.tv_add_buy_car)
    TextView tvAddBuyCar;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    /**
     * Holds the four detail fragments in tab order, and the ViewPager reads them from it.
     */
    private TabAdapter adapter;
    /**
     * Read from the "facNum" extra and passed unchanged to every fragment; it is null when the
     * extra is absent.
     */
    private String facNum;
    /**
     * Read from the "vinPartModel" extra. It may be null, and it then reaches all four fragments
     * and hides the bottom buttons.
     */
    private VinPartModel vinPartModel;
    private int fromType;
    //1 使用当前vin   2 使用传入的partmodel
    private String partmodel;


    /**
     * Status values offered in the buy dialog. The list stays empty until queryBuyCartStatus
     * succeeds, and until then the buy button does nothing. addAll appends, so each successful
     * load adds its items.
     */
    private List<String> buyCarStatus  = new ArrayList<>();
    /**
     * Status values for the sale dialog, filled by querySaleCartStatus and gating the sale button
     * in the same way.
     */
    private List<String> saleCarStatus = new ArrayList<>();

    /**
     * Created in initUI. It is null before that, so neither status load nor either add request can
     * run earlier.
     */
    private SalesCartApi salesCartApi;

    /**
     * Order matters here. Binding must come before initUI, which writes to bound views, and initUI
     * creates salesCartApi, which the two status loads use right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_detail);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initBuyCarStatusData();
        initSaleCarStatusData();
        showCarBtn();
    }

    /**
     * Starts loading the buy-cart status list in the background and returns at once. Network
     * failures are only printed, which leaves buyCarStatus empty.
     */
    private void initBuyCarStatusData() {
        Call<MySalesCarStatusVO> call = salesCartApi.queryBuyCartStatus();
        call.enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                // Success needs both an HTTP 2xx and status "1" in the body. Otherwise the server
                // message, if there is one, goes to dismissLoadingAndToast.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    MySalesCarStatusVO body = response.body();
                    buyCarStatus.addAll(body.getContent());
                }else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * Mirrors initBuyCarStatusData with the same success rule, but calls querySaleCartStatus and
     * fills saleCarStatus.
     */
    private void initSaleCarStatusData() {
        Call<MySalesCarStatusVO> call = salesCartApi.querySaleCartStatus();
        call.enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    MySalesCarStatusVO body = response.body();
                    saleCarStatus.addAll(body.getContent());
                }else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }
        });

    }


    /**
     * fromType 2 takes the model from the "partmodel" extra and uses an empty vin. fromType 1
     * reads both from AppStore.searchGetCar. Any other value, including the default -1, leaves vin and
     * model as "".
     */
    private void initUI() {

        // The client factory is called before ApiClient.getInstance() creates the service, and its
        // return value is not used.
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        // A missing extra gives -1, which matches neither branch below.
        fromType = getIntent().getIntExtra("fromType",-1);

        facNum = getIntent().getStringExtra("facNum");
        if(fromType==2){
            partmodel = getIntent().getStringExtra("partmodel");
            vin = "";
            model = partmodel;
        }else if(fromType==1){
            vin = AppStore.searchGetCar.getVin();
            model = AppStore.searchGetCar.getChexi();
        }

        // The fragments below are built from this value, so it has to be read before the adapter
        // is filled.
        vinPartModel = (VinPartModel) getIntent().getSerializableExtra("vinPartModel");

        titleNameText.setText("配件详情");

        // Keeps up to two pages on each side alive. For example, on tab 1 that covers pages 0 to
        // 3, so all four fragments stay created.
        viewpager.setOffscreenPageLimit(2);
        // Page order here sets the tab order: base info, price, replacement codes, original
        // models.
        adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(PartDetailBaseInfoFragment.newInstance(vinPartModel, facNum), "基本信息");
        adapter.addFragment(PartDetailPriceFragment.newInstance(vinPartModel, facNum),"参考价格");
        adapter.addFragment(partDetailReplaceFragment.newInstance(vinPartModel, facNum),"通用替代码");
        adapter.addFragment(PartDetailCarModelFragment.newInstance(vinPartModel, facNum),"原厂车型");

        viewpager.setAdapter(adapter);
        partDetailTab.setupWithViewPager(viewpager);
        // Fixed mode splits the bar width among the four tabs instead of scrolling them.
        partDetailTab.setTabMode(TabLayout.MODE_FIXED);
        // The buttons show only when a part number exists. For example, a null vinPartModel or a
        // part number of "" gives GONE, so neither add flow can start.
        if (vinPartModel != null && !TextUtils.isEmpty(vinPartModel.getPart_number())){
            llBottomBtn.setVisibility(View.VISIBLE);
        }else {
            llBottomBtn.setVisibility(View.GONE);
        }

    }



    /**
     * Both start as "" at construction, so they stay "" unless initUI takes branch 1 or 2. Both
     * are handed to both dialogs.
     */
    private String vin="";
    private String model="";

    /**
     * Handles both bottom buttons by id. A tap while the matching status list is still empty,
     * because it is loading or the load failed, is silently ignored.
     */
    @OnClick({R.id.tv_add_sale_car, R.id.tv_add_buy_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_buy_car:
                if (buyCarStatus.size()!=0) {
                    CarBuyShowDialog dialog = new CarBuyShowDialog(PartDetailActivity.this, vinPartModel, buyCarStatus, new CarBuyShowDialog.OnClickListener() {
                        @Override public void onItemClick(MySalesCarListVO.ContentBean bean) {
                            if (bean != null) {
                                // This local model belongs to onItemClick alone and shadows the
                                // String field only inside this callback.
                                CarSaleShowEditModel model = zhuanhuanDuixiang(bean);
                                updataAddBuyCar(model);
                            }
                        }
                    },"加入采购车",vin,model);
                    dialog.show();
                }
                break;
            case R.id.tv_add_sale_car:
                if (saleCarStatus.size()!=0) {
                    CarSaleShowDialog dialog = new CarSaleShowDialog(PartDetailActivity.this, vinPartModel, saleCarStatus, new CarSaleShowDialog.OnClickListener() {
                        @Override public void onItemClick(MySalesCarListVO.ContentBean bean) {
                            if (bean != null) {
                                CarSaleShowEditModel model = zhuanhuanDuixiang(bean);
                                updataAddSaleCar(model);
                            }
                        }
                    },"加入销售车",vin,model);
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows dialog, posts the model as a JSON body, and passes either "添加成功" or the server message
     * to dismissLoadingAndToast. On network failure, or an answer without a message, the dialog is dismissed.
     */
    private void updataAddBuyCar(CarSaleShowEditModel model) {
        dialog.show();
        // Gson serializes the model's fields into the JSON body, and by default it leaves out
        // fields that are null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(model));
        Call<BaseVO> call = salesCartApi.addBuyCart(body);
        call.enqueue(new Callback<BaseVO>() {
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Unlike the status loads, this checks for a null body before reading the status.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("1")) {
                    dismissLoadingAndToast("添加成功");
                }else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Same flow and outcomes as updataAddBuyCar, but posts to addSaleCart.
     */
    private void updataAddSaleCar(CarSaleShowEditModel model) {
        dialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(model));
        Call<BaseVO> call = salesCartApi.addSaleCart(body);
        call.enqueue(new Callback<BaseVO>() {
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("1")) {
                    dismissLoadingAndToast("添加成功");
                }else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Copies a dialog list item into the edit model that both add requests send. Only the fields
     * set below are copied, and the part name has line breaks replaced by spaces, so
     * "Filter\nElement" becomes "Filter Element". The status comes from getStatusX.
     */
    private CarSaleShowEditModel zhuanhuanDuixiang(MySalesCarListVO.ContentBean bean) {
        CarSaleShowEditModel model = new CarSaleShowEditModel();
        model.setBuyCartId(bean.getBuyCartId());
        model.setStatus(bean.getStatusX());
        model.setSupplierName(bean.getSupplierName());

        model.setPartId(bean.getPartId());
        model.setPartName(bean.getPartName().replaceAll("\n", " "));
        model.setBrandName( bean.getBrandName());
        model.setSpec( bean.getSpec());

        model.setAmount(bean.getAmount());
        model.setPurchasePrice(bean.getPurchasePrice());
        model.setVinCode(bean.getVinCode());
        model.setReferencePrice(bean.getReferencePrice());

        return model;
    }

}
