/*
 * Immutable payload for the photo viewer: a title, a start index and two lists. The lists are
 * stored by reference, so any change the sender makes afterwards is seen by the receiver.
 */
package unnamed;

import java.util.List;

/**
 * Photos to show in PhotoViewActivity, starting at position.
 */
public class PhotoViewEvent {
    public final String title;
    /**
     * Index into imageUrls; for example, 2 opens on the third URL.
     */
    public final int position;
    public final List<String> imageUrls;
    public final List<String> houseTitles;

    public PhotoViewEvent(String title, int position, List<String> imageUrls, List<String> houseTitles) {
        this.title = title;
        this.position = position;
        this.imageUrls = imageUrls;
        this.houseTitles = houseTitles;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getHouseTitles() {
        return houseTitles;
    }
}
