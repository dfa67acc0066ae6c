/*
 * Lists a part's extended attributes by filling in the hooks of PartDetailListFragment. These are
 * the screen layout and its ListView, the call that fetches the rows, the Gson type of the rows,
 * the row layout and how one row is bound.
 */
package com.solsaro.epcmobile.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.model.PartDetailInfoAttrModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.BaseContentVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

/**
 * Shows the extended attributes of one part (基本信息).
 */
public class PartDetailBaseInfoFragment extends PartDetailListFragment<PartDetailInfoAttrModel> {
    @BindView(R.id.ll_part_attr)
    ListView llPartAttr;

    public static PartDetailBaseInfoFragment newInstance(VinPartModel part, String facNumber) {
        return withArguments(new PartDetailBaseInfoFragment(), part, facNumber);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_part_detail_base_info;
    }

    @Override
    protected ListView listView() {
        return llPartAttr;
    }

    @Override
    protected Call<BaseContentVO> listCall() {
        // The request body carries the part number and the manufacturer number, and the
        // manufacturer number is also the call's first argument.
        return partApi.getExtAttrList(facNumber, jsonBody(RequestParams.buildIdFacParams(partModel.getPart_number(), facNumber)));
    }

    @Override
    protected Type listType() {
        // The anonymous subclass keeps the generic element type, which a plain List.class would
        // lose.
        return new TypeToken<List<PartDetailInfoAttrModel>>(){}.getType();
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.item_part_detail_attr;
    }

    @Override
    protected void convert(Viewholder holder, PartDetailInfoAttrModel item) {
        // item_part_detail_attr must contain tv_part_attr_desc as a TextView, because setText
        // casts the view it finds.
        holder.setText(R.id.tv_part_attr_desc, item.getExattrDesc());
    }
}
