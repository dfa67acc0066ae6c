package com.solsaro.epcmobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.model.VinBaseInfoModel;
import com.solsaro.epcmobile.vo.VinBaseInfoVO;
import com.car1fg000.epcmobile.R;

/**
 * Lists a VIN's base information as label and value rows. It must be created through newInstance,
 * which puts the model in the arguments.
 */
public class VinBasePrimeryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.ll_base_primery)
    ListView llBasePrimery;
    Unbinder unbinder;
    private VinBaseInfoModel baseInfoModel;

    /**
     * The model is stored as a Serializable, so it and its VinBaseInfoVO items must be
     * serializable.
     */
    public static VinBasePrimeryFragment newInstance(VinBaseInfoModel baseInfoModel) {
        VinBasePrimeryFragment fragment = new VinBasePrimeryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, baseInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            baseInfoModel = (VinBaseInfoModel) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vin_base_primery, container, false);
        unbinder = ButterKnife.bind(this, view);
        llBasePrimery.setAdapter(new CommonAdapter<VinBaseInfoVO>(getContext(), baseInfoModel.getVinBaseInfoVOS(), R.layout.item_vin_base_primery) {
            @Override
            public void convert(Viewholder holder, VinBaseInfoVO item) {
                holder.setText(R.id.tv_base_name, item.getKeyName());
                holder.setText(R.id.tv_base_value, item.getKeyValue());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list. A second unbind throws, so this must run once per onCreateView.
        unbinder.unbind();
    }
}
