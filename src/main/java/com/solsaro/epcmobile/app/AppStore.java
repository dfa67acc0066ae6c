package com.solsaro.epcmobile.app;

import com.solsaro.epcmobile.model.SearchFacMapListModel;
import com.solsaro.epcmobile.model.SearchGetCarModel;
import com.solsaro.epcmobile.vo.FacListVO;

import java.util.List;

/**
 * State shared between screens for the life of the process. Every field is null until set.
 */
public class AppStore {
    /**
     * Manufacturers from getapcmanufacturerlist, filled by FacListLoader.
     */
    public static List<FacListVO.ContentBean> facList;
    /**
     * Manufacturer picked for the part search.
     */
    public static FacListVO.ContentBean selectedFac;
    /**
     * The car found by the current VIN query.
     */
    public static SearchGetCarModel searchGetCar;
    /**
     * Filter codes and vin ids of the current VIN query's manufacturer.
     */
    public static List<SearchFacMapListModel> searchFacMaps;
    /**
     * Kind of the last VIN query: the manufacturer id that getFacByVin answered.
     */
    public static String lastQuery;
}
