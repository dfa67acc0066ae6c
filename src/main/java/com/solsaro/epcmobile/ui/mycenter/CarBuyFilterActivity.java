/*
 * Builds a filter screen for a purchase list from text fields, a day-range radio group, a status
 * radio group filled from one server reply and a planner picker filled from a second reply.
 * onCreate binds the views, then initUI creates salesCartApi, and then initData and
 * initPlannerData start the two requests, which share one loading dialog through statusLoading.
 * Radio listeners keep filterDay and filterStatus current as the checks change. The query button
 * puts the text fields, both filters and plannerId into a result Intent with RESULT_OK and
 * finishes. The reset button puts the inputs back to their starting values.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.TextSpacer;
import com.solsaro.epcmobile.vo.CarBuyPlannerVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.car1fg000.epcmobile.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarBuyFilterActivity extends BaseActivity {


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
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_part_name)
    EditText etPartName;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_one_day)
    RadioButton rbOneDay;
    @BindView(R.id.rb_seven_day)
    RadioButton rbSevenDay;
    @BindView(R.id.rb_fif_day)
    RadioButton rbFifDay;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_create_name_show)
    TextView tvCreateNameShow;
    @BindView(R.id.et_create_name)
    TextView etCreateName;
    @BindView(R.id.tv_customer_name_show)
    TextView tvCustomerNameShow;
    @BindView(R.id.tv_part_name_show)
    TextView tvPartNameShow;
    @BindView(R.id.rl_planner)
    RelativeLayout rlPlanner;

    private List<String> statusList = new ArrayList<>();
    /**
     * An empty string means no day limit; otherwise the date group listener sets "1", "7" or "15",
     * and the value is passed on as is in the result.
     */
    private String filterDay = "";
    /**
     * Empty for the prepended "全部" choice; otherwise it holds the text of the checked status
     * button.
     */
    private String filterStatus = "";
    /**
     * Holds the status buttons in the order they were added, so index 0 is always the prepended
     * choice that updateData and reset check.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private SalesCartApi salesCartApi;
    private MaterialDialog.Builder mBuilder;
    /**
     * Filled by initPlannerData. Its positions match the names shown in the picker dialog, so the
     * picked index finds the planner's id.
     */
    private List<CarBuyPlannerVO.ContentBean> plannerList = new ArrayList<>();
    /**
     * Stays 0 until a planner is picked from the dialog, goes back to 0 on reset, and is returned
     * as it stands.
     */
    private long plannerId = 0l;

    /**
     * True while the status request is out, so that the planner reply leaves its loading dialog
     * open.
     */
    private boolean statusLoading;

    /**
     * Shows the shared loading dialog and sets statusLoading before sending the status request, so
     * a planner reply that arrives first leaves the dialog open. It also installs both radio group
     * listeners, which run whenever a check changes, including the checks made by updateData and
     * reset.
     */
    private void initData() {
        dialog.show();
        statusLoading = true;
        salesCartApi.queryBuyCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(Call<MySalesCarStatusVO> call, Response<MySalesCarStatusVO> response) {
                statusLoading = false;
                dialog.dismiss();
                // A successful reply with status "1" gives the list of status names used to build
                // the buttons; otherwise the server's message is shown if there is one.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    updateData(response.body().getContent());
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MySalesCarStatusVO> call, Throwable t) {
                // The flag is cleared on failure too, so a planner reply that arrives later may
                // dismiss the dialog.
                statusLoading = false;
                dialog.dismiss();
                t.printStackTrace();
                showToast("加载失败");
            }
        });

        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener reads which button is checked instead of using checkedId, so the
                // mapping holds however the check was made; for example, checking rbSevenDay sets
                // filterDay to "7".
                if (rbAll.isChecked()) {
                    filterDay = "";
                } else if (rbOneDay.isChecked()) {
                    filterDay = "1";
                } else if (rbSevenDay.isChecked()) {
                    filterDay = "7";
                } else if (rbFifDay.isChecked()) {
                    filterDay = "15";
                }
            }
        });

        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Status buttons are created at runtime, so the checked id is turned back into its
                // button and the filter is taken from its text. A cleared group reports no id, and
                // the null check then leaves filterStatus as it was.
                RadioButton radioButton = findViewById(checkedId);
                if (radioButton != null) {
                    if (TextUtils.equals(radioButton.getText().toString(), "全部")) {
                        filterStatus = "";
                    } else {
                        filterStatus = radioButton.getText().toString();
                    }
                }
            }
        });
    }

    /**
     * Runs next to the status request and never shows the dialog itself. It dismisses the dialog
     * only when statusLoading is false, meaning the status reply came first. Non-empty content is
     * appended to plannerList, which the planner click reads.
     */
    private void initPlannerData() {
        salesCartApi.queryBuyPlanner().enqueue(new Callback<CarBuyPlannerVO>() {
            @Override
            public void onResponse(Call<CarBuyPlannerVO> call, Response<CarBuyPlannerVO> response) {
                if (!statusLoading) {
                    dialog.dismiss();
                }
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    if (response.body().getContent() != null && response.body().getContent().size() != 0) {
                        plannerList.addAll(response.body().getContent());
                    }
                } else {
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarBuyPlannerVO> call, Throwable t) {
                if (!statusLoading) {
                    dialog.dismiss();
                }
                t.printStackTrace();
                showToast("加载失败");
            }
        });
    }

    /**
     * salesCartApi must be set here, after getConfiguredClient and ApiClient.getInstance, because
     * initData and initPlannerData call it straight afterwards.
     */
    private void initUI() {
        titleNameText.setText("采购车");
        btnText.setVisibility(View.VISIBLE);
        btnText.setText("取消");

        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
        tvCreateNameShow.setText(TextSpacer.spaceOut("计划人:", 6));
        tvCustomerNameShow.setText(TextSpacer.spaceOut("供应商名称:", 6));
        tvPartNameShow.setText(TextSpacer.spaceOut("配件名称:", 6));
    }


    /**
     * Inserts "全部" at the front of the received list, which changes the caller's list. It then
     * adds one RadioButton per entry to rgStatus in order and records each one in radioButtons.
     */
    private void updateData(List<String> list) {
        list.add(0, "全部");
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.radio_box_sale_car_filter);
            radioButton.setTextColor(getResources().getColor(R.color.colorvingroup));
            radioButton.setTextSize(15);
            radioButton.setText(list.get(i));
            radioButton.setPadding(10, 0, 0, 0);
            // Each button gets an even share of the group's current width, and weight 1 spreads
            // any remaining space. For example, a 600-pixel group with 3 received statuses gets 4
            // buttons of 150 pixels each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rgStatus.getWidth() / list.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            radioButton.setLayoutParams(params);
            rgStatus.addView(radioButton);
            radioButtons.add(radioButton);
        }
        statusList.addAll(list);
        // Checking the first button fires the status listener, which sets filterStatus to "".
        radioButtons.get(0).setChecked(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_buy_filter);
        initBackBtn();

        // Binding must come before initUI and initData, which use the bound views. initUI also
        // creates salesCartApi, which both loaders need.
        ButterKnife.bind(this);
        initUI();
        initData();
        initPlannerData();
    }

    @OnClick({R.id.btnText, R.id.tv_reset, R.id.tv_query,R.id.rl_planner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnText:
                finish();
                break;
            case R.id.tv_reset:
                // Both groups go back to their "all" choices, and their listeners reset filterDay
                // and filterStatus as well. radioButtons stays empty until the status request
                // succeeds. The picked planner is cleared too.
                if (!radioButtons.isEmpty()) {
                    radioButtons.get(0).setChecked(true);
                }
                rbAll.setChecked(true);
                etCustomerName.setText("");
                etPartName.setText("");
                etCreateName.setText("");
                plannerId = 0l;
                break;
            case R.id.tv_query:
                // The text fields are read here, while the day and status values come from the
                // fields the listeners keep. plannerId is still 0 when no planner was picked.
                String customerName = etCustomerName.getText().toString();
                String partName = etPartName.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("customerName", customerName);
                intent.putExtra("partName", partName);
                intent.putExtra("filterDay", filterDay);
                intent.putExtra("filterStatus", filterStatus);
                intent.putExtra("plannerId", plannerId);
                // The caller receives these extras with RESULT_OK. Leaving through btnText
                // finishes without setting a result, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_planner:
                // An empty list means the planner reply has not arrived yet or brought no entries,
                // so a toast is shown instead of the dialog.
                if (plannerList.size() != 0) {
                    String[] plannerNames = new String[plannerList.size()];
                    for (int i = 0; i < plannerList.size(); i++) {
                        plannerNames[i] = plannerList.get(i).getNick_name();
                    }
                    mBuilder = new MaterialDialog.Builder(this);
                    mBuilder.title("请选择");
                    mBuilder.items(plannerNames);
                    mBuilder.itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                            etCreateName.setText(charSequence);
                            // Index i lines up with plannerList because the names were copied in
                            // the same order. The chosen name is shown in etCreateName and its id
                            // is stored in plannerId.
                            plannerId = plannerList.get(i).getId();
                        }
                    });
                    mBuilder.show();
                } else {
                    showToast("加载中，请稍后...");
                }
                break;
        }
    }
}
