/*
 * A home banner that the banner view shows through the two BaseBannerInfo methods (image as the
 * source, title as the caption), while the app reads type, url and org id through its own getters.
 */
package com.calritix.educate.mvp.model.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * A home banner: type "h5" opens url, type "org" opens the organization org_id.
 */
public class HomeBannerEntity implements BaseBannerInfo {
    private String image;
    private String title;
    private String type;
    private String url;
    private String org_id;

    @Override
    public Object getXBannerUrl() {
        return image;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }

    /**
     * Gives the same title as getXBannerTitle, under a name of its own.
     */
    public String getBannerTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getOrgId() {
        return org_id;
    }
}
