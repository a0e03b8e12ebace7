/* Stand-in for the XBanner library (com.stx.xhb.androidx), not served by the registry: one banner item. */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
