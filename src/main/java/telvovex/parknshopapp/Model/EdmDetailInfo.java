/*
 * Holds the page and section lists of an EDM detail; each getter gives an empty list when its
 * field is null.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

public class EdmDetailInfo {

    private List<EdmDetailPageInfo> edm_detail_page_info;
    private List<EdmDetailSectionInfo> edm_detail_section_info;

    public List<EdmDetailSectionInfo> getEdmDetailSectionInfo() {
        // The fallback list is new on each call, so adding to it never changes this object or
        // later results.
        return edm_detail_section_info != null ? edm_detail_section_info : new ArrayList<EdmDetailSectionInfo>();
    }

    public List<EdmDetailPageInfo> getEdmDetailPageInfo() {
        return edm_detail_page_info != null ? edm_detail_page_info : new ArrayList<EdmDetailPageInfo>();
    }
}
