/*
 * Runs a quick part search: three tabs decide how the text in the input box is read, and a query
 * button or a picker result sends a request through VinApi. The decoded reply becomes a list of
 * VinImageGroupModel kept in imageGroups. When the current car's facPinyin is "4M", the two
 * visible tabs send types "11" or "12" to landroverQuery, results go through showLuhuResults, and
 * tapping a list row sends a type "14" query whose single result is posted as a VinImagesEvent.
 * Otherwise searchByVin sends types "2", "1" or "3" and showImageGroups fills imageGroups. Both
 * paths end in filterImageGroups, which applies the filter checkbox and the grid/list switch.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.adapter.VinQueryImgGroupGridAdapter;
import com.solsaro.epcmobile.adapter.VinQueryImgGroupListAdapter;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.model.VinGroupMainLuhuModel;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.model.VinQueryQuickLuhuModel;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.ui.vin.VinQueryQuickSearchActivity;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AppStore.searchGetCar is read from initViews onward to choose between 4M and other behaviour, so
 * it is expected to be set before the view is created.
 */
public class VinQueryByQuickFragment extends BaseLoadingFragment {

    @BindView(R.id.tv_btn_one)
    TextView tvBtnOne;
    @BindView(R.id.tv_btn_two)
    TextView tvBtnTwo;
    @BindView(R.id.tv_btn_three)
    TextView tvBtnThree;
    @BindView(R.id.tv_input_search)
    EditText tvInputSearch;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.ll_img_group)
    LinearLayout llImgGroup;
    @BindView(R.id.btn_img_group_filter)
    CheckBox btnImgGroupFilter;
    @BindView(R.id.rl_img_gorup)
    RelativeLayout rlImgGorup;
    @BindView(R.id.vin_query_list)
    ListView vinQueryList;
    @BindView(R.id.vin_query_img)
    GridView vinQueryImg;
    @BindView(R.id.iv_img_group_list_switch)
    ImageView ivImgGroupListSwitch;
    Unbinder unbinder;


    private String param1Value;
    private String param2Value;
    /**
     * Labels for the three tabs outside 4M mode; entries 1 and 2 also build input hints, and entry
     * 2 is passed to the picker activity as its search hint.
     */
    private String[] tabTitles = new String[]{"配件编码", "配件名称", "功能名称"};
    /**
     * 4M mode shows only two tabs; the third tab view is hidden in initViews.
     */
    private String[] fourMTabTitles = new String[]{"配件编码", "实物号"};
    /**
     * Filled in initViews in the order one, two, three, so an index here equals the tab number
     * used by selectTab and currentTab.
     */
    private List<TextView> tabViews = new ArrayList<>();
    /**
     * Index of the selected tab, 0 to 2; onViewClicked uses it to decide what the input tap and
     * the query button do.
     */
    private int currentTab = 0;
    /**
     * Latest unfiltered results; filterImageGroups copies a subset into whichever adapter is
     * visible, and item clicks clear the check flag on these entries.
     */
    private List<VinImageGroupModel> imageGroups = new ArrayList<>();
    private VinQueryImgGroupGridAdapter gridAdapter;
    private VinQueryImgGroupListAdapter listAdapter;

    /**
     * Holds "11" or "12" after a 4M tab query, so a filter toggle can repeat that query with the
     * new include setting.
     */
    private String lastSearchType = "";

    /**
     * Created in initViews; both search methods use it, so they must not run before the view is
     * created.
     */
    private VinApi vinService;

    /**
     * 按关键字及类型查询配件组
     */
    private void searchByVin(String keyword, String keywordType) {

        // The dialog is shown only if not already visible, and the callbacks dismiss it, so
        // overlapping requests do not stack dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        Gson gson = new Gson();
        // RequestParams builds the parameter object for the keyword and its type, and Gson turns
        // it into the JSON request body.
        String encryptJson = gson.toJson(RequestParams.buildAuthSearchParams(keyword, keywordType));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), encryptJson);

        // The current car's facPinyin is passed to the service together with the body, so results
        // depend on the selected make.
        Call<VinFacMapListVO> responseCall = vinService.getCondVinListByCompress(AppStore.searchGetCar.getFacPinyin(),requestBody);
        responseCall.enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                // The reply can arrive after the fragment is detached; returning early avoids
                // touching unbound views, though the dialog is then left as it is.
                if (!isAdded()) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Status "1" marks success; a successful reply with null content renders nothing
                // and keeps the previous results on screen.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {

                    if (response.body().getContent() != null) {
                        showImageGroups(response.body().getContent());
                    }

                } else {
                    // A toast is shown only when the body carries a message; otherwise the failure
                    // passes silently after the dialog is dismissed.
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                if (isAdded()) {
                    dismissLoadingAndToast("加载失败");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * 查询4M的配件组数据，类型为"14"时查询主件组
     */
    private void searchImageGroups(String keyword, String keywordType, final String remark, final String code) {

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // isinclude is "1" when the filter checkbox is checked and "0" otherwise, so in 4M mode
        // the server does the filtering.
        String isinclude = "0";

        if (btnImgGroupFilter.isChecked()) {
            isinclude = "1";
        } else {
            isinclude = "0";
        }

        Gson gson = new Gson();
        // The make code is fixed to "4M"; remark is "0" for tab queries and the row's main_number
        // for type "14" queries.
        String encryptJson = gson.toJson(RequestParams.buildEpcContentQueryParams("4M", keywordType, isinclude, remark, keyword));
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), encryptJson);

        Call<VinFacMapListVO> responseCall = vinService.landroverQuery(requestBody);
        responseCall.enqueue(new Callback<VinFacMapListVO>() {
            @Override
            public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
                if (!isAdded()) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    // Type "14" replies hold one main component object, decoded by
                    // showMainComponent; the other types hold a list, decoded by showLuhuResults.
                    if (TextUtils.equals(keywordType, "14")) {
                        showMainComponent(response.body().getContent(), code);
                    } else {
                        showLuhuResults(response.body().getContent());
                    }
                } else {
                    // Unlike searchByVin, the message is passed on even when it is null.
                    if (response.body() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
                if (isAdded()) {
                    dismissLoadingAndToast("获取数据失败");
                }
                t.printStackTrace();
            }
        });
    }

    private void initViews() {
        ApiClientFactory.getConfiguredClient();
        vinService = ApiClient.getInstance().createService(VinApi.class);
        tabViews.add(tvBtnOne);
        tabViews.add(tvBtnTwo);
        tabViews.add(tvBtnThree);
        // filterImageGroups treats a selected switch as list mode, since isGrid is the opposite of
        // isSelected, so both modes start with the list.
        ivImgGroupListSwitch.setSelected(true);

        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
            tvBtnOne.setText(fourMTabTitles[0]);
            tvBtnTwo.setText(fourMTabTitles[1]);
            tvBtnThree.setVisibility(View.GONE);
            vinQueryImg.setVisibility(View.GONE);
            vinQueryList.setVisibility(View.VISIBLE);
            // The switch is disabled in 4M mode, which keeps the list visible; the list's click
            // handler is the one that starts the type "14" query.
            ivImgGroupListSwitch.setEnabled(false);
        } else {
            tvBtnOne.setText(tabTitles[0]);
            tvBtnTwo.setText(tabTitles[1]);
            tvBtnThree.setText(tabTitles[2]);
        }

        // Both adapters start empty and get their data only from filterImageGroups.
        gridAdapter = new VinQueryImgGroupGridAdapter(getContext(), new ArrayList<VinImageGroupModel>());
        vinQueryImg.setAdapter(gridAdapter);

        listAdapter = new VinQueryImgGroupListAdapter(getContext(), new ArrayList<VinImageGroupModel>());
        vinQueryList.setAdapter(listAdapter);

        vinQueryImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VinImageGroupModel item = gridAdapter.getItem(position);
                // Tapping an unchecked group clears every checked entry in imageGroups before
                // checking the tapped one, so at most one group appears selected.
                if (!item.isCheck()) {
                    for (int i = 0; i < imageGroups.size(); i++) {
                        if(imageGroups.get(i).isCheck()){
                            imageGroups.get(i).setCheck(false);
                        }
                    }
                    item.setCheck(true);
                    gridAdapter.notifyDataSetChanged();
                }
                // The event goes out even when the tapped group was already checked, so tapping it
                // again reopens its images.
                BusProvider.getBus().post(new VinImagesEvent(imageGroups, item.getImage_id()));
            }
        });

        vinQueryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VinImageGroupModel item = listAdapter.getItem(position);
                if (!item.isCheck()) {
                    for (int i = 0; i < imageGroups.size(); i++) {
                        if(imageGroups.get(i).isCheck()){
                            imageGroups.get(i).setCheck(false);
                        }
                    }
                    item.setCheck(true);
                    listAdapter.notifyDataSetChanged();
                }
                // In 4M mode a row tap runs a main component query instead of posting the list
                // directly.
                if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                    String menu = "";
                    if (!TextUtils.isEmpty(item.getImage_dispcode())) {
                        menu += item.getImage_dispcode() + "-";
                    }
                    if (!TextUtils.isEmpty(item.getImage_description())) {
                        menu += item.getImage_description() + "  ";
                    }
                    if (!TextUtils.isEmpty(item.getImage_remark())) {
                        menu += item.getImage_remark() + "  ";
                    }
                    if (!TextUtils.isEmpty(item.getImage_memo())) {
                        menu += item.getImage_memo();
                    }
                    // The label parts are joined with "-" and double spaces, so dispcode "A",
                    // description "B", empty remark and memo "C" give "A-B  C". main_number
                    // travels as remark and the label becomes the result's dispcode.
                    searchImageGroups("", "14", item.getMain_number(), menu);
                } else {
                    BusProvider.getBus().post(new VinImagesEvent(imageGroups, item.getImage_id()));
                }
            }
        });

        btnImgGroupFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnImgGroupFilter.setText("已过滤");
                } else {
                    btnImgGroupFilter.setText("未过滤");
                }
                if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                    // In 4M mode filtering happens on the server, so the last query is repeated
                    // with isinclude taken from the new check state. lastSearchType stays "" until
                    // a tab-one or tab-two query has run in 4M mode; until then, or while the box
                    // holds fewer than three characters, the state applies to the next query.
                    if (!TextUtils.isEmpty(lastSearchType) && tvInputSearch.length() > 2) {
                        searchImageGroups(tvInputSearch.getText().toString(), lastSearchType, "0", "");
                    }
                } else {
                    filterImageGroups();
                }
            }
        });
    }

    /**
     * 解析主件组信息并通过事件总线发送
     */
    private void showMainComponent(String content, String code) {
        // The content is first decoded by ResponseDecoder and then parsed by Gson as a single
        // object.
        String json = ResponseDecoder.decode(content);

        Gson gson = new Gson();
        VinGroupMainLuhuModel mainLuhuGroup = gson.fromJson(json, VinGroupMainLuhuModel.class);
        List<VinImageGroupModel> mainGroups = new ArrayList<>();
        if (mainLuhuGroup != null) {
            VinImageGroupModel vinImageGroupModel = new VinImageGroupModel();
            vinImageGroupModel.setImage_dispcode(code);
            vinImageGroupModel.setImage_remark(mainLuhuGroup.getRemark());
            vinImageGroupModel.setImage_abbr(mainLuhuGroup.getImageAbbr());
            vinImageGroupModel.setImage_name(mainLuhuGroup.getImageName());
            vinImageGroupModel.setMain_number(String.valueOf(mainLuhuGroup.getComponentId()));
            // filterMathTypeId 3 maps to flag 1, the value the local filter keeps; any other id
            // maps to 0.
            if (mainLuhuGroup.getFilterMathTypeId() == 3) {
                vinImageGroupModel.setFlag(1);
            } else {
                vinImageGroupModel.setFlag(0);
            }
            mainGroups.add(vinImageGroupModel);
            // Only a one-item list is posted; imageGroups and the visible list are left unchanged,
            // so the user can pick another row.
            BusProvider.getBus().post(new VinImagesEvent(mainGroups, vinImageGroupModel.getImage_id()));
        }
    }

    /**
     * 按过滤开关和显示方式（网格/列表）刷新配件组
     */
    private void filterImageGroups() {
        // The filter state and the display mode are both read from the views, so this method can
        // be called again at any time to redraw.
        boolean isFilter = btnImgGroupFilter.isChecked();

        boolean isGrid = !ivImgGroupListSwitch.isSelected();

        List<VinImageGroupModel> filterImgGroups = new ArrayList<>();
        // Each branch keeps a group when the filter is off, or when it is on and the group's flag
        // is 1. For example, flags 1, 0, 1 give two groups when filtered and three when not.
        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
            if (imageGroups.size() != 0) {
                for (int i = 0; i < imageGroups.size(); i++) {
                    VinImageGroupModel vinImageGroupModel = imageGroups.get(i);
                    if (isFilter && vinImageGroupModel.getFlag() == 1) {
                        filterImgGroups.add(vinImageGroupModel);
                    } else if (!isFilter) {
                        filterImgGroups.add(vinImageGroupModel);
                    }
                }
            }
        }else if(AppStore.searchGetCar.getFacPinyin().equals("18") && AppStore.lastQuery.equals("FAC_XIANDAIQIYALIXIAN")){
            if (imageGroups.size() != 0) {
                for (int i = 0; i < imageGroups.size(); i++) {
                    VinImageGroupModel vinImageGroupModel = imageGroups.get(i);
                    if (isFilter && vinImageGroupModel.getFlag() == 1) {
                        filterImgGroups.add(vinImageGroupModel);
                    } else if (!isFilter) {
                        filterImgGroups.add(vinImageGroupModel);
                    }
                }
            }
        }else {
            if (imageGroups.size() != 0) {
                for (int i = 0; i < imageGroups.size(); i++) {
                    VinImageGroupModel vinImageGroupModel = imageGroups.get(i);
                    if (isFilter && vinImageGroupModel.getFlag() == 1) {
                        filterImgGroups.add(vinImageGroupModel);
                    } else if (!isFilter) {
                        filterImgGroups.add(vinImageGroupModel);
                    }
                }
            }
        }

        // Only the visible view gets the new data; the hidden adapter keeps whatever it last held
        // until the mode is switched back.
        if (isGrid) {
            vinQueryImg.setVisibility(View.VISIBLE);
            vinQueryList.setVisibility(View.GONE);
            gridAdapter.addAllData(filterImgGroups);
        } else {
            vinQueryList.setVisibility(View.VISIBLE);
            vinQueryImg.setVisibility(View.GONE);
            listAdapter.addAllData(filterImgGroups);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_vin_query_by_quick, container, false);
        // Binding must come before initViews, which uses the bound views. The unbinder is released
        // in onDestroyView().
        unbinder = ButterKnife.bind(this, view);

        // selectTab runs after initViews because it indexes tabViews, which initViews fills.
        initViews();
        selectTab(0);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of result data is checked, not resultCode; request code 2 matches the
        // currentTab value used when the picker was started.
        if (data != null) {
            if (requestCode == 2) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                    // The picked id is the keyword sent with type "3", while the readable name is
                    // only put in the input box.
                    searchByVin(id, "3");
                    tvInputSearch.setText(name);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both values stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings here matches the view lifetime, because onCreateView binds again
        // each time the view is rebuilt.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_btn_one,R.id.tv_btn_two, R.id.tv_btn_three, R.id.tv_input_search, R.id.tv_query ,R.id.iv_img_group_list_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_one:
                // Tapping the tab that is already selected does nothing, so the typed text is
                // kept.
                if (!view.isSelected()) {
                    selectTab(0);
                    tvInputSearch.setText("");
                    tvInputSearch.setCursorVisible(true);
                    tvInputSearch.setFocusable(true);
                    tvInputSearch.setFocusableInTouchMode(true);
                    tvInputSearch.requestFocus();
                    tvInputSearch.setHint("请至少输入三位数字、字母");
                }
                break;
            case R.id.tv_btn_two:
                if (!view.isSelected()) {
                    selectTab(1);
                    tvInputSearch.setText("");
                    tvInputSearch.setCursorVisible(true);
                    tvInputSearch.setFocusable(true);
                    tvInputSearch.setFocusableInTouchMode(true);
                    tvInputSearch.requestFocus();
                    if(AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                        tvInputSearch.setHint("请至少输入三位数字、字母");
                    }else{
                        tvInputSearch.setHint("请输入" + tabTitles[1]);
                    }
                }
                break;
            case R.id.tv_btn_three:
                if (!view.isSelected()) {
                    selectTab(2);
                    tvInputSearch.setText("");
                    // Tab three makes the input non-focusable, so a tap on it arrives as a click
                    // and opens the picker instead of the keyboard.
                    tvInputSearch.setCursorVisible(false);
                    tvInputSearch.setFocusable(false);
                    tvInputSearch.setFocusableInTouchMode(false);
                    tvInputSearch.setHint("请输入" + tabTitles[2]);
                }
                break;
            case R.id.tv_input_search:
                // Only tab three uses the input as a button; on the other tabs the tap just
                // focuses the box for typing.
                if (currentTab == 2) {
                    Intent intent = new Intent(getContext(), VinQueryQuickSearchActivity.class);
                    intent.putExtra("titleSearchHintStr", tabTitles[currentTab]);
                    // currentTab is 2 here, which becomes the request code checked in
                    // onActivityResult.
                    startActivityForResult(intent, currentTab);
                }
                break;
            case R.id.tv_query:
                // Tab 0 needs at least three characters in both modes; in 4M mode it also records
                // "11" for later filter re-queries.
                if (currentTab == 0) {
                    if (!TextUtils.isEmpty(tvInputSearch.getText().toString())&&
                            tvInputSearch.length() > 2) {
                        if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                            lastSearchType = "11";
                            searchImageGroups(tvInputSearch.getText().toString(), "11", "0", "");
                        } else {
                            searchByVin(tvInputSearch.getText().toString(), "2");
                        }
                    }else {
                        showToast("请最少输入三位");
                    }
                }
                if (currentTab == 1) {
                    // 4M mode applies the same three-character minimum to tab 1 and records "12".
                    if (AppStore.searchGetCar.getFacPinyin().equals("4M")) {
                        if(!TextUtils.isEmpty(tvInputSearch.getText().toString()) &&
                                tvInputSearch.length()>2) {
                            lastSearchType = "12";
                            searchImageGroups(tvInputSearch.getText().toString(), "12", "0", "");
                        }else {
                            showToast("请最少输入三位");
                        }
                    } else {
                        // Outside 4M mode, tab 1 only needs non-empty text; tab 2 has no query
                        // branch because its search starts from the picker.
                        if (!TextUtils.isEmpty(tvInputSearch.getText().toString())) {
                            searchByVin(tvInputSearch.getText().toString(), "1");
                        } else {
                            showToast("请输入" + tabTitles[1]);
                        }
                    }
                }
                break;
            case R.id.iv_img_group_list_switch:
                // The switch toggles between grid and list, and the current results are redrawn in
                // the new view at once.
                ivImgGroupListSwitch.setSelected(!ivImgGroupListSwitch.isSelected());
                filterImageGroups();
                break;
        }

    }

    /**
     * 选中tab
     */
    private void selectTab(int tabCurrent) {
        // Every tab that is currently selected is reset to white before the chosen tab is
        // highlighted, so exactly one tab ends up selected.
        currentTab = tabCurrent;
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i).isSelected()) {
                tabViews.get(i).setSelected(false);
                tabViews.get(i).setBackgroundColor(getResources().getColor(R.color.colorwhite));
                tabViews.get(i).setTextColor(getResources().getColor(R.color.colorsearchmain));
            }
        }
        tabViews.get(tabCurrent).setSelected(true);
        tabViews.get(tabCurrent).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabViews.get(tabCurrent).setTextColor(getResources().getColor(R.color.colorwhite));
    }

    /**
     * 渲染配件组
     */
    private void showImageGroups(String content) {
        String json = ResponseDecoder.decode(content);

        Gson gson = new Gson();

        List<VinImageGroupModel> models = gson.fromJson(json, new TypeToken<List<VinImageGroupModel>>() {
        }.getType());

        // Old results are cleared before the new list is checked, so an empty reply leaves an
        // empty view rather than stale groups.
        imageGroups.clear();
        if (llImgGroup.getVisibility() == View.GONE) {
            llImgGroup.setVisibility(View.VISIBLE);
        }

        // Gson may return null for an empty or literal-null payload; both that and an empty list
        // lead to the no-result toast.
        if (models == null || models.size() == 0) {
            showToast("无查询结果");
        } else {
            imageGroups.addAll(models);
        }

        // Called even when nothing was found, so the visible adapter is refreshed with the emptied
        // list.
        filterImageGroups();
    }

    /**
     * 渲染配件列表
     */
    private void showLuhuResults(String content) {
        String json = ResponseDecoder.decode(content);
        Gson gson = new Gson();
        List<VinQueryQuickLuhuModel> models = gson.fromJson(json, new TypeToken<List<VinQueryQuickLuhuModel>>() {
        }.getType());
        List<VinImageGroupModel> luhuData = new ArrayList<>();
        if (models == null || models.size() == 0) {
            showToast("无查询结果");
        } else {
            for (int i = 0; i < models.size(); i++) {
                VinQueryQuickLuhuModel model = models.get(i);
                VinImageGroupModel vinImageGroupModel = new VinImageGroupModel();
                // The four fields are joined with single spaces into one description, which is
                // what the list row shows.
                vinImageGroupModel.setImage_description(model.getCatalogueCode() + " " + model.getDescription() + " " + model.getSectionCode() + " " + model.getSectionDescription());
                // The other text fields are set to empty strings, so the label built on row click
                // uses only the description.
                vinImageGroupModel.setImage_remark("");
                vinImageGroupModel.setImage_abbr("");
                vinImageGroupModel.setImage_name("");
                vinImageGroupModel.setMain_number(String.valueOf(model.getComponentId()));
                // filterMathTypeId 3 again maps to flag 1, which filterImageGroups keeps when the
                // checkbox is checked.
                if (model.getFilterMathTypeId() == 3) {
                    vinImageGroupModel.setFlag(1);
                } else {
                    vinImageGroupModel.setFlag(0);
                }
                luhuData.add(vinImageGroupModel);
            }
        }

        // Results replace imageGroups entirely; with no results the list becomes empty.
        imageGroups.clear();
        if (luhuData.size() != 0) {
            imageGroups.addAll(luhuData);
        }

        if (llImgGroup.getVisibility() == View.GONE) {
            llImgGroup.setVisibility(View.VISIBLE);
        }

        filterImageGroups();

    }

}
