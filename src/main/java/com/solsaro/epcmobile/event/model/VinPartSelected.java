package com.solsaro.epcmobile.event.model;

import com.solsaro.epcmobile.model.VinPartModel;

/**
 * A part's cart icon was tapped. position tells which icon: 1 or 2.
 */
public class VinPartSelected {
    public VinPartModel part;
    public int position;

    public VinPartSelected(VinPartModel part, int position) {
        this.part = part;
        this.position = position;
    }
}
