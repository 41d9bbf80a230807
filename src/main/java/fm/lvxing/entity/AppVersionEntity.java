/*
 * Holds an app release's version code, version name and download address as plain fields behind
 * accessors. No value is checked or converted.
 */
package fm.lvxing.entity;

public class AppVersionEntity {
    private int VersionCode;
    private String VersionName;
    private String DownloadUrl;


    public int getVersionCode(){
        return  VersionCode;
    }

    public void setVersionCode(int paramInt)
    {
        this.VersionCode = paramInt;
    }

    public String getVersionName()
    {
        return this.VersionName;
    }

    public void setVersionName(String versionName)
    {
        this.VersionName = versionName;
    }

    public String getDownloadUrl()
    {
        return this.DownloadUrl;
    }


}
