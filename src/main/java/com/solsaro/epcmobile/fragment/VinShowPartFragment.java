/*
 * Shows one parts-diagram image at a time from the image groups held by the hosting
 * VinResultActivity, lists the parts of that image in a sliding panel, and circles the chosen
 * part's hotspots on the image. onCreateView binds the views, initViews builds the services and
 * listeners, and findCurrentImageIndex picks the starting image and calls refreshImage.
 * refreshImage loads the bitmap and the part list. For factory code "4M" the list comes from
 * landroverQuery through parseLuhuParts and its points from a second query in loadPotsPoints. For
 * other codes it comes from getImagePartVinList through parsePartList, with the points in each
 * row. Both parsers fill partList and then call applyPartFilter, which passes the visible parts to
 * the adapter. Bus events swap the image set or open dialogs that add a part to a sales or buy
 * cart, using cart lists loaded once when the view is created.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solsaro.epcmobile.adapter.VinShowPartAdapter;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.ResetEvent;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.event.model.VinPartSelected;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.http.AppLogger;
import com.solsaro.epcmobile.model.CarSaleShowEditModel;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.model.VinPartPointModel;
import com.solsaro.epcmobile.model.VinShowPartLuhuModel;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;
import com.solsaro.epcmobile.util.BitmapCircleDrawer;
import com.solsaro.epcmobile.util.BitmapCompressor;
import com.solsaro.epcmobile.util.ImageLoader;
import com.solsaro.epcmobile.util.ImageUrlBuilder;
import com.solsaro.epcmobile.util.NetworkUtil;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.solsaro.epcmobile.widget.CarBuyShowDialog;
import com.solsaro.epcmobile.widget.CarSaleShowDialog;
import com.car1fg000.epcmobile.R;
import uk.co.senab.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VinShowPartFragment extends Fragment {

    /**
     * The views below are bound by ButterKnife.bind in onCreateView and released through unbinder
     * in onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.tv_title_show)
    TextView tvTitleShow;
    /**
     * Shows the current diagram; drawPartLocation replaces its bitmap with a copy that has circles
     * drawn on it.
     */
    @BindView(R.id.iv_part_location)
    PhotoView ivPartLocation;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.iv_top_arraw)
    ImageView ivTopArraw;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.iv_switch_left)
    ImageView ivSwitchLeft;
    @BindView(R.id.iv_switch_right)
    ImageView ivSwitchRight;
    /**
     * When checked, applyPartFilter hides parts whose flag is 0; for "4M" the toggle also asks the
     * server for a filtered list.
     */
    @BindView(R.id.btn_img_group_filter)
    CheckBox btnImgGroupFilter;
    Unbinder unbinder;
    /**
     * Read from the "param1" and "param2" arguments in onCreate.
     */
    private String param1;
    private String param2;

    private VinResultActivity vinResultActivity;
    private BlackLoadingDialog loadingDialog;
    private VinShowPartAdapter partAdapter;
    /**
     * Adapter position of the part currently marked checked, or -1 when none is; applyPartFilter
     * resets it because it replaces the adapter data.
     */
    private int selectedPosition = -1;
    private VinApi partService;
    private SalesCartApi carService;
    /**
     * The activity's event holding the image groups and the id of the image to open first;
     * onInquiryCreate replaces it.
     */
    private VinImagesEvent vinSelectEvent;
    /**
     * Full parsed list for the current image before filtering; the adapter only receives the
     * subset chosen by applyPartFilter.
     */
    private List<VinPartModel> partList;
    /**
     * Sampled copy of the current diagram that circles are drawn on; refreshImage recycles it and
     * sets it to null before each new image loads.
     */
    private Bitmap partBitmap;
    /**
     * Factor the point coordinates are divided by, matching the sampling of partBitmap; it is
     * never below 1.
     */
    private int imageScale = 1;
    /**
     * Entries from queryBuyCartStatus; while empty, a buy-cart request from VinPartSelected is
     * ignored.
     */
    private List<String> buyCarList = new ArrayList<>();
    /**
     * Entries from querySaleCartStatus; while empty, a sales-cart request from VinPartSelected is
     * ignored.
     */
    private List<String> salesCarList = new ArrayList<>();
    /**
     * Index into vinSelectEvent.images; -1 until findCurrentImageIndex runs.
     */
    private int currentImageIndex = -1;

    public VinShowPartFragment() {
    }

    /**
     * Needs the views bound, vinResultActivity set by onAttach and AppStore.searchGetCar present,
     * since it reads its factory code.
     */
    private void initViews() {
        loadingDialog = new BlackLoadingDialog(getContext());
        // Called before each createService on the shared ApiClient; its return value is not kept.
        ApiClientFactory.getConfiguredClient();
        partService = ApiClient.getInstance()
                .createService(VinApi.class);
        ApiClientFactory.getConfiguredClient();
        carService = ApiClient.getInstance()
                .createService(SalesCartApi.class);
        vinSelectEvent = vinResultActivity.vinSelectPartImgEvent;
        partList = new ArrayList<>();
        // Starts empty; applyPartFilter fills it through addAllData once a part list arrives.
        partAdapter = new VinShowPartAdapter(getContext(), new ArrayList<>(), AppStore.searchGetCar.getFacPinyin());
        list.setAdapter(partAdapter);
        list.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the check mark of the previous selection before marking the tapped part,
                // so at most one part is checked; the index stays valid because applyPartFilter
                // resets it whenever the adapter data changes.
                VinPartModel vinPartModel = partAdapter.getItem(position);
                if (selectedPosition != -1) {
                    partAdapter.getItem(selectedPosition).setCheck(false);
                }
                vinPartModel.setCheck(true);
                partAdapter.notifyDataSetChanged();
                selectedPosition = position;
                drawPartLocation(vinPartModel);
            }
        });
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Below an offset of 0.1 the panel is close to collapsed, so the up-arrow icon is
                // shown; higher offsets show the down arrow.
                if (slideOffset < 0.1F) {
                    ivTopArraw.setImageResource(R.mipmap.icon_vin_part_top);
                } else {
                    ivTopArraw.setImageResource(R.mipmap.icon_vin_part_bottom);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
        // The panel stays hidden until a parser collapses it after a list arrives, and it can be
        // dragged up to 0.8 of the layout height.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setAnchorPoint(0.8f);
        btnImgGroupFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button label switches between the filtered and unfiltered texts to match its
                // state.
                if (isChecked) {
                    btnImgGroupFilter.setText("已过滤");
                } else {
                    btnImgGroupFilter.setText("未过滤");
                }
                // For "4M" the server is queried again with filter flag "1" or "0", and the reply
                // still passes through applyPartFilter; other codes only filter partList locally.
                if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                    // currentImageIndex is already set here, because findCurrentImageIndex runs in
                    // onCreateView before the user can toggle.
                    VinImageGroupModel vinImageGroupModel = vinSelectEvent.images.get(currentImageIndex);
                    String filterFlag = "0";//不过滤
                    if (btnImgGroupFilter.isChecked()) {
                        filterFlag = "1";//过滤
                    }
                    loadFilteredPartList(vinImageGroupModel, filterFlag);
                } else {
                    applyPartFilter();
                }
            }
        });
    }

    /**
     * The loading dialog is closed by showToast on a reply that carries a message, and directly on
     * any other error reply and in onFailure.
     */
    private void addToSalesCar(CarSaleShowEditModel editModel) {
        // The dialog opens before the request; the comment above lists where it is closed.
        loadingDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(editModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        carService.addSaleCart(body).enqueue(new Callback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Success needs both an HTTP success and status "1"; the success toast also closes
                // the dialog.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    showToast("添加成功");
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        showToast(response.body().getMessage());
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                loadingDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Non-"4M" path: sends the image group's main number, sub number, image id and flag with a
     * fixed "1", under the current factory code; refreshImage has already shown the loading
     * dialog.
     */
    private void loadPartList(VinImageGroupModel vinImageGroupModel) {
        Gson gson = new Gson();
        String json = gson.toJson(RequestParams.buildImageParams(
                vinImageGroupModel.getMain_number(),
                vinImageGroupModel.getSub_number(),
                vinImageGroupModel.getImage_id(),
                String.valueOf(vinImageGroupModel.getFlag()),
                "1"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        partService.getImagePartVinList(AppStore.searchGetCar.getFacPinyin(), body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // A reply after the fragment is detached is dropped, so no view or dialog is
                // touched.
                if (!isAdded()) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        // Only a non-empty content string is parsed; an empty one leaves partList
                        // and the adapter as they were.
                        parsePartList(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                // showToast also closes the loading dialog, so a failed call does not leave it
                // open.
                showToast("配件获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * "4M" path: sends fixed "4M" and "5", the filter flag, and the image group's main and series
     * numbers; the main number is also passed to parseLuhuParts for the point query.
     */
    private void loadFilteredPartList(VinImageGroupModel vinImageGroupModel, String filter) {
        loadingDialog.show();
        Gson gson = new Gson();
        String json = gson.toJson(RequestParams.buildEpcComponentParams("4M", "5", filter, vinImageGroupModel.getMain_number(), vinImageGroupModel.getSeries_number(), ""));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        partService.landroverQuery(body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (!isAdded()) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // Unlike loadPartList, only a null content is skipped here.
                    if (response.body().getContent() != null) {
                        parseLuhuParts(response.body().getContent(), vinImageGroupModel.getMain_number());
                    }
                } else if (response.body() != null) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showToast("配件获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the entries of buyCarList. A failure only prints the stack trace.
     */
    private void loadBuyCarList() {
        carService.queryBuyCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                // On success the whole list is replaced. On an error reply, showToast returns when
                // the fragment is detached, so no isAdded check is needed here.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    buyCarList.clear();
                    buyCarList.addAll(response.body().getContent());
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the entries of salesCarList. A failure only prints the stack trace.
     */
    private void loadSalesCarList() {
        carService.querySaleCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                // Same handling as loadBuyCarList, for the sales-cart status list.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    salesCarList.clear();
                    salesCarList.addAll(response.body().getContent());
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        showToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the request body for either cart from the cart entry chosen in a dialog. replaceAll
     * treats "\n" as a regex matching a newline, so a part name "Front\nbumper" becomes "Front
     * bumper".
     */
    private CarSaleShowEditModel toSaleShowEditModel(MySalesCarListVO.ContentBean item) {
        CarSaleShowEditModel editModel = new CarSaleShowEditModel();
        editModel.setBuyCartId(item.getBuyCartId());
        editModel.setStatus(item.getStatusX());
        editModel.setSupplierName(item.getSupplierName());
        editModel.setPartId(item.getPartId());
        editModel.setPartName(item.getPartName().replaceAll("\n", " "));
        editModel.setBrandName(item.getBrandName());
        editModel.setSpec(item.getSpec());
        editModel.setAmount(item.getAmount());
        editModel.setPurchasePrice(item.getPurchasePrice());
        editModel.setVinCode(item.getVinCode());
        editModel.setReferencePrice(item.getReferencePrice());
        return editModel;
    }

    /**
     * Same flow as addToSalesCar, posted to addBuyCart; the dialog is closed by the success or
     * message toast, directly on other error replies, and in onFailure.
     */
    private void addToBuyCar(CarSaleShowEditModel editModel) {
        loadingDialog.show();

        Gson gson = new Gson();
        String json = gson.toJson(editModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        carService.addBuyCart(body).enqueue(new Callback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    showToast("添加成功");
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        showToast(response.body().getMessage());
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                loadingDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    private void drawPartLocation(VinPartModel vinPartModel) {
        // With no points, or before a bitmap has loaded, partBitmap is shown as it is; that is
        // null while an image is still loading.
        if (vinPartModel.getPotsList() == null || vinPartModel.getPotsList().size() == 0 || partBitmap == null) {
            ivPartLocation.setImageBitmap(partBitmap);
        } else {
            // Each selection starts again from partBitmap, so circles of a previously selected
            // part do not carry over. Coordinates are scaled by imageScale, the sampling factor
            // of the current image chosen in refreshImage.
            Bitmap imageClone = Bitmap.createBitmap(partBitmap);
            for (int i = 0; i < vinPartModel.getPotsList().size(); i++) {
                // Each call gets the bitmap returned by the one before, so the circles for every
                // point of the part end up on the image shown.
                imageClone = BitmapCircleDrawer.drawScaledCircle(imageClone,
                        vinPartModel.getPotsList().get(i).getPots_X1(),
                        vinPartModel.getPotsList().get(i).getPots_X2(),
                        vinPartModel.getPotsList().get(i).getPots_Y1(),
                        vinPartModel.getPotsList().get(i).getPots_Y2(),
                        imageScale);
            }
            ivPartLocation.setImageBitmap(imageClone);
        }
    }

    /**
     * Used only on the "4M" path, after parseLuhuParts. It fetches hotspot rectangles for the
     * image and attaches them to the parts already in partList. Nothing is redrawn here, so points
     * that arrive after a part was tapped appear only on its next selection.
     */
    private void loadPotsPoints(String imageId) {
        Gson gson = new Gson();
        String json = gson.toJson(RequestParams.buildEpcQueryParams("4M", "9", "0", imageId));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        partService.landroverQuery(body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        String decodeResult = ResponseDecoder.decode(response.body().getContent());
                        Gson gson = new Gson();
                        List<VinPartPointModel> pointModels =
                                gson.fromJson(decodeResult, new TypeToken<List<VinPartPointModel>>() {
                                }.getType());
                        // Without points the parts keep the empty point lists parseLuhuParts gave
                        // them, so selecting one shows the plain image.
                        if (pointModels == null || pointModels.size() == 0) {
                            return;
                        }
                        // Every pair of part and point with equal hotspot numbers adds one
                        // rectangle, so a part matching three points gets three. The string
                        // coordinates are parsed to floats.
                        for (int i = 0; i < partList.size(); i++) {
                            for (int j = 0; j < pointModels.size(); j++) {
                                if (TextUtils.equals(partList.get(i).getPots_number(), pointModels.get(j).getPotsNumber())) {
                                    VinPartPointModel vinPartPointModel = pointModels.get(j);
                                    VinPartModel.Pots pots = new VinPartModel.Pots();
                                    pots.setPots_X1(Float.parseFloat(vinPartPointModel.getPotsX1()));
                                    pots.setPots_X2(Float.parseFloat(vinPartPointModel.getPotsX2()));
                                    pots.setPots_Y1(Float.parseFloat(vinPartPointModel.getPotsY1()));
                                    pots.setPots_Y2(Float.parseFloat(vinPartPointModel.getPotsY2()));
                                    // applyPartFilter passed these same objects to the adapter, so
                                    // the points are attached to the items a later click hands to
                                    // drawPartLocation.
                                    partList.get(i).getPotsList().add(pots);
                                }
                            }
                        }
                    }
                } else if (response.body() != null) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showToast("获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * Converts the decoded "4M" rows into VinPartModel so both sources share the adapter and
     * drawing code. A null decode result gives an empty list, which still clears partList.
     */
    private void parseLuhuParts(String encodeDataStr, String mainNumber) {
        Gson gson = new Gson();
        String decodeResult = ResponseDecoder.decode(encodeDataStr);
        List<VinShowPartLuhuModel> data = gson.fromJson(decodeResult, new TypeToken<List<VinShowPartLuhuModel>>() {
        }.getType());
        List<VinPartModel> models = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                VinShowPartLuhuModel inItem = data.get(i);
                VinPartModel vinPartModel = new VinPartModel();
                // Maps filter match type 1 to flag 0, 2 to 2 and 3 to 1; other ids leave the flag
                // unset. Flag 0 is what applyPartFilter hides, so with the filter on a type-1 part
                // is hidden and a type-3 part is kept.
                if (inItem.getFilterMatchTypeId() == 1) {
                    vinPartModel.setFlag(0);
                } else if (inItem.getFilterMatchTypeId() == 2) {
                    vinPartModel.setFlag(2);
                } else if (inItem.getFilterMatchTypeId() == 3) {
                    vinPartModel.setFlag(1);
                }
                vinPartModel.setPart_flag("0");
                vinPartModel.setPots_number(inItem.getHotspotKey());//热点编号
                vinPartModel.setPart_name_cn(inItem.getDescription());//配件名称
                vinPartModel.setPart_number(inItem.getItemNumber());//配件编码
                vinPartModel.setPart_qty(inItem.getQuantity());//配件数量
                vinPartModel.setPotsList(new ArrayList<>());//所有坐标
                vinPartModel.setExattr1(inItem.getPartComponentDescription() == null ? "" : inItem.getPartComponentDescription());//配件描述
                vinPartModel.setExattr2(inItem.getFilterAttributeString() == null ? "" : inItem.getFilterAttributeString());//过滤条件
                // Joins the range ends with "-", using "" for a missing end: start "100" with no
                // end gives "100-", and two missing ends give "-".
                vinPartModel.setExattr3((inItem.getRangeStart() == null ? "" : inItem.getRangeStart()) + "-" + (inItem.getRangeEnd() == null ? "" : inItem.getRangeEnd()));//有效区间
                vinPartModel.setExattr4(String.valueOf(inItem.getUnitPriceExclVat()));//零售价
                vinPartModel.setExattr5(inItem.getEngPartNumber() == null ? "" : inItem.getEngPartNumber());

                // This source supplies none of the fields below except the main number and remark,
                // so they get fixed zero or empty values.
                vinPartModel.setDescflag("0");
                vinPartModel.setDetailid("0");
                vinPartModel.setFunc_id("0");
                vinPartModel.setFunc_position_id("0");
                vinPartModel.setImage_grpgradenumber("0");
                vinPartModel.setImage_number("0");
                vinPartModel.setCheck(false);
                vinPartModel.setJump_flag("0");
                vinPartModel.setLockflag("0");
                vinPartModel.setMain_number(String.valueOf(inItem.getComponentId()));
                vinPartModel.setModel_beginyear("0");
                vinPartModel.setModel_endyear("0");
                vinPartModel.setModelyear1(0);
                vinPartModel.setModelyear2(0);
                vinPartModel.setPage_number("0");
                vinPartModel.setPart_grpgrade("0");
                vinPartModel.setPart_grpnumber("0");
                vinPartModel.setPart_memo("");
                vinPartModel.setPart_purprice(0.00);
                vinPartModel.setPart_remark(inItem.getPartComponentDescription());
                vinPartModel.setPart_salprice(0.00);
                vinPartModel.setReflg("0");
                vinPartModel.setSeries_number("0");
                vinPartModel.setSub_number("0");
                vinPartModel.setVinFlg(0);
                models.add(vinPartModel);
            }
        }
        // partList is replaced wholly, so parts of the previous image do not remain.
        partList.clear();
        partList.addAll(models);
        applyPartFilter();
        // Collapsing shows the panel's handle, which initViews had hidden.
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // The image group's main number is sent as the image id of the point query.
        loadPotsPoints(mainNumber);
    }

    /**
     * Copies the parts to show into the adapter and clears every check mark, since the selection
     * index is reset. When the fragment is detached only selectedPosition is reset. Example: flags
     * 0, 1 and 2 show two parts with the filter on and three with it off.
     */
    private void applyPartFilter() {
        selectedPosition = -1;
        List<VinPartModel> handledPartList = new ArrayList<>();
        if (isAdded()) {
            if (btnImgGroupFilter.isChecked()) {
                for (int i = 0; i < partList.size(); i++) {
                    VinPartModel item = partList.get(i);
                    if (item.getFlag() != 0) {
                        handledPartList.add(item);
                    }
                    if (item.isCheck()) {
                        item.setCheck(false);
                    }
                }
            } else {
                for (int i = 0; i < partList.size(); i++) {
                    VinPartModel item = partList.get(i);
                    if (item.isCheck()) {
                        item.setCheck(false);
                    }
                }
                handledPartList.addAll(partList);
            }
            partAdapter.addAllData(handledPartList);
            // Logs the full visible list as JSON on each refresh.
            AppLogger.info(new Gson().toJson(handledPartList));
            if (handledPartList.size() != 0) {
                // Scrolls back to the top of the new list; an empty list is left as it is.
                list.setSelection(0);
            }
        }
    }

    /**
     * The reply has one row per hotspot rectangle. Rows are grouped by the concatenation of detail
     * id, hotspot number, part number and Chinese name, so three rows with the same key become one
     * part with up to three rectangles. keys keeps the order in which keys first appear, which the
     * HashMap alone does not keep.
     */
    private void parsePartList(String encodeDataStr) {
        Gson gson = new Gson();
        String decodeResult = ResponseDecoder.decode(encodeDataStr);
        List<VinPartModel> data = gson.fromJson(decodeResult, new TypeToken<List<VinPartModel>>() {
        }.getType());
        Map<String, VinPartModel> vinPartModelMap = new HashMap<>();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            VinPartModel item = data.get(i);
            String partKey = item.getDetailid() + item.getPots_number() + item.getPart_number() + item.getPart_name_cn();
            if (vinPartModelMap.get(partKey) == null) {
                List<VinPartModel.Pots> potsList = new ArrayList<>();
                // A first row adds its rectangle only when all four coordinates are non-zero;
                // later rows with the same key add theirs without this check.
                if (item.getPots_X1() != 0 && item.getPots_X2() != 0 && item.getPots_Y1() != 0 && item.getPots_Y2() != 0) {
                    VinPartModel.Pots pots = new VinPartModel.Pots();
                    pots.setPots_X1(item.getPots_X1());
                    pots.setPots_X2(item.getPots_X2());
                    pots.setPots_Y1(item.getPots_Y1());
                    pots.setPots_Y2(item.getPots_Y2());
                    potsList.add(pots);
                }
                item.setPotsList(potsList);
                vinPartModelMap.put(partKey, item);
                keys.add(partKey);
            } else {
                VinPartModel.Pots pots = new VinPartModel.Pots();
                pots.setPots_X1(item.getPots_X1());
                pots.setPots_X2(item.getPots_X2());
                pots.setPots_Y1(item.getPots_Y1());
                pots.setPots_Y2(item.getPots_Y2());
                if (vinPartModelMap.get(partKey).getPotsList() == null) {
                    vinPartModelMap.get(partKey).setPotsList(new ArrayList<>());
                }
                vinPartModelMap.get(partKey).getPotsList().add(pots);
            }
        }
        // Coordinates come in the rows themselves, so unlike parseLuhuParts no point query
        // follows.
        partList.clear();
        for (int i = 0; i < keys.size(); i++) {
            partList.add(vinPartModelMap.get(keys.get(i)));
        }
        applyPartFilter();
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    private void showToast(String str) {
        // A reply that arrives after the fragment is detached has no context to show a toast in.
        if (!isAdded()) {
            return;
        }
        // Closing the dialog here means each error path that shows a toast also ends the loading
        // state.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initViews uses them, and initViews must run before
        // findCurrentImageIndex, which needs the event, the dialog and the services it sets up.
        final View view = inflater.inflate(R.layout.fragment_vin_show_part, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        findCurrentImageIndex();
        // The cart lists load once per created view; the cart dialogs depend on them.
        loadBuyCarList();
        loadSalesCarList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        vinResultActivity = (VinResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for ResetEvent and VinPartSelected. onDestroyView() unregisters and unbinds the views.
        BusProvider.getBus().register(this);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getBus().unregister(this);
        unbinder.unbind();
    }

    /**
     * Moves the view to currentImageIndex: updates the arrows and title, swaps the bitmap and
     * starts the part-list request. With three images, index 0 hides the left arrow and index 2
     * hides the right one.
     */
    private void refreshImage() {
        if (currentImageIndex == 0) {
            if (ivSwitchLeft.getVisibility() == View.VISIBLE) {
                ivSwitchLeft.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchLeft.getVisibility() == View.GONE) {
                ivSwitchLeft.setVisibility(View.VISIBLE);
            }
        }
        if (currentImageIndex == vinSelectEvent.images.size() - 1) {
            if (ivSwitchRight.getVisibility() == View.VISIBLE) {
                ivSwitchRight.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchRight.getVisibility() == View.GONE) {
                ivSwitchRight.setVisibility(View.VISIBLE);
            }
        }
        if (currentImageIndex == vinSelectEvent.images.size()) ivSwitchRight.setVisibility(View.GONE);
        // The old bitmap is released before the new load, so partBitmap is null until showBitmap
        // sets it and a selection in that time shows no circles.
        if (partBitmap != null && !partBitmap.isRecycled()) {
            partBitmap.recycle();
            partBitmap = null;
        }
        System.gc();
        final VinImageGroupModel vinImageGroupModel = vinSelectEvent.images.get(currentImageIndex);
        // Title is the display code, a space, then the description, and either part is left out
        // when empty.
        String titleDisplay = "";
        if (!TextUtils.isEmpty(vinImageGroupModel.getImage_dispcode())) {
            titleDisplay += vinImageGroupModel.getImage_dispcode() + " ";
        }
        if (!TextUtils.isEmpty(vinImageGroupModel.getImage_description())) {
            titleDisplay += vinImageGroupModel.getImage_description();
        }
        tvTitleShow.setText(titleDisplay);
        String imgUrlStr = ImageUrlBuilder.buildLocationUrl(vinImageGroupModel.getImage_name(), AppStore.searchGetCar.getFacPinyin());
        AppLogger.info("imgUrlStr----" + imgUrlStr);
        // A placeholder is shown until the loader delivers the new image.
        ivPartLocation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_blank_seak));
        // Both sizes are Integer.MIN_VALUE, Glide's value for the image's original size, so the
        // scale below is computed from the full pixel dimensions.
        ImageLoader.loadBitmap(getContext(), imgUrlStr, new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            public void showBitmap(Bitmap bitmap, GlideAnimation transition) {
                AppLogger.info("getWidth:" + bitmap.getWidth() + "--" + bitmap.getHeight());
                AppLogger.info(imgUrlStr);
                // Scale is the larger of width / 1000 and height / 1000 in integer division. For
                // example 2400 x 1800 gives 2 and 1, so 2. Below 1000 pixels on both sides it is
                // 0, which sampling treats as 1, so imageScale is then 1.
                int scale = 1;
                if (bitmap.getWidth() / 1000 > bitmap.getHeight() / 1000) {
                    scale = bitmap.getWidth() / 1000;
                } else {
                    scale = bitmap.getHeight() / 1000;
                }
                if (scale > 1) {
                    imageScale = scale;
                } else {
                    imageScale = 1;
                }
                if (bitmap != null) {
                    // Circles are drawn on the sampled copy with coordinates divided by
                    // imageScale, while the view gets the full bitmap until a part is selected.
                    partBitmap = BitmapCompressor.sampleBitmap(bitmap, scale);
                    AppLogger.info("getWidth:" + partBitmap.getWidth() + "--" + partBitmap.getHeight());
                    ivPartLocation.setImageBitmap(bitmap);
                } else {
                    ivPartLocation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_blank_seak));
                }
            }

            @Override
            public void onResourceReady(Object resource, GlideAnimation transition) {
                showBitmap((Bitmap) resource, transition);
            }
        });
        // Closed by the part-list reply, or through showToast when the request fails.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Same choice of source as the filter toggle in initViews.
        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
            String filterFlag = "0";//不过滤
            if (btnImgGroupFilter.isChecked()) {
                filterFlag = "1";//过滤
            }
            loadFilteredPartList(vinImageGroupModel, filterFlag);
        } else {
            loadPartList(vinImageGroupModel);
        }
    }

    /**
     * Selects the image whose id equals vinSelectEvent.imageId. The first image is selected when
     * none matches.
     */
    private void findCurrentImageIndex() {
        // refreshImage reads at least images.get(0), so the event must hold one image or more.
        currentImageIndex = 0;
        for (int i = 0; i < vinSelectEvent.images.size(); i++) {
            if (TextUtils.equals(vinSelectEvent.imageId, vinSelectEvent.images.get(i).getImage_id())) {
                currentImageIndex = i;
                break;
            }
        }
        // Always refreshes, so this also loads the bitmap and part list of the chosen image.
        refreshImage();
    }

    @Subscribe
    public void onInquiryCreate(ResetEvent event) {
        // The event is re-read even when isAdded() is false. The refresh runs only when isAdded() is true.
        vinSelectEvent = vinResultActivity.vinSelectPartImgEvent;
        if (isAdded()) {
            findCurrentImageIndex();
        }
    }

    /**
     * Position 1 opens the sales-cart dialog and position 2 the buy-cart dialog; other values are
     * ignored. It returns without a word when there is no network or the needed cart list is still
     * empty. Choosing an entry converts it with toSaleShowEditModel and posts it.
     */
    @Subscribe
    public void onPartShowOnAddCar(VinPartSelected newEvent) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (newEvent.position == 1) {
            if (salesCarList.size() == 0) {
                return;
            }
            new CarSaleShowDialog(getContext(), newEvent.part, salesCarList,
                    new CarSaleShowDialog.OnClickListener() {
                        @Override
                        public void onItemClick(MySalesCarListVO.ContentBean item) {
                            // A null item from the dialog sends nothing.
                            if (item != null) {
                                addToSalesCar(toSaleShowEditModel(item));
                            }
                        }
                    },
                    "加入销售车",
                    AppStore.searchGetCar.getVin(), AppStore.searchGetCar.getChexi()).show();
        } else if (newEvent.position == 2) {
            if (buyCarList.size() == 0) {
                return;
            }
            new CarBuyShowDialog(getContext(), newEvent.part, buyCarList,
                    new CarBuyShowDialog.OnClickListener() {
                        @Override
                        public void onItemClick(MySalesCarListVO.ContentBean item) {
                            if (item != null) {
                                addToBuyCar(toSaleShowEditModel(item));
                            }
                        }
                    },
                    "加入采购车",
                    AppStore.searchGetCar.getVin(), AppStore.searchGetCar.getChexi()).show();
        }
    }

    /**
     * Moves one image left or right within bounds, then refreshImage reloads the view.
     */
    @OnClick({R.id.iv_switch_left, R.id.iv_switch_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_left:
                // Left works only above index 0; right only while index + 1 is below the image
                // count, so with three images a right tap at index 2 does nothing.
                if (currentImageIndex - 1 != -1) {
                    currentImageIndex--;
                    refreshImage();
                }
                break;
            case R.id.iv_switch_right:
                if (currentImageIndex + 1 != vinSelectEvent.images.size()) {
                    currentImageIndex++;
                    refreshImage();
                }
                break;
        }
    }
}
