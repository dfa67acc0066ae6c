/*
 * Drives a three-level drill-down for the car held in AppStore.searchGetCar: it fetches main
 * groups, then the child groups of a tapped main group, then image groups, over Retrofit, and
 * shows each level in non-scrolling lists inside one scroll view. One of three request flows is
 * chosen from getFacPinyin() and AppStore.lastQuery: a "4M" flow, an "18"/FAC_XIANDAIQIYALIXIAN
 * flow (the Xiandai methods) and a default flow. Each level's reply fills a shared list
 * (parentGroups, childGroups, imgGroups), and refreshImageList derives the visible image groups
 * from imgGroups, selectedChildCode, the filter checkbox and the grid/list switch. Async replies
 * for child and image groups are dropped when their request code no longer matches the current
 * selection. Tapping an image group posts a VinImagesEvent carrying the full imgGroups list and
 * the tapped image id on the bus.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.graphics.Typeface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsaro.epcmobile.adapter.VinQueryByGroupListAdapter;
import com.solsaro.epcmobile.adapter.VinQueryImgGroupGridAdapter;
import com.solsaro.epcmobile.adapter.VinQueryImgGroupListAdapter;
import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.VinGroupMainLuhuModel;
import com.solsaro.epcmobile.model.VinGroupMainModel;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.VinChildXiandaiVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.vo.VinMainXiandaiVO;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.solsaro.epcmobile.widget.CommonScrollView;
import com.solsaro.epcmobile.widget.NoScrollGridView;
import com.solsaro.epcmobile.widget.NoScrollListView;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VinQueryByGroupFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String param1;
    private String param2;
    private VinResultActivity resultActivity;
    /**
     * Created in initViews; every load method calls it, so initViews must run before any request.
     */
    private VinApi apiService;
    /**
     * One dialog is shared by all requests: each load shows it only if it is not already showing,
     * and the first reply or error to arrive dismisses it, even if other requests are still in
     * flight.
     */
    private BlackLoadingDialog loadingDialog;
    @BindView(R.id.rl_parent_group)
    RelativeLayout rlParentGroup;
    @BindView(R.id.vin_query_parent_group)
    NoScrollListView vinQueryParentGroup;
    @BindView(R.id.rl_child_group)
    RelativeLayout rlChildGroup;
    @BindView(R.id.vin_query_child)
    NoScrollListView vinQueryChild;
    @BindView(R.id.cs_root_view)
    CommonScrollView csRootView;
    @BindView(R.id.tv_parent_title)
    TextView tvParentTitle;
    @BindView(R.id.iv_parent_arrow)
    ImageView ivParentArrow;
    @BindView(R.id.tv_child_group)
    TextView tvChildGroup;
    @BindView(R.id.ll_parent_group)
    LinearLayout llParentGroup;
    @BindView(R.id.ll_child_group)
    LinearLayout llChildGroup;
    @BindView(R.id.iv_child_group)
    ImageView ivChildGroup;
    @BindView(R.id.rl_img_gorup)
    RelativeLayout rlImgGorup;
    @BindView(R.id.btn_img_group_filter)
    CheckBox btnImgGroupFilter;
    @BindView(R.id.tv_img_group_title)
    TextView tvImgGroupTitle;
    @BindView(R.id.vin_query_img)
    NoScrollGridView vinQueryImg;
    @BindView(R.id.vin_query_list)
    NoScrollListView vinQueryList;
    @BindView(R.id.iv_img_group_list_switch)
    ImageView ivImgGroupListSwitch;
    @BindView(R.id.ll_img_group)
    LinearLayout llImgGroup;
    private VinQueryByGroupListAdapter parentAdapter;
    /**
     * Handed to parentAdapter at construction and afterwards only changed in place (addAll)
     * followed by notifyDataSetChanged.
     */
    private List<VinGroupMainModel> parentGroups = new ArrayList<>();
    private VinQueryByGroupListAdapter childAdapter;
    /**
     * Handed to childAdapter at construction; showChildGroups replaces its contents in place with
     * clear and addAll.
     */
    private List<VinGroupMainModel> childGroups = new ArrayList<>();
    private VinQueryImgGroupGridAdapter imgGridAdapter;
    private VinQueryImgGroupListAdapter imgGroupListAdapter;
    /**
     * The full, unfiltered image groups for the current selection; the two image adapters only
     * ever receive the filtered subset built by refreshImageList, while the whole list goes out in
     * each VinImagesEvent.
     */
    private List<VinImageGroupModel> imgGroups = new ArrayList<>();
    /**
     * Compared with each image group's sub_number in refreshImageList; in the 4M flow it is also
     * the key loadImageGroups4M uses to drop replies for a child that is no longer selected.
     */
    private String selectedChildCode = "0";   //选中的子组ID，"0"表示全部
    /**
     * Index into parentGroups of the checked main group, -1 until the first tap; isStaleParent
     * reads it, so it must be set before any child or image reply is checked.
     */
    private int selectedParentIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without a bundle, so both params then
        // stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vin_query_by_group, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must run before the loads below, because it creates apiService, the loading dialog and
        // the adapters the replies fill.
        initViews();

        // This same flow test appears again in loadChildGroups, loadImageGroups and
        // refreshImageList, so changing which flow applies means changing all four places
        // together.
        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
            //如果是路虎
            loadMainGroups4M();
        } else if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
            //如果是现代
            loadMainGroupsXiandai();
        } else {
            loadMainGroupsDefault();
        }
        return view;
    }

    /**
     * 初始化页面数据
     */
    private void initViews() {

        loadingDialog = new BlackLoadingDialog(getContext());
        // Called for its effect before the service is created; its return value is not kept.
        ApiClientFactory.getConfiguredClient();
        apiService = ApiClient.getInstance().createService(VinApi.class);

        tvParentTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvChildGroup.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvImgGroupTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The parent and child adapters share the fragment's lists; the image adapters start empty
        // and are filled only through addAllData in refreshImageList.
        parentAdapter = new VinQueryByGroupListAdapter(getContext(), parentGroups);
        vinQueryParentGroup.setAdapter(parentAdapter);

        childAdapter = new VinQueryByGroupListAdapter(getContext(), childGroups);
        vinQueryChild.setAdapter(childAdapter);

        imgGridAdapter = new VinQueryImgGroupGridAdapter(getContext(), new ArrayList<>());
        vinQueryImg.setAdapter(imgGridAdapter);

        imgGroupListAdapter = new VinQueryImgGroupListAdapter(getContext(), new ArrayList<>());
        vinQueryList.setAdapter(imgGroupListAdapter);

        vinQueryParentGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an unchecked group triggers work, so tapping the current main group again
                // reloads nothing.
                VinGroupMainModel group = parentAdapter.getItem(position);
                if (!group.isCheck()) {
                    // Unchecks the previous main group by index instead of scanning, which relies
                    // on selectedParentIndex always pointing at the one checked item.
                    if (selectedParentIndex != -1) {
                        parentGroups.get(selectedParentIndex).setCheck(false);
                    }
                    selectedParentIndex = position;
                    group.setCheck(true);

                    parentAdapter.notifyDataSetChanged();
                    tvParentTitle.setText("主组  " + group.getCusName());
                    // Shows "all" because loadChildGroups resets selectedChildCode to "0" for the
                    // new main group.
                    tvChildGroup.setText("子组  全部");
                    // Both requests start together; in the 4M and Xiandai flows loadImageGroups
                    // only hides the image panel, since their images arrive later, on a child tap
                    // (4M) or with the child reply (Xiandai).
                    loadChildGroups(group.getCusCode());
                    loadImageGroups(group.getCusCode());

                    // Returns to the top so the child group header, which showChildGroups makes
                    // visible, is in view.
                    csRootView.scrollTo(0, 0);
                }
            }
        });

        vinQueryChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VinGroupMainModel group = childAdapter.getItem(position);
                if (!group.isCheck()) {
                    // Clears every checked flag so exactly one child group is checked after the
                    // tap.
                    for (int i = 0; i < childGroups.size(); i++) {
                        if (childGroups.get(i).isCheck()) {
                            childGroups.get(i).setCheck(false);
                        }
                    }
                    group.setCheck(true);
                    childAdapter.notifyDataSetChanged();
                    tvChildGroup.setText("子组  " + group.getCusName());

                    // Collapses the child list once a child is picked, leaving the image groups in
                    // view.
                    toggleChildList(false);

                    selectedChildCode = group.getCusCode();

                    // The 4M flow fetches images per child group; the others already hold all
                    // images of the main group and only refilter by selectedChildCode.
                    if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                        loadImageGroups4M(selectedChildCode);
                    } else {
                        // 按选中的子组筛选已加载的图组
                        refreshImageList();
                    }
                }
            }
        });

        // 网格图组点击
        vinQueryImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VinImageGroupModel group = imgGridAdapter.getItem(position);

                // Only the checked flags change here; the event below is posted on every tap, so
                // tapping an already checked group still posts it.
                if (!group.isCheck()) {
                    for (int i = 0; i < imgGroups.size(); i++) {
                        if (imgGroups.get(i).isCheck()) {
                            imgGroups.get(i).setCheck(false);
                        }
                    }
                    group.setCheck(true);
                    imgGridAdapter.notifyDataSetChanged();
                }

                // Sends the whole imgGroups list, not the filtered one, together with the tapped
                // group's image id.
                BusProvider.getBus().post(new VinImagesEvent(imgGroups, group.getImage_id()));
            }
        });

        // 列表图组点击
        vinQueryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VinImageGroupModel group = imgGroupListAdapter.getItem(position);

                if (!group.isCheck()) {
                    for (int i = 0; i < imgGroups.size(); i++) {
                        if (imgGroups.get(i).isCheck()) {
                            imgGroups.get(i).setCheck(false);
                        }
                    }
                    group.setCheck(true);
                    imgGroupListAdapter.notifyDataSetChanged();
                }

                BusProvider.getBus().post(new VinImagesEvent(imgGroups, group.getImage_id()));
            }
        });

        // 图组过滤开关切换
        btnImgGroupFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label mirrors the checkbox, and the refresh then keeps or drops groups whose
                // flag is not 1.
                if (isChecked) {
                    btnImgGroupFilter.setText("已过滤");
                } else {
                    btnImgGroupFilter.setText("未过滤");
                }
                refreshImageList();
            }
        });

        // A selected switch means list mode (refreshImageList treats not-selected as grid), so the
        // image groups start as a list.
        ivImgGroupListSwitch.setSelected(true);
    }

    /**
     * 加载主组数据
     */
    private void loadMainGroupsXiandai() {
        // Shown before the request; onResponse and showError dismiss it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The Xiandai main groups are requested by VIN rather than with a JSON body.
        apiService.queryMainGp(AppStore.searchGetCar.getVin(), "0")
                .enqueue(new Callback<VinMainXiandaiVO>() {
                    @Override
                    public void onResponse(Call<VinMainXiandaiVO> call, Response<VinMainXiandaiVO> response) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // A status of "1" counts as success; an empty content list adds nothing
                        // and leaves the parent list as it was.
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {

                            if (response.body().getContent() != null && response.body().getContent().size() != 0) {
                                addParentGroups(response.body().getContent());
                            }
                        } else {
                            // An error toast appears only when the body carries a message;
                            // otherwise the dialog is just dismissed.
                            if (response.body() != null && response.body().getMessage() != null) {
                                showError(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VinMainXiandaiVO> call, Throwable t) {
                        // showError also dismisses the dialog, so a network failure does not leave
                        // it showing.
                        showError("主组获取失败");
                        t.printStackTrace();
                    }

                });
    }

    private void loadMainGroups4M() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Gson gson = new Gson();
        // The request body is the JSON form of the parameter map from
        // RequestParams.buildEpcQueryParams, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildEpcQueryParams("4M", "2", "1", "0")));
        apiService.landroverQuery(body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The content comes back as an encoded string, so it is checked for emptiness here
                // and decoded in addLuhuParentGroups.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        addLuhuParentGroups(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showError("主组获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * Maps each row's grpId to the code and "grpId grpName" to the label, e.g. grpId 12 with name
     * "X" becomes code "12" and label "12 X"; the groups are appended, not swapped in, so main
     * groups are loaded once per view.
     */
    private void addParentGroups(List<VinMainXiandaiVO.ContentBean> list) {
        List<VinGroupMainModel> mainGroups = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            VinGroupMainModel vinGroupMainModel = new VinGroupMainModel();
            vinGroupMainModel.setCusCode(String.valueOf(list.get(i).getGrpId()));
            vinGroupMainModel.setCusName(String.valueOf(list.get(i).getGrpId() + " " + list.get(i).getGrpName()));
            mainGroups.add(vinGroupMainModel);
        }
        parentGroups.addAll(mainGroups);
        parentAdapter.notifyDataSetChanged();
    }

    /**
     * Decodes the content with ResponseDecoder, parses it as a list of VinGroupMainLuhuModel, and
     * maps componentId to the code and description to the label before appending.
     */
    private void addLuhuParentGroups(String content) {
        String str = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        List<VinGroupMainLuhuModel> groups = gson.fromJson(str, new TypeToken<List<VinGroupMainLuhuModel>>() {
        }.getType());
        List<VinGroupMainModel> mainGroups = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            VinGroupMainModel vinGroupMainModel = new VinGroupMainModel();
            vinGroupMainModel.setCusCode(String.valueOf(groups.get(i).getComponentId()));
            vinGroupMainModel.setCusName(String.valueOf(groups.get(i).getDescription()));
            mainGroups.add(vinGroupMainModel);
        }
        parentGroups.addAll(mainGroups);
        parentAdapter.notifyDataSetChanged();
    }

    private void loadMainGroupsDefault() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Gson gson = new Gson();
        // The default flow puts the car's getFacPinyin() in the call and sends a body from
        // buildFilteredPartParams; loadChildGroupsDefault uses the same endpoint with the main
        // code and a different second argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildFilteredPartParams("", "10101")));
        apiService.getMainSubGroupList(AppStore.searchGetCar.getFacPinyin(), body)
                .enqueue(new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(response.body().getContent())) {
                                addParentGroupsFromJson(response.body().getContent());
                            }
                        } else if (response.body() != null) {
                            showError(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                        showError("主组获取失败");
                        t.printStackTrace();
                    }

                });
    }

    /**
     * In the default flow the decoded JSON already has the VinGroupMainModel shape, so it is
     * appended without mapping.
     */
    private void addParentGroupsFromJson(String content) {
        String str = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        List<VinGroupMainModel> groups = gson.fromJson(str, new TypeToken<List<VinGroupMainModel>>() {
        }.getType());
        parentGroups.addAll(groups);
        parentAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point for loading the children of a newly picked main group; it resets the child
     * selection, hides the old child panel until new data arrives, and dispatches to the
     * flow-specific request.
     */
    private void loadChildGroups(final String mainCode) {

        // 主组改变的时候初始为未选中状态,方便后续的筛选
        selectedChildCode = "0";

        if (llChildGroup.getVisibility() == View.VISIBLE) {
            llChildGroup.setVisibility(View.GONE);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {

            //如果是路虎
            loadChildGroups4M(mainCode);

        } else if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {

            //如果是现代
            loadChildGroupsXiandai(mainCode);

        } else {
            loadChildGroupsDefault(mainCode);
        }

    }

    /**
     * The Xiandai reply holds one row per image page, which showImageGroups turns into both the
     * child groups and the image groups.
     */
    private void loadChildGroupsXiandai(String mainCode) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        apiService.queryImageGp(AppStore.searchGetCar.getVin(), "0", mainCode)
                .enqueue(new Callback<VinChildXiandaiVO>() {
                    @Override
                    public void onResponse(Call<VinChildXiandaiVO> call, Response<VinChildXiandaiVO> response) {
                        // Drops the reply when the fragment is detached or the user has since
                        // picked another main group, so old data never overwrites the new
                        // selection.
                        if (!isAdded() || isStaleParent(mainCode)) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (response.body().getContent() != null && response.body().getContent().size() != 0) {
                                showImageGroups(response.body().getContent(), mainCode);
                            }
                        } else {
                            if (response.body() != null && response.body().getMessage() != null) {
                                showError(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VinChildXiandaiVO> call, Throwable t) {
                        showError("子组获取失败");
                        t.printStackTrace();
                    }

                });
    }

    /**
     * Same 4M endpoint as the main groups, with other query arguments and the main code as the
     * parent key.
     */
    private void loadChildGroups4M(String mainCode) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildEpcQueryParams("4M", "3", "1", mainCode)));
        apiService.landroverQuery(body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // Same staleness rule as the other child loads: only a reply for the currently
                // checked main group is shown.
                if (!isAdded() || isStaleParent(mainCode)) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        showLuhuChildGroups(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showError("子组获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * The default flow asks the shared group endpoint for the children of mainCode.
     */
    private void loadChildGroupsDefault(String mainCode) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildFilteredPartParams(mainCode, "10102")));
        apiService.getMainSubGroupList(AppStore.searchGetCar.getFacPinyin(), body)
                .enqueue(new Callback<VinFacMapListVO>() {
                    @Override
                    public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                        if (!isAdded() || isStaleParent(mainCode)) {
                            return;
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(response.body().getContent())) {
                                // The default flow's child list gets a leading "all" entry, unlike
                                // the 4M and Xiandai lists.
                                showChildGroupsWithAll(response.body().getContent());
                            }
                        } else if (response.body() != null) {
                            showError(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                        showError("子组获取失败");
                        t.printStackTrace();
                    }

                });
    }

    /**
     * Builds the child groups from the distinct imageIds and the image groups from every row;
     * sub_number links each image group to its child group so refreshImageList can filter by
     * selectedChildCode.
     */
    private void showImageGroups(List<VinChildXiandaiVO.ContentBean> contentBean, String mainNumber) {
        // 把contentBean里面的数据按照imageId分类

        List<VinChildXiandaiVO.ContentBean> newBeans = new ArrayList<>();
        // Works on a copy so the de-duplication below leaves contentBean whole for the image list.
        newBeans.addAll(contentBean);

        // 去重
        for (int i = 0; i < newBeans.size() - 1; i++)
            for (int j = newBeans.size() - 1; j > i; j--)
                if (newBeans.get(j).getImageId().equals(newBeans.get(i).getImageId()))
                    newBeans.remove(j);

        List<VinGroupMainModel> groupMainModels = new ArrayList<>();

        for (int i = 0; i < newBeans.size(); i++) {
            VinGroupMainModel mainModel = new VinGroupMainModel();
            mainModel.setCusCode(String.valueOf(newBeans.get(i).getImageId()));
            mainModel.setCusName(String.valueOf(newBeans.get(i).getImageId() + " " + newBeans.get(i).getImageName()));

            groupMainModels.add(mainModel);
        }
        // 显示子组
        showChildGroups(groupMainModels);

        // 图组列表
        List<VinImageGroupModel> imageList = new ArrayList<>();

        // Built from the full contentBean, not the de-duplicated copy, so every page row becomes
        // an image group.
        for (int i = 0; i < contentBean.size(); i++) {
            VinChildXiandaiVO.ContentBean bean = contentBean.get(i);
            VinImageGroupModel model = new VinImageGroupModel();
            model.setImage_dispcode(bean.getPageId());
            model.setImage_description(bean.getPageName());
            model.setImage_id(bean.getPageId());
            model.setImage_name(bean.getImageName());
            model.setSub_number(bean.getImageId());
            model.setMain_number(mainNumber);
            // Every Xiandai image group gets flag 1, so the filter checkbox never hides any of
            // them.
            model.setFlag(1);
            imageList.add(model);
        }
        // Replaces the old image groups; since no "all" child entry is added here,
        // selectedChildCode stays "0" and all images show until a child is tapped.
        imgGroups.clear();
        imgGroups.addAll(imageList);

        if (llImgGroup.getVisibility() == View.GONE) {
            llImgGroup.setVisibility(View.VISIBLE);
        }
        refreshImageList();
    }

    /**
     * 4M child groups carry no "all" entry, so no images are shown until a child is tapped and
     * loadImageGroups4M runs.
     */
    private void showLuhuChildGroups(String content) {
        String str = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        List<VinGroupMainLuhuModel> groups = gson.fromJson(str, new TypeToken<List<VinGroupMainLuhuModel>>() {
        }.getType());
        List<VinGroupMainModel> children = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            VinGroupMainModel vinGroupMainModel = new VinGroupMainModel();
            vinGroupMainModel.setCusCode(String.valueOf(groups.get(i).getComponentId()));
            vinGroupMainModel.setCusName(String.valueOf(groups.get(i).getDescription()));
            children.add(vinGroupMainModel);
        }
        showChildGroups(children);
    }

    /**
     * Prepends a checked "全部" entry with code "0", matching the "0" that loadChildGroups put in
     * selectedChildCode, so the list opens with "all" selected.
     */
    private void showChildGroupsWithAll(String content) {
        String str = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        List<VinGroupMainModel> groups = gson.fromJson(str, new TypeToken<List<VinGroupMainModel>>() {
        }.getType());
        VinGroupMainModel vinGroupMainModel = new VinGroupMainModel();
        vinGroupMainModel.setCheck(true);
        vinGroupMainModel.setCusName("全部");
        vinGroupMainModel.setCusCode("0");
        groups.add(0, vinGroupMainModel);
        showChildGroups(groups);
    }

    /**
     * Shows the child panel with the new list and collapses the main group list so the children
     * are in view.
     */
    private void showChildGroups(List<VinGroupMainModel> groups) {
        if (llChildGroup.getVisibility() == View.GONE) {
            llChildGroup.setVisibility(View.VISIBLE);
        }
        childGroups.clear();
        childGroups.addAll(groups);
        childAdapter.notifyDataSetChanged();

        vinQueryParentGroup.setVisibility(View.GONE);
        toggleParentList(false);
    }

    /**
     * Hides the image panel first so images of the previous main group are not left showing while
     * the new ones load.
     */
    private void loadImageGroups(final String mainCode) {
        if (llImgGroup.getVisibility() == View.VISIBLE) {
            llImgGroup.setVisibility(View.GONE);
        }
        //路虎和现代不需要根据主组获取图组
        if (!AppStore.searchGetCar.getFacPinyin().equals("4M") && (!AppStore.searchGetCar.getFacPinyin().equals("18") || !AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN"))) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            loadImageGroupsDefault(mainCode);
        }
    }

    /**
     * Fetches the image groups of one 4M child group; its reply replaces imgGroups entirely.
     */
    private void loadImageGroups4M(String mainCode) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildEpcQueryParams("4M", "4", "0", mainCode)));
        apiService.landroverQuery(body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // Staleness is checked against selectedChildCode, not the main group, because this
                // request is keyed by the child that was tapped.
                if (!isAdded() || !TextUtils.equals(mainCode, selectedChildCode)) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        String str = ResponseDecoder.decode(response.body().getContent());
                        Gson gson = new Gson();
                        List<VinGroupMainLuhuModel> groups = gson.fromJson(str, new TypeToken<List<VinGroupMainLuhuModel>>() {
                        }.getType());
                        List<VinImageGroupModel> imageList = new ArrayList<>();
                        for (int i = 0; i < groups.size(); i++) {
                            VinGroupMainLuhuModel model = groups.get(i);
                            VinImageGroupModel vinImageGroupModel = new VinImageGroupModel();
                            // The description serves as both display code and image id, so it is
                            // also the id posted in VinImagesEvent.
                            vinImageGroupModel.setImage_dispcode(model.getDescription());
                            vinImageGroupModel.setImage_id(model.getDescription());
                            vinImageGroupModel.setImage_remark(model.getRemark());
                            vinImageGroupModel.setImage_abbr(model.getImageAbbr());
                            vinImageGroupModel.setImage_name(model.getImageName());
                            vinImageGroupModel.setMain_number(String.valueOf(model.getComponentId()));
                            vinImageGroupModel.setSeries_number(String.valueOf(model.getParentComponentId()));
                            // filterMathTypeId 为1时不参与过滤显示
                            if (model.getFilterMathTypeId() == 1) {
                                // Flag 0 makes refreshImageList hide the group while the filter
                                // checkbox is on.
                                vinImageGroupModel.setFlag(0);
                            } else {
                                vinImageGroupModel.setFlag(1);
                            }
                            imageList.add(vinImageGroupModel);
                        }
                        imgGroups.clear();
                        imgGroups.addAll(imageList);

                        if (llImgGroup.getVisibility() == View.GONE) {
                            llImgGroup.setVisibility(View.VISIBLE);
                        }
                        // 筛选之后显示图组
                        refreshImageList();
                    }
                } else if (response.body() != null) {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showError("图组获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * Default flow: fetches all image groups of the main group at once; child selection later
     * filters them locally.
     */
    private void loadImageGroupsDefault(String mainCode) {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(RequestParams.buildMainPartParams(mainCode)));
        apiService.getImageGroupVinList(AppStore.searchGetCar.getFacPinyin(), body).enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // The image reply is dropped on the same staleness rule as the child replies.
                if (!isAdded() || isStaleParent(mainCode)) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (!TextUtils.isEmpty(response.body().getContent())) {
                        showImageGroupsFromJson(response.body().getContent());
                    }
                } else if (response.body() != null) {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                showError("图组获取失败");
                t.printStackTrace();
            }
        });
    }

    /**
     * True when mainCode is no longer the checked parent's code, so a late reply for an earlier
     * parent is dropped.
     */
    private boolean isStaleParent(String mainCode) {
        // Precondition: selectedParentIndex is not -1, which holds because child and image loads
        // start only from a main group tap.
        return !TextUtils.equals(mainCode, parentGroups.get(selectedParentIndex).getCusCode());
    }

    /**
     * The decoded JSON already has the VinImageGroupModel shape, so flag and sub_number come
     * straight from the server.
     */
    private void showImageGroupsFromJson(String content) {

        String str = ResponseDecoder.decode(content);

        Gson gson = new Gson();
        List<VinImageGroupModel> list = gson.fromJson(str, new TypeToken<List<VinImageGroupModel>>() {
        }.getType());
        // Cleared before the panel is shown and refilled, so the old main group's images are never
        // mixed in.
        imgGroups.clear();
        if (llImgGroup.getVisibility() == View.GONE) {
            llImgGroup.setVisibility(View.VISIBLE);
        }
        imgGroups.addAll(list);
        refreshImageList();
    }

    // 图组方式显示或者列表显示图组
    private void refreshImageList() {
        boolean isFilter = btnImgGroupFilter.isChecked();
        boolean isGrid = !ivImgGroupListSwitch.isSelected();

        List<VinImageGroupModel> filterList = new ArrayList<>();
        VinImageGroupModel model;

        // 如果是路虎
        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {

            // The 4M flow skips the child-code test because its imgGroups already belong to one
            // child group.
            if (imgGroups.size() != 0) {

                for (int i = 0; i < imgGroups.size(); i++) {

                    model = imgGroups.get(i);

                    if ((isFilter && model.getFlag() == 1) || !isFilter) {

                        filterList.add(model);

                    }

                }

            }

        } else if (AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")) {
            // 如果是现代

            if (imgGroups.size() != 0) {

                for (int i = 0; i < imgGroups.size(); i++) {

                    model = imgGroups.get(i);

                    if ((isFilter && model.getFlag() == 1) || !isFilter) {

                        if (TextUtils.equals(selectedChildCode, model.getSub_number()) || TextUtils.equals(selectedChildCode, "0"))
                            filterList.add(model);
                    }

                }

            }

        } else {

            if (imgGroups.size() != 0) {

                for (int i = 0; i < imgGroups.size(); i++) {

                    model = imgGroups.get(i);

                    if ((isFilter && model.getFlag() == 1) || !isFilter) {

                        if (TextUtils.equals(selectedChildCode, model.getSub_number()) || TextUtils.equals(selectedChildCode, "0"))

                            filterList.add(model);

                    }

                }

            }

        }

        // 改变ui
        if (isGrid) {

            // An empty imgGroups still reaches the adapter as an empty list, which clears the
            // shown groups.
            vinQueryImg.setVisibility(View.VISIBLE);

            vinQueryList.setVisibility(View.GONE);
            // Only the visible adapter is refilled; switching modes calls this method again, so
            // the other one catches up then.
            imgGridAdapter.addAllData(filterList);
        } else {

            vinQueryImg.setVisibility(View.GONE);

            vinQueryList.setVisibility(View.VISIBLE);
            imgGroupListAdapter.addAllData(filterList);
        }

    }

    /**
     * Shows or hides the main group list and points the arrow up while it is open, down while it
     * is closed.
     */
    private void toggleParentList(boolean isShow) {
        if (isShow) {
            vinQueryParentGroup.setVisibility(View.VISIBLE);
            ivParentArrow.setImageResource(R.mipmap.icon_arrow_top);
        } else {
            vinQueryParentGroup.setVisibility(View.GONE);
            ivParentArrow.setImageResource(R.mipmap.icon_arrow_bottom);
        }
    }

    /**
     * Same pattern as toggleParentList, for the child group list and its arrow.
     */
    private void toggleChildList(boolean isShow) {
        if (isShow) {
            vinQueryChild.setVisibility(View.VISIBLE);
            ivChildGroup.setImageResource(R.mipmap.icon_arrow_top);
        } else {
            vinQueryChild.setVisibility(View.GONE);
            ivChildGroup.setImageResource(R.mipmap.icon_arrow_bottom);
        }
    }

    private void showError(String msg) {
        // Dismissed first, so an error never leaves the loading dialog showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failure can arrive after the fragment is detached, when there is no context for the
        // toast.
        if (isAdded()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity is not a VinResultActivity.
        resultActivity = (VinResultActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_parent_group, R.id.rl_child_group, R.id.iv_img_group_list_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_parent_group:
                if (vinQueryParentGroup.getVisibility() == View.VISIBLE) {
                    toggleParentList(false);
                } else {
                    toggleParentList(true);
                    // Only scrolls when the selected index is above 6, using llParentGroup's
                    // height as the row step, e.g. height 120 and index 9 give 120 * 10 - 300 =
                    // 900.
                    if (selectedParentIndex > 6) {
                        final int scrollY = llParentGroup.getHeight() * (selectedParentIndex + 1) - 300;
                        if (scrollY >= 0) {
                            // Posted so the scroll runs after the list just made visible has been
                            // laid out.
                            csRootView.post(new Runnable() {
                                @Override
                                public void run() {
                                    csRootView.scrollTo(0, scrollY);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_child_group:
                if (vinQueryChild.getVisibility() == View.VISIBLE) {
                    toggleChildList(false);
                } else {
                    toggleChildList(true);
                }
                break;
            case R.id.iv_img_group_list_switch:

                //每次点击都要变化
                ivImgGroupListSwitch.setSelected(!ivImgGroupListSwitch.isSelected());

                refreshImageList();
                break;
        }
    }

}
