/*
 * Lets the user circle an area of a car picture and lists the parts found there. At view creation
 * it loads records for the current vehicle into dataByGridId, keyed by grid cell id, and builds
 * tab titles from their func_type values. A finger stroke on the overlay is drawn live. Its
 * bounding box is then clipped to the car image, mapped onto a 5 by 10 grid and turned into cell
 * ids, and the matching records' part group ids are fetched in pages of 20 into partList. After
 * each page buildPartLists regroups the parts per tab, and tapping a part fetches its image groups
 * and posts them on the event bus.
 */
package com.solsaro.epcmobile.fragment;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsaro.epcmobile.api.VinApi;
import com.solsaro.epcmobile.adapter.VinShowImgAdapter;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.http.AppLogger;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.model.VinQueryByImgAllDataModel;
import com.solsaro.epcmobile.util.RequestParams;
import com.solsaro.epcmobile.util.ResponseDecoder;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.widget.TitleButtonLayout;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VIN码查配件-按图查找
 */
public class VinQueryByImgFragment extends BaseLoadingFragment {
	/**
	 * Set in onCreateView. onDestroyView() releases it, and unbinding a second time throws
	 * IllegalStateException.
	 */
	Unbinder unbinder;
	/**
	 * Car picture whose layout bounds define the area the grid divides.
	 */
	@BindView(R.id.iv_bg_car)
	ImageView ivBgCar;
	/**
	 * Overlay that receives the touches and shows the stroke bitmap.
	 */
	@BindView(R.id.iv_canvas)
	ImageView ivCanvas;

	/**
	 * Orange stroke, 6 pixels wide, drawn through canvas into bitmap; bitmap and canvas are first
	 * made after layout and replaced on every finger up.
	 */
	private Paint paint;
	private Bitmap bitmap;
	private Canvas canvas;

	private String param1;
	private String param2;
	@BindView(R.id.list)
	ListView list;
	@BindView(R.id.dragView)
	LinearLayout dragView;

	private VinApi partApi;
	@BindView(R.id.sliding_layout)
	SlidingUpPanelLayout slidingLayout;
	@BindView(R.id.tb_btns)
	TitleButtonLayout tbBtns;
	private VinShowImgAdapter showImgAdapter;
	/**
	 * Bounds of ivBgCar, captured in the first layout pass. All four at zero means not yet
	 * captured, which gates the setup in onGlobalLayout.
	 */
	private float carLeft = 0;
	private float carRight = 0;
	private float carTop = 0;
	private float carBottom = 0;

	/**
	 * Cells are numbered from 1 row by row, left to right, giving ids 1 to 50 as collectCellIds
	 * builds them.
	 */
	private int gridColumns = 5;
	private int gridRows = 10;
	@BindView(R.id.iv_top_arraw)
	ImageView ivTopArraw;
	/**
	 * Filled by loadVehicleGroups only when it gets data; while null, showPartsByIds shows a toast
	 * and stops.
	 */
	private Map<String, List<VinQueryByImgAllDataModel>> dataByGridId;
	/**
	 * Adapter position of the checked part, or -1 when none is checked. Reset whenever a tab is
	 * selected and on every stroke.
	 */
	private int checkedIndex = -1;
	/**
	 * Index 0 is partList itself, the same list object, and index i holds the parts for tab i;
	 * rebuilt after every page.
	 */
	private List<List<VinPartModel>> partListGroups;
	/**
	 * Records of the current stroke after removing repeated part group names; paging and tab
	 * grouping both read it.
	 */
	private List<VinQueryByImgAllDataModel> allDataList;

