/*
 * Lists the factories stored in AppStore.facList with a name and an icon each. Before returning
 * the tapped factory, it asks the server whether the user has permission for it. initUI creates
 * the VinApi service, fills the ListView from AppStore.facList, and registers the click handler.
 * userHasAuthority posts the factory's auth code to refreshEpc. Only an HTTP success with status
 * "1" and an empty error message sets result 1001 with the row index and closes the screen. The
 * index is a position in AppStore.facList, so the caller has to read that same list.
 */
package com.solsaro.epcmobile.ui.part;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.adapter.CommonAdapter;
import com.solsaro.epcmobile.adapter.viewholder.Viewholder;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.ImageLoader;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.vo.FacListVO;
import com.solsaro.epcmobile.vo.RefreshEpcVO;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartFacListActivity extends BaseActivity {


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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.lv_fac_list)
    ListView lvFacList;

    private VinApi vinSearchApi;

    private void initUI() {
        ApiClientFactory.getConfiguredClient();
        vinSearchApi = ApiClient.getInstance().createService(VinApi.class);

        titleNameText.setText("选择车厂");
        // Rows come straight from AppStore.facList, which must be filled before this screen opens.
        lvFacList.setAdapter(new CommonAdapter<FacListVO.ContentBean>(PartFacListActivity.this, AppStore.facList, R.layout.item_part_fac_list) {
            @Override
            public void convert(Viewholder viewholder, FacListVO.ContentBean item) {
                viewholder.setText(R.id.tv_fac_name, item.getName());
                ImageView view = (ImageView) viewholder.getView(R.id.iv_fac_img);
                // For example, a pinyin of "abc" gives the image server address followed by
                // "Image/LocalIcon/abc/abc.png".
                ImageLoader.loadImage(LoginUtil.getImageServer() + "Image/LocalIcon/" + item.getPinYin() + "/" + item.getPinYin() + ".png", view);
            }
        });

        lvFacList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is carried along because the result returns the index, not the auth
                // code.
                userHasAuthority(AppStore.facList.get(position).getAuthCode(), position);
            }
        });

    }

    private void userHasAuthority(String authCode, final int index) {
        // The auth code and the boolean are passed to RequestParams.buildAuthCodeParams as given,
        // and the result is serialized to JSON.
        String jsonData = new Gson().toJson(RequestParams.buildAuthCodeParams(authCode, false));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        vinSearchApi.refreshEpc(requestBody).enqueue(new Callback<RefreshEpcVO>() {
            @Override
            public void onResponse(Call<RefreshEpcVO> call, Response<RefreshEpcVO> response) {
                if (!response.isSuccessful() || !TextUtils.equals("1", response.body().getStatus())) {
                    // When the body is null there is no message to show, so the tap has no visible
                    // effect.
                    if (response.body() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                } else {
                    // Status "1" alone is not enough. A non-empty errorMsg in the content is shown
                    // as a toast, and the user stays on the list.
                    if (TextUtils.isEmpty(response.body().getContent().getErrorMsg())) {
                        Intent intent = new Intent();
                        intent.putExtra("index", index);
                        // The caller tells this result apart by code 1001 and looks up the factory
                        // by the "index" extra.
                        PartFacListActivity.this.setResult(1001, intent);
                        finish();
                    } else {
                        dismissLoadingAndToast(response.body().getContent().getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RefreshEpcVO> call, Throwable t) {
                // Any network or parsing failure is reported as the user lacking permission for
                // the factory.
                dismissLoadingAndToast("无该车厂权限");
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_fac_list);
        // The binding must come before initUI, which uses the title view and the list view.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }
}
