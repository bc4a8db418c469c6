/*
 * Holds one theme from the online list as plain text fields, each with a getter and a setter.
 * Flags such as availability, and the counts and rank, are kept as the strings the server sent,
 * without parsing. JKThemesActivity builds one item per JSON entry, and CoverFlowAdapter reads an
 * item's preview URL, isShow text and name.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

public class ThemeItem
{
    /**
     * When built by JKThemesActivity, the three preview URL fields hold full addresses already
     * prefixed with the stored base URL, with "_ad" inserted before the extension when ad previews
     * are on.
     */
    public String bigPreviewUrl;
    /**
     * When built by JKThemesActivity this is empty unless the server sent is_available as the
     * exact text "true".
     */
    public String directDownloadLink;
    public String extra;
    public String folderName;
    public String id;
    public String isAvailable;
    public String isDownload;
    public String isLive;
    /**
     * Shown as the cover-flow tag text when the premium concept is on and ads have not been
     * bought.
     */
    public String isShow;
    public String mobilePreviewUrl;
    public String name;
    public String pkgName;
    public String previewUrl;
    public String rank;
    public String totalCount;

    public String getBigPreviewUrl()
    {
        return bigPreviewUrl;
    }

    public String getExtra()
    {
        return extra;
    }

    public String getDirectDownloadLink()
    {
        return directDownloadLink;
    }

    public String getFolderName()
    {
        return folderName;
    }

    public String getId()
    {
        return id;
    }

    public String getIsAvailable()
    {
        return isAvailable;
    }

    public String getIsDownload()
    {
        return isDownload;
    }

    public String getIsLive()
    {
        return isLive;
    }

    public String getIsShow()
    {
        return isShow;
    }

    public String getMobilePreviewUrl()
    {
        return mobilePreviewUrl;
    }

    public String getName()
    {
        return name;
    }

    public String getPkgName()
    {
        return pkgName;
    }

    public String getPreviewUrl()
    {
        return previewUrl;
    }

    public String getRank()
    {
        return rank;
    }

    public String getTotalCount()
    {
        return totalCount;
    }

    public void setBigPreviewUrl(String bigPreviewUrl)
    {
        this.bigPreviewUrl = bigPreviewUrl;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public void setDirectDownloadLink(String directDownloadLink)
    {
        this.directDownloadLink = directDownloadLink;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIsAvailable(String isAvailable)
    {
        this.isAvailable = isAvailable;
    }

    public void setIsDownload(String isDownload)
    {
        this.isDownload = isDownload;
    }

    public void setIsLive(String isLive)
    {
        this.isLive = isLive;
    }

    public void setIsShow(String isShow)
    {
        this.isShow = isShow;
    }

    public void setMobilePreviewUrl(String mobilePreviewUrl)
    {
        this.mobilePreviewUrl = mobilePreviewUrl;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPkgName(String pkgName)
    {
        this.pkgName = pkgName;
    }

    public void setPreviewUrl(String previewUrl)
    {
        this.previewUrl = previewUrl;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Parameters follow the loader's reading order, not the field order: isShow comes before
     * totalCount, isLive and rank. All of these are Strings, so the compiler would not catch two
     * arguments passed in swapped positions.
     */
    public ThemeItem(String id, String name, String folderName, String pkgName, String previewUrl, String bigPreviewUrl, String mobilePreviewUrl, String directDownloadLink, String isAvailable, String isDownload, String isShow, String totalCount, String isLive, String rank, String extra)
    {
        this.id = id;
        this.name = name;
        this.folderName = folderName;
        this.pkgName = pkgName;
        this.previewUrl = previewUrl;
        this.bigPreviewUrl = bigPreviewUrl;
        this.mobilePreviewUrl = mobilePreviewUrl;
        this.directDownloadLink = directDownloadLink;
        this.isAvailable = isAvailable;
        this.isDownload = isDownload;
        this.isShow = isShow;
        this.totalCount = totalCount;
        this.isLive = isLive;
        this.rank = rank;
        this.extra = extra;
    }
}
