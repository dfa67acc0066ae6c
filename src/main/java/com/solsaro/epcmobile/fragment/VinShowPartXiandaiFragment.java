/*
 * Shows the parts of the image group picked in the host VinResultActivity in an expandable list on
 * a sliding panel, and draws markers on the image above for the part the user taps.
 * showCurrentImage loads the group image and sends one of three part queries, chosen by
 * AppStore.searchGetCar's facPinyin and AppStore.lastQuery. Each reply becomes VinPartModel rows,
 * which are stored in partModels and pushed to the adapter through refreshPartList. A group click
 * draws that part's positions, from its potsList or from its per-image PotsImageBeans. Otto bus
 * events reload the group or open dialogs that add a part to a sale or buy cart, whose names are
 * fetched on view creation.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.ResetEvent;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.event.model.VinPartSelected;
import com.solsaro.epcmobile.adapter.VinShowPartXiandaiAdapter;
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
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.http.AppLogger;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.solsaro.epcmobile.widget.CarBuyShowDialog;
import com.solsaro.epcmobile.widget.CarSaleShowDialog;
import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.vo.VinPartXiandaiChildOnlineVO;
import com.solsaro.epcmobile.vo.VinPartXiandaiVO;
import com.car1fg000.epcmobile.R;
import uk.co.senab.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be attached to a VinResultActivity, since onAttach casts the context and initViews reads
 * its vinSelectPartImgEvent. Views are bound from onCreateView to onDestroyView, while the bus
 * registration spans onCreate to onDestroy, so bus handlers can run while no views are bound.
 */
public class VinShowPartXiandaiFragment extends Fragment {
    private String param1;
    private String param2;
    Unbinder unbinder;
    /**
     * While checked, refreshPartList shows only parts, and children, whose flag is not 0.
     */
    @BindView(R.id.btn_img_group_filter)
    CheckBox btnImgGroupFilter;
    /**
     * Steps back through the current part's images. updateNavButtons disables it at the first
     * image.
     */
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    /**
     * Shows the full loaded image at first, then the sampled copy with circles drawn on it once
     * positions are drawn.
     */
    @BindView(R.id.iv_part_location)
    PhotoView ivPartLocation;
    /**
     * Counter in the form "current/total", for example "2/3".
     */
    @BindView(R.id.tv_iamge_size)
    TextView tvIamgeSize;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the counter and the previous and next buttons. Only the 18 / FAC_XIANDAIQIYALIXIAN
     * paths make it visible, and a ResetEvent hides it again.
     */
    @BindView(R.id.ll_image_switch)
    LinearLayout llImageSwitch;


    /**
     * Set in onAttach. Its vinSelectPartImgEvent supplies the image groups to browse.
     */
    private VinResultActivity resultActivity;
    /**
     * Carries the image group list and the imageId to open first. It is read again from the host
     * on every ResetEvent.
     */
    private VinImagesEvent imageEvent;
    /**
     * Shared by all part requests. showToast also closes it, so an error toast never leaves it
     * spinning.
     */
    private BlackLoadingDialog loadingDialog;
    /**
     * Group rows are parts and child rows are their sub-parts, both supplied by partAdapter.
     */
    @BindView(R.id.list)
    ExpandableListView list;
    /**
     * Shows the group's display code and description, built in showCurrentImage.
     */
    @BindView(R.id.tv_title_show)
    TextView tvTitleShow;
    @BindView(R.id.iv_top_arraw)
    ImageView ivTopArraw;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    /**
     * Starts HIDDEN. Each part loader sets it to COLLAPSED once its rows are in the list.
     */
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    /**
     * Retrofit service for the part and position queries, created in initViews.
     */
    private VinApi partApi;
    /**
     * Holds the rows that refreshPartList derived from partModels. In filtered mode these are
     * copies, not the partModels objects.
     */
    private VinShowPartXiandaiAdapter partAdapter;
    /**
     * Full, unfiltered result of the last part reply. It is cleared and refilled in place, never
     * replaced, so every method reads the same list object.
     */
    private List<VinPartModel> partModels;
    /**
     * Adapter position of the checked group row, or -1 for none. refreshPartList resets it because
     * positions change on every rebuild.
     */
    private int selectedGroupIndex = -1;
    /**
     * Part whose images and markers are shown. Group clicks set it from the adapter, while
     * setGroupParts and the filter toggle set it from partModels.
     */
    private VinPartModel currentPart;
    /**
     * Together with selectedChildIndex, locates the checked child row. Both are -1 when no child
     * is checked, and they are always set or cleared together.
     */
    private int selectedChildGroupIndex = -1;
    private int selectedChildIndex = -1;
    /**
     * Index into currentPart's PotsImageBeans. It is kept between 0 and size - 1 by the button
     * handler and updateNavButtons.
     */
    private int imageIndexInPart;
    /**
     * Moves to the previous image group. It is hidden at index 0.
     */
    @BindView(R.id.iv_switch_left)
    ImageView ivSwitchLeft;
    /**
     * Moves to the next image group. It is hidden at the last index.
     */
    @BindView(R.id.iv_switch_right)
    ImageView ivSwitchRight;
    /**
     * Sampled copy of the last loaded image, made with BitmapCompressor. Circles are drawn on
     * copies of it, and it stays null until the first image load completes.
     */
    private Bitmap scaledBitmap;
    /**
     * Passed to drawScaledCircle. It is raised only when an image gives a maxScale above 1 and is
     * never lowered back, so a small image after a big one keeps the big one's value.
     */
    private int imageScale = 1;
    /**
     * Retrofit service for the cart status and add-to-cart calls.
     */
    private SalesCartApi salesApi;
    /**
     * Names from queryBuyCartStatus. The buy dialog opens only when this list is non-empty.
     */
    private List<String> buyCarNames = new ArrayList<>();
    /**
     * Names from querySaleCartStatus. The sale dialog opens only when this list is non-empty.
     */
    private List<String> saleCarNames = new ArrayList<>();

    /**
     * 判断是否是第一次加载图片信息
     */
    private boolean firstImageLoad = true;

    /**
     * setGroupParts divides the reply's X values by this, for example 310 / 1.55 = 200.
     */
    private float xScaleRatio = 1.55f;
    /**
     * setGroupParts divides the reply's Y values by this, for example 150 / 1.5 = 100.
     */
    private float yScaleRatio = 1.5f;
    /**
     * Distinct page image URIs across all parts of the last setGroupParts reply, in HashSet order.
     */
    private List<String> imageUris = new ArrayList<>();

    /**
     * URL of the image that scaledBitmap was sampled from. showPartImage compares against it to
     * skip a reload when the next image is the same one.
     */
    private String currentImageUri = "";


    /**
     * Position in imageEvent.images of the group on screen, or -1 when updateImageIndex finds no
     * match.
     */
    private int imageGroupIndex = -1;

    /**
     * Copies a cart entry picked in a dialog into the request model. getPartName must not be null,
     * because replaceAll is called on it. Each line break becomes a space, so "Front\nBumper" is
     * sent as "Front Bumper".
     */
    private CarSaleShowEditModel buildSaleEditModel(MySalesCarListVO.ContentBean contentBean) {
        CarSaleShowEditModel editModel = new CarSaleShowEditModel();
        editModel.setBuyCartId(contentBean.getBuyCartId());
        editModel.setStatus(contentBean.getStatusX());
        editModel.setSupplierName(contentBean.getSupplierName());
        editModel.setPartId(contentBean.getPartId());
        editModel.setPartName(contentBean.getPartName().replaceAll("\n", " "));
        editModel.setBrandName(contentBean.getBrandName());
        editModel.setSpec(contentBean.getSpec());
        editModel.setAmount(contentBean.getAmount());
        editModel.setPurchasePrice(contentBean.getPurchasePrice());
        editModel.setVinCode(contentBean.getVinCode());
        editModel.setReferencePrice(contentBean.getReferencePrice());
        return editModel;
    }

