/*
 * Shows a part-location image for one parts group, with that group's parts listed in a sliding
 * panel, and lets a part be added to the sales or purchase cart. After onCreate binds the views,
 * initUI reads the intent extras, creates both services and requests the group list. The group
 * whose id matches the imageId extra becomes index, and initData loads its image into bitmap and
 * requests its parts. updataPartData merges those rows into one entry per part holding all its
 * marker rectangles, and tapping a row circles them on a copy of bitmap. The arrow buttons move
 * index and repeat initData, and Otto events open a sale or buy dialog whose chosen item is posted
 * as JSON.
 */
package com.solsaro.epcmobile.ui.part;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solsaro.epcmobile.adapter.VinShowPartAdapter;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.VinPartSelected;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.CarSaleShowEditModel;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.BitmapCircleDrawer;
import com.solsaro.epcmobile.util.ImageLoader;
import com.solsaro.epcmobile.util.ImageUrlBuilder;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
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

/**
 * All Retrofit callbacks here come through enqueue, which on Android delivers them on the main
 * thread, so the fields below are shared by the network callbacks and the view listeners without
 * locking.
 */
public class PartSearchShowActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.tv_title_show)
    TextView tvTitleShow;
    /**
     * Zoomable view showing either the raw group image or a copy with circles drawn on it.
     */
    @BindView(R.id.iv_part_location)
    PhotoView ivPartLocation;
    @BindView(R.id.iv_switch_left)
    ImageView ivSwitchLeft;
    @BindView(R.id.iv_switch_right)
    ImageView ivSwitchRight;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.iv_top_arraw)
    ImageView ivTopArraw;

    private VinApi vinSearchApi;
    /**
     * Intent extras read once in initUI. facNum also goes into every service call, the adapter and
     * the image URL.
     */
    private String mainNum;
    private String facNum;
    private String series;
    /**
     * Only used to pick the starting group in updataImageGroupData.
     */
    private String imageId;
    /**
     * grpid and brandnumber are used only in the part request built in initData.
     */
    private String grpid;
    private String brandnumber;
    /**
     * Passed to the adapter and to both cart dialogs.
     */
    private String partmodel;
    private VinShowPartAdapter vinShowPartAdapter;
    /**
     * Merged part list for the current group, one entry per distinct part key; the same instance
     * is cleared and refilled by each part response.
     */
    private List<VinPartModel> vinPartModels;
    /**
     * Unmarked image of the current group, or null while it is loading; the list listener draws on
     * copies of it and never on it directly.
     */
    private Bitmap bitmap;
    /**
     * Position in imageGroupModels of the group on screen; -1 until a group matching imageId is
     * found.
     */
    private int index = -1;
    /**
     * Adapter position of the checked row, or -1 before the first tap on the current part list.
     */
    private int lastSelect = -1;
    private SalesCartApi salesCartApi;
    /**
     * Status lists filled by the two startup requests; a cart dialog opens only when its list is
     * non-empty, and the list is handed to that dialog.
     */
    private List<String> buyCarStatus = new ArrayList<>();
    private List<String> saleCarStatus = new ArrayList<>();

    /**
     * Clears every check flag and resets lastSelect, then hands the adapter a new list holding the
     * same model objects and scrolls to the top if there is at least one part. Without the reset,
     * the next tap would uncheck the row at an old position, which may not exist in the new list.
     */
    private void editData() {
        List<VinPartModel> vinPartModelLists = new ArrayList<>();
        for (int i = 0; i < vinPartModels.size(); i++) {
            if (vinPartModels.get(i).isCheck()) {
                vinPartModels.get(i).setCheck(false);
            }
        }
        lastSelect = -1;
        // A separate list is passed, so clearing vinPartModels on the next part response does not
        // empty the list object given here.
        vinPartModelLists.addAll(vinPartModels);
        vinShowPartAdapter.addAllData(vinPartModelLists);
        if (vinPartModelLists.size() != 0) {
            list.setSelection(0);
        }
    }

    /**
     * Fetches the buy-cart statuses once at startup and appends them to buyCarStatus. Until they
     * arrive, or if the call fails (the error is only printed), onPartShowOnAddCar opens no buy
     * dialog.
     */
    private void initBuyCarStatusData() {
        Call<MySalesCarStatusVO> call = salesCartApi.queryBuyCartStatus();
        call.enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    buyCarStatus.addAll(response.body().getContent());
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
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
     * Otto delivers VinPartSelected here while the activity is registered. position 1 opens the
     * sale dialog, 2 opens the buy dialog, and any other value does nothing. A tap made before the
     * matching status list has loaded is ignored.
     */
    @Subscribe
    public void onPartShowOnAddCar(VinPartSelected vinPartSelected) {
        if (vinPartSelected.position == 1) {
            if (saleCarStatus.size() != 0) {
                CarSaleShowDialog carSaleShowDialog = new CarSaleShowDialog(PartSearchShowActivity.this, vinPartSelected.part, saleCarStatus, new CarSaleShowDialog.OnClickListener() {
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean item) {
                        // A null item from the dialog means nothing is sent.
                        if (item != null) {
                            CarSaleShowEditModel carSaleShowEditModel = zhuanhuanDuixiang(item);
                            updataAddSaleCar(carSaleShowEditModel);
                        }
                    }
                }, "加入销售车", "", partmodel);
                carSaleShowDialog.show();
            }
        } else if (vinPartSelected.position == 2) {
            if (buyCarStatus.size() != 0) {
                CarBuyShowDialog carBuyShowDialog = new CarBuyShowDialog(PartSearchShowActivity.this, vinPartSelected.part, buyCarStatus, new CarBuyShowDialog.OnClickListener() {
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean item) {
                        if (item != null) {
                            CarSaleShowEditModel carSaleShowEditModel = zhuanhuanDuixiang(item);
                            updataAddBuyCar(carSaleShowEditModel);
                        }
                    }
                }, "加入采购车", "", partmodel);
                carBuyShowDialog.show();
            }
        }
    }

    /**
     * Same as initBuyCarStatusData, but fills saleCarStatus, which gates the sale dialog.
     */
    private void initSaleCarStatusData() {
        Call<MySalesCarStatusVO> call = salesCartApi.querySaleCartStatus();
        call.enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    saleCarStatus.addAll(response.body().getContent());
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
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
     * Copies the dialog's item field by field into the model sent to the cart services, with
     * status taken from getStatusX. Line breaks in the part name become spaces, so "Front\nBumper"
     * is sent as "Front Bumper".
     */
    private CarSaleShowEditModel zhuanhuanDuixiang(MySalesCarListVO.ContentBean item) {
        CarSaleShowEditModel bean = new CarSaleShowEditModel();
        bean.setBuyCartId(item.getBuyCartId());
        bean.setStatus(item.getStatusX());
        bean.setSupplierName(item.getSupplierName());
        bean.setPartId(item.getPartId());
        bean.setPartName(item.getPartName().replaceAll("\n", " "));
        bean.setBrandName(item.getBrandName());
        bean.setSpec(item.getSpec());
        bean.setAmount(item.getAmount());
        bean.setPurchasePrice(item.getPurchasePrice());
        bean.setVinCode(item.getVinCode());
        bean.setReferencePrice(item.getReferencePrice());
        return bean;
    }

    /**
     * Shows the dialog and posts the model to addSaleCart. Success needs a successful response, a
     * non-null body and status "1".
     */
    private void updataAddSaleCar(CarSaleShowEditModel carSaleShowEditModel) {
        dialog.show();
        // The edit model is sent as a JSON body with a UTF-8 charset. A failed call, or a refusal
        // that carries no message, closes the dialog directly, without a message.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(carSaleShowEditModel));
        Call<BaseVO> call = salesCartApi.addSaleCart(requestBody);
        call.enqueue(new Callback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("1")) {
                    dismissLoadingAndToast("添加成功");
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Same flow and outcomes as updataAddSaleCar, but the model is posted to addBuyCart.
     */
    private void updataAddBuyCar(CarSaleShowEditModel carSaleShowEditModel) {
        dialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(carSaleShowEditModel));
        Call<BaseVO> call = salesCartApi.addBuyCart(requestBody);
        call.enqueue(new Callback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equals("1")) {
                    dismissLoadingAndToast("添加成功");
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_search_show);
        showCarBtn();
        // Undone in onDestroy; otherwise the bus would keep delivering events to a destroyed
        // activity.
        BusProvider.getBus().register(this);
        ButterKnife.bind(this);
        initBackBtn();
        // initUI creates salesCartApi, so it has to run before the two status requests below.
        // ButterKnife.bind must come before it because initUI uses the bound views.
        initUI();
        initBuyCarStatusData();
        initSaleCarStatusData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Reads the extras, builds both services, wires the list and the panel, hides the panel and
     * starts the group request. The panel stays hidden until updataPartData collapses it to show
     * the first part list.
     */
    private void initUI() {
        titleNameText.setText("配件图示");
        this.mainNum = getIntent().getStringExtra("mainNum");
        this.facNum = getIntent().getStringExtra("facNum");
        this.series = getIntent().getStringExtra("series");
        this.imageId = getIntent().getStringExtra("imageId");
        this.grpid = getIntent().getStringExtra("grpid");
        this.brandnumber = getIntent().getStringExtra("brandnumber");
        this.partmodel = getIntent().getStringExtra("partmodel");
        ApiClientFactory.getConfiguredClient();
        vinSearchApi = ApiClient.getInstance().createService(VinApi.class);
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        // Must exist before any part response arrives, since updataPartData clears and refills
        // this instance.
        vinPartModels = new ArrayList<>();
        // The adapter starts empty and is filled only through editData.
        vinShowPartAdapter = new VinShowPartAdapter(this, new ArrayList<VinPartModel>(), facNum, false, partmodel);
        list.setAdapter(vinShowPartAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one row is checked at a time: the row at lastSelect is unchecked before the
                // tapped row is checked. Tapping the same row twice unchecks it and then checks it
                // again, so it stays checked.
                VinPartModel vinPartModel = vinShowPartAdapter.getItem(position);
                if (lastSelect != -1) {
                    vinShowPartAdapter.getItem(lastSelect).setCheck(false);
                }
                vinPartModel.setCheck(true);
                vinShowPartAdapter.notifyDataSetChanged();
                lastSelect = position;
                // Until the group image has arrived there is nothing to mark.
                if (bitmap == null) {
                    return;
                }

                Bitmap copy = Bitmap.createBitmap(bitmap);//复制原始位图，在副本上标记配件位置
                // Each drawing call works on the result of the previous one, so a part with two
                // rectangles ends up with two circles on one image.
                for (int i = 0; i < vinPartModel.getPotsList().size(); i++) {
                    copy = BitmapCircleDrawer.drawScaledCircle(copy, vinPartModel.getPotsList()
                            .get(i).getPots_X1(), vinPartModel.getPotsList().get(i).getPots_X2(), vinPartModel.getPotsList().get(i).getPots_Y1(), vinPartModel.getPotsList().get(i).getPots_Y2(), 1);
                }
                // A part with no rectangles shows the unmarked image, which also removes the
                // circles of a previously selected part.
                if (vinPartModel.getPotsList().size() != 0) {
                    ivPartLocation.setImageBitmap(copy);
                } else {
                    ivPartLocation.setImageBitmap(bitmap);
                }
            }
        });
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // An offset below 0.1, with the panel close to collapsed, shows the top arrow
                // icon; any larger offset shows the bottom one.
                if (slideOffset < 0.1f) {
                    ivTopArraw.setImageResource(R.mipmap.icon_vin_part_top);
                } else {
                    ivTopArraw.setImageResource(R.mipmap.icon_vin_part_bottom);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
        // Hidden at start; the anchor point of 0.8 sets where the panel stops when it is anchored.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setAnchorPoint(0.8f);
        initImageGroupData();
    }

    /**
     * Posts mainNum, facNum and series, and hands non-empty content from a status "1" reply to
     * updataImageGroupData. The dialog is shown only if it is not already up, and it is dismissed
     * first in onResponse whatever the outcome.
     */
    private void initImageGroupData() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(RequestParams.buildSeriesFacParams(mainNum, facNum, series)));
        Call<VinFacMapListVO> call = vinSearchApi.getImageGroupVinList(facNum, requestBody);
        call.enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Status "1" with empty content does nothing further, so no group is shown.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        updataImageGroupData(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                dismissLoadingAndToast("加载失败");
                t.printStackTrace();
            }
        });
    }


    /**
     * Shows the group at index: it sets the arrows, loads the image and requests the parts, and
     * these two loads finish independently in either order. With three groups, index 0 hides the
     * left arrow and shows the right one, index 2 does the reverse, and a single group hides both.
     */
    private void initData() {
        if (index == 0) {
            if (ivSwitchLeft.getVisibility() == View.VISIBLE) {
                ivSwitchLeft.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchLeft.getVisibility() == View.GONE) {
                ivSwitchLeft.setVisibility(View.VISIBLE);
            }
        }

        if (index == imageGroupModels.size() - 1) {
            if (ivSwitchRight.getVisibility() == View.VISIBLE) {
                ivSwitchRight.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchRight.getVisibility() == View.GONE) {
                ivSwitchRight.setVisibility(View.VISIBLE);
            }
        }

        if (index == imageGroupModels.size()) {
            ivSwitchRight.setVisibility(View.GONE);
        }
        // Final so the image callback can read the group's title fields.
        final VinImageGroupModel vinImageGroupModel = imageGroupModels.get(index);

        String requestUrl = ImageUrlBuilder.buildLocationUrl(vinImageGroupModel.getImage_name(), facNum);
        // The previous group's image must not be marked for this group's parts.
        bitmap = null;
        // The target asks for the image at its original size, which Glide marks with
        // Integer.MIN_VALUE. The callback stores the image unmarked and sets the title to the
        // display code and description.
        ImageLoader.loadBitmap(PartSearchShowActivity.this, requestUrl, new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                bitmap = resource;
                ivPartLocation.setImageBitmap(resource);
                tvTitleShow.setText(vinImageGroupModel.getImage_dispcode() + " " + vinImageGroupModel.getImage_description());
            }
        });

        // Needed here too, because the switch buttons call this method directly without going
        // through initImageGroupData.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The request carries the group's main and sub numbers, its image id, its flag as a
        // string, and series, grpid, brandnumber and facNum; the empty strings fill the remaining
        // positions of buildVehiclePartParams.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(RequestParams.buildVehiclePartParams(
                vinImageGroupModel.getMain_number(), vinImageGroupModel.getSub_number(), vinImageGroupModel.getImage_id(),
                vinImageGroupModel.getFlag() + "", "", series, "", "", grpid, brandnumber, facNum)));
        Call<VinFacMapListVO> call = vinSearchApi.getImagePartVinList(facNum, requestBody);
        call.enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Success with empty content keeps the previous part list on screen.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        updataPartData(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                dismissLoadingAndToast("配件获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * Groups from the group response, in server order, that index points into.
     * updataImageGroupData replaces this list rather than adding to it.
     */
    List<VinImageGroupModel> imageGroupModels = new ArrayList<>();

    /**
     * The content is decoded and parsed as a JSON array of image groups; the first group whose
     * image_id equals imageId becomes the current one. When none does, the screen stays unchanged.
     */
    private void updataImageGroupData(String content) {
        String resultData = ResponseDecoder.decode(content);
        imageGroupModels = new Gson().fromJson(resultData, new TypeToken<List<VinImageGroupModel>>() {
        }.getType());
        // initImageGroupData runs only once, from initUI, so if no image_id matches, index stays
        // at -1 and nothing is shown.
        for (int i = 0; i < imageGroupModels.size(); i++) {
            if (TextUtils.equals(imageId, imageGroupModels.get(i).getImage_id())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            initData();
        }
    }

    /**
     * The reply has one row per marker, and rows are merged by a key that joins detailid,
     * pots_number, part_number and part_name_cn, with ids keeping first-seen order. For example,
     * rows (D1, 3, P9, name, rectangle A) and (D1, 3, P9, name, rectangle B) give one part whose
     * potsList is [A, B], while a row with another detailid starts a new part.
     */
    private void updataPartData(String content) {
        String resultData = ResponseDecoder.decode(content);
        List<VinPartModel> vinPartModels = new Gson().fromJson(resultData, new TypeToken<List<VinPartModel>>() {
        }.getType());
        Map<String, VinPartModel> map = new HashMap<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < vinPartModels.size(); i++) {
            VinPartModel vinPartModel = vinPartModels.get(i);
            String key = vinPartModel.getDetailid() + vinPartModel.getPots_number() + vinPartModel.getPart_number() + vinPartModel.getPart_name_cn();
            if (map.get(key) == null) {
                List<VinPartModel.Pots> vinPartModelPotsList = new ArrayList<>();
                // A first row adds its rectangle only when all four coordinates are nonzero, so a
                // row with X1 = 0 gives a part with an empty potsList. Later rows with the same
                // key add their rectangle without this test.
                if (vinPartModel.getPots_X1() != 0f && vinPartModel.getPots_X2() != 0f && vinPartModel.getPots_Y1() != 0f && vinPartModel.getPots_Y2() != 0f) {
                    VinPartModel.Pots pots = new VinPartModel.Pots();
                    pots.setPots_X1(vinPartModel.getPots_X1());
                    pots.setPots_X2(vinPartModel.getPots_X2());
                    pots.setPots_Y1(vinPartModel.getPots_Y1());
                    pots.setPots_Y2(vinPartModel.getPots_Y2());
                    vinPartModelPotsList.add(pots);
                }
                vinPartModel.setPotsList(vinPartModelPotsList);
                map.put(key, vinPartModel);
                ids.add(key);
            } else {
                VinPartModel.Pots pots = new VinPartModel.Pots();
                pots.setPots_X1(vinPartModel.getPots_X1());
                pots.setPots_X2(vinPartModel.getPots_X2());
                pots.setPots_Y1(vinPartModel.getPots_Y1());
                pots.setPots_Y2(vinPartModel.getPots_Y2());
                if (map.get(key).getPotsList() == null) {
                    map.get(key).setPotsList(new ArrayList<VinPartModel.Pots>());
                }
                map.get(key).getPotsList().add(pots);
            }
        }
        // Refilled in place rather than replaced, because editData reads from this instance.
        this.vinPartModels.clear();
        for (int i = 0; i < ids.size(); i++) {
            this.vinPartModels.add(map.get(ids.get(i)));
        }
        editData();
        // Collapsing reveals the panel after its initial HIDDEN state, so after each new part list
        // it returns to collapsed even if it had been expanded or anchored.
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Moves index by one within imageGroupModels and reloads the group. A tap past either end does
     * nothing; for example, left at index 0 leaves index unchanged.
     */
    @OnClick({R.id.iv_switch_left, R.id.iv_switch_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_left:
                if (index - 1 != -1) {
                    index--;
                    initData();
                }
                break;
            case R.id.iv_switch_right:
                if (index + 1 != imageGroupModels.size()) {
                    index++;
                    initData();
                }
                break;
        }
    }
}
