/*
 * Shows the user's purchase cart as a list, with sort tabs, a filter screen, row checkboxes with a
 * running total, swipe-to-delete, batch delete and sharing of the selected rows to WeChat as a web
 * link. onCreate registers on the event bus and binds the views, then initUI creates the API
 * service, selects the date tab and calls initData. initData posts the current filter and sort
 * fields as JSON, and updateData replaces dataList and assigns group colors to the rows. Checkbox
 * changes go through editItemCheck or editAllData, which recompute the total from price times
 * amount. A result from the filter screen or a ClearEvent on the bus reloads the list.
 */
package com.solsaro.epcmobile.ui.mycenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.adapter.CommonPositionAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.ClearEvent;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.BitmapCompressor;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.CarBuyShareVO;
import com.solsaro.epcmobile.vo.MySalesCarDeleteVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.widget.CustomMyDialog;
import com.solsaro.epcmobile.widget.swipemenulib.SwipeMenuLayout;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能模块：采购车
 */
public class CarBuyActivity extends BaseActivity {

    // 常量
    private static final int THUMB_SIZE = 150;

    //全选按钮
    @BindView(R.id.selectCheckBox)
    CheckBox selectCheckBox;
    //列表集合
    @BindView(R.id.lv_car_sales)
    ListView lvCarSales;
    //总价
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    //按钮：删除
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    //按钮：分享
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_tab_date)
    TextView tvTabDate;
    @BindView(R.id.tv_tab_customer)
    TextView tvTabCustomer;
    @BindView(R.id.tv_tab_vin)
    TextView tvTabVin;

    //变量：列表集合适配器
    private CommonPositionAdapter commonAdapter;

    //变量：价格
    private String priceStr;

    //变量：api
    private SalesCartApi salesCartApi;

    //变量：当前处于按那个排序方式
    private int position = -1; //0:按照时间排序 1：以客户排序 2：以VIN排序

    //变量：标题集合
    private List<TextView> btnTitles = new ArrayList<>();

    //变量：列表数据
    List<MySalesCarListVO.ContentBean> dataList = new ArrayList<>();
    //变量：PageNo
    private int pageNo = 1;
    /**
     * Filter values start empty and are replaced by the extras the filter screen returns in
     * onActivityResult; initData sends them with every query.
     */
    private String customerName = "";
    private String partName = "";
    private String filterDay = "";
    private String filterStatus = "";
    //变量：排序
    private String orderBy = "";
    /**
     * Stays 0 until a filter result sets it, and the filter result also falls back to 0 when the
     * extra is missing.
     */
    private long plannerId = 0;

    /**
     * 删除数据模块：对单个选中item数据项操作
     */
    private void deleteItem(String buyCartId) {
        // The request is asynchronous. Callers remove the row locally without waiting for it, so a
        // refused delete only shows the server message, and a failed one reloads the list.
        salesCartApi.deleteBuyCart(buyCartId).enqueue(new Callback<MySalesCarDeleteVO>() {
            @Override
            public void onResponse(Call<MySalesCarDeleteVO> call, Response<MySalesCarDeleteVO> response) {
                dialog.dismiss();
                // A response counts as refused when the call failed or its status is not "1"; the
                // server message is shown only when both the body and the message are present.
                if (!response.isSuccessful() || !response.body().getStatus().equals("1")) {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            dismissLoadingAndToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MySalesCarDeleteVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                showToast("删除失败");
                initData();
            }
        });
    }

    /**
     * 删除数据模块：对多个选中item数据项操作
     */
    private void deleteItemBatch() {
        // Walks backward so that removing index i does not shift rows still to be checked; with
        // rows 0 to 3 and rows 1 and 3 checked, row 3 is removed first and then row 1.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).isChecked()) {
                // Each checked row gets its own delete request; there is no single batch call.
                deleteItem(String.valueOf(dataList.get(i).getBuyCartId()));
                dataList.remove(i);
            }
        }
        // Redraws the list, then editItemCheck recomputes the total from the remaining rows and
        // clears select-all when none are left.
        commonAdapter.notifyDataSetChanged();
        editItemCheck();
    }

    /**
     * 数据操作模块：全选的数据操作
     */
    private void editAllData(boolean checked) {
        double totalPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(checked);
            if (checked) {
                // When checking, the total is the sum of purchasePrice times amount over every
                // row, for example 12.5 x 2 + 3 x 1 = 28; when unchecking it stays 0.
                totalPrice = totalPrice + dataList.get(i).getPurchasePrice() * dataList.get(i).getAmount();
            }
        }
        commonAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(String.format(priceStr, totalPrice));
    }

    /**
     * 标题按钮设置模块
     */
    private void editBtn(int i) {
        // The new tab is selected before the old one is cleared; position -1 means no tab has been
        // selected yet.
        btnTitles.get(i).setSelected(true);
        if (position != -1) {
            btnTitles.get(position).setSelected(false);
        }
        // position also drives row coloring in updateData: 1 groups rows by supplier name and 2 by
        // VIN code.
        position = i;
    }

    /**
     * 数据操作模块：对单个选中item数据项数据的操作
     */
    private void editItemCheck() {
        // allChecked starts true and becomes false at the first unchecked row.
        boolean allChecked = true;
        double totalPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                totalPrice = totalPrice + dataList.get(i).getPurchasePrice() * dataList.get(i).getAmount();
            } else {
                allChecked = false;
            }
        }
        // An empty list leaves allChecked true after the loop, so it is forced false to keep
        // select-all unchecked.
        if (dataList.size() == 0) {
            allChecked = false;
        }
        tvTotalPrice.setText(String.format(priceStr, totalPrice));
        // setChecked does not fire the OnClickListener that select-all uses, so this does not run
        // editAllData again.
        selectCheckBox.setChecked(allChecked);
    }

    /**
     * 网络请求模块：获取分享数据网络请求模块
     */
    private void getShareData(String buyCartIds) {
        salesCartApi.shareBuyCart(buyCartIds).enqueue(new Callback<CarBuyShareVO>() {
            @Override
            public void onResponse(Call<CarBuyShareVO> call, Response<CarBuyShareVO> response) {
                dialog.dismiss();
                // On success, the share message is titled with the company name plus 采购计划单 and
                // points at the share URL the server returned.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    String title = CompanyConfig.getCompanyName() + "采购计划单";
                    String shareUrl = response.body().getContent().getShareUrl();
                    String content = "点击查看详情";
                    weixinShare(title, content, shareUrl);
                } else {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            dismissLoadingAndToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CarBuyShareVO> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * 网络请求模块：初始化数据
     */
    private void initData() {
        // Shows the loading dialog; every path of the callback dismisses it.
        dialog.show();
        // Serializes the current filters, orderBy and plannerId into a JSON body with Gson; the
        // literal "1" is passed the same way on every call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(RequestParams.buildOrderListParams(customerName, partName,
                        orderBy, filterDay, "1", filterStatus, plannerId)));
        salesCartApi.queryBuyCart(body).enqueue(new Callback<MySalesCarListVO>() {
            @Override
            public void onResponse(Call<MySalesCarListVO> call, Response<MySalesCarListVO> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // Only status "1" counts as success, and the returned list then replaces the
                    // whole list in updateData.
                    updateData(response.body().getContent());
                } else {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            dismissLoadingAndToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MySalesCarListVO> call, Throwable t) {
                // On failure the current rows stay as they were.
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * UI控件与相关数据模块
     */
    private void initUI() {
        //生成Api
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        //初始化标题
        titleNameText.setText("采购车");
        btnText.setVisibility(View.VISIBLE);
        btnText.setText("筛选");
        //初始化价格元
        priceStr = getResources().getString(R.string.price);
        // The total shows 0 until rows are checked.
        tvTotalPrice.setText(String.format(priceStr, "0"));
        //初始化标题栏的按钮
        btnTitles.add(tvTabDate);
        btnTitles.add(tvTabCustomer);
        btnTitles.add(tvTabVin);
        // The date tab and orderBy "1" are set before the first query, matching the mapping in
        // onViewClicked: date 1, VIN 2, customer 3.
        editBtn(0);
        //初始化默认
        orderBy = "1";
        //部分数据初始化网络请求
        initData();
        // The adapter is created after initData is called. This works because Retrofit's enqueued
        // callback runs on the main thread after initUI returns, so updateData finds the adapter
        // in place.
        commonAdapter = new CommonPositionAdapter<MySalesCarListVO.ContentBean>(this, dataList,
                R.layout.item_car_sales) {

            /**
             * 列表数据与控件绑定
             */
            @Override
            public void convert(Viewholder holder, final MySalesCarListVO.ContentBean item, final int index) {
                //列号赋值
                holder.setText(R.id.tv_index_num, String.valueOf(index + 1));
                //料号名称赋值
                holder.setText(R.id.tv_part_name, item.getPartName());
                //采购价格赋值
                holder.setText(R.id.tv_part_price, String.format(priceStr, item.getPurchasePrice()));
                //零件号赋值
                holder.setText(R.id.tv_part_num, item.getPartId());
                //数量赋值
                holder.setText(R.id.tv_part_quantity, "x " + String.valueOf(item.getAmount()));
                //品牌赋值
                holder.setText(R.id.tv_part_customer, item.getBrandName());
                //重置控件为关闭状态
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.rootView);
                // Closes any swipe menu left open on a recycled row view.
                swipeMenuLayout.smoothClose();
                //item单机内容控件赋值
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setChecked(item.isChecked());
                //清除监听器
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setOnCheckedChangeListener(null);
                //监听器点击设置
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the model, then redraws the list and recomputes the total and the
                        // select-all state.
                        item.setChecked(!item.isChecked());
                        commonAdapter.notifyDataSetChanged();
                        editItemCheck();
                    }
                });
                //删除按钮赋值
                holder.getView(R.id.btnDelete).setTag(index);
                //删除按钮设置点击事件
                holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        deleteItem(String.valueOf(dataList.get(position).getBuyCartId()));
                        // Later rows shift up after the removal; notifyDataSetChanged rebinds them
                        // so their tags get the new indexes.
                        dataList.remove(position);
                        notifyDataSetChanged();
                        editItemCheck();
                    }
                });
                // colorType is set by updateData: "0" is white, and "1" and "2" are the two
                // alternating group colors.
                if (TextUtils.equals(item.getColorType(), "0")) {//白色
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorwhite));
                } else if (TextUtils.equals(item.getColorType(), "1")) {
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorcar1));
                } else if (TextUtils.equals(item.getColorType(), "2")) {
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorcar2));
                }
                //item设置单机事件监听
                holder.getView(R.id.rl_root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CarBuyActivity.this, CarBuyDetailActivity.class);
                        // Passes the whole row bean to the detail screen, which requires it to be
                        // Serializable or Parcelable.
                        intent.putExtra("dataBean", item);
                        startActivity(intent);
                    }
                });
            }
        };
        //绑定列表数据适配器
        lvCarSales.setAdapter(commonAdapter);
        //全选按钮设置点击事件
        selectCheckBox.setOnCheckedChangeListener(null);
        // Select-all also uses a click listener, so editItemCheck can set its state without
        // triggering editAllData.
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAllData(selectCheckBox.isChecked());
            }
        });
    }

    /**
     * 更新数据模块：将网络请求的数据构造为列表所需要的数据信息
     */
    private void updateData(List<MySalesCarListVO.ContentBean> content) {
        // The total and select-all are reset because the list is rebuilt from the new content.
        tvTotalPrice.setText(String.format(priceStr, "0"));
        selectCheckBox.setChecked(false);
        //初始化数据
        dataList.clear();
        pageNo++;//默认递增
        //若数据非空则进行数据处理并缓存
        if (content != null) {
            String compareName = "";//上一分组的比较值
            String curColor = "0";//0 1 2
            //构造item数据色块
            for (int i = 0; i < content.size(); i++) {
                // For the customer sort, neighboring rows with the same supplier share a color,
                // and each new supplier moves to the next of three colors, 0 to 1 to 2 and back to
                // 0. For example, suppliers A, A, B, C, D give 0, 0, 1, 2, 0. Only neighboring
                // rows are compared, so a supplier that appears again later gets whatever color is
                // current.
                if (position == 1) {
                    if (i == 0) {
                        content.get(i).setColorType("0");//首次为默认白色
                        compareName = content.get(i).getSupplierName();//首次比较变量
                    } else {
                        //数据项与比较变量相同则保持
                        if (TextUtils.equals(content.get(i).getSupplierName(), compareName)) {
                            content.get(i).setColorType(curColor);
                        } else {
                            //数据项与比较变量不同则更新比较变量并切换颜色
                            compareName = content.get(i).getSupplierName();
                            if (TextUtils.equals("0", curColor)) {
                                curColor = "1";
                            } else if (TextUtils.equals("1", curColor)) {
                                curColor = "2";
                            } else if (TextUtils.equals("2", curColor)) {
                                curColor = "0";
                            }
                            content.get(i).setColorType(curColor);
                        }
                    }
                } else if (position == 2) {
                    // Same rule for the VIN sort, keyed on vinCode.
                    if (i == 0) {
                        content.get(i).setColorType("0");//首次为默认白色
                        compareName = content.get(i).getVinCode();
                    } else {
                        if (TextUtils.equals(content.get(i).getVinCode(), compareName)) {
                            content.get(i).setColorType(curColor);
                        } else {
                            compareName = content.get(i).getVinCode();
                            if (TextUtils.equals("0", curColor)) {
                                curColor = "1";
                            } else if (TextUtils.equals("1", curColor)) {
                                curColor = "2";
                            } else if (TextUtils.equals("2", curColor)) {
                                curColor = "0";
                            }
                            content.get(i).setColorType(curColor);
                        }
                    }
                } else {
                    //默认为白色
                    content.get(i).setColorType("0");
                }
            }
            // The rows are added after coloring, so the adapter reads colorType already set.
            dataList.addAll(content);
        }
        //列表更新
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 以网页形式分享到微信
     */
    private void weixinShare(String title, String content, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Shows a toast instead of sharing when WeChat is not installed.
        if (!api.isWXAppInstalled()) {
            showToast("请安装微信");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_caigoudan);
            // The thumbnail is a fixed app image scaled to 150 x 150 and sent as PNG bytes.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = BitmapCompressor.toPngBytes(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(null);
            req.message = msg;
            // WXSceneSession sends the link to a chat rather than to Moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    /**
     * 生成微信请求的transaction标识
     */
    private String buildTransaction(final String type) {
        // With a null type the id is the current time in milliseconds alone; with a type such as
        // "web" it is "web" followed by those milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data applies the filter, whatever the request or result code; a
        // missing string extra becomes null.
        if (data != null) {
            btnText.setText("已筛选");
            customerName = data.getStringExtra("customerName");
            partName = data.getStringExtra("partName");
            filterDay = data.getStringExtra("filterDay");
            filterStatus = data.getStringExtra("filterStatus");
            plannerId = data.getLongExtra("plannerId", 0);
            initData();
        }
    }

    /**
     * Otto calls this for each ClearEvent posted while the activity is registered, and the list is
     * reloaded each time.
     */
    @Subscribe
    public void onCarSalesUpdate(ClearEvent clearEvent) {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_buy);
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it exists.
        BusProvider.getBus().register(this);
        initBackBtn();
        ButterKnife.bind(this);
        // initUI must follow ButterKnife.bind because it uses the bound views right away.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @OnClick({R.id.tv_tab_date, R.id.tv_tab_customer, R.id.tv_tab_vin,
            R.id.tv_delete, R.id.btnText, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击：筛选
            case R.id.btnText:
                startActivityForResult(new Intent(this, CarBuyFilterActivity.class), 0);
                break;
            //点击：按时间排序
            case R.id.tv_tab_date:
                // Tapping the tab that is already selected does nothing.
                if (!view.isSelected()) {
                    editBtn(0);
                    orderBy = "1";
                    initData();
                    // Scrolls to the top using the current rows, since the reload finishes later.
                    if (dataList.size() != 0) {
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            //点击：按客户排序
            case R.id.tv_tab_customer:
                if (!view.isSelected()) {
                    editBtn(1);
                    // The customer tab sends orderBy "3" and the VIN tab "2", so orderBy values do
                    // not follow tab order; position (1 or 2) is what drives coloring.
                    orderBy = "3";
                    initData();
                    if (dataList.size() != 0) {
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            //点击：按Vin排序
            case R.id.tv_tab_vin:
                if (!view.isSelected()) {
                    editBtn(2);
                    orderBy = "2";
                    initData();
                    if (dataList.size() != 0) {
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            //点击：删除选中项
            case R.id.tv_delete:
                CustomMyDialog.Builder builder = new CustomMyDialog.Builder(this);
                builder.setMessage("确定要删除吗？");
                // The positive button is labeled 取消 and only closes the dialog; the negative
                // button 确认 runs the batch delete.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteItemBatch();
                    }
                });
                builder.create().show();
                break;
            //点击：分享选中数据
            case R.id.tv_share:
                String buyCartIds = "";
                // Collects checked ids from the last row to the first, each followed by a comma,
                // and the trailing comma is then removed; checked ids 5 in row 0 and 9 in row 2
                // give "9,5".
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    if (dataList.get(i).isChecked()) {
                        buyCartIds = buyCartIds + String.valueOf(dataList.get(i).getBuyCartId()) + ",";
                    }
                }
                if (!TextUtils.isEmpty(buyCartIds)) {
                    buyCartIds = buyCartIds.substring(0, buyCartIds.length() - 1);
                    getShareData(buyCartIds);
                } else {
                    // With nothing checked, no request is sent.
                    showToast("请选择分享项");
                }
                break;
        }
    }
}
