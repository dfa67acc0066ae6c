/*
 * Supplies the hooks PartDetailListFragment needs for one tab: the layout and its ListView, a
 * getOricarModelList request built from the part number and factory number, the Gson list type,
 * the row layout and how a row is filled. The base class binds the view, sends listCall once,
 * decodes the answer and hands each PartDetailInfoCarModel to convert.
 */
package com.solsaro.epcmobile.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.model.PartDetailInfoCarModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.BaseContentVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the original car models one part fits (原厂车型).
 */
public class PartDetailCarModelFragment extends PartDetailListFragment<PartDetailInfoCarModel> {
    @BindView(R.id.ll_part_car_model)
    ListView llPartCarModel;

    /**
     * Only this factory sets the arguments that onCreate turns into partModel and facNumber, which
     * listCall reads.
     */
    public static PartDetailCarModelFragment newInstance(VinPartModel part, String facNumber) {
        return withArguments(new PartDetailCarModelFragment(), part, facNumber);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_part_detail_car_model;
    }

    @Override
    protected ListView listView() {
        return llPartCarModel;
    }

    @Override
    protected Call<BaseContentVO> listCall() {
        // Runs after initService has set partApi; facNumber goes both as the first argument and
        // inside the JSON body.
        return partApi.getOricarModelList(facNumber, jsonBody(RequestParams.buildNumFacParams(partModel.getPart_number(), facNumber)));
    }

    @Override
    protected Type listType() {
        return new TypeToken<List<PartDetailInfoCarModel>>(){}.getType();
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.item_part_detail_car_model;
    }

    @Override
    protected void convert(Viewholder holder, PartDetailInfoCarModel item) {
        // Called by the base class's adapter once for each row.
        holder.setText(R.id.tv_car_brand, item.getBrand_name());
        holder.setText(R.id.tv_car_series, item.getSeries_name());
        holder.setText(R.id.tv_car_year, item.getSeries_year());
        holder.setText(R.id.tv_car_group, item.getGroup_cn());
    }
}
