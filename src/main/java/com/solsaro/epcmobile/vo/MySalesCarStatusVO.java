package com.solsaro.epcmobile.vo;

import java.util.List;

/**
 * Content lists the status labels a cart row can have.
 */
public class MySalesCarStatusVO extends BaseVO {
    private List<String> Content;

    public List<String> getContent() {
        return Content;
    }
}
