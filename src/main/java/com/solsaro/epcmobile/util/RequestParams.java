/*
 * Builds the request parameter maps for the app's server calls, most of them from the vehicle held
 * in AppStore.searchGetCar. Most builders collect fields into an inner map, serialize it with
 * Gson, strip the braces, pad each comma with spaces, and send the result under "para" with a
 * "version" looked up through the current activity. The login, order, supplier, auth-code and EPC
 * builders return flat maps of named fields instead. Values from content beans are read at fixed
 * indexes, and each such key is added only when the bean at that index is not null.
 * AppStore.searchGetCar must be set before calling any builder that reads it.
 */
package com.solsaro.epcmobile.util;

import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.model.SearchFacMapListModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public static Map<String, Object> buildVinBaseParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        // Reading searchGetCar throws NullPointerException if AppStore has no current vehicle.
        signData.put("vincode", AppStore.searchGetCar.getVin());
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        // Unlike the other builders, this one also leaves out models when the bean at index 4
        // exists but has a null key code.
        if (AppStore.searchGetCar.getContentBeans().get(4) != null && AppStore.searchGetCar.getContentBeans().get(4).getKeyCode() != null) {
            signData.put("models", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        Gson gson = new Gson();
        // Example: vincode V1 and fac_number ab serialize to {"vincode":"V1","fac_number":"ab"}
        // and are sent as "vincode":"V1" , "fac_number":"ab". Key order follows HashMap iteration,
        // not put order. A brace or comma inside a value is stripped or padded as well.
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        // The version name is fetched through whatever activity CarApplication reports as current
        // at call time.
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Sends the given main number with an empty sub, plus series, myear and models taken from the
     * beans at indexes 24, 10 and 4 when they exist.
     */
    public static Map<String, Object> buildMainPartParams(String mainNumber) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("sub", "");
        signData.put("main", mainNumber);
        // The content bean at index 24 supplies series here and series_number in the other
        // builders.
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(10) != null) {
            signData.put("myear", AppStore.searchGetCar.getContentBeans().get(10).getKeyCode());
        }
        signData.put("vincode", AppStore.searchGetCar.getVin());
        if (AppStore.searchGetCar.getContentBeans().get(4) != null) {
            signData.put("models", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Uses other key names than buildMainPartParams for the same values (series_number,
     * main_number, sub_number, ModelId). VinFlg and sub_number are always empty.
     */
    public static Map<String, Object> buildFilteredPartParams(String mainNumber, String filterCode) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("filtercode", filterCode);
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series_number", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        signData.put("main_number", mainNumber);
        signData.put("sub_number", "");
        if (AppStore.searchGetCar.getContentBeans().get(4) != null) {
            signData.put("ModelId", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        signData.put("VinFlg", "");
        signData.put("vincode", AppStore.searchGetCar.getVin());
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        // ModelCondition joins one segment per searchFacMaps entry: filter code then key code.
        // Example: entries (A, vin_id 4 with key X1) and (B, vin_id 10 with no bean) give "AX1@B".
        String modelConditions = "";
        for (int i = 0; i < AppStore.searchFacMaps.size(); i++) {
            SearchFacMapListModel bean = AppStore.searchFacMaps.get(i);
            modelConditions = modelConditions + bean.getFilter_code();
            // vin_id is parsed to an int index into the content beans. A non-numeric vin_id throws
            // NumberFormatException and no map is returned.
            if (AppStore.searchGetCar.getContentBeans().get(Integer.parseInt(bean.getVin_id())) != null) {
                modelConditions = modelConditions + AppStore.searchGetCar.getContentBeans().get(Integer.parseInt(bean.getVin_id())).getKeyCode();
            }
            // The @ goes only between segments, so a single entry has no separator and an empty
            // searchFacMaps sends an empty ModelCondition.
            if (i != AppStore.searchFacMaps.size() - 1) {
                modelConditions = modelConditions + "@";
            }
        }
        signData.put("ModelCondition", modelConditions);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * fac_number and AuthID come from AppStore.selectedFac, which must be set.
     */
    public static Map<String, Object> buildBrandFilterParams(String filterCode, String brandNumber, String modelCondition) {
        // Every value comes from the arguments and selectedFac. searchGetCar is not read here, so
        // this builder does not need a current vehicle.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("filtercode", filterCode);
        signData.put("brand_number", brandNumber);
        signData.put("fac_number", AppStore.selectedFac.getPinYin());
        signData.put("series_number", "");
        signData.put("ModelCondition", modelCondition);
        signData.put("AuthID", AppStore.selectedFac.getAuthCode());
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Flat map with no para wrapping and no version. Platform is the Integer 1, so it serializes
     * as a number and not as a string.
     */
    public static Map<String, Object> buildLoginParams(String userPhone, String userPassword, String mchCode, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserPhone", userPhone);
        params.put("UserPassword", userPassword);
        params.put("MchCode", mchCode);
        params.put("AreaCode", areaCode);
        params.put("Platform", 1);

        return params;
    }

    /**
     * Keys taken from content beans are added only when the bean at that index exists.
     */
    public static Map<String, Object> buildImageParams(String main, String sub, String imageId, String imgFlg, String pncFlag) {
        // Combines the current vehicle's beans at indexes 24, 10, 4, 5 and 1 with the caller's
        // image arguments and fixed project, area and company codes.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("vincode", AppStore.searchGetCar.getVin());
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(10) != null) {
            signData.put("myear", AppStore.searchGetCar.getContentBeans().get(10).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(4) != null) {
            signData.put("models", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        signData.put("main", main);
        signData.put("sub", sub);
        signData.put("imageid", imageId);
        if (AppStore.searchGetCar.getContentBeans().get(5) != null) {
            signData.put("grpid", AppStore.searchGetCar.getContentBeans().get(5).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(1) != null) {
            signData.put("brandnumber", AppStore.searchGetCar.getContentBeans().get(1).getKeyCode());
        }
        // projectcode is a fixed literal. areacode and companycode are read from CompanyConfig on
        // each call.
        signData.put("projectcode", "P00001");
        signData.put("areacode", CompanyConfig.getAreaCode());
        signData.put("companycode", CompanyConfig.getCompanyCode());
        signData.put("imgflg", imgFlg);
        signData.put("pnc_flag", pncFlag);
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Reads nothing from searchGetCar. Every vehicle field is sent empty and each null argument
     * becomes an empty string, so every key is present.
     */
    public static Map<String, Object> buildEmptySearchParams(String brand, String grp, String num, String facNumber, String authId, String type) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("vincode", "");
        signData.put("series", "");
        signData.put("myear", "");
        signData.put("models", "");
        signData.put("main", "");
        signData.put("sub", "");
        signData.put("ModelCondition", "");
        // count is the string "100", where buildAuthSearchParams sends "30".
        signData.put("count", "100");
        signData.put("type", type == null ? "" : type);
        signData.put("brand", brand == null ? "" : brand);
        signData.put("grp", grp == null ? "" : grp);
        signData.put("num", num == null ? "" : num);
        signData.put("fac_number", facNumber == null ? "" : facNumber);
        signData.put("AuthID", authId == null ? "" : authId);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Flat map; plannerId is converted to a string.
     */
    public static Map<String, Object> buildOrderListParams(String supplierName, String partName, String orderBy, String day, String pageIndex, String status, long plannerId) {
        // PartId is always empty. The other string arguments go in unchanged, including null,
        // which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("SupplierName", supplierName);
        params.put("PartId", "");
        params.put("PartName", partName);
        params.put("OrderBy", orderBy);
        params.put("Status", status);
        params.put("Day", day);
        params.put("PageIndex", pageIndex);
        // plannerId is a primitive long, so it is never null; 42 becomes "42".
        params.put("PlannerId", String.valueOf(plannerId));
        return params;
    }

    /**
     * Same keys as buildImageParams minus pnc_flag, but every vehicle value comes from the
     * arguments and not AppStore. This lets the caller describe a vehicle other than the current
     * one.
     */
    public static Map<String, Object> buildVehiclePartParams(String main, String sub, String imageId, String imgFlg, String vinCode, String series, String myear, String models, String grpId, String brandNumber, String facNumber) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("vincode", vinCode);
        signData.put("series", series);
        signData.put("myear", myear);
        signData.put("models", models);
        signData.put("main", main);
        signData.put("sub", sub);
        signData.put("imageid", imageId);
        signData.put("grpid", grpId);
        signData.put("brandnumber", brandNumber);
        signData.put("projectcode", "P00001");
        signData.put("areacode", CompanyConfig.getAreaCode());
        signData.put("companycode", CompanyConfig.getCompanyCode());
        signData.put("imgflg", imgFlg);
        signData.put("fac_number", facNumber);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }


    /**
     * Flat map. IsLockVin stays a Boolean, and ClientKey and ProfessionAuthCode are always empty.
     */
    public static Map<String, Object> buildAuthCodeParams(String authCode, boolean isLockVin) {
        Map<String, Object> params = new HashMap<>();
        params.put("NormalAuthCode", authCode);
        params.put("ClientKey", "");
        params.put("ProfessionAuthCode", "");
        params.put("IsLockVin", isLockVin);
        return params;
    }

    /**
     * Smallest para form: pinyin "ab" yields para "fac_number":"ab".
     */
    public static Map<String, Object> buildFacParams(String pinyin) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("fac_number", pinyin);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Same as buildFacParams with an extra id key. With two keys the comma between them becomes "
     * , ", and HashMap order decides which key comes first.
     */
    public static Map<String, Object> buildIdFacParams(String data, String pinyin) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("id", data);
        signData.put("fac_number", pinyin);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * The remaining vehicle fields are sent as empty strings.
     */
    public static Map<String, Object> buildSeriesFacParams(String mainNumber, String pinyin, String series) {
        // Reads nothing from AppStore. series comes from the argument and not from the bean at
        // index 24.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("sub", "");
        signData.put("fac_number", pinyin);
        signData.put("main", mainNumber);
        signData.put("series", series);
        signData.put("myear", "");
        signData.put("vincode", "");
        signData.put("models", "");
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * The three EPC builders share one field set. This one sends VehicleTypeId "2" with an empty
     * QueryContent. buildEpcContentQueryParams sends "0" with queryContent as QueryContent.
     * buildEpcComponentParams sends "2" with parentComponentId as ParentComponentId.
     */
    public static Map<String, Object> buildEpcQueryParams(String epcCode, String queryType, String filterType, String componentId) {
        // Flat map with no para and no version. Only the four arguments and the VIN vary; the VIN
        // comes from searchGetCar, which must be set.
        Map<String, Object> params = new HashMap<>();
        params.put("EpcCode", epcCode);
        params.put("QueryType", queryType);
        params.put("FilterType", filterType);
        params.put("Guid", "");
        params.put("VinCode", AppStore.searchGetCar.getVin());
        params.put("VehicleTypeId", "2");
        params.put("CatalogueId", "0");
        params.put("ComponentId", componentId);
        params.put("ParentComponentId", "0");
        params.put("FeatureIds", "");
        params.put("VehicleAgeMonths", "0");
        params.put("Page", "0");
        params.put("ImageName", "");
        params.put("QueryContent", "");
        return params;
    }

    public static Map<String, Object> buildEpcContentQueryParams(String epcCode, String queryType, String filterType, String componentId, String queryContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("EpcCode", epcCode);
        params.put("QueryType", queryType);
        params.put("FilterType", filterType);
        params.put("Guid", "");
        params.put("VinCode", AppStore.searchGetCar.getVin());
        params.put("VehicleTypeId", "0");
        params.put("CatalogueId", "0");
        params.put("ComponentId", componentId);
        params.put("ParentComponentId", "0");
        params.put("FeatureIds", "");
        params.put("VehicleAgeMonths", "0");
        params.put("Page", "0");
        params.put("ImageName", "");
        params.put("QueryContent", queryContent);
        return params;
    }

    // the last parameter is not used
    public static Map<String, Object> buildEpcComponentParams(String epcCode, String queryType, String filterType, String componentId, String parentComponentId, String unused) {
        Map<String, Object> params = new HashMap<>();
        params.put("EpcCode", epcCode);
        params.put("QueryType", queryType);
        params.put("FilterType", filterType);
        params.put("Guid", "");
        params.put("VinCode", AppStore.searchGetCar.getVin());
        params.put("VehicleTypeId", "2");
        params.put("CatalogueId", "0");
        params.put("ComponentId", componentId);
        params.put("ParentComponentId", parentComponentId);
        params.put("FeatureIds", "");
        params.put("VehicleAgeMonths", "0");
        params.put("Page", "0");
        params.put("ImageName", "");
        params.put("QueryContent", "");
        return params;
    }

    /**
     * Pairs series_number from the current vehicle's bean at index 24 with a caller-given pinyin
     * rather than searchGetCar's own pinyin. mobile_flag is fixed to "1".
     */
    public static Map<String, Object> buildSeriesMobileParams(String pinyin) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series_number", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        signData.put("fac_number", pinyin);
        signData.put("mobile_flag", "1");
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Same two-key shape as buildIdFacParams, with the value under "number".
     */
    public static Map<String, Object> buildNumberFacParams(String data, String pinyin) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("number", data);
        signData.put("fac_number", pinyin);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Flat map like buildOrderListParams without PlannerId. PartId and Spec are always empty.
     */
    public static Map<String, Object> buildSupplierPartParams(String supplierName, String partName, String orderBy, String day, String pageIndex, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("SupplierName", supplierName);
        params.put("PartId", "");
        params.put("PartName", partName);
        params.put("Spec", "");
        params.put("OrderBy", orderBy);
        params.put("Status", status);
        params.put("Day", day);
        params.put("PageIndex", pageIndex);
        return params;
    }

    /**
     * partgroupID is written as the placeholder %1$s and filled with partGroupId by String.format
     * after the JSON is built. partGroupId is therefore inserted as is, without JSON escaping and
     * untouched by the brace and comma replacement.
     */
    public static Map<String, Object> buildPartGroupParams(String partGroupId) {
        // Apart from the placeholder, fac_type, horflag, sys_id and subsys_id are fixed literals
        // and grp_id is always empty.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series_number", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        signData.put("mobile_flag", "1");
        signData.put("vincode", AppStore.searchGetCar.getVin());
        signData.put("fac_type", "4");
        if (AppStore.searchGetCar.getContentBeans().get(4) != null) {
            signData.put("models", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(10) != null) {
            signData.put("modelyear", AppStore.searchGetCar.getContentBeans().get(10).getKeyCode());
        }
        signData.put("partgroupID", "%1$s");
        signData.put("grp_id", "");
        if (AppStore.searchGetCar.getContentBeans().get(1) != null) {
            signData.put("brand_number", AppStore.searchGetCar.getContentBeans().get(1).getKeyCode());
        }
        signData.put("horflag", "1");
        signData.put("sys_id", "2");
        signData.put("subsys_id", "2");
        Gson gson = new Gson();
        // format runs over the whole para text, so a % inside any other value, such as a key code,
        // is also read as a format specifier.
        params.put("para", String.format(gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "), partGroupId));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Same two-key shape again, with the part number under "num".
     */
    public static Map<String, Object> buildNumFacParams(String partNumber, String pinyin) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("num", partNumber);
        signData.put("fac_number", pinyin);
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Sends the typed input with the current vehicle's fac pinyin and, when bean 24 exists, its
     * series_number.
     */
    public static Map<String, Object> buildInputSearchParams(String code) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("input", code);
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series_number", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }

    /**
     * Mirrors buildEmptySearchParams but fills the vehicle fields from the current vehicle. AuthID
     * comes from searchGetCar, and count is fixed at "30".
     */
    public static Map<String, Object> buildAuthSearchParams(String num, String type) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> signData = new HashMap<>();
        signData.put("vincode", AppStore.searchGetCar.getVin());
        if (AppStore.searchGetCar.getContentBeans().get(24) != null) {
            signData.put("series", AppStore.searchGetCar.getContentBeans().get(24).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(10) != null) {
            signData.put("myear", AppStore.searchGetCar.getContentBeans().get(10).getKeyCode());
        }
        if (AppStore.searchGetCar.getContentBeans().get(4) != null) {
            signData.put("models", AppStore.searchGetCar.getContentBeans().get(4).getKeyCode());
        }
        signData.put("num", num);
        signData.put("AuthID", AppStore.searchGetCar.getAuthCode());
        signData.put("fac_number", AppStore.searchGetCar.getFacPinyin());
        signData.put("brand", "");
        signData.put("grp", "");
        signData.put("main", "");
        signData.put("sub", "");
        signData.put("count", "30");
        signData.put("type", type);
        signData.put("ModelCondition", "");
        Gson gson = new Gson();
        params.put("para", gson.toJson(signData).replaceAll("\\{", "").replaceAll("\\}", "").replaceAll(",", " , "));
        params.put("version", AppVersion.getVersionName(CarApplication.getInstance().getCurrentActivity()));
        return params;
    }
}
