package com.lorrevo.onePass.beans;

import java.util.List;

/** A top-level OnePass region: a plain region (ONE_PASS) or a campaign region (ADOBE_GEOFENCING). */
public class OnePassMainRegionBean extends OnePassRegionBean {
    private Category category;
    private List<OnePassRegionBean> subRegions;

    public Category getCategory() {
        return category;
    }

    public List<OnePassRegionBean> getSubRegions() {
        return subRegions;
    }

    public enum Category {
        ONE_PASS,
        ADOBE_GEOFENCING
    }
}
