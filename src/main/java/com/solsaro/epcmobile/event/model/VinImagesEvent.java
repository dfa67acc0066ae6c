package com.solsaro.epcmobile.event.model;

import com.solsaro.epcmobile.model.VinImageGroupModel;

import java.util.List;

/**
 * The image groups to show and the image_id of the one chosen (held in vinCode).
 */
public class VinImagesEvent {
    public List<VinImageGroupModel> images;
    public String vinCode;

    public VinImagesEvent(List<VinImageGroupModel> images, String vinCode) {
        this.images = images;
        this.vinCode = vinCode;
    }
}
