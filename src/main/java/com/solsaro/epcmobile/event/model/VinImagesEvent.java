package com.solsaro.epcmobile.event.model;

import com.solsaro.epcmobile.model.VinImageGroupModel;

import java.util.List;

/**
 * The image groups to show and the image_id of the one chosen.
 */
public class VinImagesEvent {
    public List<VinImageGroupModel> images;
    public String imageId;

    public VinImagesEvent(List<VinImageGroupModel> images, String imageId) {
        this.images = images;
        this.imageId = imageId;
    }
}
