/*
 * Shows one part's sale record in editable fields with a row of status choices, and on one button
 * writes the edits back into the record and passes it to a listener. The record is either built
 * fresh from a part, VIN and model text, or passed in as is. Both constructors go through init,
 * which fills labels and fields and wires the two buttons. show() then posts a message whose
 * handler rebuilds the status RadioButtons from the status list, checking the one that matches the
 * record. The record, the status list and the view holder are shared by init, the handler and the
 * click listeners.
 */
package com.solsaro.epcmobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.util.TextSpacer;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.car1fg000.epcmobile.R;

import java.util.ArrayList;
import java.util.List;

public class CarSaleShowDialog extends Dialog {

    private Context mContext;
    /**
     * The record on display. The same instance is edited in place and passed to the listener, so
     * with the second constructor the caller's own object changes.
     */
    private MySalesCarListVO.ContentBean mContentBean;
    private ViewHolder viewHolder;
    private boolean mCancelable = true;
    private CarSaleShowDialog.OnClickListener onClickListener;
    /**
     * Texts of the status buttons, in display order. They are also compared with the record's
     * statusX to choose the checked button.
     */
    private List<String> status;

    /**
     * Created without a Looper argument, so it delivers on the thread that builds the dialog,
     * which must have a Looper. The message runs after the current one finishes, that is after
     * show() has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://设置状态样式
                    // Buttons of an earlier show() are dropped, so each status appears once.
                    viewHolder.rgStatus.removeAllViews();
                    List<RadioButton> radioButtons = new ArrayList<>();
                    for (int i = 0; i < status.size(); i++) {
                        RadioButton radioButton = new RadioButton(mContext);
                        radioButton.setButtonDrawable(R.drawable.radio_box_sale_car_filter);
                        radioButton.setTextColor(mContext.getResources().getColor(R.color.colorvingroup));
                        radioButton.setTextSize(12);
                        radioButton.setText(status.get(i));
                        radioButton.setPadding(10, 0, 0, 0);
                        // Each button asks for an equal share of the group's current width. For
                        // example, 600 px over 3 statuses gives 200 px each. The width is read
                        // when the message runs, and weight 1 shares out any room left over. The
                        // loop only runs for a non-empty list, so the divisor is never 0.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.rgStatus.getWidth() / status.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.weight = 1;
                        radioButton.setLayoutParams(layoutParams);
                        viewHolder.rgStatus.addView(radioButton);
                        // The button whose text equals statusX is checked. If two entries are
                        // equal, the RadioGroup keeps the later one checked.
                        if (mContentBean.getStatusX() != null && mContentBean.getStatusX().equals(status.get(i))) {
                            radioButton.setChecked(true);
                        }
                        radioButtons.add(radioButton);
                    }
                    // Only a null statusX falls back to the first button. A non-null statusX that
                    // matches no entry leaves nothing checked.
                    if (mContentBean.getStatusX() == null && radioButtons.size() != 0) {
                        radioButtons.get(0).setChecked(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a new record from the part's number and name field, with quantity 1, both prices 0.0,
     * and the given VIN and model text. Fields not set here keep the record's own defaults.
     */
    public CarSaleShowDialog(Context context, VinPartModel part, List<String> status, CarSaleShowDialog.OnClickListener onClickListener, String title, String vinCode, String spec) {
        super(context, R.style.VinResultDialogStyle);
        this.onClickListener = onClickListener;
        MySalesCarListVO.ContentBean contentBean = new MySalesCarListVO.ContentBean();
        contentBean.setPartId(part.getPart_number());
        contentBean.setPartName(part.getPart_name_cn());
        contentBean.setAmount(1);
        contentBean.setPurchasePrice(0.00);
        contentBean.setReferencePrice(0.00);
        contentBean.setVinCode(vinCode);
        contentBean.setSpec(spec);
        init(context, contentBean, status, title);
    }

    /**
     * Shows an existing record, and that same object is the one edited and handed back.
     */
    public CarSaleShowDialog(Context context, MySalesCarListVO.ContentBean contentBean, List<String> status, CarSaleShowDialog.OnClickListener onClickListener, String title) {
        super(context, R.style.VinResultDialogStyle);
        this.onClickListener = onClickListener;
        init(context, contentBean, status, title);
    }

