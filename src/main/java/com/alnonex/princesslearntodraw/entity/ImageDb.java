package com.alnonex.princesslearntodraw.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One saved drawing: the picture it belongs to (svgId), its line art (drawingPath) and its
 * composite image (imagePath). The picture list shows the newest active record of each picture.
 */
@Entity
public class ImageDb {

    @Id
    long id;
    String svgId;
    boolean isActive;
    String drawingPath;
    String imagePath;
    long timestamp;

    public long getId() {
        return id;
    }

    public String getSvgId() {
        return svgId;
    }

    public void setSvgId(String svgId) {
        this.svgId = svgId;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getDrawingPath() {
        return drawingPath;
    }

    public void setDrawingPath(String drawingPath) {
        this.drawingPath = drawingPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
