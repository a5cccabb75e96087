package unnamed;

/** The e-mail notification settings screen, as its presenter sees it. */
public interface EmailSettingsView {
}