    /**
     * Reads bound views and resultActivity, so it runs after ButterKnife.bind in onCreateView and
     * after onAttach. It only wires services, the adapter and the listeners. The first request is
     * started afterwards by updateImageIndex.
     */
    private void initViews() {
        loadingDialog = new BlackLoadingDialog(getActivity());
        ApiClientFactory.getConfiguredClient();
        partApi = ApiClient.getInstance().createService(VinApi.class);
        ApiClientFactory.getConfiguredClient();
        salesApi = ApiClient.getInstance().createService(SalesCartApi.class);
        // Must be set here, because updateImageIndex, called next in onCreateView, reads
        // imageEvent.images.
        imageEvent = resultActivity.vinSelectPartImgEvent;

        partModels = new ArrayList<>();
        // The adapter starts empty. The listener passed in is the only place that expands or
        // collapses groups, since onGroupClick below consumes the list's own group click.
        partAdapter = new VinShowPartXiandaiAdapter(getActivity(), new ArrayList<>(), AppStore.searchGetCar.getFacPinyin(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the adapter to tag the clicked view with its group position as an
                // Integer.
                int groupPosition = (int) v.getTag();
                if (!list.isGroupExpanded(groupPosition)) {
                    // In this mode children are fetched on the first expand. loadChildParts
                    // expands the group only when the reply has children, so an empty reply leaves
                    // it collapsed and the next tap asks again.
                    if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
                        if (partAdapter.getGroup(groupPosition).getContentChildBeans() == null || partAdapter.getGroup(groupPosition).getContentChildBeans().size() == 0) {
                            loadChildParts(partAdapter.getGroup(groupPosition), groupPosition);
                        } else {
                            list.expandGroup(groupPosition);
                        }
                    } else {
                        list.expandGroup(groupPosition);
                    }
                } else {
                    list.collapseGroup(groupPosition);
                }
            }
        });
        // Removes the list's built-in expand arrow.
        list.setGroupIndicator(null);
        list.setAdapter(partAdapter);
        // Moves the check mark to the tapped part, restarts at its first image and draws its
        // positions.
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                currentPart = partAdapter.getGroup(groupPosition);
                // Unchecks the previously checked group, so at most one group row shows as
                // checked.
                if (selectedGroupIndex != -1) {
                    partAdapter.getGroup(selectedGroupIndex).setCheck(false);
                }
                currentPart.setCheck(true);
                partAdapter.notifyDataSetChanged();
                selectedGroupIndex = groupPosition;
                // firstImageLoad is set to false, so showPartImage below also draws the part's
                // markers instead of only loading the picture.
                imageIndexInPart = 0;
                firstImageLoad = false;
                // This mode keeps positions per image in PotsImageBeans. The other modes keep them
                // in potsList, drawn on the group image loaded by showCurrentImage.
                if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
                    if (currentPart.getPotsImageBeans() != null && currentPart.getPotsImageBeans().size() != 0) {
                        llImageSwitch.setVisibility(View.VISIBLE);
                        showPartImage(currentPart, imageIndexInPart);
                        updateNavButtons();
                    }
                } else {
                    if (currentPart.getPotsList() != null && currentPart.getPotsList().size() != 0) {
                        showPotsBitmap(currentPart);
                    }
                }


                // Returning true marks the click as handled, so ExpandableListView does not expand
                // or collapse the group itself.
                return true;
            }
        });
        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child row is looked up through the adapter's group, so the indices must
                // match the rows currently shown.
                VinPartModel currentChildPart = partAdapter.getGroup(groupPosition).getContentChildBeans().get(childPosition);
                // Unchecks the previous child, even when it sits in another group, so at most one
                // child shows as checked.
                if (selectedChildGroupIndex != -1 && selectedChildIndex != -1) {
                    partAdapter.getGroup(selectedChildGroupIndex).getContentChildBeans().get(selectedChildIndex).setCheck(false);
                }
                currentChildPart.setCheck(true);
                partAdapter.notifyDataSetChanged();
                selectedChildGroupIndex = groupPosition;
                selectedChildIndex = childPosition;
                // Returning false leaves the list's default child click handling in place.
                return false;
            }
        });
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // An offset under 0.1 shows the top icon and anything higher shows the bottom
                // icon. For example, 0.05 gives top and 0.5 gives bottom.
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
        // The panel stays hidden until the first part reply collapses it into view. Dragging up
        // stops at the 0.8 anchor.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setAnchorPoint(0.8f);
        // Relabels the button, rebuilds the visible rows, and in the 18 / FAC_XIANDAIQIYALIXIAN
        // mode restarts at the first part's first image without markers.
        btnImgGroupFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnImgGroupFilter.setText("已过滤");
                } else {
                    btnImgGroupFilter.setText("未过滤");
                }
                refreshPartList();
                if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
                    firstImageLoad = true;
                    // Takes the first entry of the full partModels list, not the first filtered
                    // row. An empty list keeps the previous currentPart.
                    if (partModels.size() != 0) {
                        currentPart = partModels.get(0);
                    }
                    imageIndexInPart = 0;
                    llImageSwitch.setVisibility(View.VISIBLE);
                    showPartImage(currentPart, imageIndexInPart);
                    updateNavButtons();
                }
            }
        });
    }

    /**
     * Sends the model as JSON, and status "1" means success. The dialog is closed through
     * showToast on a response with a message, and directly otherwise.
     */
    private void addSaleCar(CarSaleShowEditModel editModel) {
        loadingDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(editModel));
        salesApi.addSaleCart(requestBody)
                .enqueue(new Callback<BaseVO>() {
                    @Override
                    public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                        // The body is read only when isSuccessful is true. Other replies show
                        // their message through showToast, and the dialog is closed directly when
                        // there is none.
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            showToast("添加成功");
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            showToast(response.body().getMessage());
                        } else {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseVO> call, Throwable t) {
                        // A network failure closes the dialog without any message to the user.
                        loadingDialog.dismiss();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Used in the 18 / FAC_XIANDAIQIYALIXIAN mode. It queries parts by VIN and the group's main
     * number, sub number and display code, with "0" as the last argument. The group item is passed
     * on so setGroupParts can stamp its numbers onto each part.
     */
    private void loadPartsForGroup(VinImageGroupModel item) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        partApi.queryPartGp(AppStore.searchGetCar.getVin(), item.getMain_number(), item.getSub_number(), item.getImage_dispcode(), "0")
                .enqueue(new Callback<VinPartXiandaiVO>() {
                    @Override
                    public void onResponse(Call<VinPartXiandaiVO> call, Response<VinPartXiandaiVO> response) {
                        // The reply can arrive after the screen is gone. isAdded() keeps it from
                        // touching views then.
                        if (!isAdded()) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // A successful reply with null content leaves the current list unchanged.
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (response.body().getContent() != null) {
                                setGroupParts(response.body().getContent(), item);
                            }
                        } else {
                            if (response.body() != null && response.body().getMessage() != null) {
                                showToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VinPartXiandaiVO> call, Throwable t) {
                        // showToast also closes the loading dialog shown above.
                        showToast("配件获取失败");
                        t.printStackTrace();
                    }
                });

    }

    /**
     * 显示配件在图片上的位置
     *
     * @param currentPart
     */
    private void showPotsBitmap(VinPartModel currentPart) {
        // Same marker drawing as showPotsForImage, but taken from the part's own potsList. It is
        // used where all parts share the group image loaded by showCurrentImage. Until that image
        // has loaded there is nothing to draw on.
        if (scaledBitmap == null) {
            return;
        }
        // A part without positions shows the bare sampled image, which clears any circles left
        // from the previous part.
        if (currentPart.getPotsList() == null || currentPart.getPotsList().size() == 0) {
            ivPartLocation.setImageBitmap(scaledBitmap);
            return;
        }
        // Circles go on a copy, so scaledBitmap stays unmarked for the next part. Each
        // drawScaledCircle result is fed into the next call, so all positions end up on one
        // bitmap.
        Bitmap scaledResultBitmap = Bitmap.createBitmap(scaledBitmap);
        for (int j = 0; j < currentPart.getPotsList().size(); j++) {
            scaledResultBitmap = BitmapCircleDrawer.drawScaledCircle(scaledResultBitmap,
                    currentPart.getPotsList().get(j).getPots_X1(),
                    currentPart.getPotsList().get(j).getPots_X2(),
                    currentPart.getPotsList().get(j).getPots_Y1(),
                    currentPart.getPotsList().get(j).getPots_Y2(), imageScale);
        }
        ivPartLocation.setImageBitmap(scaledResultBitmap);
    }

    /**
     * 显示图片信息
     */
    private void showPartImage(VinPartModel part, int imageIndexInPart) {
        // Shows image number imageIndexInPart of the part and sets the counter. For example, index
        // 0 of 3 images shows "1/3". The index must lie within part.getPotsImageBeans(), since it
        // is read without a bounds check. A null part, or one without images, returns before the
        // counter changes.
        if (part == null || part.getPotsImageBeans().size() == 0) {
            return;
        }
        tvIamgeSize.setText(imageIndexInPart + 1 + "/" + part.getPotsImageBeans().size());
        // After a user action, a cached image with the same URL only needs its markers redrawn.
        // Any other URL is loaded first and marked when it arrives.
        if (!firstImageLoad) {
            if (part.getPotsImageBeans().get(imageIndexInPart).getPartImage().equals(currentImageUri)) {
                showPotsForImage(part, imageIndexInPart);
            } else {
                String url = part.getPotsImageBeans().get(imageIndexInPart).getPartImage();
                // Integer.MIN_VALUE is Glide's original-size value, so the bitmap arrives at full
                // size, which the maxScale rule below relies on.
                ImageLoader.loadBitmap(getActivity(), url, new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation transition) {
                        showBitmap((Bitmap) resource, transition);
                    }

                    void showBitmap(Bitmap bitmap, GlideAnimation transition) {
                        int maxScale;
                        // Uses the larger integer thousands of width or height. For example,
                        // 2400x1800 gives 2 against 1, so maxScale is 2. An 800x600 image gives 0,
                        // and imageScale keeps its old value.
                        if (bitmap.getWidth() / 1000 > bitmap.getHeight() / 1000) {
                            maxScale = bitmap.getWidth() / 1000;
                        } else {
                            maxScale = bitmap.getHeight() / 1000;
                        }
                        if (maxScale > 1) {
                            imageScale = maxScale;
                        }
                        // The view shows the full bitmap until showPotsForImage replaces it with
                        // the marked, sampled copy.
                        scaledBitmap = BitmapCompressor.sampleBitmap(bitmap, maxScale);
                        ivPartLocation.setImageBitmap(bitmap);
                        // Records which image scaledBitmap came from, so revisiting it skips the
                        // download.
                        currentImageUri = url;
                        showPotsForImage(part, imageIndexInPart);
                    }
                });
            }
        } else {
            // On the first load after new data, the image is shown and cached without markers.
            // Markers appear once the user taps a part.
            String url = part.getPotsImageBeans().get(imageIndexInPart).getPartImage();
            AppLogger.info(url);
            ImageLoader.loadBitmap(getActivity(), url, new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Object resource, GlideAnimation transition) {
                    showBitmap((Bitmap) resource, transition);
                }

                void showBitmap(Bitmap bitmap, GlideAnimation transition) {
                    int maxScale;
                    if (bitmap.getWidth() / 1000 > bitmap.getHeight() / 1000) {
                        maxScale = bitmap.getWidth() / 1000;
                    } else {
                        maxScale = bitmap.getHeight() / 1000;
                    }
                    if (maxScale > 1) {
                        imageScale = maxScale;
                    }
                    scaledBitmap = BitmapCompressor.sampleBitmap(bitmap, maxScale);
                    ivPartLocation.setImageBitmap(bitmap);
                    currentImageUri = url;
                }
            });
        }


    }

    /**
     * Copies each listed property, so refreshPartList can show a filtered copy without changing
     * partModels. contentChildBeans is not among them, so the caller sets the filtered children
     * itself. List properties are passed from getter to setter as the objects the getters return.
     */
    private void copyPartFields(VinPartModel destModel, VinPartModel sourceModel) {
        destModel.setPotsImageBeans(sourceModel.getPotsImageBeans());
        destModel.setPartImage(sourceModel.getPartImage());
        destModel.setPrList(sourceModel.getPrList());
        destModel.setImage_dispcode(sourceModel.getImage_dispcode());
        destModel.setPartgroup_id(sourceModel.getPartgroup_id());
        destModel.setPartgroup_name(sourceModel.getPartgroup_name());
        destModel.setPart_name(sourceModel.getPart_name());
        destModel.setPotsList(sourceModel.getPotsList());
        destModel.setCheck(sourceModel.isCheck());
        destModel.setPots_number(sourceModel.getPots_number());
        destModel.setImage_number(sourceModel.getImage_number());
        destModel.setPart_number(sourceModel.getPart_number());
        destModel.setPart_name_cn(sourceModel.getPart_name_cn());
        destModel.setPart_qty(sourceModel.getPart_qty());
        destModel.setPart_memo(sourceModel.getPart_memo());
        destModel.setSeries_number(sourceModel.getSeries_number());
        destModel.setSeries_name(sourceModel.getSeries_name());
        destModel.setModel_beginyear(sourceModel.getModel_beginyear());
        destModel.setModel_endyear(sourceModel.getModel_endyear());
        destModel.setModel_body(sourceModel.getModel_body());
        destModel.setModel_displacement(sourceModel.getModel_displacement());
        destModel.setModel_engine(sourceModel.getModel_engine());
        destModel.setModel_exattr1(sourceModel.getModel_exattr1());
        destModel.setModel_transmission(sourceModel.getModel_transmission());
        destModel.setPage_number(sourceModel.getPage_number());
        destModel.setPots_X1(sourceModel.getPots_X1());
        destModel.setPots_Y1(sourceModel.getPots_Y1());
        destModel.setPots_X2(sourceModel.getPots_X2());
        destModel.setPots_Y2(sourceModel.getPots_Y2());
        destModel.setMain_number(sourceModel.getMain_number());
        destModel.setSub_number(sourceModel.getSub_number());
        destModel.setMain_name(sourceModel.getMain_name());
        destModel.setSub_name(sourceModel.getSub_name());
        destModel.setPart_remark(sourceModel.getPart_remark());
        destModel.setDetailid(sourceModel.getDetailid());
        destModel.setReflg(sourceModel.getReflg());
        destModel.setExattr1(sourceModel.getExattr1());
        destModel.setExattr2(sourceModel.getExattr2());
        destModel.setExattr3(sourceModel.getExattr3());
        destModel.setExattr4(sourceModel.getExattr4());
        destModel.setExattr5(sourceModel.getExattr5());
        destModel.setExattr6(sourceModel.getExattr6());
        destModel.setExattr7(sourceModel.getExattr7());
        destModel.setExattr8(sourceModel.getExattr8());
        destModel.setExattr9(sourceModel.getExattr9());
        destModel.setExattr10(sourceModel.getExattr10());
        destModel.setExattr11(sourceModel.getExattr11());
        destModel.setExattr12(sourceModel.getExattr12());
        destModel.setExattr13(sourceModel.getExattr13());
        destModel.setExattr14(sourceModel.getExattr14());
        destModel.setExattr15(sourceModel.getExattr15());
        destModel.setExattr16(sourceModel.getExattr16());
        destModel.setExattr17(sourceModel.getExattr17());
        destModel.setExattr18(sourceModel.getExattr18());
        destModel.setExattr19(sourceModel.getExattr19());
        destModel.setExattr20(sourceModel.getExattr20());
        destModel.setPart_engine(sourceModel.getPart_engine());
        destModel.setPart_transmission(sourceModel.getPart_transmission());
        destModel.setModel_relation(sourceModel.getModel_relation());
        destModel.setPart_other(sourceModel.getPart_other());
        destModel.setPart_purprice(sourceModel.getPart_purprice());
        destModel.setPart_salprice(sourceModel.getPart_salprice());
        destModel.setPart_flag(sourceModel.getPart_flag());
        destModel.setPart_grpgrade(sourceModel.getPart_grpgrade());
        destModel.setPart_grpnumber(sourceModel.getPart_grpnumber());
        destModel.setImage_grpgradenumber(sourceModel.getImage_grpgradenumber());
        destModel.setPart_nation(sourceModel.getPart_nation());
        destModel.setModelyear1(sourceModel.getModelyear1());
        destModel.setModelyear2(sourceModel.getModelyear2());
        destModel.setVinFlg(sourceModel.getVinFlg());
        destModel.setFlag(sourceModel.getFlag());
        destModel.setLockflag(sourceModel.getLockflag());
        destModel.setPart_photo(sourceModel.getPart_photo());
        destModel.setDescflag(sourceModel.getDescflag());
        destModel.setPnc_flag(sourceModel.getPnc_flag());
        destModel.setJump_flag(sourceModel.getJump_flag());
        destModel.setPart_vid(sourceModel.getPart_vid());
        destModel.setFunc_id(sourceModel.getFunc_id());
        destModel.setFunc_name(sourceModel.getFunc_name());
        destModel.setFunc_position_id(sourceModel.getFunc_position_id());

    }

    /**
     * Handles the 4M reply. It decodes the text, parses a list of VinShowPartLuhuModel and maps
     * each item to a flat VinPartModel with no children. It then replaces partModels, rebuilds the
     * list and requests positions for mainNumber through loadPotPoints.
     */
    private void parseLuhuParts(String content, String mainNumber) {
        String decodeResult = ResponseDecoder.decode(content);
        List<VinShowPartLuhuModel> partLuhuModels = new Gson().fromJson(decodeResult, new TypeToken<List<VinShowPartLuhuModel>>() {
        }.getType());
        List<VinPartModel> partModels = new ArrayList<>();
        for (int i = 0; i < partLuhuModels.size(); i++) {
            VinShowPartLuhuModel item = partLuhuModels.get(i);
            VinPartModel vinPartModel = new VinPartModel();
            // Match type 1 maps to flag 0, 2 to flag 2 and 3 to flag 1. Any other id sets no flag
            // here. With the filter on, only flags other than 0 stay visible.
            if (item.getFilterMatchTypeId() == 1) {
                vinPartModel.setFlag(0);
            } else if (item.getFilterMatchTypeId() == 2) {
                vinPartModel.setFlag(2);
            } else if (item.getFilterMatchTypeId() == 3) {
                vinPartModel.setFlag(1);
            }

            vinPartModel.setPart_flag("0");

            vinPartModel.setPots_number(item.getHotspotKey());
            vinPartModel.setPart_name_cn(item.getDescription());
            vinPartModel.setPart_number(item.getItemNumber());
            vinPartModel.setPart_qty(item.getQuantity());
            // Starts empty. loadPotPoints appends positions later by pots_number, and until then
            // showPotsBitmap shows the bare image.
            vinPartModel.setPotsList(new ArrayList<>());

            vinPartModel.setExattr1(item.getPartComponentDescription() == null ? "" : item.getPartComponentDescription());
            vinPartModel.setExattr2(item.getFilterAttributeString() == null ? "" : item.getFilterAttributeString());
            // Joins the range as "start-end", using an empty string for a null end. For example,
            // "A" and null give "A-", and two nulls give "-".
            vinPartModel.setExattr3((item.getRangeStart() == null ? "" : item.getRangeStart()) + "-" + (item.getRangeEnd() == null ? "" : item.getRangeEnd()));
            vinPartModel.setExattr4(String.valueOf(item.getUnitPriceExclVat()));
            vinPartModel.setExattr5(item.getEngPartNumber() == null ? "" : item.getEngPartNumber());

            vinPartModel.setDescflag("0");
            vinPartModel.setDetailid("0");
            vinPartModel.setFunc_id("0");
            vinPartModel.setFunc_position_id("0");
            vinPartModel.setImage_grpgradenumber("0");
            vinPartModel.setImage_number("0");
            vinPartModel.setCheck(false);
            vinPartModel.setJump_flag("0");
            vinPartModel.setLockflag("0");
            // componentId becomes main_number, the same value passed on to loadPotPoints.
            vinPartModel.setMain_number(String.valueOf(item.getComponentId()));
            vinPartModel.setModel_beginyear("0");
            vinPartModel.setModel_endyear("0");
            vinPartModel.setModelyear1(0);
            vinPartModel.setModelyear2(0);
            vinPartModel.setPage_number("0");
            vinPartModel.setPart_grpgrade("0");
            vinPartModel.setPart_grpnumber("0");
            vinPartModel.setPart_memo("");
            vinPartModel.setPart_purprice(0);
            vinPartModel.setPart_remark(item.getPartComponentDescription());
            vinPartModel.setPart_salprice(0);
            vinPartModel.setReflg("0");
            vinPartModel.setSeries_number("0");
            vinPartModel.setSub_number("0");
            vinPartModel.setVinFlg(0);
            partModels.add(vinPartModel);
        }
        // The list is cleared and refilled, not replaced, so the filter listener and loadPotPoints
        // see the new rows in the same list object.
        this.partModels.clear();
        this.partModels.addAll(partModels);
        refreshPartList();
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // Positions are requested only after the rows are in place, since loadPotPoints matches
        // against partModels.
        loadPotPoints(mainNumber);
    }

    /**
     * Builds the child rows of one group in the 18 / FAC_XIANDAIQIYALIXIAN mode and hands them to
     * the adapter. Each child takes its main number, sub number and display code from the current
     * image group.
     */
    private void setChildParts(List<VinPartXiandaiChildOnlineVO.ContentBean> content, int groupPosition) {
        List<VinPartModel> partModels = new ArrayList<>();
        // imageGroupIndex must be a valid index into images here, or get throws.
        VinImageGroupModel item = imageEvent.images.get(imageGroupIndex);
        for (int i = 0; i < content.size(); i++) {
            VinPartXiandaiChildOnlineVO.ContentBean contentBean = content.get(i);
            VinPartModel vinPartModel = new VinPartModel();
            // Only "GREEN" gives flag 1. Everything else gives 0, so with the filter on only those
            // children stay visible.
            if (TextUtils.equals(contentBean.getIsMatchVin(), "GREEN")) {
                vinPartModel.setFlag(1);
            } else {
                vinPartModel.setFlag(0);
            }
            vinPartModel.setPart_flag("0");

            vinPartModel.setPots_number("");
            vinPartModel.setPart_name_cn(contentBean.getPartName());
            vinPartModel.setPart_number(contentBean.getPartCode());
            vinPartModel.setPart_qty(contentBean.getPartCount());
            // Description and extra description are joined with no separator.
            vinPartModel.setPart_remark(contentBean.getPartDescription() + contentBean.getPartExDescription());
            vinPartModel.setPotsList(new ArrayList<>());

            vinPartModel.setExattr1("");
            vinPartModel.setExattr2("");
            vinPartModel.setExattr3("");
            vinPartModel.setExattr4("");
            vinPartModel.setExattr5("");
            if (item != null) {
                vinPartModel.setMain_number(item.getMain_number());
                vinPartModel.setSub_number(item.getSub_number());
                vinPartModel.setImage_dispcode(item.getImage_dispcode());
            }
            partModels.add(vinPartModel);
        }
        // Expands the group before the adapter receives its children.
        list.expandGroup(groupPosition);
        partAdapter.setChildData(groupPosition, partModels);
    }

    /**
     * Handles the 18 / FAC_XIANDAIQIYALIXIAN group reply. Each part gets its match flag and the
     * group's numbers. Its positions are grouped per page image into PotsImageBeans. After that,
     * partModels is replaced, the list rebuilt, and the first part's first image is loaded without
     * markers.
     */
    private void setGroupParts(List<VinPartXiandaiVO.ContentBean> content, VinImageGroupModel item) {
        // Rebuilt from scratch on every reply, so it lists only the current group's images.
        imageUris.clear();
        List<VinPartModel> partModels = new ArrayList<>();
        Set<String> partImagesSet = new HashSet<>();
        for (int i = 0; i < content.size(); i++) {
            VinPartXiandaiVO.ContentBean itemPart = content.get(i);
            VinPartModel vinPartModel = new VinPartModel();
            // "C" maps to flag 2, "G" to flag 1 and anything else to 0. The filter hides flag 0.
            if (itemPart.getIsMatchVin().equals("C")) {
                vinPartModel.setFlag(2);
            } else if (itemPart.getIsMatchVin().equals("G")) {
                vinPartModel.setFlag(1);
            } else {
                vinPartModel.setFlag(0);
            }
            vinPartModel.setPart_flag("0");
            vinPartModel.setPots_number(itemPart.getPartImageCode());
            vinPartModel.setPart_name_cn(itemPart.getPartName());
            vinPartModel.setPart_number(itemPart.getPartCode());
            // This reply has no quantity, so the row shows "-".
            vinPartModel.setPart_qty("-");

            vinPartModel.setDescflag("0");
            vinPartModel.setDetailid("0");
            vinPartModel.setFunc_id("0");
            vinPartModel.setFunc_position_id("0");
            vinPartModel.setImage_grpgradenumber("0");
            vinPartModel.setImage_number("0");
            vinPartModel.setCheck(false);
            vinPartModel.setJump_flag("0");
            vinPartModel.setLockflag("0");
            vinPartModel.setModel_beginyear("0");
            vinPartModel.setModel_endyear("0");
            vinPartModel.setModelyear1(0);
            vinPartModel.setModelyear2(0);
            vinPartModel.setPage_number("0");
            vinPartModel.setPart_grpgrade("0");
            vinPartModel.setPart_grpnumber("0");
            vinPartModel.setPart_memo("");
            vinPartModel.setPart_purprice(0);
            vinPartModel.setPart_salprice(0);
            vinPartModel.setReflg("0");
            vinPartModel.setSeries_number("0");
            vinPartModel.setVinFlg(0);
            vinPartModel.setMain_number(item.getMain_number());
            vinPartModel.setSub_number(item.getSub_number());
            vinPartModel.setImage_dispcode(item.getImage_dispcode());
            // Key is the page image URI, value is that image's positions for this part.
            Map<String, List<VinPartModel.Pots>> imagePointsMap = new HashMap<>();
            for (int j = 0; j < itemPart.getPartPosition().size(); j++) {
                VinPartModel.Pots pots = new VinPartModel.Pots();
                // posX2 and posY2 are added to posX and posY before scaling. For example, posX 310
                // and posX2 31 give x1 = 310 / 1.55 = 200 and x2 = 341 / 1.55 = 220. posY 150 and
                // posY2 30 give y1 = 100 and y2 = 120. Non-numeric text throws
                // NumberFormatException.
                float x1 = Float.parseFloat(itemPart.getPartPosition().get(j).getPosX()) / xScaleRatio;
                float x2 = (Float.parseFloat(itemPart.getPartPosition().get(j).getPosX()) + Float.parseFloat(itemPart.getPartPosition().get(j).getPosX2())) / xScaleRatio;
                float y1 = Float.parseFloat(itemPart.getPartPosition().get(j).getPosY()) / yScaleRatio;
                float y2 = (Float.parseFloat(itemPart.getPartPosition().get(j).getPosY()) + Float.parseFloat(itemPart.getPartPosition().get(j).getPosY2())) / yScaleRatio;
                pots.setPots_X1(x1);
                pots.setPots_X2(x2);
                pots.setPots_Y1(y1);
                pots.setPots_Y2(y2);
                // A position without a page image URI joins no bean, so it is never drawn.
                if (!TextUtils.isEmpty(itemPart.getPartPosition().get(j).getPageImageUri())) {
                    partImagesSet.add(itemPart.getPartPosition().get(j).getPageImageUri());
                    if (imagePointsMap.get(itemPart.getPartPosition().get(j).getPageImageUri()) != null) {
                        imagePointsMap.get(itemPart.getPartPosition().get(j).getPageImageUri()).add(pots);
                    } else {
                        List<VinPartModel.Pots> potsList = new ArrayList<>();
                        potsList.add(pots);
                        imagePointsMap.put(itemPart.getPartPosition().get(j).getPageImageUri(), potsList);
                    }
                }
            }
            List<VinPartModel.PotsImageBean> beans = new ArrayList<>();
            // HashMap order decides the order of the beans, and so which image is "1/n" in the
            // counter, not the order of the reply.
            for (String key : imagePointsMap.keySet()) {
                VinPartModel.PotsImageBean potsImageBean = new VinPartModel.PotsImageBean();
                potsImageBean.setPartImage(key);
                potsImageBean.setPots(imagePointsMap.get(key));
                beans.add(potsImageBean);
            }
            vinPartModel.setPotsImageBeans(beans);
            partModels.add(vinPartModel);
        }
        // Copied from a HashSet, so the order of imageUris is not the reply order either.
        for (String key : partImagesSet) {
            imageUris.add(key);
        }
        this.partModels.clear();
        this.partModels.addAll(partModels);
        refreshPartList();
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        // firstImageLoad is set to true, so showPartImage shows the first image plainly. Markers
        // are drawn only after a group click.
        firstImageLoad = true;
        // An empty reply leaves the previous currentPart, whose image is then shown again.
        if (partModels.size() != 0) {
            currentPart = partModels.get(0);
        }
        imageIndexInPart = 0;
        llImageSwitch.setVisibility(View.VISIBLE);
        showPartImage(currentPart, imageIndexInPart);
        updateNavButtons();
    }

    private void refreshPartList() {
        // Positions change with every rebuild, so the stored group selection is cleared instead of
        // pointing at a different row. The checked child is unchecked and forgotten the same way.
        selectedGroupIndex = -1;
        // The old check is cleared through the adapter's current rows, so this must run before
        // addAllData below replaces them.
        if (selectedChildGroupIndex != -1 && selectedChildIndex != -1) {
            partAdapter.getGroup(selectedChildGroupIndex).getContentChildBeans().get(selectedChildIndex).setCheck(false);
        }
        selectedChildGroupIndex = -1;
        selectedChildIndex = -1;
        List<VinPartModel> resultParts = new ArrayList<>();
        // The filtered path keeps parts with flag other than 0 as fresh copies, and also drops
        // flag-0 children.
        if (btnImgGroupFilter.isChecked()) {
            for (int i = 0; i < partModels.size(); i++) {
                // Clears the stored check flags, so the rebuilt list starts with nothing checked,
                // matching the reset indices above.
                if (partModels.get(i).isCheck()) {
                    partModels.get(i).setCheck(false);
                }
                if (partModels.get(i).getFlag() != 0) {
                    VinPartModel tempItem = new VinPartModel();
                    copyPartFields(tempItem, partModels.get(i));
                    // A kept part with children gets a new child list holding only flag-non-0
                    // children, which may be empty. A part without children gets no list set on
                    // the copy.
                    if (partModels.get(i).getContentChildBeans() != null && partModels.get(i).getContentChildBeans().size() != 0) {
                        List<VinPartModel> contentChildBeans = new ArrayList<>();
                        for (int j = 0; j < partModels.get(i).getContentChildBeans().size(); j++) {
                            if (partModels.get(i).getContentChildBeans().get(j).getFlag() != 0) {
                                if (partModels.get(i).getContentChildBeans().get(j).isCheck()) {
                                    partModels.get(i).getContentChildBeans().get(j).setCheck(false);
                                }
                                contentChildBeans.add(partModels.get(i).getContentChildBeans().get(j));
                            }
                        }
                        tempItem.setContentChildBeans(contentChildBeans);
                    }
                    resultParts.add(tempItem);
                }
            }
        } else {
            // The unfiltered path hands the adapter the partModels objects themselves, so later
            // changes to them, such as added positions, show through.
            for (int i = 0; i < partModels.size(); i++) {
                if (partModels.get(i).isCheck()) {
                    partModels.get(i).setCheck(false);
                }
            }
            resultParts.addAll(partModels);
        }

        partAdapter.addAllData(resultParts);
        AppLogger.info(new Gson().toJson(resultParts));
        // Scrolls back to the first row whenever there is at least one.
        if (resultParts.size() != 0) {
            list.setSelection(0);
        }
    }

    /**
     * Selects the first image group whose image_id equals imageEvent.imageId. With no match,
     * imageGroupIndex stays -1. showCurrentImage needs a valid index, so imageId must match one
     * image_id.
     */
    private void updateImageIndex() {
        imageGroupIndex = -1;
        for (int i = 0; i < imageEvent.images.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null imageId matches the first
            // image with a null image_id.
            if (TextUtils.equals(imageEvent.imageId, imageEvent.images.get(i).getImage_id())) {
                imageGroupIndex = i;
                break;
            }
        }
        showCurrentImage();
    }

    /**
     * Fetches the buy-cart names once per view creation. onPartShowOnAddCar shows the buy dialog
     * only after this list is non-empty.
     */
    private void loadBuyCars() {
        salesApi.queryBuyCartStatus()
                .enqueue(new Callback<MySalesCarStatusVO>() {
                    @Override
                    public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            // The list is refilled, so a second load does not repeat the names.
                            buyCarNames.clear();
                            buyCarNames.addAll(response.body().getContent());
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                        // A failure is only logged, and the list keeps whatever it held.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the sale-cart names once per view creation for the sale dialog in
     * onPartShowOnAddCar.
     */
    private void loadSaleCars() {
        salesApi.querySaleCartStatus()
                .enqueue(new Callback<MySalesCarStatusVO>() {
                    @Override
                    public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            // The list is refilled, so a second load does not repeat the names.
                            saleCarNames.clear();
                            saleCarNames.addAll(response.body().getContent());
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                        // A failure is only logged, and the list keeps whatever it held.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Enables previous and next buttons by position. With 3 images, index 0 disables previous
     * only, index 2 disables next only, and a single image disables both.
     */
    private void updateNavButtons() {
        if (imageIndexInPart == 0) {
            btnPrevious.setEnabled(false);
        } else {
            btnPrevious.setEnabled(true);
        }
        // Without a current part or its beans, next keeps whatever state it had.
        if (currentPart != null && currentPart.getPotsImageBeans() != null) {
            if (imageIndexInPart == currentPart.getPotsImageBeans().size() - 1) {
                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(true);
            }
        }
    }

    /**
     * Same flow as addSaleCar, but posts to addBuyCart. A reply with status "1" or with a message
     * closes the dialog through showToast.
     */
    private void addBuyCar(CarSaleShowEditModel editModel) {
        loadingDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(editModel));
        salesApi.addBuyCart(requestBody)
                .enqueue(new Callback<BaseVO>() {
                    @Override
                    public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            showToast("添加成功");
                        } else if (response.body() != null && response.body().getMessage() != null) {
                            showToast(response.body().getMessage());
                        } else {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseVO> call, Throwable t) {
                        // A network failure closes the dialog without any message to the user.
                        loadingDialog.dismiss();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Used when facPinyin is "4M". It posts query parameters "4M", "5", "0" and the group's main
     * number, and passes non-empty content to parseLuhuParts. The dialog it relies on is opened by
     * showCurrentImage.
     */
    private void loadPartsFromFactory(VinImageGroupModel item) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(RequestParams.buildEpcQueryParams("4M", "5", "0", item.getMain_number())));
        partApi.landroverQuery(requestBody)
                .enqueue(new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                        // Stops when the fragment is no longer added, so a late reply does not
                        // touch the views.
                        if (!isAdded()) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(response.body().getContent())) {
                                parseLuhuParts(response.body().getContent(), item.getMain_number());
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
     * 显示配件在图片上的位置
     *
     * @param part
     */
    private void showPotsForImage(VinPartModel part, int imageIndexInPart) {
        // imageIndexInPart must be valid for the part's beans, and scaledBitmap must already hold
        // that image. Both callers in showPartImage make sure of this. An image with no positions
        // shows the bare sampled image.
        if (part.getPotsImageBeans().size() == 0 || part.getPotsImageBeans().get(imageIndexInPart).getPots().size() == 0) {
            ivPartLocation.setImageBitmap(scaledBitmap);
            return;
        }
        // Marks a copy, so scaledBitmap stays clean when the user steps to another image or part.
        Bitmap scaledResultBitmap = Bitmap.createBitmap(scaledBitmap);
        for (int j = 0; j < part.getPotsImageBeans().get(imageIndexInPart).getPots().size(); j++) {
            scaledResultBitmap = BitmapCircleDrawer.drawScaledCircle(scaledResultBitmap,
                    part.getPotsImageBeans().get(imageIndexInPart).getPots().get(j).getPots_X1(),
                    part.getPotsImageBeans().get(imageIndexInPart).getPots().get(j).getPots_X2(),
                    part.getPotsImageBeans().get(imageIndexInPart).getPots().get(j).getPots_Y1(),
                    part.getPotsImageBeans().get(imageIndexInPart).getPots().get(j).getPots_Y2(), imageScale);
        }
        ivPartLocation.setImageBitmap(scaledResultBitmap);
    }


    /**
     * Fetches the marker positions for the 4M path, with parameters "4M", "9", "0" and the main
     * number. Each point is appended to every part in partModels whose pots_number equals the
     * point's potsNumber.
     */
    private void loadPotPoints(String code) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(RequestParams.buildEpcQueryParams("4M", "9", "0", code)));
        partApi.landroverQuery(requestBody)
                .enqueue(new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                        // Closes the dialog on any reply, the last step of the 4M load chain.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(response.body().getContent())) {
                                String decodeResult = ResponseDecoder.decode(response.body().getContent());
                                List<VinPartPointModel> pointModels = new Gson().fromJson(decodeResult, new TypeToken<List<VinPartPointModel>>() {
                                }.getType());
                                if (pointModels != null && pointModels.size() != 0) {
                                    // Compares every part with every point, so one part can gain
                                    // several markers. For example, pots_number "5" matching two
                                    // points adds two circles.
                                    for (int i = 0; i < partModels.size(); i++) {
                                        for (int j = 0; j < pointModels.size(); j++) {
                                            if (TextUtils.equals(partModels.get(i).getPots_number(), pointModels.get(j).getPotsNumber())) {
                                                VinPartPointModel pointModel = pointModels.get(j);
                                                VinPartModel.Pots pots = new VinPartModel.Pots();
                                                // Coordinates are used as sent, without the
                                                // xScaleRatio and yScaleRatio division that
                                                // setGroupParts applies.
                                                pots.setPots_X1(Float.parseFloat(pointModel.getPotsX1()));
                                                pots.setPots_X2(Float.parseFloat(pointModel.getPotsX2()));
                                                pots.setPots_Y1(Float.parseFloat(pointModel.getPotsY1()));
                                                pots.setPots_Y2(Float.parseFloat(pointModel.getPotsY2()));
                                                partModels.get(i).getPotsList().add(pots);
                                            }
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
     * Shows the group at imageGroupIndex. It sets the switch arrows, loads the group image outside
     * the 18 / FAC_XIANDAIQIYALIXIAN mode, builds the title, opens the dialog and starts the part
     * query chosen by facPinyin.
     */
    private void showCurrentImage() {
        // Hides the left arrow on the first group and the right arrow on the last. With a single
        // group, both are hidden.
        if (imageGroupIndex == 0) {
            if (ivSwitchLeft.getVisibility() == View.VISIBLE) {
                ivSwitchLeft.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchLeft.getVisibility() == View.GONE) {
                ivSwitchLeft.setVisibility(View.VISIBLE);
            }
        }
        if (imageGroupIndex == imageEvent.images.size() - 1) {
            if (ivSwitchRight.getVisibility() == View.VISIBLE) {
                ivSwitchRight.setVisibility(View.GONE);
            }
        } else {
            if (ivSwitchRight.getVisibility() == View.GONE) {
                ivSwitchRight.setVisibility(View.VISIBLE);
            }
        }
        if (imageGroupIndex == imageEvent.images.size()) {
            ivSwitchRight.setVisibility(View.GONE);
        }
        // imageGroupIndex must be between 0 and size - 1 here, or get throws.
        VinImageGroupModel model = imageEvent.images.get(imageGroupIndex);
        String imageUrl = ImageUrlBuilder.buildLocationUrl(model.getImage_name(), AppStore.searchGetCar.getFacPinyin());
        AppLogger.info(imageUrl);
        // In this mode the picture comes from each part's PotsImageBeans through showPartImage, so
        // no group image is loaded here.
        if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
            ImageLoader.loadTransformedImage("", ivPartLocation);
        } else {
            ImageLoader.loadBitmap(getActivity(), imageUrl, new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Object resource, GlideAnimation transition) {
                    showBitmap((Bitmap) resource, transition);
                }

                // Caches the sampled bitmap and scale that showPotsBitmap draws on.
                // currentImageUri is not updated on this path.
                void showBitmap(Bitmap bitmap, GlideAnimation transition) {

                    int maxScale;
                    if (bitmap.getWidth() / 1000 > bitmap.getHeight() / 1000) {
                        maxScale = bitmap.getWidth() / 1000;
                    } else {
                        maxScale = bitmap.getHeight() / 1000;
                    }
                    if (maxScale > 1) {
                        imageScale = maxScale;
                    }
                    scaledBitmap = BitmapCompressor.sampleBitmap(bitmap, maxScale);
                    ivPartLocation.setImageBitmap(bitmap);
                }
            });
        }

        // Builds the title from the display code and description. For example, "A12" and "Brake"
        // give "A12 Brake", and a missing code gives just "Brake".
        String titleShow = "";
        if (!TextUtils.isEmpty(model.getImage_dispcode())) {
            titleShow = model.getImage_dispcode() + " ";
        }
        if (!TextUtils.isEmpty(model.getImage_description())) {
            titleShow += model.getImage_description();
        }
        tvTitleShow.setText(titleShow);
        // Opened before the query. Each loader's reply, or showToast, closes it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // "4M" goes to loadPartsFromFactory. "18" with lastQuery FAC_XIANDAIQIYALIXIAN goes to
        // loadPartsForGroup. Everything else goes to loadPartsByCode.
        if(AppStore.searchGetCar.getFacPinyin().equals("4M")){
            loadPartsFromFactory(model);
        }else if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
            loadPartsForGroup(model);
        } else {
            loadPartsByCode(model);
        }

    }


    /**
     * Default path. It posts the group's main number, sub number, image id and flag, with "1" as
     * the last argument, under the current facPinyin. Non-empty content goes to groupPartsByPots.
     */
    private void loadPartsByCode(VinImageGroupModel item) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(RequestParams.buildImageParams(item.getMain_number(), item.getSub_number(), item.getImage_id(), String.valueOf(item.getFlag()),
                        "1")));
        partApi.getImagePartVinList(AppStore.searchGetCar.getFacPinyin(), requestBody)
                .enqueue(new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                        // Stops when the fragment is no longer added, so a late reply does not
                        // touch the views.
                        if (!isAdded()) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(response.body().getContent())) {
                                groupPartsByPots(response.body().getContent());
                            }
                        } else if (response.body() != null) {
                            // A failed reply with a body shows its message even when that message
                            // is null.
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
     * Fetches the children of one group row in the 18 / FAC_XIANDAIQIYALIXIAN mode, keyed by VIN,
     * the part's main number, sub number, display code and pots_number.
     */
    private void loadChildParts(VinPartModel item, int groupPosition) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        partApi.queryPart(AppStore.searchGetCar.getVin(), item.getMain_number(), item.getSub_number(), item.getImage_dispcode(), item.getPots_number(), "0")
                .enqueue(new Callback<VinPartXiandaiChildOnlineVO>() {
                    @Override
                    public void onResponse(Call<VinPartXiandaiChildOnlineVO> call, Response<VinPartXiandaiChildOnlineVO> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            // Only a non-empty child list reaches setChildParts, which is what
                            // expands the group.
                            if (response.body().getContent() != null && response.body().getContent().size() != 0) {
                                setChildParts(response.body().getContent(), groupPosition);
                            }
                        } else {
                            if (response.body() != null && response.body().getMessage() != null) {
                                showToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VinPartXiandaiChildOnlineVO> call, Throwable t) {
                        // showToast also closes the loading dialog shown above.
                        showToast("获取失败，请重试");
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Turns the flat default-path reply into groups in two passes. The first merges duplicate rows
     * into one part holding all their positions. The second attaches parts with pnc_flag "0" as
     * children of the pnc_flag "1" part sharing their pots_number and page_number.
     */
    private void groupPartsByPots(String content) {
        String decodeResult = ResponseDecoder.decode(content);

        // ResponseDecoder decodes the text before Gson parses it as a list of VinPartModel.
        List<VinPartModel> rawParts = new Gson().fromJson(decodeResult, new TypeToken<List<VinPartModel>>() {
        }.getType());
        //首先按配件编号进行一次组合
        Map<String, VinPartModel> resultMap = new HashMap<>();
        // Keeps the first-seen order of merge keys, since HashMap iteration order would lose it.
        List<String> partKeys = new ArrayList<>();
        for (int i = 0; i < rawParts.size(); i++) {
            VinPartModel item = rawParts.get(i);
            // Rows merge when detailid, pots_number, part_number and Chinese name, joined as one
            // string, are equal.
            String key = item.getDetailid() + item.getPots_number() + item.getPart_number() + item.getPart_name_cn();
            if (resultMap.get(key) == null) {
                List<VinPartModel.Pots> pots = new ArrayList<>();
                // The first row of a key adds its position only when all four coordinates are
                // nonzero. Later duplicates below add theirs without that check.
                if (item.getPots_X1() != 0 && item.getPots_X2() != 0 && item.getPots_Y1() != 0 && item.getPots_Y2() != 0) {
                    VinPartModel.Pots pot = new VinPartModel.Pots();
                    pot.setPots_X1(item.getPots_X1());
                    pot.setPots_X2(item.getPots_X2());
                    pot.setPots_Y1(item.getPots_Y1());
                    pot.setPots_Y2(item.getPots_Y2());
                    pots.add(pot);
                }
                item.setPotsList(pots);
                resultMap.put(key, item);
                partKeys.add(key);
            } else {
                VinPartModel.Pots pot = new VinPartModel.Pots();
                pot.setPots_X1(item.getPots_X1());
                pot.setPots_X2(item.getPots_X2());
                pot.setPots_Y1(item.getPots_Y1());
                pot.setPots_Y2(item.getPots_Y2());
                if (resultMap.get(key).getPotsList() == null) {
                    resultMap.get(key).setPotsList(new ArrayList<>());
                }
                resultMap.get(key).getPotsList().add(pot);
            }
        }
        // One merged part per key, in the order the keys first appeared.
        List<VinPartModel> partModels = new ArrayList<>();
        for (int i = 0; i < partKeys.size(); i++) {
            partModels.add(resultMap.get(partKeys.get(i)));
        }
        //再按配件组合进行一次分组
        Map<String, VinPartModel> parentPartMap = new HashMap<>();
        Map<String, List<VinPartModel>> childPartMap = new HashMap<>();
        List<String> parentKeys = new ArrayList<>();
        for (int i = 0; i < partModels.size(); i++) {
            VinPartModel item = partModels.get(i);
            // Groups by pots_number joined with page_number.
            String key = item.getPots_number() + item.getPage_number();
            // A later parent with the same key replaces the stored part, but the key keeps its
            // first position in parentKeys.
            if (TextUtils.equals(item.getPnc_flag(), "1")) {
                if (parentPartMap.get(key) == null) {
                    parentPartMap.put(key, item);
                    parentKeys.add(key);
                } else {
                    parentPartMap.put(key, item);
                }
            }
            // Parts with a pnc_flag other than "1" or "0" join neither map and are dropped.
            if (TextUtils.equals(item.getPnc_flag(), "0")) {
                if (childPartMap.get(key) == null) {
                    List<VinPartModel> parts = new ArrayList<>();
                    parts.add(item);
                    childPartMap.put(key, parts);
                } else {
                    childPartMap.get(key).add(item);
                }
            }
        }
        partModels.clear();
        for (int i = 0; i < parentKeys.size(); i++) {
            // Only parents that have at least one child are kept, so a lone pnc_flag "1" part does
            // not appear.
            if (parentPartMap.get(parentKeys.get(i)) != null && childPartMap.get(parentKeys.get(i)) != null) {
                parentPartMap.get(parentKeys.get(i)).setContentChildBeans(childPartMap.get(parentKeys.get(i)));
                partModels.add(parentPartMap.get(parentKeys.get(i)));
            }
        }
        // Refills the shared list in place, then rebuilds the rows and collapses the panel into
        // view.
        this.partModels.clear();
        this.partModels.addAll(partModels);
        refreshPartList();
        if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }

    /**
     * Closes the loading dialog first, so every error path that shows a toast also ends the
     * spinner.
     */
    private void showToast(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vin_show_part_xiandai, container, false);
        // Binding must happen before initViews, which uses the bound views. updateImageIndex then
        // starts the first image and part load.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        updateImageIndex();
        loadBuyCars();
        loadSaleCars();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is any other activity.
        resultActivity = (VinResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive before the
        // view exists. onInquiryCreate checks for that.
        BusProvider.getBus().register(this);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. That is why onInquiryCreate checks llImageSwitch before
        // using it.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events arrive after destruction.
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onInquiryCreate(ResetEvent event) {
        // Hides the image switch bar, which the new group's load shows again if it needs it.
        if (llImageSwitch != null) {
            llImageSwitch.setVisibility(View.GONE);
        }
        // Takes the host's current event, so the reload uses the newly chosen group.
        imageEvent = resultActivity.vinSelectPartImgEvent;
        // Reloads only while added. When the fragment is not added, the new event is kept and the
        // next onCreateView loads it.
        if (isAdded()) {
            updateImageIndex();
        }
    }

    /**
     * 配件进行操作
     *
     * @param event
     */
    @Subscribe
    public void onPartShowOnAddCar(VinPartSelected event) {
        // Without a network, the tap does nothing, with no message.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        // Position 1 opens the sale-cart dialog and position 2 the buy-cart dialog. Any other
        // position is ignored.
        if (event.position == 1) {
            // No dialog opens until loadSaleCars has filled at least one name.
            if (saleCarNames.size() != 0) {
                CarSaleShowDialog saleShowDialog = new CarSaleShowDialog(getActivity(), event.part, saleCarNames, new CarSaleShowDialog.OnClickListener() {
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean item) {
                        // The dialog may hand back null, which sends nothing.
                        if (item != null) {
                            CarSaleShowEditModel editModel = buildSaleEditModel(item);
                            addSaleCar(editModel);
                        }
                    }
                }, "加入销售车", AppStore.searchGetCar.getVin(), AppStore.searchGetCar.getChexi());
                saleShowDialog.show();
            }
        } else if (event.position == 2) {
            // No dialog opens until loadBuyCars has filled at least one name.
            if (buyCarNames.size() != 0) {
                CarBuyShowDialog buyShowDialog = new CarBuyShowDialog(getActivity(), event.part, buyCarNames, new CarBuyShowDialog.OnClickListener() {
                    @Override
                    public void onItemClick(MySalesCarListVO.ContentBean item) {
                        if (item != null) {
                            // Uses the same model builder as the sale path, then posts through
                            // addBuyCar.
                            CarSaleShowEditModel editModel = buildSaleEditModel(item);
                            addBuyCar(editModel);
                        }
                    }
                }, "加入采购车", AppStore.searchGetCar.getVin(), AppStore.searchGetCar.getChexi());
                buyShowDialog.show();
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_switch_right, R.id.btn_previous, R.id.iv_switch_left})
    public void onViewClicked(View view) {
        // The buttons step through images of currentPart. The arrows step through image groups and
        // reload the parts.
        switch (view.getId()) {
            case R.id.btn_next:
                // Moves forward only while the index is below the last one. For example, with 3
                // images index 1 becomes 2, and at 2 nothing changes.
                if (currentPart != null && imageIndexInPart < currentPart.getPotsImageBeans().size() - 1) {
                    imageIndexInPart++;
                    showPartImage(currentPart, imageIndexInPart);
                }
                updateNavButtons();
                break;
            case R.id.iv_switch_right:
                // Moves only while another group follows. With 5 groups, index 3 goes to 4 and
                // index 4 stays.
                if (imageGroupIndex + 1 != imageEvent.images.size()) {
                    imageGroupIndex++;
                    showCurrentImage();
                }
                break;
            case R.id.btn_previous:
                // Moves back only while above 0. The buttons are refreshed either way.
                if (imageIndexInPart != 0) {
                    imageIndexInPart--;
                    showPartImage(currentPart, imageIndexInPart);
                }
                updateNavButtons();
                break;
            case R.id.iv_switch_left:
                // Moves only when the index is not 0, so it never reaches -1.
                if (imageGroupIndex - 1 != -1) {
                    imageGroupIndex--;
                    showCurrentImage();
                }
                break;
        }

    }
}
