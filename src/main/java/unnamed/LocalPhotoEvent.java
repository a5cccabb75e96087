package unnamed;


/** A photo made ready on the device (cropped, saved), posted to the screen that asked for it. */
public class LocalPhotoEvent {
    /**
     * Stays null until setLocal_path; receivers should check it before loading.
     */
    private String local_path;

    public String getLocal_path() { return local_path; }

    public void setLocal_path(String local_path) { this.local_path = local_path; }
}
