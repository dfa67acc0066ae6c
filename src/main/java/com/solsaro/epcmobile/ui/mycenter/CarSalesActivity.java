/*
 * Shows the user's sales cart as a server-loaded list that can be sorted by three tabs, narrowed
 * by a separate filter screen, checked row by row to total a price, deleted one row or many at a
 * time, and shared as a WeChat web link. onCreate binds the views and calls initUI. initUI builds
 * the API service, selects the date tab and makes the first load. initData posts the filter fields
 * and orderBy as JSON and passes the rows to updateData, which refills dataList and tints the
 * rows. dataList is the shared state: the adapter, the totals, delete and share all read it, and
 * position (the current tab) decides how rows are grouped by colour. A filter result from
 * onActivityResult and any ClearEvent on the bus both reload the list through initData.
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

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class CarSalesActivity extends BaseActivity {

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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_tab_date)
    TextView tvTabDate;
    @BindView(R.id.tv_tab_customer)
    TextView tvTabCustomer;
    @BindView(R.id.tv_tab_vin)
    TextView tvTabVin;
    @BindView(R.id.lv_car_sales)
    ListView lvCarSales;
    @BindView(R.id.selectCheckBox)
    CheckBox selectCheckBox;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private String priceStr;
    /**
     * Index of the selected sort tab (0 date, 1 customer, 2 VIN), or -1 before the first editBtn
     * call. editBtn uses it to clear the old tab, and updateData uses it to pick the key that rows
     * are grouped by for colouring.
     */
    private int position = -1;
    private List<TextView> btnTitles = new ArrayList<>();
    List<MySalesCarListVO.ContentBean> dataList = new ArrayList<>();
    private CommonPositionAdapter commonAdapter;
    private SalesCartApi salesCartApi;
    private int pageNo = 1;  //当前的页数
    /**
     * The four filter fields start empty and are overwritten by the filter screen's result. They
     * are sent with every list request until the next filter result.
     */
    private String customerName = "";
    private String partName = "";
    private String filterDay = "";
    private String filterStatus = "";
    private String orderBy = "";

    /**
     * The bus must be registered here, because onCarSalesUpdate is called through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sales);
        BusProvider.getBus().register(this);
        initBackBtn();
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here means no ClearEvent reaches this activity after it is destroyed.
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            btnText.setText("已筛选");
            customerName = data.getStringExtra("customerName");
            partName = data.getStringExtra("partName");
            filterDay = data.getStringExtra("filterDay");
            filterStatus = data.getStringExtra("filterStatus");
            initData();
        }
    }

    private void initUI() {
        // Builds the Retrofit service that every request in this screen goes through.
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        titleNameText.setText("销售车");

        btnText.setVisibility(View.VISIBLE);
        btnText.setText("筛选");

        priceStr = getResources().getString(R.string.price);
        tvTotalPrice.setText(String.format(priceStr, "0"));

        btnTitles.add(tvTabDate);
        btnTitles.add(tvTabCustomer);
        btnTitles.add(tvTabVin);

        // The date tab is selected first, so position is 0 and the first load paints every row
        // with colour "0". The initData call comes before the adapter is created, but enqueue is
        // asynchronous, so updateData runs after commonAdapter exists.
        editBtn(0);
        // 选中排序状态
        orderBy = "1";
        initData();

        // The adapter reads dataList directly, so every change made elsewhere needs a
        // notifyDataSetChanged to show.
        commonAdapter = new CommonPositionAdapter<MySalesCarListVO.ContentBean>(this, dataList, R.layout.item_car_sales) {
            @Override
            public void convert(Viewholder holder, final MySalesCarListVO.ContentBean item, final int position) {
                // The row number shown is 1-based, so position 0 is shown as "1".
                holder.setText(R.id.tv_index_num, String.valueOf(position + 1));
                holder.setText(R.id.tv_part_name, item.getPartName());
                holder.setText(R.id.tv_part_price, String.format(priceStr, item.getPurchasePrice()));
                holder.setText(R.id.tv_part_num, item.getPartId());
                holder.setText(R.id.tv_part_quantity, "x " + String.valueOf(item.getAmount()));
                holder.setText(R.id.tv_part_customer, item.getBrandName());

                ((SwipeMenuLayout) holder.getView(R.id.rootView)).smoothClose();
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setChecked(item.isChecked());
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setOnCheckedChangeListener(null);
                ((CheckBox) holder.getView(R.id.selectCheckBox)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's flag is flipped first, then the list is redrawn, then the
                        // total and the select-all box are recomputed from dataList.
                        item.setChecked(!item.isChecked());
                        commonAdapter.notifyDataSetChanged();
                        editItemCheck();
                    }
                });

                // 删除
                holder.getView(R.id.btnDelete).setTag(position);
                holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed locally before the server answers. deleteItem reloads
                        // the whole list only if the request fails.
                        int index = (int) v.getTag();
                        deleteItem(String.valueOf(dataList.get(index).getBuyCartId()));
                        dataList.remove(index);
                        // This is the adapter's own method, because the handler sits inside the
                        // anonymous adapter.
                        notifyDataSetChanged();
                        // 当前选中项状态
                        editItemCheck();
                    }
                });

                // updateData sets colorType to "0", "1" or "2". Any other value leaves the
                // recycled row's previous background in place.
                if (TextUtils.equals(item.getColorType(), "0")) {
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorwhite));
                } else if (TextUtils.equals(item.getColorType(), "1")) {
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorcar1));
                } else if (TextUtils.equals(item.getColorType(), "2")) {
                    holder.getView(R.id.rl_root_view).setBackgroundColor(getResources().getColor(R.color.colorcar2));
                }

                holder.getView(R.id.rl_root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CarSalesActivity.this, CarSalesDetailActivity.class);
                        // The whole item is handed to the detail screen as an intent extra.
                        intent.putExtra("dataBean", item);
                        startActivity(intent);
                    }
                });
            }
        };
        lvCarSales.setAdapter(commonAdapter);
        // 全选与取消全选
        selectCheckBox.setOnCheckedChangeListener(null);
        selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAllData(selectCheckBox.isChecked());
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void initData() {
        // Shows the shared loading dialog. Each callback path dismisses it.
        dialog.show();

        // The JSON body carries the customer and part filters, the sort code in orderBy, the day
        // and status filters, and a fixed "1".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(RequestParams.buildSupplierPartParams(customerName, partName, orderBy, filterDay, "1", filterStatus)));
        salesCartApi.querySaleCart(body).enqueue(new Callback<MySalesCarListVO>() {
            @Override
            public void onFailure(Call<MySalesCarListVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<MySalesCarListVO> call, Response<MySalesCarListVO> response) {
                dialog.dismiss();
                // Success needs both HTTP success and a body status of "1". Otherwise the server
                // message is toasted if there is one. A network failure only hides the dialog and
                // logs the error.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // 销售车数据
                    updateData(response.body().getContent());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }
        });
    }

    /**
     * 更新列表内容
     *
     * @param content 原始数据
     */
    private void updateData(List<MySalesCarListVO.ContentBean> content) {
        // 初始化总和数据
        tvTotalPrice.setText(String.format(priceStr, "0"));
        selectCheckBox.setChecked(false);

        // The old rows are dropped even when content is null, so a null content leaves an empty
        // list.
        dataList.clear();
        pageNo += 1;
        // 列表填充数据及背景色处理
        if (content != null) {
            // On the customer tab (rows keyed by supplier name) and the VIN tab (keyed by VIN),
            // the colour moves through 0→1→2→0 each time a row's key differs from the row before
            // it. Suppliers A,A,B,C,C,D give 0,0,1,2,2,0. Only neighbouring rows with the same key
            // share a colour.
            String checkStr = "";
            String colorType = "0";
            for (int i = 0; i < content.size(); i++) {
                if (position == 1) {
                    if (i == 0) {
                        content.get(i).setColorType("0");
                        checkStr = content.get(i).getSupplierName();
                    } else {
                        if (TextUtils.equals(content.get(i).getSupplierName(), checkStr)) {
                            content.get(i).setColorType(colorType);
                        } else {
                            checkStr = content.get(i).getSupplierName();
                            if (TextUtils.equals("0", colorType)) {
                                colorType = "1";
                            } else if (TextUtils.equals("1", colorType)) {
                                colorType = "2";
                            } else if (TextUtils.equals("2", colorType)) {
                                colorType = "0";
                            }
                            content.get(i).setColorType(colorType);
                        }
                    }
                } else if (position == 2) {
                    if (i == 0) {
                        content.get(i).setColorType("0");
                        checkStr = content.get(i).getVinCode();
                    } else {
                        if (TextUtils.equals(content.get(i).getVinCode(), checkStr)) {
                            content.get(i).setColorType(colorType);
                        } else {
                            checkStr = content.get(i).getVinCode();
                            if (TextUtils.equals("0", colorType)) {
                                colorType = "1";
                            } else if (TextUtils.equals("1", colorType)) {
                                colorType = "2";
                            } else if (TextUtils.equals("2", colorType)) {
                                colorType = "0";
                            }
                            content.get(i).setColorType(colorType);
                        }
                    }
                } else {
                    // The date tab has no grouping, so every row stays white.
                    content.get(i).setColorType("0");
                }
            }
            dataList.addAll(content);
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the new tab before clearing the old one. Callers pass a tab other than the current
     * one; otherwise the second step would clear the selection just set.
     */
    private void editBtn(int position) {
        btnTitles.get(position).setSelected(true);

        if (this.position != -1) {
            btnTitles.get(this.position).setSelected(false);
        }
        this.position = position;
    }

    @OnClick({R.id.tv_tab_date, R.id.tv_tab_customer, R.id.tv_tab_vin, R.id.tv_delete, R.id.tv_share, R.id.btnText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_date:
                // Tapping the tab that is already selected does nothing, so it causes no reload.
                // The tabs send orderBy "1" (date), "3" (customer) and "2" (VIN).
                if (!view.isSelected()) {
                    editBtn(0);
                    // 选中排序状态
                    orderBy = "1";
                    initData();
                    if (dataList.size() != 0) {
                        // Scrolls the current rows to the top. The reloaded rows arrive later
                        // through updateData.
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            case R.id.tv_tab_customer:
                if (!view.isSelected()) {
                    editBtn(1);
                    // 选中排序状态
                    orderBy = "3";
                    initData();
                    if (dataList.size() != 0) {
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            case R.id.tv_tab_vin:
                if (!view.isSelected()) {
                    editBtn(2);
                    // 选中排序状态
                    orderBy = "2";
                    initData();
                    if (dataList.size() != 0) {
                        lvCarSales.setSelection(0);
                    }
                }
                break;
            case R.id.tv_delete:
                CustomMyDialog.Builder builder = new CustomMyDialog.Builder(CarSalesActivity.this);
                builder.setMessage("确定要删除吗？");
                // The positive slot carries the "cancel" label and only closes the dialog. The
                // negative slot carries the "confirm" label and runs the batch delete.
                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("确认",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteItemBatch();
                            }
                        });
                builder.create().show();
                break;
            case R.id.tv_share:
                String listIds = "";
                // Collects the IDs of checked rows from last to first, each followed by a comma.
                // Checked rows with IDs 5 then 9 give "9,5,". With nothing checked the string
                // stays empty and a "choose items to share" toast is shown instead.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    if (dataList.get(i).isChecked()) {
                        listIds = listIds + String.valueOf(dataList.get(i).getBuyCartId()) + ",";
                    }
                }
                if (!TextUtils.isEmpty(listIds)) {
                    getShareData(listIds);
                } else {
                    showToast("请选择分享项");
                }
                break;
            case R.id.btnText:
                // Request code 0. The chosen filters come back through onActivityResult.
                startActivityForResult(new Intent(this, CarSalesFilterActivity.class), 0);
                break;
            default:
                break;
        }
    }

    /**
     * 删除购物车,一次删除一条
     */
    private void deleteItem(String id) {
        // Sends one delete request per ID. The caller has already removed the row, so this only
        // handles the outcome.
        salesCartApi.deleteSaleCart(id).enqueue(new Callback<MySalesCarDeleteVO>() {
            @Override
            public void onFailure(Call<MySalesCarDeleteVO> call, Throwable t) {
                // A failed request shows a "delete failed" toast and reloads the list.
                dialog.dismiss();
                t.printStackTrace();
                // The row is already gone from the list, so the list is loaded again.
                showToast("删除失败");
                initData();
            }

            @Override
            public void onResponse(Call<MySalesCarDeleteVO> call, Response<MySalesCarDeleteVO> response) {
                dialog.dismiss();
                // A failed HTTP call or a status other than "1" shows the server message when one
                // exists. A success needs no action because the row is already gone.
                if ((!response.isSuccessful() || !response.body().getStatus().equals("1"))
                        && response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }
        });
    }

    /**
     * 删除购物车，当前选中
     */
    private void deleteItemBatch() {
        // Walking backwards lets remove(i) shift only rows that have already been visited. Each
        // checked row sends its own request, so some deletes can succeed while others fail.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).isChecked()) {
                deleteItem(String.valueOf(dataList.get(i).getBuyCartId()));
                dataList.remove(i);
            }
        }
        commonAdapter.notifyDataSetChanged();

        // 当前选中项状态
        editItemCheck();
    }

    /**
     * 当前选中项状态
     */
    private void editItemCheck() {
        // The total is the sum of price × amount over the checked rows. Select-all is on only if
        // every row is checked. Rows (10 × 2, checked) and (5 × 1, unchecked) give a total of 20
        // with select-all off.
        boolean allCheck = true;
        double totalPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                totalPrice += dataList.get(i).getPurchasePrice() * dataList.get(i).getAmount();
            } else {
                allCheck = false;
            }
        }
        // With no rows the loop never clears allCheck, so this check keeps the select-all box off
        // for an empty list.
        if (dataList.size() == 0) {
            allCheck = false;
        }
        tvTotalPrice.setText(String.format(priceStr, totalPrice));
        selectCheckBox.setChecked(allCheck);
    }

    /**
     * 全选或者全不选
     *
     * @param isChecked 是否全选
     */
    private void editAllData(boolean isChecked) {
        // The total is rebuilt from scratch: the sum over all rows when selecting, 0 when
        // clearing. The select-all box itself is left as the user clicked it.
        double totalPrice = 0;
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(isChecked);
            if (isChecked) {
                totalPrice += dataList.get(i).getPurchasePrice() * dataList.get(i).getAmount();
            }
        }
        commonAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(String.format(priceStr, totalPrice));
    }

    /**
     * 获取分享链接
     *
     * @param orderId 销售单集合ids
     */
    private void getShareData(String orderId) {
        // orderId is the comma-joined ID string built in onViewClicked, including its trailing
        // comma.
        salesCartApi.shareSaleCart(orderId).enqueue(new Callback<CarBuyShareVO>() {
            @Override
            public void onFailure(Call<CarBuyShareVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<CarBuyShareVO> call, Response<CarBuyShareVO> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // On success the title is the company name plus "quotation", the text is "tap
                    // to view details", and the URL comes from the response.
                    String shareTitle = CompanyConfig.getCompanyName() + "报价单";
                    String content = "点击查看详情";
                    String shareUrl = response.body().getContent().getShareUrl();
                    weixinShare(shareTitle, content, shareUrl);
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }
        });
    }

    /**
     * Side length in pixels of the square thumbnail sent with a WeChat share.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 发送到微信
     *
     * @param title 主题
     * @param text  请添加分享内容
     * @param url   分享链接
     */
    private void weixinShare(String title, String text, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(CarSalesActivity.this, "YOUR_WECHAT_APP_ID", true);
        // If WeChat is not installed, a toast asks the user to install it and nothing is sent.
        if (!api.isWXAppInstalled()) {
            showToast("请安装微信");
        } else {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = title;
            wxMediaMessage.description = text;
            // The bundled quotation image is scaled to 150 × 150 and sent as PNG bytes as the
            // message thumbnail.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_baojiadan);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            wxMediaMessage.thumbData = BitmapCompressor.toPngBytes(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // WXSceneSession sends the link to a chat. The current time in milliseconds tags the
            // request as its transaction.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = wxMediaMessage;
            req.transaction = String.valueOf(System.currentTimeMillis());
            api.sendReq(req);
        }
    }

    /**
     * Returns the current milliseconds, prefixed by type when type is non-null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe
    public void onCarSalesUpdate(ClearEvent event) {
        initData();
    }

}
