/*
 * Gathers the title, description, location, address, geo string, geo type, optional app version
 * and photo list for one publish request. It has only constructors and no getters or setters, so
 * its values are fixed once it is built.
 */
package fm.lvxing.entity;

import java.util.ArrayList;

public class PublishEntity {
    private String title;
    private String description;
    private String location;
    private String address;
    private String geo;
    private String geo_type;
    private String app_version;
    private ArrayList<PublishPhotoEntity> photos;

    public PublishEntity(String title, String description, String location, String address, String geo, String geo_type, ArrayList<PublishPhotoEntity> photos) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.address = address;
        this.geo = geo;
        this.geo_type = geo_type;

        this.photos = photos;

    }


    /**
     * Delegates to the seven-argument constructor and then sets app_version. When the shorter
     * constructor is used, app_version stays null.
     */
    public PublishEntity(String title, String description, String location, String address, String geo, String geo_type, ArrayList<PublishPhotoEntity> photos,String app_version) {
      this(title, description, location, address,  geo, geo_type, photos);
      this.app_version=app_version;
    }


}