    private void init(Context context, MySalesCarListVO.ContentBean contentBean, List<String> status, String title) {
        this.mContext = context;
        this.status = status;
        this.mContentBean = contentBean;

        // Inflated with no parent; it becomes the dialog's content at the end of init.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_car_sale_show_dialog, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tvTitle.setText(title);

        viewHolder.tvPartNumberShow.setText("配件编码");
        viewHolder.tvPartNameShow.setText("配件名称");
        viewHolder.tvCarModelShow.setText("适用车型");
        viewHolder.tvPartBrandShow.setText(TextSpacer.spaceOut("品牌", 4));
        viewHolder.tvPartCustomerShow.setText("客户名称");
        viewHolder.tvPartQualityShow.setText(TextSpacer.spaceOut("数量", 4));
        viewHolder.tvPartPriceShow.setText(TextSpacer.spaceOut("价格", 4));
        viewHolder.tvPartSsssPriceShow.setText(TextSpacer.spaceOut("4S价格", 5));
        viewHolder.tvPartVinShow.setText(TextSpacer.spaceOut("车架号", 4));
        viewHolder.tvStatusShow.setText(TextSpacer.spaceOut("状态", 4));

        viewHolder.etPartNumber.setText(contentBean.getPartId());
        // Line breaks in the name become two spaces, so "A\nB" shows as "A  B". The name must be
        // non-null. A saved name keeps the spaces, not the line breaks.
        viewHolder.etPartName.setText(contentBean.getPartName().replaceAll("\n", "  "));
        viewHolder.etCarModel.setText(contentBean.getSpec());
        viewHolder.etPartBrand.setText(contentBean.getBrandName());
        // A null supplier name and an empty one both show as an empty field.
        if (!TextUtils.isEmpty(contentBean.getSupplierName())) {
            viewHolder.etPartCustomer.setText(contentBean.getSupplierName());
        } else {
            viewHolder.etPartCustomer.setText("");
        }
        viewHolder.etPartQuality.setText(String.valueOf(contentBean.getAmount()));
        // String.valueOf prints a double in Java's form, so a fresh record's 0.00 shows as "0.0"
        // and 12 shows as "12.0".
        viewHolder.etPartPrice.setText(String.valueOf(contentBean.getPurchasePrice()));
        viewHolder.etPartSsssPriceName.setText(String.valueOf(contentBean.getReferencePrice()));
        viewHolder.etPartVinName.setText(contentBean.getVinCode());

        // tvConfire only closes the dialog. None of the edits reach the record or the listener.
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tvCancel is the saving button: only this path reads the fields back and calls the
        // listener.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity text must be a whole number and both prices must parse as doubles.
                // Empty text or "1.5" as the quantity is refused with a toast, and the dialog
                // stays up with the edits.
                int amount;
                double purchasePrice;
                double referencePrice;
                try {
                    amount = Integer.parseInt(viewHolder.etPartQuality.getText().toString());
                    purchasePrice = Double.parseDouble(viewHolder.etPartPrice.getText().toString());
                    referencePrice = Double.parseDouble(viewHolder.etPartSsssPriceName.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的数量和价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the record is updated. The views keep their text, so
                // they are still read below.
                dismiss();
                mContentBean.setSupplierName(viewHolder.etPartCustomer.getText().toString());
                mContentBean.setPartId(viewHolder.etPartNumber.getText().toString());
                mContentBean.setPartName(viewHolder.etPartName.getText().toString());
                mContentBean.setBrandName(viewHolder.etPartBrand.getText().toString());
                mContentBean.setSpec(viewHolder.etCarModel.getText().toString());
                mContentBean.setAmount(amount);
                mContentBean.setPurchasePrice(purchasePrice);
                mContentBean.setReferencePrice(referencePrice);
                mContentBean.setVinCode(viewHolder.etPartVinName.getText().toString());
                // The handler checks a status button when statusX is null or equals one of the
                // statuses. With none checked, statusX stays as it is.
                RadioButton checkedBtn = findViewById(viewHolder.rgStatus.getCheckedRadioButtonId());
                // The RadioGroup gives each added button an id, which is what lets findViewById
                // reach the checked one. With nothing checked, the id is -1 and the lookup returns
                // null.
                if (checkedBtn != null) {
                    String statusText = checkedBtn.getText().toString();
                    mContentBean.setStatusX(statusText);
                }
                // Receives mContentBean itself, after all edits, and only when all three numbers
                // parsed.
                onClickListener.onItemClick(mContentBean);
            }
        });

        setContentView(view);
    }

    /**
     * The status buttons are added after super.show(), through the handler, in place of any
     * added by an earlier show().
     */
    @Override
    public void show() {
        super.show();
        // what = 1 is the only code the handler acts on. Any other value is ignored.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Called once per successful save with the updated record. It is not called when tvConfire
     * closes the dialog.
     */
    public interface OnClickListener {

        void onItemClick(MySalesCarListVO.ContentBean contentBean);
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class. Every id listed
     * must exist in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_part_number_show)
        TextView tvPartNumberShow;
        @BindView(R.id.et_part_number)
        EditText etPartNumber;
        @BindView(R.id.tv_part_name_show)
        TextView tvPartNameShow;
        @BindView(R.id.et_part_name)
        EditText etPartName;
        @BindView(R.id.tv_car_model_show)
        TextView tvCarModelShow;
        @BindView(R.id.et_car_model)
        EditText etCarModel;
        @BindView(R.id.tv_part_brand_show)
        TextView tvPartBrandShow;
        @BindView(R.id.et_part_brand)
        EditText etPartBrand;
        @BindView(R.id.tv_part_customer_show)
        TextView tvPartCustomerShow;
        @BindView(R.id.et_part_customer)
        EditText etPartCustomer;
        @BindView(R.id.tv_part_quality_show)
        TextView tvPartQualityShow;
        @BindView(R.id.et_part_quality)
        EditText etPartQuality;
        @BindView(R.id.tv_part_price_show)
        TextView tvPartPriceShow;
        @BindView(R.id.et_part_price)
        EditText etPartPrice;
        @BindView(R.id.tv_part_ssss_price_show)
        TextView tvPartSsssPriceShow;
        @BindView(R.id.et_part_ssss_price_name)
        EditText etPartSsssPriceName;
        @BindView(R.id.tv_part_vin_show)
        TextView tvPartVinShow;
        @BindView(R.id.et_part_vin_name)
        EditText etPartVinName;
        @BindView(R.id.tv_status_show)
        TextView tvStatusShow;
        @BindView(R.id.rg_status)
        RadioGroup rgStatus;
        @BindView(R.id.tv_confire)
        TextView tvConfire;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
