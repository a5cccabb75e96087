package io.tordavex.ummahcore.model;

/**
 * The main configuration the server answers to PUT user/Configuration: cache clears, new notifications or offers, and the feature flags.
 */
public class MainConfigurationModel {
    public boolean clear_cache_pt;
    public boolean clear_cache_location;
    public boolean has_new_notifications;
    public boolean has_new_offers;
    /**
     * Null unless set. The boolean fields are false unless set.
     */
    public AbilitiesModel abilities;

    public MainConfigurationModel() {
    }

    public boolean isClear_cache_pt() {
        return clear_cache_pt;
    }

    public boolean isClear_cache_location() {
        return clear_cache_location;
    }

    public boolean isHas_new_notifications() {
        return has_new_notifications;
    }

    public boolean isHas_new_offers() {
        return has_new_offers;
    }

    public AbilitiesModel getAbilities() {
        return abilities;
    }
}