	public VinQueryByImgFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_vin_query_by_img, container, false);
		unbinder = ButterKnife.bind(this, view);
		initViews();
		loadVehicleGroups();
		return view;
	}

	/**
	 * Reads param1 and param2 only when getArguments() is non-null; otherwise both stay null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Once onHiddenChanged is called with true, loadPartPage requests no further pages of the current stroke.
		if (hidden) {
			pagingStopped = true;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void initViews() {
		ApiClientFactory.getConfiguredClient();
		partApi = ApiClient.getInstance().createService(VinApi.class);

		paint = new Paint();
		paint.setColor(Color.parseColor("#ffb400"));
		float strokeWidth = 6;
		paint.setStrokeWidth(strokeWidth);

		ivCanvas.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Runs only while all four bounds are still zero, so once they are captured later
				// layout passes do nothing.
				if (carLeft == 0
						&& carRight == 0
						&& carTop == 0
						&& carBottom == 0) {

					bitmap = Bitmap.createBitmap(ivCanvas.getMeasuredWidth(), ivCanvas.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					canvas.drawColor(Color.TRANSPARENT);
					ivCanvas.setImageBitmap(bitmap);
					// The touch listener is attached only here, in the same callback that stores
					// the car bounds, so strokes are handled after the bounds are set.
					ivCanvas.setOnTouchListener(touchListener);

					AppLogger.info("left:" + ivBgCar.getLeft() + "--right:" + ivBgCar.getRight() + "--top:" + ivBgCar.getTop() + "--bottom:" + ivBgCar.getBottom());
					carLeft = ivBgCar.getLeft();
					carRight = ivBgCar.getRight();
					carTop = ivBgCar.getTop();
					carBottom = ivBgCar.getBottom();
				}
			}
		});

		slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				// The arrow icon flips once the panel is more than a tenth open.
				if (slideOffset < 0.1) {
					ivTopArraw.setImageResource(R.mipmap.icon_vin_part_top);
				} else {
					ivTopArraw.setImageResource(R.mipmap.icon_vin_part_bottom);
				}
			}

			@Override
			public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

			}
		});
		// Starts hidden; buildPartLists raises it to the 0.8 anchor once parts exist.
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		slidingLayout.setAnchorPoint(0.8f);

		showImgAdapter = new VinShowImgAdapter(getContext(), new ArrayList<>(), AppStore.searchGetCar.getFacPinyin());
		list.setAdapter(showImgAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// checkedIndex is a position in the list currently shown, so the previous item is
				// unchecked through the adapter before the new one is checked.
				VinPartModel itemResult = showImgAdapter.getItem(position);
				if (checkedIndex != -1) {
					showImgAdapter.getItem(checkedIndex).setCheck(false);
				}
				itemResult.setCheck(true);
				showImgAdapter.notifyDataSetChanged();
				checkedIndex = position;
				// The result reaches VinImagesEvent subscribers, not this list.
				loadPartImages(itemResult);
			}
		});
	}

	private void buildPartLists() {
		// Group 0 is partList itself, so it holds every part loaded so far for this stroke.
		partListGroups = new ArrayList<>();
		partListGroups.add(partList);
		// Without tab names only the all group is built, and the adapter is left as it was.
		if (tbBtns == null || tbBtns.getListBtnNames() == null) {
			return;
		}
		List<String> listBtnNames = tbBtns.getListBtnNames();

		List<List<VinQueryByImgAllDataModel>> dataGroups = new ArrayList<>();
		// Starts at 1 because title 0 is the all tab; each later title collects the stroke's
		// records whose func_type equals it.
		for (int i = 1; i < listBtnNames.size(); i++) {
			List<VinQueryByImgAllDataModel> oneGroupList = new ArrayList<>();
			for (int j = 0; j < allDataList.size(); j++) {
				VinQueryByImgAllDataModel itemAllDataResult = allDataList.get(j);
				if (TextUtils.equals(listBtnNames.get(i), itemAllDataResult.getFunc_type())) {
					oneGroupList.add(itemAllDataResult);
				}
			}
			dataGroups.add(oneGroupList);
		}

		for (int i = 0; i < dataGroups.size(); i++) {
			List<VinQueryByImgAllDataModel> oneList = dataGroups.get(i);
			List<VinPartModel> partOneGroupList = new ArrayList<>();
			// Every part sharing a record's part group id is added, so a part can sit in several
			// tabs, and twice in one tab if two records there share the id.
			for (int j = 0; j < oneList.size(); j++) {
				for (int k = 0; k < partList.size(); k++) {
					if (TextUtils.equals(oneList.get(j).getPartgroup_id(), partList.get(k).getPartgroup_id())) {
						partOneGroupList.add(partList.get(k));
					}
				}
			}
			partListGroups.add(partOneGroupList);
		}

		// The list shows the all group after each rebuild, whichever tab was selected.
		showImgAdapter.addAllData(partListGroups.get(0));
		if (partListGroups.get(0).size() != 0) {
			if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
				slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
			}
		}
	}

	private void loadVehicleGroups() {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(RequestParams.buildSeriesMobileParams(AppStore.searchGetCar.getFacPinyin())));
		partApi.getXcrPartGroupList(requestBody).enqueue(new Callback<VinFacMapListVO>() {
			@Override
			public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
				if (isAdded()) {
					dismissLoadingAndToast("请求失败");
				}
				t.printStackTrace();
			}

			@Override
			public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
				if (!isAdded()) {
					return;
				}
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				// Status "1" means success; content goes through ResponseDecoder before Gson
				// parses it as a list.
				if (response.isSuccessful() && response.body().getStatus().equals("1")) {
					if (!TextUtils.isEmpty(response.body().getContent())) {
						String strContent = ResponseDecoder.decode(response.body().getContent());
						Gson inGson = new Gson();
						java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<List<VinQueryByImgAllDataModel>>() {
						}.getType();
						List<VinQueryByImgAllDataModel> dataResults = inGson.fromJson(strContent, listType);

						if (dataResults == null || dataResults.size() == 0) {
							showToast("该车型不支持按图查找");
						} else {
							dataByGridId = new HashMap<>();
							Set<String> groupNames = new HashSet<>();
							// Keys are grid_id strings, looked up later with ids such as "12" from
							// collectCellIds; func_type values go into a set, so each title
							// appears once, in HashSet order.
							for (int i = 0; i < dataResults.size(); i++) {
								VinQueryByImgAllDataModel itemResult = dataResults.get(i);
								groupNames.add(itemResult.getFunc_type());
								if (dataByGridId.get(itemResult.getGrid_id()) != null) {
									dataByGridId.get(itemResult.getGrid_id()).add(itemResult);
								} else {
									List<VinQueryByImgAllDataModel> newList = new ArrayList<>();
									newList.add(itemResult);
									dataByGridId.put(itemResult.getGrid_id(), newList);
								}
							}
							List<String> listPartTitles = new ArrayList<>(groupNames);
							// Prepended so that tab index 0 lines up with partListGroups index 0,
							// the all group.
							listPartTitles.add(0, "全部");
							tbBtns.setBtns(listPartTitles);
						}
					} else {
						showToast("该车型不支持按图查找");
					}
				} else if (response.body() != null) {
					dismissLoadingAndToast(response.body().getMessage());
				}
			}
		});
	}

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		private float lastX = 0;
		private float lastY = 0;

		private float curX = 0;
		private float curY = 0;
		private float maxX;
		private float minX;
		private float maxY;
		private float minY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Starts a new stroke; lastX and lastY mark where the next segment begins.
					maxX = 0;
					minX = 9000;
					maxY = 0;
					minY = 9000;
					lastX = event.getX();
					lastY = event.getY();

					curX = event.getX();
					curY = event.getY();

					// The resets just above make each of these checks true, so both extremes start
					// at the down point.
					if (maxX == 0) {
						maxX = curX;
					}
					if (minX == 9000) {
						minX = curX;
					}
					if (maxY == 0) {
						maxY = curY;
					}
					if (minY == 9000) {
						minY = curY;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					curX = event.getX();
					curY = event.getY();

					// Each move draws a segment from the previous point into the bitmap, redraws
					// the overlay, then widens the box.
					canvas.drawLine(lastX, lastY, curX, curY, paint);
					ivCanvas.invalidate();
					lastX = curX;
					lastY = curY;

					if (curX > maxX) {
						maxX = curX;
					}
					if (curX < minX) {
						minX = curX;
					}
					if (curY > maxY) {
						maxY = curY;
					}
					// Only y values above zero can lower minY, so a finger dragged above the
					// overlay does not pull the box top to zero or below.
					if (curY < minY && curY > 0) {
						minY = curY;
					}
					break;
				case MotionEvent.ACTION_UP:
					// A fresh blank bitmap replaces the old one, erasing the stroke before the
					// lookup.
					bitmap = Bitmap.createBitmap(ivCanvas.getWidth(), ivCanvas.getHeight(), Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					canvas.drawColor(Color.TRANSPARENT);
					ivCanvas.setImageBitmap(bitmap);

					AppLogger.info("maxX" + maxX
							+ "minX" + minX
							+ "maxY" + maxY
							+ "minY" + minY);
					// Max values come first in this argument order.
					selectPartsInRect(maxX, maxY, minX, minY);
					break;
				default:
					break;
			}
			// Returning true consumes ACTION_DOWN, so the move and up events keep arriving.
			return true;
		}
	};

	private void selectPartsInRect(float maxX, float maxY, float minX, float minY) {
		if (minX < carLeft) {
			minX = carLeft;
		}
		if (maxX > carRight) {
			maxX = carRight;
		}
		if (minY < carTop) {
			minY = carTop;
		}
		if (maxY > carBottom) {
			maxY = carBottom;
		}

		AppLogger.info("maxX" + maxX
				+ "minX" + minX
				+ "maxY" + maxY
				+ "minY" + minY);
		// After clipping, a box wholly past one side has max below min; for example, a stroke from
		// x 600 to 700 on a car spanning 0 to 500 clips to max 500 and min 600.
		if (maxX - minX < 0 || maxY - minY < 0) {
			showToast("未选中有效配件");
			return;
		}
		// Cell size in view pixels; a car spanning 0 to 500 wide and 0 to 1000 tall gives 100 by
		// 100 cells.
		float width = (carRight - carLeft) / gridColumns;
		float height = (carBottom - carTop) / gridRows;
		// The count runs from the cell of the near edge to the cell of the far edge. The caps below
		// keep the count inside the grid.
		int numX = ((int) ((maxX - carLeft) / width)) - ((int) ((minX - carLeft) / width)) + 1;
		int numY = ((int) ((maxY - carTop) / height)) - ((int) ((minY - carTop) / height)) + 1;
		// An edge lying on carRight or carBottom divides to index 5 or 10, one past the last cell,
		// which can push the count above the grid size.
		if (numX > gridColumns) {
			numX = gridColumns;
		}
		if (numY > gridRows) {
			numY = gridRows;
		}

		// With 100 by 100 cells, a box spanning x 150 to 320 and y 250 to 260 gives startCol 1,
		// startRow 2, numX 3 and numY 1, hence ids 12, 13 and 14.
		int startCol = ((int) ((minX - carLeft) / width));
		int startRow = ((int) ((minY - carTop) / height));
		AppLogger.info("numX:" + numX + "--numY" + numY);

		List<String> gridIds = collectCellIds(startCol, startRow, numX, numY);
		AppLogger.info(gridIds.toString());

		showPartsByIds(gridIds);
	}

	/**
	 * The id equals row times gridColumns plus column plus 1; cells outside the requested span are
	 * counted but not kept.
	 */
	private List<String> collectCellIds(int startCol, int startRow, int numX, int numY) {
		List<String> gridIds = new ArrayList<>();
		int gridId = 0;
		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {
				gridId++;
				if (y >= startRow && y < startRow + numY
						&& x >= startCol && x < startCol + numX) {
					gridIds.add(String.valueOf(gridId));
				}
			}
		}
		return gridIds;
	}

	private void showPartsByIds(List<String> gridIds) {
		if (dataByGridId == null) {
			showToast("该车型暂不支持查找配件");
			return;
		}
		// Clears the list, the parts and the check and hides the panel before the new selection
		// loads; its pages are requested even if an earlier stroke's paging was stopped.
		showImgAdapter.addAllData(new ArrayList<>());
		partList.clear();
		checkedIndex = -1;
		pagingStopped = false;
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		allDataList = new ArrayList<>();
		// Records of the chosen cells are merged, and cells with no data are skipped.
		for (int i = 0; i < gridIds.size(); i++) {
			List<VinQueryByImgAllDataModel> inDataResults = dataByGridId.get(gridIds.get(i));
			if (inDataResults != null && inDataResults.size() != 0) {
				allDataList.addAll(inDataResults);
			}
		}
		// Removes each later record whose part group name equals an earlier one, keeping the
		// first; j runs downward so a removal never shifts an index still to be checked.
		for (int i = 0; i < allDataList.size() - 1; i++) {
			for (int j = allDataList.size() - 1; j > i; j--) {
				if (allDataList.get(j).getPartgroup_name().equals(allDataList.get(i).getPartgroup_name())) {
					allDataList.remove(j);
				}
			}
		}
		// Set again on every stroke; it reads partListGroups at tap time, so it sees the groups
		// built by the latest page.
		tbBtns.setOnBtnClickListener(new TitleButtonLayout.OnSelectListener() {
			@Override
			public void onSelect(int index, String title) {
				checkedIndex = -1;
				// The same part objects sit in group 0 and in the other groups, so clearing checks
				// here also clears them in the all list.
				for (int i = 0; i < partListGroups.get(index).size(); i++) {
					if (partListGroups.get(index).get(i).isCheck()) {
						partListGroups.get(index).get(i).setCheck(false);
					}
				}
				showImgAdapter.addAllData(partListGroups.get(index));
				list.setSelection(0);
			}
		});
		// Page 0 starts the chain; each successful response requests the next page until no more
		// remain.
		loadPartPage(0, allDataList);
	}

	/**
	 * Number of part group ids sent per parts request.
	 */
	private int pageSize = 20;
	/**
	 * Parts gathered across the pages of the current stroke; also held as group 0.
	 */
	List<VinPartModel> partList = new ArrayList<>();
	/**
	 * Set when the fragment is hidden and cleared when a new stroke starts; checked before each
	 * page.
	 */
	private boolean pagingStopped = false;

	private void loadPartPage(int page, List<VinQueryByImgAllDataModel> allDataList) {
		if (pagingStopped) {
			return;
		}
		// page is zero-based and myPage one-based. With 45 records, page 0 sends records 0 to 19,
		// page 1 sends 20 to 39, and page 2 sends 40 to 44; there 60 < 45 is false, so paging
		// ends.
		int myPage = page;
		myPage++;
		String partGroupIds = "";
		int start = pageSize * (myPage - 1);
		int end = pageSize * myPage >= allDataList.size() ? allDataList.size() : pageSize * myPage;
		for (int i = start; i < end; i++) {
			// Ids are joined with a trailing comma, as in "a,b,". With no records the string is
			// empty, and one request is still sent.
			partGroupIds += allDataList.get(i).getPartgroup_id() + ",";
		}
		final boolean hasMorePages = pageSize * myPage < allDataList.size();
		loadPartsPage(partGroupIds, hasMorePages, myPage, allDataList);
	}

	private void loadPartsPage(String partGroupIds, boolean hasMorePages, int myPage, List<VinQueryByImgAllDataModel> allDataResultList) {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(RequestParams.buildPartGroupParams(partGroupIds)));
		// The vehicle's facPinyin is passed as a separate argument beside the body.
		partApi.getVinDescList(AppStore.searchGetCar.getFacPinyin(), requestBody).enqueue(new Callback<VinFacMapListVO>() {
			@Override
			public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
				if (isAdded()) {
					dismissLoadingAndToast("请求失败");
				}
				t.printStackTrace();
			}

			@Override
			public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
				if (!isAdded()) {
					return;
				}
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (response.isSuccessful() && response.body().getStatus().equals("1")) {
					if (!TextUtils.isEmpty(response.body().getContent())) {
						String strContent = ResponseDecoder.decode(response.body().getContent());
						Gson inGson = new Gson();
						java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<List<VinPartModel>>() {
						}.getType();
						List<VinPartModel> partResults = inGson.fromJson(strContent, listType);

						// Each page appends, so parts from earlier pages stay.
						partList.addAll(partResults);
					}
					// Both branches rebuild, so the list grows after every page; only the else
					// branch requests more.
					if (!hasMorePages) {
						buildPartLists();
					} else {
						buildPartLists();
						loadPartPage(myPage, allDataResultList);
					}
				} else if (response.body() != null) {
					dismissLoadingAndToast(response.body().getMessage());
				}
			}
		});
	}

	private void loadPartImages(VinPartModel itemResult) {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		Gson gson = new Gson();
		// The request is keyed by the tapped part's main number.
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(RequestParams.buildMainPartParams(itemResult.getMain_number())));
		partApi.getImageGroupVinList(AppStore.searchGetCar.getFacPinyin(), requestBody).enqueue(new Callback<VinFacMapListVO>() {
			@Override
			public void onFailure(Call<VinFacMapListVO> call, Throwable t) {
				if (isAdded()) {
					dismissLoadingAndToast("请求失败");
				}
				t.printStackTrace();
			}

			@Override
			public void onResponse(Call<VinFacMapListVO> call, Response<VinFacMapListVO> response) {
				if (!isAdded()) {
					return;
				}
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (response.isSuccessful() && response.body().getStatus().equals("1")) {
					if (!TextUtils.isEmpty(response.body().getContent())) {
						String strContent = ResponseDecoder.decode(response.body().getContent());
						Gson inGson = new Gson();
						java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<List<VinImageGroupModel>>() {
						}.getType();
						List<VinImageGroupModel> imageResults = inGson.fromJson(strContent, listType);
						// Subscribers get the image groups together with the tapped part's image
						// id.
						BusProvider.getBus().post(new VinImagesEvent(imageResults, itemResult.getImage_id()));
					}
				} else if (response.body() != null) {
					dismissLoadingAndToast(response.body().getMessage());
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
