/*
 * Shows a dialog for editing one part record (number, name, model, brand, supplier, quantity, two
 * prices, VIN and status) and passes the edited record to a callback. Both constructors end in
 * init(), which inflates the layout, binds the views through ViewHolder, fills labels and fields
 * from the record and wires the two buttons. show() then posts a message, and its handler builds
 * the status radio buttons from the status list, checking the label that equals the record's
 * status. The tvCancel button parses the fields, writes them back into the same record and calls
 * onItemClick; tvConfire only dismisses.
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

public class CarBuyShowDialog extends Dialog {

    /**
     * Record shown and edited; the tvCancel handler writes the edits into this same object before
     * passing it on.
     */
    private MySalesCarListVO.ContentBean mContentBean;
    private Context mContext;
    /**
     * Labels for the radio buttons. It is read again at every show(), so changes to the caller's
     * list appear on the next build.
     */
    private List<String> status;
    private ViewHolder viewHolder;
    private boolean mCancelable = true;

    // Builds the status radio buttons once the dialog is shown, so the group width is known
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, as sent by show(), does anything; other messages are ignored.
            switch (msg.what) {
                case 1:
                    // Buttons of an earlier show() are dropped, so each status appears once.
                    viewHolder.rgStatus.removeAllViews();
                    List<RadioButton> radioButtons = new ArrayList<>();
                    for (int i = 0; i < status.size(); i++) {
                        RadioButton button = new RadioButton(mContext);
                        button.setButtonDrawable(R.drawable.radio_box_sale_car_filter);
                        button.setTextColor(mContext.getResources().getColor(R.color.colorvingroup));
                        button.setTextSize(12);
                        button.setText(status.get(i));
                        button.setPadding(10, 0, 0, 0);
                        // Each button's width is the group width split evenly: a 600 px group with
                        // three labels gives 200 px each. Weight 1 shares any space left over.
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(viewHolder.rgStatus.getWidth() / status.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams.weight = 1;
                        button.setLayoutParams(linearLayoutParams);
                        viewHolder.rgStatus.addView(button);
                        // Compared by equals, so the record's status must match a label exactly,
                        // including case, to be checked.
                        if (mContentBean.getStatusX() != null && mContentBean.getStatusX().equals(status.get(i))) {
                            button.setChecked(true);
                        }
                        radioButtons.add(button);
                    }
                    // The first label is checked only when the record has no status. A status that
                    // matches no label leaves every button unchecked.
                    if (mContentBean.getStatusX() == null && radioButtons.size() != 0) {
                        radioButtons.get(0).setChecked(true);
                    }
                    break;
            }
        }
    };
    /**
     * Receives the edited record from the tvCancel handler.
     */
    private OnClickListener onClickListener;

    /**
     * Starts a new record from a part: quantity 1, both prices 0, with the given VIN code and
     * spec. The brand, supplier and status are left unset.
     */
    public CarBuyShowDialog(Context context, VinPartModel part, List<String> status, OnClickListener onClickListener, String title, String vinCode, String spec) {
        super(context, R.style.VinResultDialogStyle);
        this.onClickListener = onClickListener;
        final MySalesCarListVO.ContentBean contentBean = new MySalesCarListVO.ContentBean();
        contentBean.setPartId(part.getPart_number());
        contentBean.setPartName(part.getPart_name_cn());
        contentBean.setAmount(1);
        contentBean.setPurchasePrice(0);
        contentBean.setReferencePrice(0);
        contentBean.setVinCode(vinCode);
        contentBean.setSpec(spec);
        init(context, contentBean, status, title);
    }


    /**
     * Edits an existing record in place; the caller's object is the one changed and handed back.
     */
    public CarBuyShowDialog(Context context, MySalesCarListVO.ContentBean contentBean, List<String> status, OnClickListener onClickListener, String title) {
        super(context, R.style.VinResultDialogStyle);
        this.onClickListener = onClickListener;
        init(context, contentBean, status, title);
    }

    /**
     * Must run before show(), because the handler reads status, mContentBean and viewHolder set
     * here.
     */
    private void init(Context context, MySalesCarListVO.ContentBean contentBean, List<String> status, String title) {
        mContext = context;
        this.status = status;
        this.mContentBean = contentBean;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_car_buy_show_dialog, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tvTitle.setText(title);
        viewHolder.tvPartNumberShow.setText("配件编码");
        viewHolder.tvPartNameShow.setText("配件名称");
        viewHolder.tvCarModelShow.setText("适用车型");
        // The shorter labels are padded through TextSpacer to width 4, which the four-character
        // labels above do not need.
        viewHolder.tvPartBrandShow.setText(TextSpacer.spaceOut("品牌", 4));
        viewHolder.tvPartCustomerShow.setText(TextSpacer.spaceOut("供应商", 4));
        viewHolder.tvPartQualityShow.setText(TextSpacer.spaceOut("数量", 4));
        viewHolder.tvPartPriceShow.setText(TextSpacer.spaceOut("价格", 4));
        viewHolder.tvPartVinShow.setText(TextSpacer.spaceOut("车架号", 4));
        viewHolder.tvStatusShow.setText(TextSpacer.spaceOut("状态", 4));

        viewHolder.etPartNumber.setText(contentBean.getPartId());
        // Each newline becomes two spaces, so "Oil\nFilter" shows as "Oil  Filter". The record
        // must have a non-null part name, since replaceAll is called on it.
        viewHolder.etPartName.setText(contentBean.getPartName().replaceAll("\n", "  "));
        viewHolder.etCarModel.setText(contentBean.getSpec());
        viewHolder.etPartBrand.setText(contentBean.getBrandName());
        // An empty or null supplier name shows as an empty field.
        if (!TextUtils.isEmpty(contentBean.getSupplierName())) {
            viewHolder.etPartCustomer.setText(contentBean.getSupplierName());
        } else {
            viewHolder.etPartCustomer.setText("");
        }
        // Numbers are shown as text and parsed back in the tvCancel handler.
        viewHolder.etPartQuality.setText(String.valueOf(contentBean.getAmount()));
        viewHolder.etPartPrice.setText(String.valueOf(contentBean.getPurchasePrice()));
        viewHolder.etPartSsssPriceName.setText(String.valueOf(contentBean.getReferencePrice()));
        viewHolder.etPartVinName.setText(contentBean.getVinCode());

        // tvConfire only closes the dialog: nothing is written back and the callback is not
        // called.
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity and both price fields must hold numbers. Empty or non-numeric text
                // is refused with a toast, and the dialog stays up with the edits.
                int amount;
                double purchasePrice;
                double referencePrice;
                try {
                    // Integer.parseInt rejects decimals, so a quantity of "1.5" reaches the toast
                    // below.
                    amount = Integer.parseInt(viewHolder.etPartQuality.getText().toString());
                    purchasePrice = Double.parseDouble(viewHolder.etPartPrice.getText().toString());
                    referencePrice = Double.parseDouble(viewHolder.etPartSsssPriceName.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的数量和价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // dismiss() does not end this method, so the writes and the callback below still
                // run after the dialog closes.
                dismiss();
                // Every field is copied, including unchanged ones, so the record ends up matching
                // the screen.
                mContentBean.setSupplierName(viewHolder.etPartCustomer.getText().toString());
                mContentBean.setPartId(viewHolder.etPartNumber.getText().toString());
                mContentBean.setPartName(viewHolder.etPartName.getText().toString());
                mContentBean.setBrandName(viewHolder.etPartBrand.getText().toString());
                mContentBean.setSpec(viewHolder.etCarModel.getText().toString());
                mContentBean.setAmount(amount);
                mContentBean.setPurchasePrice(purchasePrice);
                mContentBean.setReferencePrice(referencePrice);
                mContentBean.setVinCode(viewHolder.etPartVinName.getText().toString());
                // The selected label becomes the new status. A button is checked only when
                // handleMessage found a match or a fallback; with none checked the status stays.
                RadioButton radioButton = findViewById(viewHolder.rgStatus.getCheckedRadioButtonId());
                if (radioButton != null) {
                    String checkedStatus = radioButton.getText().toString();
                    mContentBean.setStatusX(checkedStatus);
                }
                // The callback gets the same record object; nothing here saves it elsewhere.
                onClickListener.onItemClick(mContentBean);
            }
        });
        // The inflated view becomes the dialog content only after all binding and wiring is done.
        setContentView(view);
    }

    /**
     * The build message is queued on the handler's looper, so the buttons are added after show()
     * returns. Each call queues another build, which replaces the buttons of the one before.
     */
    @Override
    public void show() {
        super.show();
        // what = 1 is the one code handleMessage acts on.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Called with the edited record after a successful tvCancel tap.
     */
    public interface OnClickListener {
        void onItemClick(MySalesCarListVO.ContentBean contentBean);
    }

    /**
     * Holds the dialog's views; the fields are filled by ButterKnife from the ids in the
     * annotations.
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

        /**
         * The view passed in must be the inflated dialog layout, or the binding throws for a
         * missing id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
