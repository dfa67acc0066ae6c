/*
 * Collects sales-cart filter choices and returns them to the caller. onCreate binds views, initUI
 * creates the SalesCartApi service, and initData loads status labels and wires both radio groups.
 * updateData turns the labels into radio buttons under rgStatus, with an added "全部" choice first.
 * The group listeners keep filterDay and filterStatus current. The query button returns both
 * values, plus the customer and part names, as RESULT_OK extras, while the cancel button only
 * finishes.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.car1fg000.epcmobile.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarSalesFilterActivity extends BaseActivity {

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

    private SalesCartApi salesCartApi;

    private List<String> statusList = new ArrayList<>();

    /**
     * Empty while rbAll is checked, otherwise "1", "7" or "15" from the checked day button. It is
     * sent back as the "filterDay" extra.
     */
    private String filterDay = "";
    /**
     * Empty for the leading "全部" button, otherwise the checked button's label text. It is sent
     * back as "filterStatus".
     */
    private String filterStatus = "";

    private void initUI() {
        titleNameText.setText("销售车");
        btnText.setVisibility(View.VISIBLE);
        btnText.setText("取消");
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sales_filter);
        initBackBtn();
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    @OnClick({R.id.btnText,R.id.tv_reset, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnText:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // extras.
                finish();

                break;
            case R.id.tv_reset:
                // radioButtons stays empty until the status reply arrives, so before that the
                // status reset is skipped. Checking the first button fires rgStatus' listener,
                // which sets filterStatus back to "".
                if (!radioButtons.isEmpty()) {
                    radioButtons.get(0).setChecked(true);
                }
                // When another day button was chosen, checking rbAll fires rgDate's listener,
                // which resets filterDay to "".
                rbAll.setChecked(true);
                etCustomerName.setText("");
                etPartName.setText("");

                break;
            case R.id.tv_query:
                // 查询
                String customerName = etCustomerName.getText().toString();
                String partName = etPartName.getText().toString();

                // Names go back exactly as typed, empty strings included, and all four extras are
                // set on every query.
                Intent intent = new Intent();
                intent.putExtra("customerName", customerName);
                intent.putExtra("partName", partName);
                intent.putExtra("filterDay", filterDay);
                intent.putExtra("filterStatus", filterStatus);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initData() {
        // The listeners below are set right away, so the date group works before the status reply
        // arrives.
        dialog.show();
        salesCartApi.querySaleCartStatus().enqueue(new Callback<MySalesCarStatusVO>() {
            @Override
            public void onResponse(@NonNull Call<MySalesCarStatusVO> call, @NonNull Response<MySalesCarStatusVO> response) {
                dialog.dismiss();
                // Needs HTTP success and a body status of "1". Failures hide the loading dialog
                // and toast either the server message or a fixed text.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    updateData(response.body().getContent());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    dismissLoadingAndToast(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(@NonNull Call<MySalesCarStatusVO> call, @NonNull Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                showToast("加载失败");
            }
        });

        rgDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // checkId is -1 when the group is cleared, and findViewById returns null for it,
                // hence the null check. The label text itself is the value sent back.
                RadioButton rb = findViewById(checkId);
                if (rb != null) {
                    if (TextUtils.equals(rb.getText().toString(), "全部")) {
                        filterStatus = "";
                    } else {
                        filterStatus = rb.getText().toString();
                    }
                }
            }
        });
    }

    /**
     * Status buttons in display order, with index 0 being "全部". They are filled by updateData and
     * used by the reset branch.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Inserts "全部" at index 0 of the given list, then adds one styled button per label. Each
     * button starts with rgStatus' width divided by the label count, plus weight 1. For example,
     * three server labels in an 800 px group give four buttons of 200 px each.
     */
    private void updateData(List<String> content) {
        content.add(0, "全部");
        for (int i = 0; i < content.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.radio_box_sale_car_filter);
            radioButton.setTextColor(getResources().getColor(R.color.colorvingroup));
            radioButton.setTextSize(15);
            radioButton.setText(content.get(i));
            radioButton.setPadding(10, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    rgStatus.getWidth() / content.size(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            radioButton.setLayoutParams(layoutParams);
            rgStatus.addView(radioButton);
            radioButtons.add(radioButton);
        }
        statusList.addAll(content);
        // The list holds at least "全部", so index 0 exists. Checking it fires rgStatus' listener
        // and sets filterStatus to "".
        radioButtons.get(0).setChecked(true);
    }

}
